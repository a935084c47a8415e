// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class Helpers {
    private Helpers() {}
    public static void updateKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    /** A path from (x, y) with a first relative line by (dx, dy). */
    public static PathSketch pathFrom(float x, float y, float dx, float dy) { PathSketch path = new PathSketch(2); path.moveTo(x, y); path.lineBy(dx, dy); return path; }
    public static String concat(String first, String second) { return first + second; }
}
