/*
 * Character span that draws a shadow under the text it covers, applying its stored colour, offset
 * and blur radius to the paint whenever the draw state is updated.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public final int shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public ShadowSpan(int shadowColor, float shadowDx, float shadowDy, float shadowRadius) {
        this.shadowColor = shadowColor;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowRadius = shadowRadius;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint tp) {
        // setShadowLayer takes radius, dx, dy, then colour; a radius of 0 removes the shadow layer
        // instead of drawing one.
        tp.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
    }
}
