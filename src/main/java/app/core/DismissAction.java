package app.core;

public final class DismissAction implements Thunk {
    public final int kind;
    public final DismissOwner $state;
    public final MutableState2 $open$delegate;

    public DismissAction(DismissOwner dismissOwner, MutableState2 mutableState2, int n2) {
        this.kind = n2;
        this.$state = dismissOwner;
        this.$open$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both kinds clear open before calling onDismiss, so the callback already sees open as
        // false.
        switch (this.kind) {
            case 0: {
                this.$open$delegate.setValue(Boolean.FALSE);
                this.$state.onDismiss.invoke();
                return UnitResult.INSTANCE;
            }
            default: {
                this.$open$delegate.setValue(Boolean.FALSE);
                this.$state.onDismiss.invoke();
                return UnitResult.INSTANCE;
            }
        }
    }
}
