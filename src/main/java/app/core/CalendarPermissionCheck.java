/*
 * Reports whether the app holds a calendar permission, boxed as a Boolean for the Thunk interface.
 * Kinds 0, 1 and 4 check WRITE_CALENDAR, and kinds 2, 3 and any other value check READ_CALENDAR.
 * Each check runs against the context read from the MutableSharedFlow holder.
 */
package app.core;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CalendarPermissionCheck implements Thunk {
    public final int kind;
    public final MutableSharedFlow context;

    @Override
    public final Object invoke() {
        // A check result of 0 is treated as granted, so every other result yields false.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(CoroutineLauncher.checkSelfPermission(this.context.context, "android.permission.WRITE_CALENDAR") == 0);
            case 1:
                return Boolean.valueOf(CoroutineLauncher.checkSelfPermission(this.context.context, "android.permission.WRITE_CALENDAR") == 0);
            case 2:
                return Boolean.valueOf(CoroutineLauncher.checkSelfPermission(this.context.context, "android.permission.READ_CALENDAR") == 0);
            case 3:
                return Boolean.valueOf(CoroutineLauncher.checkSelfPermission(this.context.context, "android.permission.READ_CALENDAR") == 0);
            case 4:
                return Boolean.valueOf(CoroutineLauncher.checkSelfPermission(this.context.context, "android.permission.WRITE_CALENDAR") == 0);
            default:
                return Boolean.valueOf(CoroutineLauncher.checkSelfPermission(this.context.context, "android.permission.READ_CALENDAR") == 0);
        }
    }

    public CalendarPermissionCheck(MutableSharedFlow contextHolder, int i) {
        this.kind = i;
        this.context = contextHolder;
    }
}
