/*
 * Defers reading a Composer's current value until invoke() is called. The kind set at construction
 * picks the branch, and every non-zero kind returns currentValue().
 */
package app.core;
import androidx.compose.runtime.Composer;

public final class ThunkInvoker implements Thunk {
    public final int kind;
    public final Composer composer;

    public ThunkInvoker(Composer composer, OwnerHandle ownerHandle) {
        this.kind = 0;
        this.composer = composer;
    }

    /**
     * Kind 1 and any other non-zero value behave the same way.
     */
    public ThunkInvoker(int kind, Composer composer) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                return this.composer.currentValue();
            default:
                return this.composer.currentValue();
        }
    }
}
