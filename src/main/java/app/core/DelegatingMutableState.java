/*
 * Wraps a Compose MutableState and also acts as a CoroutineScope. Every value read, value write
 * and destructuring call goes straight to the wrapped state. The coroutine context is the one
 * given at construction. Nothing is cached, so reads always see the wrapped state's current value.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class DelegatingMutableState implements MutableState, CoroutineScope {
    public final MutableState delegate;
    public final CoroutineContext scopeOwner;

    public DelegatingMutableState(MutableState mutableState2, CoroutineContext contextElement) {
        this.delegate = mutableState2;
        this.scopeOwner = contextElement;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scopeOwner;
    }

    @Override
    public final void setValue(Object obj) {
        this.delegate.setValue(obj);
    }

    @Override
    public final Object component1() {
        return this.delegate.component1();
    }

    @Override
    public final Function1 component2() {
        return this.delegate.component2();
    }
}
