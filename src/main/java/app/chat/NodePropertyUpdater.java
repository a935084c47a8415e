// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class NodePropertyUpdater {
    private NodePropertyUpdater() {}
    public static void set(Composer composer, Function2 block, Object value) { if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) { composer.updateRememberedValue(value); composer.apply(value, block); } }
}
