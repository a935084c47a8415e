/*
 * Restart callback for a composable call: it keeps the arguments of one invocation and, when the
 * runtime invokes it with a Composer, calls androidx.compose.material3.a_2.a again with those same
 * arguments.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeParamsLambda extends Lambda implements Function2 {
   public final boolean checked;
   public final UnaryFunction colors;
   public final boolean enabled;
   public final Function2 content;
   public final Modifier modifier;
   public final int changed;
   public final int changedDefault;
   public final LongFingerprint shape;
   public final CacheTask textStyle;

   public ComposeParamsLambda(boolean enabled, UnaryFunction colors, Modifier modifier, Function2 content, boolean checked, LongFingerprint shape, CacheTask textStyle, int changed, int changedDefault) {
      super(2);
      this.enabled = enabled;
      this.colors = colors;
      this.modifier = modifier;
      this.content = content;
      this.checked = checked;
      this.shape = shape;
      this.textStyle = textStyle;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The lowest bit is set in the saved change flags before updateChangedFlags normalizes them,
      // so the re-run uses the captured flags; the incoming changedArg is only unboxed.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      androidx.compose.material3.a_2.a(this.enabled, this.colors, this.modifier, this.content, this.checked, this.shape, this.textStyle, composer, updatedChanged, this.changedDefault);
      // Returns Unit because the callback is run only for its effect on the composition.
      return Unit.INSTANCE;
   }
}
