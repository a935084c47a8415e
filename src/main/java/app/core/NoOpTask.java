/*
 * Shared single instance of TextFieldBase whose reset has no effect.
 */
package app.core;

public final class NoOpTask extends TextFieldBase {
    public static final NoOpTask INSTANCE;

    static {
        INSTANCE = new NoOpTask();
    }

    @Override
    public final void reset() {
        // Intentionally does nothing.
    }
}
