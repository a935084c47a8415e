/*
 * Zero-argument action that calls dismiss on its target and returns Unit; both kind branches do
 * the same thing, so kind has no effect.
 */
package app.core;
import kotlin.Unit;

public final class DismissAction2 implements Thunk {
    public final DismissTarget owner;
    public final int kind;

    public DismissAction2(DismissTarget target, int i) {
        this.kind = i;
        this.owner = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.dismiss();
                return Unit.INSTANCE;
            default:
                owner.dismiss();
                return Unit.INSTANCE;
        }
    }
}
