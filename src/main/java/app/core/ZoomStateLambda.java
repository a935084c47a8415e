package app.core;

import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.DpCalls;
import androidx.compose.ui.geometry.Size;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.MutableState;

import android.os.Build;
import kotlin.Unit;

/**
 * Variants 1 and 3 build a magnifier whose size callback is variant 2 or 4. Those two variants
 * store the same packed pixel size.
 */
public final class ZoomStateLambda implements UnaryFunction {
   public final Density density;
   public final int variant;
   public final MutableState state;

   public ZoomStateLambda(Density density, MutableState state, int variant) {
      this.variant = variant;
      this.density = density;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.variant) {
         case 0: {
            float delta = (Float)value;
            MutableState state = this.state;
            float current = ((Dp)state.getValue()).getValue();
            // The pixel delta is converted to dp and added to the current width, then clamped to
            // 340 to 500 dp. Example: 480 dp plus 30 dp stores 500 dp.
            float width = DpCalls.toDp(this.density, delta) + current;
            Dp clamped = (Dp)AetherUiKt.coerceIn(UiCalls.boxDp(width), UiCalls.boxDp(340.0F), UiCalls.boxDp(500.0F));
            state.setValue(UiCalls.boxDp(clamped.getValue()));
            return Unit.INSTANCE;
         }
         // Variants 1 and 3 (foundation's text magnifier: Modifier.magnifier of TextFieldSelectionManager's textFieldMagnifier
         // and of SelectionManager's selectionMagnifier) and their onSizeChanged callbacks 2 and 4 (the default) are library
         // code that R8 merged in: moved to ZoomStateLambdaLibraryCopies.java; only they construct one another.
         default:
            throw new IllegalStateException("ZoomStateLambda variant " + this.variant + " stands in ZoomStateLambdaLibraryCopies");
      }
   }
}
