/*
 * Thunk that, when flag is true, gathers one answer list per question and submits them under the
 * question set's id; when flag is false it only increments an int state. For each question at
 * index i, the selected answers come from the second map, mapped through SwitchComparator. The
 * third map supplies trimmed free text, used only when isRuleValid accepts index i against the
 * fourth map. The constructor always sets mode 0.
 */
package app.core;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import android.content.Context;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import app.core.QuestionGate.ViewModelState;
import kotlin.collections.EmptySet;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredAction3 implements Thunk {
    /**
     * Only 0 is assigned; invoke throws IllegalArgumentException for any other value.
     */
    public final int mode;
    public final boolean flag;
    /**
     * first holds the ViewModelState, second the selected-answer map, third the text map, fourth
     * the map passed to isRuleValid, and fifth the counter.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DeferredAction3(
            boolean z,
            QuestionGate questionGate,
            ViewModelState viewModelState,
            SnapshotStateMap keyedStore,
            SnapshotStateMap keyedStore2,
            SnapshotStateMap keyedStore3,
            MutableIntState observableIntState) {
        this.mode = 0;
        this.flag = z;
        this.first = viewModelState;
        this.second = keyedStore;
        this.third = keyedStore2;
        this.fourth = keyedStore3;
        this.fifth = observableIntState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.second;
        Object obj2 = this.fourth;
        Object obj3 = this.fifth;
        Object obj4 = this.third;
        Object obj5 = this.first;
        boolean z = this.flag;
        switch (this.mode) {
            case 0:
                if (z) {
                    ViewModelState viewModelState = (ViewModelState) obj5;
                    Iterable iterable = viewModelState.questions;
                    int iCollectionSizeOrDefault = CollectionSizes.collectionSizeOrDefault(
                            iterable, 10);
                    ArrayList arrayList = new ArrayList(iCollectionSizeOrDefault);
                    // i is the question's index and the key into every map, so it must advance in
                    // step with the iteration over questions.
                    int i = 0;
                    for (Object item : iterable) {
                        QuestionPrompt questionPrompt = (QuestionPrompt) item;
                        Set answers = (Set) ((SnapshotStateMap) obj).get(Integer.valueOf(i));
                        // An index with no entry gets an empty set, so that question contributes
                        // no selected answers.
                        if (answers == null) {
                            answers = EmptySet.INSTANCE;
                        }
                        List listTransformAll =
                                CollectionUtils.transformAll(
                                        (Iterable) answers,
                                        new SwitchComparator(17, questionPrompt));
                        // When isRuleValid returns false for this index, any text stored for it is
                        // ignored.
                        String str =
                                AppUtils3.isRuleValid(viewModelState, (SnapshotStateMap) obj2, i)
                                        ? (String) ((SnapshotStateMap) obj4).get(Integer.valueOf(i))
                                        : null;
                        String strTrimmed =
                                (str == null ? "" : StringUtils.trimString(str).toString());
                        // Only non-empty trimmed text is appended. For example, "  yes " adds
                        // "yes", while "   " adds nothing.
                        if (strTrimmed.length() > 0) {
                            listTransformAll =
                                    CollectionUtils.plusItem(listTransformAll, strTrimmed);
                        }
                        // One list is added per question, even an empty one, so the outer list
                        // lines up with the questions by position.
                        arrayList.add(listTransformAll);
                        i++;
                    }
                    QuestionGate.submitAnswers(viewModelState.id, arrayList);
                } else {
                    // The flag-false path submits nothing; it only raises the counter by 1.
                    MutableIntState observableIntState = (MutableIntState) obj3;
                    observableIntState.setIntValue(observableIntState.getIntValue() + 1);
                }
                break;
            // Mode 1 (a skill download's status update) stands in DeferredAction3Other.
            default:
                throw new IllegalArgumentException("DeferredAction3 mode " + this.mode);
        }
        return unit;
    }
}
