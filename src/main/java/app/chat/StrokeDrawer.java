/*
 * Draws a two-colour progress track. It first draws the unfilled part in the primary colour, from
 * just past the progress plus a gap up to the end. It then draws the filled part in the secondary
 * colour from 0 to progress, and finally runs an extra draw action. Progress is read fresh from
 * the provider on every draw.
 */
package app.chat;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StrokeDrawer extends Lambda implements Function1 {
   public final int strokeCap;
   public final float trackWidth;
   public final Function0 progressProvider;
   public final long primaryColor;
   public final long secondaryColor;
   public final Function1 drawAction;

   public StrokeDrawer(int strokeCap, float trackWidth, Function0 progressProvider, long primaryColor, long secondaryColor, Function1 drawAction) {
      super(1);
      this.strokeCap = strokeCap;
      this.trackWidth = trackWidth;
      this.progressProvider = progressProvider;
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.drawAction = drawAction;
   }

   @Override
   public final Object invoke(Object scope) {
      DrawScope drawScope = (DrawScope)scope;
      float width = Size.width(drawScope.size());
      boolean isButt = CapUtils.isButt(this.strokeCap, 0);
      float trackWidth = this.trackWidth;
      // Gap between the two arcs, as a fraction of the height.
      float gap = (!isButt && !(Size.width(drawScope.size()) > Size.height(drawScope.size())) ? trackWidth + drawScope.toPx(width) : trackWidth) / drawScope.toPx(Size.height(drawScope.size()));
      float progress = ((Number)this.progressProvider.invoke()).floatValue();
      // The gap is capped at the progress itself: progress 0.02 with gap 0.04 starts at 0.04, and
      // progress 0.5 starts at 0.54.
      float start = Math.min(progress, gap) + progress;
      // Past the end nothing is left to draw: progress 0.98 with gap 0.04 gives 1.02, so this arc
      // is skipped.
      if (start <= 1.0F) {
         ArcDrawer.drawArc(drawScope, start, 1.0F, this.primaryColor, width, this.strokeCap);
      }

      // Drawn after the remainder, so the filled arc lies on top; the extra action runs last, over
      // both.
      ArcDrawer.drawArc(drawScope, 0.0F, progress, this.secondaryColor, width, this.strokeCap);
      this.drawAction.invoke(drawScope);
      return Unit.INSTANCE;
   }
}
