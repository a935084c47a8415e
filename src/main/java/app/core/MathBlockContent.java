/*
 * Composable body for a BoxWithConstraints that draws the bitmap held in image, labelled with the
 * LaTeX string, at its natural size. The bitmap is shrunk uniformly when the box is smaller. The
 * four captured values are set once, and invoke reads the box limits on each composition.
 */
package app.core;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import android.graphics.Bitmap;
import kotlin.Unit;

public final class MathBlockContent implements TernaryFunction {
    public final BitmapHolder $image;
    public final String $latex;
    public final float $naturalHeight;
    public final float $naturalWidth;

    public MathBlockContent(float naturalWidth, float naturalHeight, BitmapHolder image, String latex) {
        this.$naturalWidth = naturalWidth;
        this.$naturalHeight = naturalHeight;
        this.$image = image;
        this.$latex = latex;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope boxWithConstraints = (BoxWithConstraintsScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        AppUtils.checkParameterNotNull(boxWithConstraints, "$this$BoxWithConstraints");
        // If the caller left the scope's change bits unset, this asks the composer whether the
        // scope changed: 4 marks it changed, 2 unchanged.
        int dirty = (changed & 6) == 0 ? changed | (composer.changed(boxWithConstraints) ? 4 : 2) : changed;
        // Skipping needs dirty & 19 to equal 18, meaning bits 2 and 16 set and bit 1 clear, and
        // the composer must report it can skip. Otherwise the image is emitted again.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Scale the image down so that it fits into the available space, never up.
            float maxHeight = UiCalls.maxHeight(boxWithConstraints);
            float naturalWidth = this.$naturalWidth;
            // A width that already fits leaves widthScale at 1.
            float widthScale = Float.compare(naturalWidth, UiCalls.maxWidth(boxWithConstraints)) > 0 ? UiCalls.maxWidth(boxWithConstraints) / naturalWidth : 1.0f;
            float maxWidth = UiCalls.maxWidth(boxWithConstraints);
            float naturalHeight = this.$naturalHeight;
            // The scale is the smaller of both factors and capped at 1. For example, naturalWidth
            // 200 against maxWidth 100 gives 0.5.
            float scale = Math.min(1.0f, Math.min(widthScale, Float.compare(naturalHeight, maxHeight) > 0 ? UiCalls.maxHeight(boxWithConstraints) / naturalHeight : 1.0f));
            Bitmap bitmap = this.$image.bitmap;
            // Example: natural 200 by 80 in a 160 by 40 box gives widthScale 0.8, height factor
            // 0.5 and scale 0.5, so the image is drawn 100 by 40.
            ImageComposables.image(new BitmapInfo(bitmap), "math: ".concat(this.$latex), UiCalls.size(Modifier.Companion, naturalWidth * scale, naturalHeight * scale), Defaults6.fit, composer, 24576, 232);
        }
        return Unit.INSTANCE;
    }
}
