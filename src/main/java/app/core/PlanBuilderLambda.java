/*
 * Serves as a two-argument callback in one of two unrelated roles, chosen by kind. Kind 0 reacts
 * to an entry being checked or unchecked: when no update is busy, a writer exists and a bot is
 * selected, it sets the shared busy state, clears the error state and launches a
 * MemoryEntryUpdater in the stored scope with all the states. Kind 1 runs once per item index and,
 * for items whose kind value is 1, stores a LEADING, MIDDLE or TRAILING marker in a shared list
 * while recording in boxes whether any leading or trailing item appeared and where. Because the
 * roles share fields, each field holds a different object per kind.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import com.priviren.app.data.db.MemoryEntryEntity;
import com.priviren.app.data.db.TeamBotEntity;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlanBuilderLambda implements Function2 {
    /**
     * 0 for the entry callback and 1 for the marker pass; invoke treats every value other than 0
     * as the marker pass.
     */
    public final int kind;
    public final Object writer;
    public final Object scope;
    public final Object busy;
    public final Object selectedBot;
    public final Object error;
    public final Serializable label;
    public final Object firstState;
    public final Object secondState;
    public final Object thirdState;
    public final Object fourthState;

    public PlanBuilderLambda(MemoryWriter writer, CoroutineScope scope, MutableState busy, MutableState selectedBot, MutableState error, String label, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.kind = 0;
        this.writer = writer;
        this.scope = scope;
        this.busy = busy;
        this.selectedBot = selectedBot;
        this.error = error;
        this.label = label;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    /**
     * The marker inputs go into the shared fields: writer, scope, busy and selectedBot hold the
     * two start and two end bounds, error holds the kinds array, firstState the markers,
     * secondState and thirdState the trailing flag and lowest trailing index, and fourthState and
     * label the leading flag and highest leading index.
     */
    public PlanBuilderLambda(MutableInt firstStart, MutableInt secondStart, MutableInt firstEnd, MutableInt secondEnd, ItemKind[] kinds, ArrayList markers, BooleanBox trailingFound, MutableInt firstTrailing, BooleanBox leadingFound, MutableInt lastLeading) {
        this.kind = 1;
        this.writer = firstStart;
        this.scope = secondStart;
        this.busy = firstEnd;
        this.selectedBot = secondEnd;
        this.error = kinds;
        this.firstState = markers;
        this.secondState = trailingFound;
        this.thirdState = firstTrailing;
        this.fourthState = leadingFound;
        this.label = lastLeading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    MemoryEntryEntity entry = (MemoryEntryEntity) obj;
                    boolean checked = (Boolean) obj2;
                    AppUtilsKt2.checkParameterNotNull(entry, "entry");
                    MutableState busy = (MutableState) this.busy;
                    // The busy flag keeps a second update from launching while one is pending. A
                    // call while busy, with no writer or with no selected bot does nothing and
                    // returns Unit.
                    if (!TeamBotDefaults.isTrue(busy)) {
                        MemoryWriter writer = (MemoryWriter) this.writer;
                        if (writer != null) {
                            MutableState selectedBot = (MutableState) this.selectedBot;
                            if ((TeamBotEntity) selectedBot.getValue() != null) {
                                // Busy is set before the launch, so any call that arrives before
                                // the coroutine runs already sees it.
                                busy.setValue(Boolean.TRUE);
                                MutableState error = (MutableState) this.error;
                                error.setValue(null);
                                MutableState fourthState = (MutableState) this.fourthState;
                                String label = (String) this.label;
                                MutableState firstState = (MutableState) this.firstState;
                                MutableState secondState = (MutableState) this.secondState;
                                MutableState thirdState = (MutableState) this.thirdState;
                                MemoryEntryUpdater updater = new MemoryEntryUpdater(writer, entry, checked, label, selectedBot, firstState, secondState, thirdState, error, fourthState, busy, null);
                                CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, updater, 3);
                            }
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
            default:
                {
                    int index = (Integer) obj;
                    ItemInfo info = (ItemInfo) obj2;
                    // Each flag compares strictly with one bound. An index equal to a start
                    // therefore counts as not after it, and one equal to an end as not before it.
                    boolean afterFirstStart = ((MutableInt) this.writer).value < index;
                    boolean afterSecondStart = ((MutableInt) this.scope).value < index;
                    boolean beforeFirstEnd = ((MutableInt) this.busy).value > index;
                    boolean beforeSecondEnd = ((MutableInt) this.selectedBot).value > index;
                    if (ItemKind.same(((ItemKind[]) this.error)[index].value, 1)) {
                        // The marker starts as TRAILING and the branches below may replace it. It
                        // is then stored with set, which needs the markers list to hold at least
                        // index + 1 entries; items of any other kind leave their slot untouched.
                        EdgeMarker marker = EdgeMarkers.TRAILING;
                        BooleanBox trailingFound = (BooleanBox) this.secondState;
                        MutableInt firstTrailing = (MutableInt) this.thirdState;
                        // Worked example with starts 2 and 4 and ends 8 and 6: index 9 is past
                        // both ends and becomes TRAILING, index 1 is at or before both starts and
                        // becomes LEADING, and index 5 lies inside both ranges and becomes MIDDLE.
                        if (!beforeFirstEnd && !beforeSecondEnd) {
                            trailingFound.value = true;
                            // firstTrailing only ever drops to the smallest trailing index seen,
                            // so a starting value below every index would never change.
                            firstTrailing.value = Math.min(firstTrailing.value, index);
                        } else {
                            EdgeMarker leading = EdgeMarkers.LEADING;
                            BooleanBox leadingFound = (BooleanBox) this.fourthState;
                            MutableInt lastLeading = (MutableInt) this.label;
                            if (!afterFirstStart && !afterSecondStart) {
                                leadingFound.value = true;
                                // lastLeading only ever rises to the largest leading index seen.
                                lastLeading.value = Math.max(lastLeading.value, index);
                                marker = leading;
                            } else if (!beforeFirstEnd) {
                                trailingFound.value = true;
                                firstTrailing.value = Math.min(firstTrailing.value, index);
                            } else if (afterFirstStart) {
                                marker = EdgeMarkers.MIDDLE;
                            } else {
                                leadingFound.value = true;
                                lastLeading.value = Math.max(lastLeading.value, index);
                                marker = leading;
                            }
                        }
                        ((ArrayList) this.firstState).set(index, marker);
                    }
                    return KotlinUnit.INSTANCE;
                }
        }
    }
}
