/*
 * Borrows a ClickHandler from a TextEditor when constructed and gives it back to the same editor
 * when the task stops or fails. Starting does nothing.
 */
package app.core;

public final class LifecycleObserver implements TaskListener {
    public final TextEditor owner;
    public final ClickHandler ownerState;

    public LifecycleObserver(TextEditor textEditor) {
        this.owner = textEditor;
        // Obtained eagerly, so the handler is held from construction until a stop or error
        // callback releases it.
        this.ownerState = textEditor.obtain();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        this.owner.release(this.ownerState);
    }

    @Override
    public final void onError() {
        this.owner.release(this.ownerState);
    }
}
