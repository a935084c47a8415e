package app.core;

import com.priviren.app.compose.UiCalls;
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
            float width = this.density.pxToDp(delta) + current;
            Dp clamped = (Dp)AetherUiKt.coerceIn(UiCalls.boxDp(width), UiCalls.boxDp(340.0F), UiCalls.boxDp(500.0F));
            state.setValue(UiCalls.boxDp(clamped.getValue()));
            return Unit.INSTANCE;
         }
         case 1: {
            Thunk center = (Thunk)value;
            GraphicsLambda sourceCenter = new GraphicsLambda(center, 10);
            ZoomStateLambda onSizeChanged = new ZoomStateLambda(this.density, this.state, 2);
            // The check runs before the magnifier is created. On API 28 the legacy factory is
            // used, and later levels get the default one.
            if (!MagnifierSupport.isSupported()) {
               throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
            }

            return MagnifierSupport.magnifier(sourceCenter, onSizeChanged, Build.VERSION.SDK_INT == 28 ? LegacyMagnifierFactory.INSTANCE : DefaultMagnifierFactory.INSTANCE);
         }
         case 2: {
            Size size = (Size)value;
            float width = PackedSize.width(size.packed);
            Density density = this.density;
            // Pixel width in the high 32 bits, pixel height in the low 32 bits.
            long packed = (long)density.dpToPx(width) << 32 | (long)density.dpToPx(PackedSize.height(size.packed)) & 4294967295L;
            // Masking the height to 32 bits keeps a negative value from spreading into the width
            // bits. Example: 100 by 50 px packs as (100 << 32) | 50.
            IntSize intSize = new IntSize(packed);
            this.state.setValue(intSize);
            return Unit.INSTANCE;
         }
         case 3: {
            Thunk center = (Thunk)value;
            GraphicsLambda sourceCenter = new GraphicsLambda(center, 15);
            ZoomStateLambda onSizeChanged = new ZoomStateLambda(this.density, this.state, 4);
            if (!MagnifierSupport.isSupported()) {
               throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
            }

            return MagnifierSupport.magnifier(sourceCenter, onSizeChanged, Build.VERSION.SDK_INT == 28 ? LegacyMagnifierFactory.INSTANCE : DefaultMagnifierFactory.INSTANCE);
         }
         default: {
            Size size = (Size)value;
            float width = PackedSize.width(size.packed);
            Density density = this.density;
            // Same packing as variant 2.
            long packed = (long)density.dpToPx(width) << 32 | (long)density.dpToPx(PackedSize.height(size.packed)) & 4294967295L;
            IntSize intSize = new IntSize(packed);
            this.state.setValue(intSize);
            return Unit.INSTANCE;
         }
      }
   }
}
