/*
 * Mutable holder for an enabled flag, a listener and a lifecycle owner, set through the
 * ChatCallbacks methods. No method here reads or writes the DragHandler fields, so callers assign
 * them directly.
 */
package app.core;
import androidx.lifecycle.LifecycleOwner;

public final class ConfigState implements ChatCallbacks {

    /**
     * Starts false by Java default until setEnabled is called.
     */
    public boolean enabled;
    public DragHandler onStart;
    public DragHandler onStop;
    public DragHandler onPause;
    public DragHandler onResume;
    public DragHandler onCreate;
    public DragHandler onDestroy;
    public DragHandler onSave;
    public DragHandler onRestore;

    public UnaryFunction listener;
    public LifecycleOwner owner;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void setOwner(LifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
    }

    @Override
    public final void setListener(UnaryFunction unaryFunction) {
        this.listener = unaryFunction;
    }
}
