// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class OutlinedCalls {
    private OutlinedCalls() {}
    public static Object endThenStartGroup(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static int hashWithString(int acc, int multiplier, String v) { return (acc + v.hashCode()) * multiplier; }
}
