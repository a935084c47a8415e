/*
 * Closes an open flag and then fires the owner's dismiss callback; both values of kind, and any
 * other, do the same.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class DismissAction implements Thunk {
    public final int kind;
    public final DismissOwner $state;
    public final MutableState $open$delegate;

    public DismissAction(DismissOwner dismissOwner, MutableState mutableState2, int n2) {
        this.kind = n2;
        this.$state = dismissOwner;
        this.$open$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The flag is set to false before onDismiss runs, so the callback already sees the
                // closed state.
                this.$open$delegate.setValue(Boolean.FALSE);
                this.$state.onDismiss.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.$open$delegate.setValue(Boolean.FALSE);
                this.$state.onDismiss.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
