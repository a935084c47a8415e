/*
 * Changes text paint in one of two ways, chosen by mode. Mode 0 shifts the baseline by the font
 * ascent times scale, and any other mode adds scale to the horizontal skew. The same change is
 * made for drawing and for measuring, so layout matches what is drawn.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextScaleSpan extends MetricAffectingSpan {

    public final float scale;
    public final int mode;

    public TextScaleSpan(float scale, int mode) {
        this.mode = mode;
        this.scale = scale;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        switch (mode) {
            case 0:
                // ascent() is negative, so a positive scale moves text up. With an ascent of -20
                // and a scale of 0.5, the shift is ceil(-10) = -10. The value is added to the
                // existing shift, so nested spans stack.
                textPaint.baselineShift += (int) ((float) Math.ceil((double) (textPaint.ascent() * scale)));
                break;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + scale);
                break;
        }
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        switch (mode) {
            case 0:
                textPaint.baselineShift += (int) ((float) Math.ceil((double) (textPaint.ascent() * scale)));
                break;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + scale);
                break;
        }
    }
}
