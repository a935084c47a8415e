/*
 * Shifts a font weight by a fixed adjustment and acts as a value object that is compared by that
 * adjustment.
 */
package app.core;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeightInterceptor implements FontTransform {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final FontWeight intercept(FontWeight fontWeight) {
        int i = this.fontWeightAdjustment;
        // An adjustment of 0 or Integer.MAX_VALUE returns the input unchanged. Any other value is
        // added and the sum is clamped to 1..1000, so weight 700 with adjustment 400 gives 1100,
        // stored as 1000, and 400 with -500 gives 1.
        if (!(i == 0 || i == Integer.MAX_VALUE)) {
            return new FontWeight(AetherUiKt.coerceIn(fontWeight.weight + i, 1, 1000));
        }
        return fontWeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeightInterceptor)) {
            return false;
        }
        return this.fontWeightAdjustment == ((FontWeightInterceptor) obj).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return Messages.appendInt(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
