/*
 * Holds shared statics: a static composition local whose default is a new ObjectPool(0), and two
 * Brush values, where the smaller uses half of each of the larger's four numbers.
 */
package app.core;
import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LayoutDefaults4 {
   public static final ProvidableCompositionLocal defaultShape = CompositionLocalKt.staticCompositionLocalOf(new ObjectPool(0));
   public static final Brush largeInsets = new Brush(0.16F, 0.24F, 0.08F, 0.24F);
   public static final Brush smallInsets = new Brush(0.08F, 0.12F, 0.04F, 0.12F);
}
