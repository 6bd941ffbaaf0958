// Stand-in for the simulation framework's display module (see README): a plain Swing window per
// display module, titled with its name, with grey cells for a matrix and bars for a vector.
package nslj.src.lang;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import javax.swing.JFrame;
import javax.swing.JPanel;

public abstract class NslOutModule extends NslModule {

  private static int windows; // display windows opened so far, to place the next beside them
  private JFrame frame;

  public NslOutModule(String name, NslModule parent) {
    super(name, parent);
  }

  /** Copies the values at path into data; false when no vector stands there. */
  public boolean nslSetValue(NslDouble1 data, String path) {
    Object found = nslFind(path);
    if (!(found instanceof NslDouble1))
      return false;
    data.set(((NslDouble1) found).get());
    return true;
  }
  /** Copies the values at path into data; false when no matrix stands there. */
  public boolean nslSetValue(NslDouble2 data, String path) {
    Object found = nslFind(path);
    if (!(found instanceof NslDouble2))
      return false;
    data.set(((NslDouble2) found).get());
    return true;
  }

  public void nslAddAreaCanvas(NslDouble2 var, double min, double max) {
    nslShow(new JPanel() {
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        double[][] v = var._data;
        int h = getHeight() / v.length, w = getWidth() / v[0].length;
        for (int i = 0; i < v.length; i++)
          for (int j = 0; j < v[i].length; j++) {
            float grey = 1 - nslScale(v[i][j], min, max);
            g.setColor(new Color(grey, grey, grey));
            g.fillRect(j * w, i * h, w, h);
          }
      }
    });
  }

  public void nslAddSpatialCanvas(NslDouble1 var, double min, double max) {
    nslShow(new JPanel() {
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        double[] v = var._data;
        int w = getWidth() / v.length, h = getHeight();
        g.setColor(Color.BLUE);
        for (int i = 0; i < v.length; i++) {
          int bar = Math.round(nslScale(v[i], min, max) * h);
          g.fillRect(i * w, h - bar, w - 1, bar);
        }
      }
    });
  }

  private static float nslScale(double value, double min, double max) {
    return (float) Math.max(0, Math.min(1, (value - min) / (max - min)));
  }

  private void nslShow(JPanel canvas) {
    canvas.setPreferredSize(new Dimension(240, 240));
    frame = new JFrame(name);
    frame.add(canvas);
    frame.pack();
    frame.setLocation(420 + 260 * windows++, 0);
    frame.setVisible(true);
  }

  void nslRepaint() {
    if (frame != null)
      frame.repaint();
  }
}
