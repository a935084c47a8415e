/*
 * Packs ten singleton two-argument functions into one class, with invoke choosing the behaviour by
 * kind. Several kinds return the first argument and only cast or unbox the second. Others
 * concatenate lists, merge two accessibility actions field by field, pick the first non-null value
 * or compare two entries by a float weight. The last three take a Composer first and read the
 * current value out of a sheet, swipe or time-picker state. Each public constant fixes one kind at
 * creation; the arity passed to Lambda is 2 for all of them.
 */
package app.core;

import androidx.compose.material3.SheetState;

import androidx.compose.ui.semantics.SemanticsConfiguration;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BinaryOperators extends Lambda implements Function2 {
    public static final BinaryOperators LIST_CONCAT = new BinaryOperators(2, 0);
    public static final BinaryOperators FLOAT_FIRST = new BinaryOperators(2, 1);
    public static final BinaryOperators STRING_FIRST = new BinaryOperators(2, 2);
    public static final BinaryOperators BOOLEAN_FIRST = new BinaryOperators(2, 3);
    public static final BinaryOperators MERGE_PAIRS = new BinaryOperators(2, 4);
    public static final BinaryOperators FIRST_NON_NULL = new BinaryOperators(2, 5);
    public static final BinaryOperators COMPARE_FLOAT_FIELD = new BinaryOperators(2, 6);
    public static final BinaryOperators PICK_STATE_A = new BinaryOperators(2, 7);
    public static final BinaryOperators PICK_STATE_B = new BinaryOperators(2, 8);
    public static final BinaryOperators DEFAULT_TUPLE = new BinaryOperators(2, 9);
    /**
     * Selects the switch branch in invoke. Values 0 to 8 have their own cases; 9 and any other
     * value fall to the default branch.
     */
    public final int kind;

    public BinaryOperators(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Builds a new list, so neither input is changed. For example, [a, b] and [c] give [a,
            // b, c]. When the first list is null, the second is returned as the same object.
            case 0: {
                List list = (List) obj;
                List list2 = (List) obj2;
                if (list != null) {
                    ArrayList arrayList = CollectionUtils.toMutableList(list);
                    arrayList.addAll(list2);
                    list2 = arrayList;
                }
                return list2;
            }
            // The second argument is cast and unboxed but its value is dropped, so it must be a
            // non-null Number; the result is always the first argument.
            case 1: {
                Float first = (Float) obj;
                ((Number) obj2).floatValue();
                return first;
            }
            case 2: {
                String first = (String) obj;
                String second = (String) obj2;
                return first;
            }
            // Same as kind 1, but for Boolean: the second argument must unbox, and the first is
            // returned.
            case 3: {
                Boolean first = (Boolean) obj;
                ((Boolean) obj2).booleanValue();
                return first;
            }
            // Label and action are chosen separately, each from the first action unless it or that
            // field is null. For example, first (label "Open", action null) and second (label "X",
            // action f) give ("Open", f). The second must be non-null whenever the first lacks
            // either field.
            case 4: {
                AccessibilityAction first = (AccessibilityAction) obj;
                AccessibilityAction second = (AccessibilityAction) obj2;
                String label;
                if (first == null || (label = first.label) == null) {
                    label = second.label;
                }
                Function2 action;
                if (first == null || (action = first.action) == null) {
                    action = second.action;
                }
                return new AccessibilityAction(label, action);
            }
            case 5:
                return obj == null ? obj2 : obj;
            // A missing WEIGHT entry counts as 0. The result is Float.compare's sign, so weight
            // 2.0 against a missing weight yields a positive value.
            case 6: {
                SortEntry first = (SortEntry) obj;
                SortEntry second = (SortEntry) obj2;
                SemanticsConfiguration semanticsConfiguration = first.attributes;
                AccessibilityKey accessibilityKey = SettingKeys.WEIGHT;
                Object value = semanticsConfiguration.values.get(accessibilityKey);
                float firstWeight = ((Number) (value == null ? Float.valueOf(0.0f) : value)).floatValue();
                Object value2 = second.attributes.values.get(accessibilityKey);
                return Float.compare(firstWeight, ((Number) (value2 == null ? Float.valueOf(0.0f) : value2)).floatValue());
            }
            // The Composer argument is cast but unused; the result is the value currently held in
            // the sheet state's holder.
            case 7: {
                Composer scope = (Composer) obj;
                return (Collapsible) ((SnapshotValue) ((SheetState) obj2).holder.stateValue).getValue();
            }
            case 8: {
                Composer scope = (Composer) obj;
                return (SwipeableValue) ((SnapshotValue) ((SwipeableState) obj2).holder.stateValue).getValue();
            }
            // Also handles kind 9 and any unknown kind. It returns a three-element list in the
            // order hour, minute, is24Hour.
            default: {
                Composer scope = (Composer) obj;
                Object[] values = new Object[3];
                TimePickerState state = (TimePickerState) obj2;
                values[0] = state.getHour();
                values[1] = state.minuteState.getValue();
                values[2] = state.is24Hour;
                return ListFactory.listOf(values);
            }
        }
    }
}
