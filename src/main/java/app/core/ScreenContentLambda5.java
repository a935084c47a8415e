/*
 * A Compose restart lambda: it holds every argument of one ScreenContent call and calls
 * ScreenContent again with the same arguments when the runtime asks that scope to recompose. It
 * owns no state of its own, and every field passes through unchanged.
 */
package app.core;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The runtime calls invoke with a Composer and an int, matching the Function2 shape it uses for
 * recomposition.
 */
public final class ScreenContentLambda5 extends ComposeLambda implements Function2 {
   public final MutableStateFlow flow;
   public final CoroutineScope scope;
   public final Thunk onAction;
   public final UnaryFunction content;
   public final Modifier modifier;
   public final SheetState expandable;
   public final float fraction;
   public final TaskScheduler shape;
   public final long colorA;
   public final long colorB;
   public final float alpha;
   public final Function2 leading;
   public final Function2 trailing;
   public final ComposableLambda body;
   /**
    * These two words are the change-tracking flags from the original call, one for each group of
    * parameters, and they are stored so the rerun can pass them on.
    */
   public final int changed;
   public final int changed2;

   public ScreenContentLambda5(MutableStateFlow flow, CoroutineScope scope, Thunk onAction, UnaryFunction content, Modifier modifier, SheetState expandable, float fraction, TaskScheduler shape, long colorA, long colorB, float alpha, Function2 leading, Function2 trailing, ComposableLambda body, int changed, int changed2) {
      super(2);
      this.flow = flow;
      this.scope = scope;
      this.onAction = onAction;
      this.content = content;
      this.modifier = modifier;
      this.expandable = expandable;
      this.fraction = fraction;
      this.shape = shape;
      this.colorA = colorA;
      this.colorB = colorB;
      this.alpha = alpha;
      this.leading = leading;
      this.trailing = trailing;
      this.body = body;
      this.changed = changed;
      this.changed2 = changed2;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only the first word gets 1 ORed into it before updateChangedFlags. The second word goes
      // through updateChangedFlags unchanged, since the two words encode different parameter
      // groups.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
      // The argument order must match the ScreenContent signature exactly, with the composer and
      // the two flag words at the end.
      ScreenContentKt.ScreenContent((MutableStateFlow)this.flow, this.scope, (Thunk)this.onAction, (UnaryFunction)this.content, (Modifier)this.modifier, (SheetState)this.expandable, (float)this.fraction, (TaskScheduler)this.shape, (long)this.colorA, (long)this.colorB, (float)this.alpha, (Function2)this.leading, (Function2)this.trailing, (ComposableLambda)this.body, (Composer)$composer, (int)updatedChanged, (int)updatedChanged2);
      return Unit.INSTANCE;
   }
}
