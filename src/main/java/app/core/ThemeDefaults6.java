/*
 * Defines a composition local, compared by structural equality with a default from ObjectPool(29),
 * and a two-color collection.
 */
package app.core;
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableCollection;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ThemeDefaults6 {
    public static final ProvidableCompositionLocal defaultTextStyle;
    public static final ImmutableCollection defaultColors;

    static {
        defaultTextStyle = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new ObjectPool(29));
        long color = AppUtilsKt2.shiftToHighBits(4282550004L);
        // The second entry is a copy of the first color with alpha 0.4.
        long l2 = Color2.copyWithAlpha(color, 0.4f);
        defaultColors = new ImmutableCollection(color, l2);
    }
}
