package cannes.NSLWorld;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The simulated arena, read from the class-path resource /world.txt ('#' obstacle, '.' free, 'R'
 * the robot's start, facing up), and the robot in it. Angles are degrees, negative to the left;
 * distances are cells.
 */
public class WorldFrame extends JFrame {

  /** Rows and columns of the robot's view. */
  public static final int VIEW_SIZE = 40;
  /**
   * Pixels per map cell on screen.
   */
  private static final int CELL = 10;

  private final String[] map;
  private double x, y; // the robot's column and row
  private double heading; // 0 is up
  private boolean collided;

  public WorldFrame() {
    super("World");
    // A missing /world.txt gives a null stream and a NullPointerException; empty lines are
    // dropped, so rows count non-empty lines only.
    map = new BufferedReader(new InputStreamReader(WorldFrame.class.getResourceAsStream("/world.txt")))
        .lines().filter(line -> !line.isEmpty()).toArray(String[]::new);
    // With several 'R' the last row holding one wins, at its first 'R'; with none the robot starts
    // at column 0, row 0.
    for (int r = 0; r < map.length; r++)
      if (map[r].indexOf('R') >= 0) {
        x = map[r].indexOf('R');
        y = r;
      }
    JPanel arena = new JPanel() {
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        for (int r = 0; r < map.length; r++)
          for (int c = 0; c < map[r].length(); c++)
            if (map[r].charAt(c) == '#')
              g.fillRect(c * CELL, r * CELL, CELL, CELL);
        // Centre of the robot's cell, in pixels.
        int px = (int) (x * CELL) + CELL / 2, py = (int) (y * CELL) + CELL / 2;
        double a = Math.toRadians(heading);
        g.setColor(Color.RED);
        g.fillOval(px - CELL, py - CELL, 2 * CELL, 2 * CELL);
        ((Graphics2D) g).setStroke(new BasicStroke(3));
        // Screen y grows downward, hence minus cos: heading 0 draws straight up, 90 to the right;
        // the line is three cells long.
        g.drawLine(px, py, px + (int) (3 * CELL * Math.sin(a)), py - (int) (3 * CELL * Math.cos(a)));
      }
    };
    // Width comes from the first row; an empty map throws here.
    arena.setPreferredSize(new Dimension(map[0].length() * CELL, map.length * CELL));
    add(arena);
    pack();
  }

  private boolean blocked(double px, double py) {
    // Rounds to the nearest cell, so column 2.6 tests cell 3; anything off the map counts as an
    // obstacle, and each row is bounded by its own length.
    int r = (int) Math.round(py), c = (int) Math.round(px);
    return r < 0 || r >= map.length || c < 0 || c >= map[r].length() || map[r].charAt(c) == '#';
  }

  /**
   * The robot's view: row = distance ahead, from VIEW_SIZE down to 1 (the last row nearest);
   * column = lateral offset, left to right across the heading; 1 where that cell is an obstacle
   * or outside the map, else 0.
   */
  public double[][] getColorMatrix() {
    double[][] view = new double[VIEW_SIZE][VIEW_SIZE];
    // Map rows grow downward, so the forward step in y is minus cos.
    double a = Math.toRadians(heading), fx = Math.sin(a), fy = -Math.cos(a);
    for (int row = 0; row < VIEW_SIZE; row++)
      for (int col = 0; col < VIEW_SIZE; col++) {
        // Row 0 looks 40 cells ahead, row 39 one; column 20 is straight ahead, column 0 twenty
        // cells to the left.
        int ahead = VIEW_SIZE - row, side = col - VIEW_SIZE / 2;
        view[row][col] = blocked(x + ahead * fx - side * fy, y + ahead * fy + side * fx) ? 1 : 0;
      }
    return view;
  }

  public void rotateRobot(float angle) {
    // The heading is never wrapped into 0 to 360.
    heading += angle;
    repaint();
  }

  /** Turns by angle, then moves dist ahead unless that lands in an obstacle or off the map. */
  public void moveRobot(float dist, float angle) {
    heading += angle;
    // The move uses the new heading; only the end cell is tested, not the cells passed on the way.
    double a = Math.toRadians(heading), nx = x + dist * Math.sin(a), ny = y - dist * Math.cos(a);
    // Reset on every move; rotateRobot leaves it as it was.
    collided = blocked(nx, ny);
    if (!collided) {
      x = nx;
      y = ny;
    }
    repaint();
  }

  /** Whether the last move ran into an obstacle. */
  public boolean isCollided() {
    return collided;
  }
}
