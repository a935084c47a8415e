/*
 * Wraps a Function0 as a Thunk. invoke calls the delegate once and returns its result without
 * changing it.
 */
package app.core;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelegatingThunk extends Lambda implements Thunk {
    public final Function0 delegate;
    public final int kind;

    public DelegatingThunk(Function0 delegate, int kind) {
        super(0);
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of kind never changes what is returned.
        switch (kind) {
            case 0:
                Object result = delegate.invoke();
                return result;
            default:
                Object result2 = delegate.invoke();
                return result2;
        }
    }
}
