/*
 * Android's text layout calls chooseHeight for each line the span covers. It only rewrites
 * fm.ascent and fm.descent, leaving every other metric and the text untouched.
 */
package app.core;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * 把行高固定为 factor（向上取整后的像素值），再按原 descent 在原行高中的占比
 * 重新分配 ascent/descent。
 */
public final class ScaledLineHeightSpan implements LineHeightSpan {
    public final float factor;

    public ScaledLineHeightSpan(float factor) {
        this.factor = factor;
    }

    @Override
    public final void chooseHeight(
        CharSequence text, int start, int end,
        int spanstartv, int lineHeight,
        Paint.FontMetricsInt fm
    ) {
        int origTotal = fm.descent - fm.ascent;
        // A zero or negative original height leaves the metrics as they were, which also prevents
        // dividing by zero below.
        if (origTotal <= 0) return;

        int target = (int) (float) Math.ceil(factor);

        // Example: ascent -20 and descent 5 give origTotal 25. With factor 30.4, target is 31, so
        // the scale is 31/25 = 1.24. The new descent is ceil(5 × 1.24) = ceil(6.2) = 7, and the
        // ascent becomes 7 − 31 = −24. The total stays exactly 31, because the ascent is derived
        // from the rounded descent.
        int newDescent = (int) Math.ceil((double) fm.descent * (target * 1.0f / origTotal));
        fm.descent = newDescent;
        fm.ascent = newDescent - target;
    }
}
