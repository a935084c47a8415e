/*
 * Toggle node that reports its on or off state to accessibility semantics; enabled holds the
 * current state and callback the toggle action, and both are also passed to the base class through
 * a NotInvoker.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ToggleSetting extends SwitchBase {
    public UnaryFunction callback;
    public final EventHandler handler;
    public boolean enabled;

    public ToggleSetting(boolean on, CacheTask interactionSource, boolean useLocalIndication, boolean clickable, ToggleStyle style, UnaryFunction onToggle) {
        super(interactionSource, null, useLocalIndication, clickable, null, style, new NotInvoker(onToggle, on, 4));
        this.enabled = on;
        this.callback = onToggle;
        this.handler = new EventHandler(4, this);
    }

    @Override
    public final void applyState(SemanticsPropertyReceiver writer) {
        // The boolean becomes ToggleState.On or Off, written under the SettingKeys.toggle
        // semantics key.
        ToggleState toggleState = this.enabled ? ToggleState.On : ToggleState.Off;
        Tagged4[] tagged4Arr = ToggleKeys.keys;
        Tagged4 tagged4 = ToggleKeys.keys[24];
        writer.put(SettingKeys.toggle, toggleState);
    }
}
