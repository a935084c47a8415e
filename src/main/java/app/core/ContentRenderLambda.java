/*
 * Captures the arguments of one ArcDrawer.draw call so that it can be replayed: invoke passes the
 * captured values back to ArcDrawer.draw together with the supplied composer.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ContentRenderLambda extends Lambda implements Function2 {
   public final int $$changed;
   public final int $actionLabel;
   public final float $bodyColor;
   public final int $colorScheme;
   public final Modifier $content;
   public final long $labelColor;
   public final long $maxHeightRatio;

   /**
    * The fields take the arguments in order even though the names differ: contentColor goes to
    * $maxHeightRatio, labelColor to $bodyColor, containerColor to $labelColor, maxHeightRatio to
    * $actionLabel and actionLabel to $colorScheme. Invoke reads them back in that same order, so
    * draw receives them exactly as they were given.
    */
   public ContentRenderLambda(Modifier content, long contentColor, float labelColor, long containerColor, int maxHeightRatio, int $$changed, int actionLabel) {
      super(2);
      this.$content = content;
      this.$maxHeightRatio = contentColor;
      this.$bodyColor = labelColor;
      this.$labelColor = containerColor;
      this.$actionLabel = maxHeightRatio;
      this.$$changed = $$changed;
      this.$colorScheme = actionLabel;
   }

   @Override
   public final Object invoke(Object $composer, Object $force) {
      Composer composer = (Composer)$composer;
      ((Number)$force).intValue();
      // Sets the low bit of the captured flags and passes them through updateChangedFlags before
      // the redraw; the second invoke argument is read but otherwise unused.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      ArcDrawer.draw(this.$content, this.$maxHeightRatio, this.$bodyColor, this.$labelColor, this.$actionLabel, composer, changed, this.$colorScheme);
      return Unit.INSTANCE;
   }
}
