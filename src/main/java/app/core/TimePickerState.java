/*
 * Holds a time picker's hour, minute, AM/PM flag and selected field as Compose state. The hour is
 * stored as a value from 0 to 11 plus an isPm flag, and getHour recombines the two.
 */
package app.core;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

public final class TimePickerState {
    public final boolean is24Hour;
    public final MutableState selection;
    public final MutableState isPm;
    public final MutableIntState hourState;
    public final MutableIntState minuteState;

    public TimePickerState(int n, int n2, boolean bl) {
        // Hours outside 0 to 23 and minutes outside 0 to 59 throw before any state is created.
        if (n < 0 || n >= 24) {
            throw new IllegalArgumentException("initialHour should in [0..23] range");
        }
        if (n2 < 0 || n2 >= 60) {
            throw new IllegalArgumentException("initialMinute should be in [0..59] range");
        }
        this.is24Hour = bl;
        this.selection = ResultKt.mutableStateOf(new TimeField(0));
        this.isPm = ResultKt.mutableStateOf(n >= 12);
        // n is reduced modulo 12 in place after isPm is set. For example, 15 gives isPm true and
        // hour 3, so getHour returns 15, while 12 gives hour 0 with isPm true and getHour returns
        // 12.
        this.hourState = SnapshotIntStateKt.mutableIntStateOf(n %= 12);
        this.minuteState = SnapshotIntStateKt.mutableIntStateOf(n2);
    }

    public final int getHour() {
        return this.hourState.getIntValue() + (((Boolean) this.isPm.getValue()).booleanValue() ? 12 : 0);
    }

    /**
     * Each call stores a new TimeField wrapping n, even when n is unchanged.
     */
    public final void setSelection(int n) {
        TimeField timeField = new TimeField(n);
        this.selection.setValue(timeField);
    }
}
