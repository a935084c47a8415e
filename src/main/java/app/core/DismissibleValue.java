/*
 * Immutable pair of a value and an enabled flag, exposed through Dismissible as getValue and
 * isDismissible.
 */
package app.core;

public final class DismissibleValue implements Dismissible {
    public final boolean enabled;
    public final Object value;

    public DismissibleValue(Object value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final boolean isDismissible() {
        return this.enabled;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
