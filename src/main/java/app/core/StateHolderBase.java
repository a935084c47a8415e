/*
 * Abstract UiModifierElement whose subclasses read and replace a Modifier.Node state.
 */
package app.core;

import androidx.compose.ui.Modifier;
public abstract class StateHolderBase implements UiModifierElement {
    public abstract Modifier.Node getState();

    public abstract void setState(Modifier.Node state);
}
