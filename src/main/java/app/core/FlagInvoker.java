/*
 * Deferred call that resolves a flag through a FlagSource. invoke passes the stored boolean to
 * resolveFlag, and every variant value takes that same call, so the result never depends on
 * variant.
 */
package app.core;

public final class FlagInvoker implements Thunk {
    public final int variant;
    public final boolean flag;
    public final FlagSource debug;

    public FlagInvoker(FlagSource flagSource, boolean z, int i) {
        this.variant = i;
        this.debug = flagSource;
        this.flag = z;
    }

    @Override // app.core.Thunk
    public final Object invoke() {
        int i = this.variant;
        FlagSource flagSource = this.debug;
        boolean z = this.flag;
        switch (i) {
            case 0:
                return flagSource.resolveFlag(z);
            default:
                return flagSource.resolveFlag(z);
        }
    }
}
