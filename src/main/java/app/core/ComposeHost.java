/*
 * A MountUi whose item provider is a fixed LifecycleHook2 store. The constructor hands the
 * instance to the given callback after state and store are initialised, so the callback can use
 * both.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;

public final class ComposeHost extends MountUi {
    public static final HostFactory FACTORY = new HostFactory(13);
    public final HostState state = new HostState(this);
    public final LazyLayoutKeyIndexMap store = new LifecycleHook2(1);

    @Override // app.core.MountUi
    public final LazyLayoutKeyIndexMap getItemProvider() {
        return this.store;
    }

    public ComposeHost(UnaryFunction unaryFunction) {
        unaryFunction.invoke(this);
    }
}
