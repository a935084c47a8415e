// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class NodeUpdates {
    private NodeUpdates() {}
    public static void setKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
    public static void set(Composer composer, Function2 block, Object value) { if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) { composer.updateRememberedValue(value); composer.apply(value, block); } }

    /** The voice-correction switch's icon (ScreenBlocks kind 24): material's Outlined.Edit, a pencil. */
    public static androidx.compose.ui.graphics.vector.ImageVector correctionIcon() { return androidx.compose.material.icons.outlined.EditKt.getEdit(androidx.compose.material.icons.Icons.Outlined.INSTANCE); }
}
