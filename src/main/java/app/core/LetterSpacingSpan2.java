/*
 * Applies a fixed letter spacing given in absolute units, converted to Paint's em-based value for
 * both drawing and measuring.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan2 extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan2(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        float textSize = ds.getTextSize();
        // Divides by text size times horizontal scale: spacing 2 at size 20 and scale 1 gives 0.1
        // em. A zero product leaves the paint unchanged.
        float textScaleX = ds.getTextScaleX() * textSize;
        if (textScaleX != 0.0f) {
            ds.setLetterSpacing(this.letterSpacing / textScaleX);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        float textSize = paint.getTextSize();
        float textScaleX = paint.getTextScaleX() * textSize;
        if (textScaleX != 0.0f) {
            paint.setLetterSpacing(this.letterSpacing / textScaleX);
        }
    }
}
