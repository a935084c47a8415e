/*
 * Text span that switches a TextPaint between fill and stroke drawing according to the wrapped
 * style object. When stroking, it copies the stroke width, miter, join, cap and path effect onto
 * the paint.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.Stroke;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import kotlin.NoWhenBranchMatchedException;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final OpaqueBase style;

    public StrokeStyleSpan(OpaqueBase opaqueBase) {
        this.style = opaqueBase;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint is left untouched, and the shared empty object means plain fill; any other
        // style that is not a Stroke throws NoWhenBranchMatchedException.
        if (textPaint != null) {
            SharedEmptyObject sharedEmptyObject = SharedEmptyObject.INSTANCE;
            OpaqueBase opaqueBase = this.style;
            if (AppUtilsKt2.objectsEqual(opaqueBase, sharedEmptyObject)) {
                textPaint.setStyle(Paint.Style.FILL);
                return;
            }
            if (!(opaqueBase instanceof Stroke)) {
                throw new NoWhenBranchMatchedException();
            }
            textPaint.setStyle(Paint.Style.STROKE);
            Stroke colorFilterHolder = (Stroke) opaqueBase;
            textPaint.setStrokeWidth(colorFilterHolder.strokeWidth);
            textPaint.setStrokeMiter(colorFilterHolder.miter);
            int join = colorFilterHolder.join;
            // Join codes map 0 to MITER, 1 to ROUND and 2 to BEVEL, and any other code falls back
            // to MITER.
            textPaint.setStrokeJoin(AppUtilsKt.intsEqual(join, 0) ? Paint.Join.MITER : AppUtilsKt.intsEqual(join, 1) ? Paint.Join.ROUND : AppUtilsKt.intsEqual(join, 2) ? Paint.Join.BEVEL : Paint.Join.MITER);
            int cap = colorFilterHolder.cap;
            // Cap codes map 0 to BUTT, 1 to ROUND and 2 to SQUARE, with BUTT for any other code.
            textPaint.setStrokeCap(StrokeCaps.capEquals(cap, 0) ? Paint.Cap.BUTT : StrokeCaps.capEquals(cap, 1) ? Paint.Cap.ROUND : StrokeCaps.capEquals(cap, 2) ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
            DashEffectHolder dashEffectHolder = colorFilterHolder.pathEffect;
            // Passing null when the stroke has no path effect clears any effect already set on the
            // paint.
            textPaint.setPathEffect(dashEffectHolder != null ? dashEffectHolder.effect : null);
        }
    }
}
