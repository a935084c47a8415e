/*
 * Zero-argument callback with two behaviours chosen by $r8$classId: for a DebouncedClickListener
 * it stores the flag and then runs the listener's action, and for a DragHandler it dispatches a
 * new DragEvent only when the flag is true. It returns Unit in both cases.
 */
package app.core;
import android.view.DragEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FlagUpdateAction extends Lambda implements Thunk {
    public final int $r8$classId;
    public final Object target;
    public final boolean flag;

    /**
     * Builds the drag branch (classId 1); the two constructors differ in argument order.
     */
    public FlagUpdateAction(final boolean z, final DragHandler n2) {
        super(0);
        this.$r8$classId = 1;
        this.flag = z;
        this.target = n2;
    }

    public FlagUpdateAction(final DebouncedClickListener l1, final boolean enabled) {
        super(0);
        this.$r8$classId = 0;
        this.target = l1;
        this.flag = enabled;
    }

    @Override
    public final Object invoke() {
        final int $r8$classId = this.$r8$classId;
        final Unit instance = Unit.INSTANCE;
        final boolean flag = this.flag;
        final Object target = this.target;
        switch ($r8$classId) {
            case 0: {
                ((DebouncedClickListener)target).sneakyThrow = flag;
                // The flag is written before the action runs, so the action sees the new value; a
                // null action is skipped, and a non-null one must implement Thunk or the cast
                // throws.
                final NativeCallableRef $action = ((DebouncedClickListener)target).$action;
                if ($action != null) {
                    Thunk thunk = (Thunk)$action;
                    thunk.invoke();
                    break;
                }
                break;
            }
            default: {
                if (flag) {
                    ((DragHandler)target).dispatch(new DragEvent(7, 6));
                    break;
                }
                break;
            }
        }
        return instance;
    }
}
