// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class HashUtils {
    private HashUtils() {}
    public static Object writeAndRead(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
    public static int addHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }
}
