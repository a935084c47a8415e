// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeGroups {
    private ComposeGroups() {}
    /** A string resource read inside its own replace group (RoomScreen's mode label). */
    public static String groupedString(Composer composer, int key, int resId, Composer resComposer, boolean isNode) { composer.startReplaceGroup(key); String value = androidx.compose.ui.res.StringResources_androidKt.stringResource(resId, resComposer, 0); composer.endReplaceGroup(); return value; }
    public static StringBuilder appendFour(StringBuilder builder, String first, String second, String third, String fourth) { return BuilderAppends.appendFour(builder, first, second, third, fourth); }
    public static Object writeAndRead(int key, Composer composer, boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
}
