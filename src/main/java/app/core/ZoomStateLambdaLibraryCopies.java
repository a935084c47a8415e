// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): variants 1 to 4
// (variant 4 being the default branch) of ZoomStateLambda's variant switch (app/core/ZoomStateLambda.java), moved here
// unchanged. R8 merged these Compose foundation lambdas into the app's class; they construct only one another, and the
// real foundation (1.9.4) serves them:
// - variant 1 with its onSizeChanged variant 2: foundation's TextFieldSelectionManager_android textFieldMagnifier
//   platformMagnifier lambda, Modifier.magnifier(sourceCenter = { center() }, onSizeChanged = { size -> magnifierSize =
//   IntSize(size.width.roundToPx(), size.height.roundToPx()) }, useTextDefault = true), PlatformMagnifierFactory picked
//   as the API 28 legacy one or the default;
// - variant 3 with its onSizeChanged variant 4 (the default): the same lambdas of SelectionManager_android's
//   selectionMagnifier.
// Evidence: foundation's own error string "Magnifier is only supported on API level 28 and higher." (in
// PlatformMagnifierFactory), the DpSize (here PackedSize) rounded to a pixel IntSize stored in the magnifierSize state.
package app.core;

import android.os.Build;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;

abstract class ZoomStateLambdaLibraryCopies {
   public final Density density;
   public final int variant;
   public final MutableState state;

   public final Object invoke(Object value) {
      switch(this.variant) {
         // variants 1 to 4 of ZoomStateLambda.invoke: foundation's text magnifier and its size callback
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
