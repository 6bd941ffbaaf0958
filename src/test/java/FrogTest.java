import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cannes.NSLWorld.WorldFrame;
import java.util.Arrays;
import org.junit.Test;

public class FrogTest {

  private static Frog frog() {
    // Frog is the top module here, so its paths start with "frog"; the values match
    // Detour.initSys.
    Frog frog = new Frog("frog", null);
    frog.nslSet("frog.sorAvoid.tm_irf_sig", 2);
    frog.nslSet("frog.sorAvoid.tm_irf_wgt", 1);
    return frog;
  }

  @Test
  public void obstacleOnTheLeftSendsTheFrogRight() {
    Frog frog = frog();
    double[][] world = new double[WorldFrame.VIEW_SIZE][WorldFrame.VIEW_SIZE];
    // ten cells ahead, across columns 0 to 13 of the visual field (the world's columns 10 to 29)
    Arrays.fill(world[30], 0, 24, 1);
    frog.visualField.worldXZ.set(world);
    frog.nslRun(1);

    double[] gapsf = frog.sorAvoid.gapsf.get();
    // Tolerance for a value from floating arithmetic; gapsf[19] must be exactly 0.
    assertEquals(-1, gapsf[5], 1e-12);
    assertEquals(0, gapsf[19], 0);
    double[] winners = new double[20];
    Arrays.fill(winners, 16, 20, 1);
    assertArrayEquals(winners, frog.wta.wta_mhm.get(), 0);
    // the run 16..19 averages to 17, seven to the right of the centre
    assertEquals(7, frog.sidestep.out.get(), 0);
  }

  @Test
  public void nothingInViewKeepsTheHeading() {
    Frog frog = frog();
    // An all-zero world: no turn.
    frog.nslRun(1);
    assertEquals(0, frog.sidestep.out.get(), 0);
  }
}
