/*
 * Holds two mutable flags, checked and selected, both starting false.
 */
package app.core;

public final class ToggleState {
    public boolean isChecked;
    public boolean isSelected;
}
