/*
 * Draws one row of a lazy list of team files. It reads the TeamFileEntity at the given index from
 * $items and derives the task name, the root-path match and the deletion list from the captured
 * maps and path. It then passes these, with a remembered open callback, to
 * AppUtilsKt.TeamFileItem.
 */
package app.core;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.data.db.TeamFileEntity;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class TeamFileItemContent implements Function4 {
    public final Map $deletingPaths;
    public final boolean $expanded;
    public final List $items;
    public final UnaryFunction $onDeletePath;
    public final UnaryFunction $onOpenPath;
    public final String $rootRoomPath;
    public final Map $taskNames;

    public TeamFileItemContent(List list, String str, Map map, boolean z, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, Map map2) {
        this.$items = list;
        this.$rootRoomPath = str;
        this.$deletingPaths = map;
        this.$expanded = z;
        this.$onOpenPath = unaryFunction;
        this.$onDeletePath = unaryFunction2;
        this.$taskNames = map2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Fill in the changed bits for the item scope and the index when the caller left them unknown.
        int i = intValue2 & 6;
        if (i == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // 147 masks the bits 1, 2, 16 and 128, and the test is false only when the masked value is
        // 146: both arguments marked unchanged (2 and 16), 128 set and the lowest bit clear. For
        // example, flags 146 give 146 & 147 = 146, so false goes to shouldExecute, while flags 147
        // give true.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            TeamFileEntity teamFileEntity = (TeamFileEntity) this.$items.get(intValue);
            composer.startReplaceGroup(714172846);
            String updatedByTask = teamFileEntity.getUpdatedByTask();
            // The task name is null when the entity has no updatedByTask or when $taskNames has no
            // entry for it.
            String str = updatedByTask != null ? (String) this.$taskNames.get(updatedByTask) : null;
            boolean equals = AppUtilsKt2.objectsEqual(this.$rootRoomPath, teamFileEntity.getPath());
            // Null when the path has no entry in $deletingPaths; otherwise the list is passed
            // through as is.
            List list = (List) this.$deletingPaths.get(teamFileEntity.getPath());
            composer.startReplaceGroup(-669690358);
            UnaryFunction unaryFunction = this.$onOpenPath;
            boolean changed = composer.changed(unaryFunction) | composer.changed(teamFileEntity);
            Object rememberedValue = composer.rememberedValue();
            // The open callback is rebuilt only when $onOpenPath or the entity changed, or when
            // the slot still holds the Empty marker. Otherwise TeamFileItem receives the same
            // Thunk across recompositions.
            if (changed || rememberedValue == ThemeDefaults2.Empty) {
                rememberedValue = new TaskRunnable(unaryFunction, 25, teamFileEntity);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            AppUtilsKt.TeamFileItem(teamFileEntity, str, equals, list, this.$expanded, (Thunk) rememberedValue, this.$onDeletePath, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
