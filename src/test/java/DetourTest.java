/*
 * Runs the full model on the shipped world and checks four things: the first turn is to the right,
 * none of the next 39 steps bumps, the view changes, and both displays mirror what they show.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class DetourTest {

  @Test
  public void robotTurnsTowardTheFreeSideAndGetsPastTheBarrier() {
    Detour detour = new Detour("detour", null);
    // The view is copied row by row so that the later comparison sees the view as it was, not the
    // same array updated in place.
    double[][] start = Arrays.stream(detour.world.worldXZ.get()).map(double[]::clone).toArray(double[][]::new);
    detour.nslRun(1);
    // the shipped barrier ends inside the view on the right
    assertTrue(detour.world.angle.get() > 0);
    for (int step = 1; step < 40; step++) {
      detour.nslRun(1);
      assertEquals(0, detour.world.bump.get(), 0);
    }
    assertFalse(Arrays.deepEquals(start, detour.world.worldXZ.get()));
    assertTrue(Arrays.deepEquals(detour.world.worldXZ.get(), detour.worldOutput.worldxz.get()));
    assertArrayEquals(detour.frog.wta.wta_mhm.get(), detour.wtaOutput.wta_mhm.get(), 0);
  }
}
