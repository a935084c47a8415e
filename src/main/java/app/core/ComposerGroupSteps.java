// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposerGroupSteps {
    private ComposerGroupSteps() {}
    public static Object f(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static int d(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
    /** Closes the three open groups in order: a node where the flag is true, a replace group where it is false. */
    public static void l(Composer composer, boolean first, boolean second, boolean third) {
        if (first) composer.endNode(); else composer.endReplaceGroup();
        if (second) composer.endNode(); else composer.endReplaceGroup();
        if (third) composer.endNode(); else composer.endReplaceGroup();
    }
}
