/*
 * Forwards text field value changes to the listener only while the owner's latest holder still
 * refers to this updater. Once the owner stores a different updater, this one stops delivering
 * anything.
 */
package app.core;

import androidx.compose.ui.text.input.TextFieldValue;

public final class ActiveSessionUpdater {
    public final TextValueListener listener;
    public final LatestValueHolder owner;

    public ActiveSessionUpdater(LatestValueHolder owner, TextValueListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void dispatchIfCurrent(TextFieldValue value, TextFieldValue otherValue) {
        // The owner's current value is read on every call, so a swap in the owner takes effect
        // from the very next change. Comparison goes through objectsEqual rather than a plain
        // reference check.
        Object obj = this.owner.latest.get();
        ActiveSessionUpdater activeSessionUpdater = (ActiveSessionUpdater) obj;
        // Only forwards the change while this updater is the one the owner currently holds.
        if (AppUtilsKt2.objectsEqual(activeSessionUpdater, this)) {
            this.listener.onValueChanged(value, otherValue);
        }
    }
}
