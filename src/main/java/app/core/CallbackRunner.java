/*
 * Zero-argument callback bound to a WalletViewModel that clears the model's result when it is
 * invoked.
 */
package app.core;
import kotlin.Unit;

public final class CallbackRunner implements Thunk {
    /**
     * Selects a switch branch in invoke. Every branch calls resetResult, including the default
     * branch for indexes outside 0 to 5, so any index has the same effect.
     */
    public final int index;
    public final WalletViewModel target;

    /**
     * Arguments are (target, index), the reverse of the field order.
     */
    public CallbackRunner(WalletViewModel target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.target.resetResult();
                return Unit.INSTANCE;
            case 1:
                this.target.resetResult();
                return Unit.INSTANCE;
            case 2:
                this.target.resetResult();
                return Unit.INSTANCE;
            case 3:
                this.target.resetResult();
                return Unit.INSTANCE;
            case 4:
                this.target.resetResult();
                return Unit.INSTANCE;
            case 5:
                this.target.resetResult();
                return Unit.INSTANCE;
            default:
                this.target.resetResult();
                return Unit.INSTANCE;
        }
    }
}
