/*
 * A zero-argument action carrying an index and one payload, where kind picks what invoke does.
 * Kind 0 passes the index, boxed as an Integer, to a UnaryFunction callback. Kind 1 may change the
 * hour of an HourPickerState.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class IndexedAction extends Lambda implements Thunk {
    public final int kind;
    public final int index;
    public final Object payload;

    public IndexedAction(int index, UnaryFunction callback) {
        super(0);
        this.kind = 0;
        this.payload = callback;
        this.index = index;
    }

    public IndexedAction(int index, HourPickerState state) {
        super(0);
        this.kind = 1;
        this.index = index;
        this.payload = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Integer index = Integer.valueOf(this.index);
                ((UnaryFunction) payload).invoke(index);
                return Unit.INSTANCE;
            }
            default: {
                HourPickerState state = (HourPickerState) payload;
                int amPm = ((TimeField) state.amPmSelection.getValue()).value;
                int index = this.index;
                // The hour is set only when the index differs from the current amPmSelection value
                // by TimeField.areEqual; on a match the state is left unchanged.
                if (!TimeField.areEqual(index, amPm)) {
                    state.setHour(index);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
