package app.core;

/**
 * Holds its source and a mutable enabled flag, which starts false.
 */
public final class Toggle {
    public final ExceptionForwarder source;
    public boolean enabled;

    public Toggle(ExceptionForwarder source) {
        this.source = source;
    }
}
