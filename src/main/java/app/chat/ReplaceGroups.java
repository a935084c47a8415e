// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ReplaceGroups {
    private ReplaceGroups() {}
    public static Object nextRememberedValue(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
}
