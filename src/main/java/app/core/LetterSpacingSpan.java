/*
 * A text span that sets the paint's letter spacing, in ems, to one fixed value both when text is
 * measured and when it is drawn, so measured widths match the drawn text.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {

   public final float spacing;

   public LetterSpacingSpan(float spacing) {
      super();
      this.spacing = spacing;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      paint.setLetterSpacing(this.spacing);
   }

   @Override
   public final void updateMeasureState(TextPaint paint) {
      paint.setLetterSpacing(this.spacing);
   }
}
