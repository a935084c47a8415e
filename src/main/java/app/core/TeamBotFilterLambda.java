/*
 * Small thunk over a list and one MutableState whose variant picks the action: step an index
 * forward within the list, filter team bots by a search query, or set a flag when the list is
 * non-empty.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import com.priviren.app.data.db.TeamBotEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class TeamBotFilterLambda implements Thunk {
    public final MutableState $filter$delegate;
    public final List $items;
    public final int variant;

    public TeamBotFilterLambda(List items, MutableState state, int variant) {
        this.variant = variant;
        this.$items = items;
        this.$filter$delegate = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = this.$filter$delegate;
        List list = this.$items;
        switch (this.variant) {
            case 0:
                // Increments only while the value is below lastIndex; with lastIndex 2, a value of
                // 1 becomes 2 and 2 stays, so this step never moves it past the end.
                if (((Number) mutableState2.getValue()).intValue() < ListHelpers.lastIndex(list)) {
                    StringBuilders.addToState((Number) mutableState2.getValue(), 1, mutableState2);
                }
                return unit;
            case 1:
                // Same bound check, reading the index through SkillUiUtils.selectedIndex.
                if (SkillUiUtils.selectedIndex(mutableState2) < ListHelpers.lastIndex(list)) {
                    mutableState2.setValue(Integer.valueOf(SkillUiUtils.selectedIndex(mutableState2) + 1));
                }
                return unit;
            case 2:
                // Returns a new list instead of Unit: every item except the primary bot whose
                // name, handle or role contains the trimmed query, matched through
                // StringUtils.contains with flag true; an empty query keeps all but the primary.
                String query = StringUtils.trim((String) mutableState2.getValue()).toString();
                TeamBotEntity primary = ComposableHost2.primaryBot(list);
                String id = primary != null ? primary.getId() : null;
                ArrayList arrayList = new ArrayList();
                for (Object item : list) {
                    TeamBotEntity teamBotEntity = (TeamBotEntity) item;
                    if (!AppUtilsKt2.objectsEqual(teamBotEntity.getId(), id) && (query.length() == 0 || StringUtils.contains(teamBotEntity.getName(), query, true) || StringUtils.contains(teamBotEntity.getHandle(), query, true) || StringUtils.contains(teamBotEntity.getRole(), query, true))) {
                        arrayList.add(item);
                    }
                }
                return arrayList;
            default:
                // An empty list leaves the state unchanged; otherwise it becomes TRUE.
                if (!list.isEmpty()) {
                    List presets = PresetLists.ITEMS;
                    mutableState2.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
