/*
 * Zero-argument callback that, when run, passes its captured Thunk, PopupOptions, owner string and
 * WindowDirection to the captured PopupHost's updateParameters and returns VoidResult.INSTANCE.
 */
package app.core;
import kotlin.jvm.internal.Lambda;

public final class InvokeAction extends Lambda implements Thunk {
    public final PopupHost callback;
    public final Thunk config;
    public final PopupOptions key;
    public final String owner;
    public final WindowDirection target;

    public InvokeAction(PopupHost callback, Thunk config, PopupOptions key, String owner, WindowDirection target) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.callback = callback;
        this.config = config;
        this.key = key;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Thunk config = this.config;
        String str = this.owner;
        WindowDirection target = this.target;
        this.callback.updateParameters(config, this.key, str, target);
        return VoidResult.INSTANCE;
    }
}
