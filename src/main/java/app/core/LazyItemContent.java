/*
 * Item-content function for a lazy list that renders one team-usage row per index. It reads the
 * row from the groups list when variant is 0 and from the items list for any other variant. Both
 * branches apply the same skip check before calling AppUtils3.teamUsageRow.
 */
package app.core;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class LazyItemContent implements Function4 {
   public final int variant;
   public final TeamUsageGroupsState state;

   public LazyItemContent(TeamUsageGroupsState teamUsageGroupsState, int variant) {
      this.variant = variant;
      this.state = teamUsageGroupsState;
   }

   @Override
   public final Object invoke(Object itemScope, Object indexArg, Object composerArg, Object changedArg) {
      switch(this.variant) {
         case 0: {
            LazyItemScope scope = (LazyItemScope)itemScope;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            AppUtilsKt2.checkParameterNotNull(scope, "$this$items");
            // When neither bit 16 nor bit 32 is set, the composer decides: 32 if index changed, 16
            // if it did not.
            if ((changed & 48) == 0) {
               changed |= composer.changed(index) ? 32 : 16;
            }

            // Skips only when bits 128 and 16 are set, bit 1 is clear and the composer is
            // skipping. For example, changed 128 with an unchanged index becomes 144, and 144 &
            // 145 equals 144.
            if ((changed & 145) == 144 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // index must lie within groups, because List.get throws for an out-of-range index.
               AppUtils3.teamUsageRow((GroupRow)this.state.groups.get(index), composer, 0);
            }

            return Unit.INSTANCE;
         }
         default: {
            LazyItemScope scope = (LazyItemScope)itemScope;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            AppUtilsKt2.checkParameterNotNull(scope, "$this$items");
            if ((changed & 48) == 0) {
               changed |= composer.changed(index) ? 32 : 16;
            }

            if ((changed & 145) == 144 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               AppUtils3.teamUsageRow((GroupRow)this.state.items.get(index), composer, 0);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
