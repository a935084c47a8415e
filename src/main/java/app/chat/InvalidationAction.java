/*
 * Recomposes ToggleContent with the stored showLabel and showIcon flags whenever Compose invokes
 * it with a Composer. It rebuilds the changed mask from code with bit 0 set, ignores the second
 * argument and always returns Unit.
 */
package app.chat;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvalidationAction implements Function2 {
   public final boolean showLabel;
   public final boolean showIcon;
   public final int code;

   public InvalidationAction(final int code, final boolean showLabel, final boolean showIcon) {
      this.showLabel = showLabel;
      this.showIcon = showIcon;
      this.code = code;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = NavigationUtilsKt.updateChangedFlags(this.code | 1);
      ToggleContent.render(changed, composer, this.showLabel, this.showIcon);
      return Unit.INSTANCE;
   }
}
