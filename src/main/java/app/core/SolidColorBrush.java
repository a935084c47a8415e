/*
 * Brush that paints one packed color. draw folds the requested alpha into the color and clears any
 * shader on the Paint. Equality and the string form go through Color2.
 */
package app.core;

import androidx.compose.ui.graphics.Paint;

import androidx.compose.ui.graphics.SolidColor;

import android.graphics.Shader;

public final class SolidColorBrush extends Brush2 {
    public final long value;

    public SolidColorBrush(long value) {
        this.value = value;
    }

    @Override
    public final void draw(float alpha, long size, Paint scope) {
        long color;
        // Paint alpha is reset to 1 because opacity is carried by the color's own alpha instead.
        scope.setAlpha(1.0F);
        if (alpha != 1.0f) {
            long current = this.value;
            // The color's alpha is scaled. For example, a color alpha of 0.8 drawn at 0.5 becomes
            // 0.4.
            color = Color2.copyWithAlpha(current, Color2.alpha(current) * alpha);
        } else {
            color = this.value;
        }
        scope.setColor(color);
        Shader shader = (Shader) scope.shader;
        // A shader left on the Paint would cover the solid color, so it is removed.
        if (shader != null) {
            scope.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColorBrush)) {
            return false;
        }
        long other = ((SolidColorBrush) obj).value;
        // Compares the packed colors through Color2.colorEquals rather than with ==.
        return Color2.colorEquals(this.value, other);
    }

    @Override
    public final int hashCode() {
        int i = Color2.initMarker;
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + Color2.describe(this.value) + ")";
    }
}
