/*
 * Advances the world with no turning until it bumps, then checks that the bump persists and the
 * view no longer changes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cannes.NSLWorld.WorldFrame;
import java.util.Arrays;
import org.junit.Test;

public class WorldTest {

  @Test
  public void movingIntoTheBarrierRaisesBumpAndLeavesTheRobotInPlace() {
    int n = WorldFrame.VIEW_SIZE;
    World world = new World("world", null, n, n, n);
    world.forward_step.set(300);
    int steps = 0;
    while (world.bump.get() == 0 && steps < 40) {
      world.nslRun(1);
      steps++;
    }
    // a move every second step: nine cells up to the barrier, the tenth into it
    assertEquals(20, steps);
    // The view is copied so that the check after two more runs compares against the old view, not
    // the same array updated in place.
    double[][] view = Arrays.stream(world.worldXZ.get()).map(double[]::clone).toArray(double[][]::new);
    world.nslRun(2);
    assertEquals(1, world.bump.get(), 0);
    assertTrue(Arrays.deepEquals(view, world.worldXZ.get()));
  }
}
