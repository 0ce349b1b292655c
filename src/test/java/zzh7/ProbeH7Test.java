package zzh7;
import android.graphics.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.Arrays;
@RunWith(RobolectricTestRunner.class)
public class ProbeH7Test {
  @Test public void p() {
    Path path = new Path(); path.moveTo(0,0); path.lineTo(100,0);
    PathMeasure m = new PathMeasure(path, false);
    float[] pos = new float[2], tan = new float[2];
    System.out.println("LEN " + m.getLength());
    m.getPosTan(50, pos, tan); System.out.println("POS50 " + Arrays.toString(pos));
    System.out.println("APPROX " + Arrays.toString(path.approximate(0.5f)));
    Path q = new Path(); q.moveTo(50,0); q.lineTo(60,0); q.moveTo(0,5); q.lineTo(10,5);
    System.out.println("APPROX2 " + Arrays.toString(q.approximate(0.5f)));
    PathMeasure m2 = new PathMeasure(q, false);
    System.out.println("LEN2 " + m2.getLength() + " next " + m2.nextContour());
    Path r = new Path(); r.set(q); System.out.println("SET " + Arrays.toString(r.approximate(0.5f)));
  }
}
