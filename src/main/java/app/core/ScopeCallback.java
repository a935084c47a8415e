/*
 * A one-argument callback whose kind picks its job. Kind 0 ignores its CoroutineContext argument
 * and returns a new SlotHolder tied to the owner. Any other kind runs the owner's action for a
 * LayoutEvent.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.CoroutineContext;

public final class ScopeCallback extends Lambda implements UnaryFunction {
    public final int kind;
    public final LazyOwner owner;

    public ScopeCallback(LazyOwner owner, int i) {
        super(1);
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LazyOwner owner = this.owner;
        switch (i) {
            case 0:
                CoroutineContext context = (CoroutineContext) obj;
                return new SlotHolder(2, owner);
            default:
                LayoutEvent event = (LayoutEvent) obj;
                // While the owner's state is disabled, the event is dropped, but Unit is still
                // returned.
                if (owner.state.enabled) {
                    owner.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
