/*
 * Restart callback for an image composable: it stores every argument of one call and, when the
 * runtime invokes it with a Composer, calls CoroutineLauncher.imageContent again with them.
 */
package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
   public final Modifier modifier;
   public final AsyncPainter painter;
   public final String contentDescription;
   public final Alignment alignment;
   public final LongBinaryOp contentScale;
   public final float alpha;
   public final BlendModeColorFilter colorFilter;
   public final boolean clip;
   public final int changed;

   public ContentLambda4(Modifier modifier, AsyncPainter painter, String contentDescription, Alignment alignment, LongBinaryOp contentScale, float alpha, BlendModeColorFilter colorFilter, boolean clip, int changed) {
      this.modifier = modifier;
      this.painter = painter;
      this.contentDescription = contentDescription;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = alpha;
      this.colorFilter = colorFilter;
      this.clip = clip;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // Arguments are passed in the order they were captured, followed by the Composer and the
      // updated flags.
      CoroutineLauncher.imageContent(this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clip, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
