import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XformTest {

  @Test
  public void averagesTheContiguousRunOfMaximaRoundingDown() {
    // avg_max is called directly; no nslRun is needed.
    Xform xform = new Xform("xform", null, 8);
    // 3 and 4 give 3; the later tie at 7 is not in the run
    assertEquals(3, xform.avg_max(new double[] {0, 0, 0, 1, 1, 0, 0, 1}));
    // a run from the first element counts index 0
    assertEquals(1, xform.avg_max(new double[] {1, 1, 1, 0, 0, 0, 0, 0}));
  }
}
