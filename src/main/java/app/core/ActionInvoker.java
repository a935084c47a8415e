/*
 * Adapts a TransferListener to a no-argument Thunk. When invoked, it calls onStart if mode is 0
 * and onCancel for any other mode, then returns Unit.
 */
package app.core;
import kotlin.Unit;

public final class ActionInvoker implements Thunk {
    public final int mode;
    public final TransferListener target;

    public ActionInvoker(TransferListener listener, int i) {
        this.mode = i;
        this.target = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.target.onStart();
                return Unit.INSTANCE;
            // Any mode other than 0, including negative values, cancels.
            default:
                this.target.onCancel();
                return Unit.INSTANCE;
        }
    }
}
