package app.core;

/**
 * Modifier element whose state can be read and replaced through getState and setState.
 */
public abstract class StateHolderBase implements UiModifierElement {
    public abstract AbstractCollector getState();

    public abstract void setState(AbstractCollector state);
}
