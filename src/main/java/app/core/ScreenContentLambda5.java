package app.core;

import kotlin.Unit;

/**
 * Calls ScreenContent again with every captured argument and the composer it is given.
 */
public final class ScreenContentLambda5 extends ComposeLambda implements Function2 {
   public final MutableValueFlow flow;
   public final CoroutineScope scope;
   public final Thunk onAction;
   public final UnaryFunction content;
   public final Modifier2 modifier;
   public final ExpandableState expandable;
   public final float fraction;
   public final TaskScheduler shape;
   public final long colorA;
   public final long colorB;
   public final float alpha;
   public final Function2 leading;
   public final Function2 trailing;
   public final ComposableLambda body;
   public final int changed;
   public final int changed2;

   public ScreenContentLambda5(MutableValueFlow flow, CoroutineScope scope, Thunk onAction, UnaryFunction content, Modifier2 modifier, ExpandableState expandable, float fraction, TaskScheduler shape, long colorA, long colorB, float alpha, Function2 leading, Function2 trailing, ComposableLambda body, int changed, int changed2) {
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
      // Only the first flag word gets bit 0 set before spreading; the second is spread as is.
      int updatedChanged = AppHelpers4.spreadBits(this.changed | 1);
      int updatedChanged2 = AppHelpers4.spreadBits(this.changed2);
      // Arguments must keep ScreenContent's parameter order. Colors, fraction and alpha pass
      // through unchanged.
      ScreenContentKt.ScreenContent((MutableValueFlow)this.flow, this.scope, (Thunk)this.onAction, (UnaryFunction)this.content, (Modifier2)this.modifier, (ExpandableState)this.expandable, (float)this.fraction, (TaskScheduler)this.shape, (long)this.colorA, (long)this.colorB, (float)this.alpha, (Function2)this.leading, (Function2)this.trailing, (ComposableLambda)this.body, (Composer)$composer, (int)updatedChanged, (int)updatedChanged2);
      return Unit.INSTANCE;
   }
}
