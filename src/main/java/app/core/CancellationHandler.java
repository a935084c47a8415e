/*
 * Runs a stored action once a job completes, but only when the given sheet state is not visible at
 * that moment. The one-argument callback takes a Throwable, and the value it returns is always
 * Unit.
 */
package app.core;

public final class CancellationHandler extends kotlin.jvm.internal.Lambda implements app.core.UnaryFunction {
    public final int kind;
    public final app.core.Thunk action;
    public final androidx.compose.material3.SheetState job;

    public CancellationHandler(androidx.compose.material3.SheetState expandableState, app.core.Thunk thunk, int i) {
        // Passing 1 to the Lambda base class declares that this function takes one argument.
        super(1);
        this.kind = i;
        this.job = expandableState;
        this.action = thunk;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 takes the default branch, and that branch performs the same
        // visibility check and action call as case 0.
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                // Whether the action runs depends only on the sheet's current visibility, not on
                // the Throwable that was passed in.
                if (!this.job.isVisible()) {
                    this.action.invoke();
                }
                break;
            default:
                Throwable th2 = (Throwable) obj;
                if (!this.job.isVisible()) {
                    this.action.invoke();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
