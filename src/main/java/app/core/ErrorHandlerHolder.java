package app.core;

public final class ErrorHandlerHolder extends BaseKeyedElement {
    /**
     * DEFAULT_INSTANCE is a SecretProvisioner, not an ErrorHandlerHolder, and is built once when
     * the class loads.
     */
    public static final SecretProvisioner DEFAULT_INSTANCE = new SecretProvisioner();

    public ErrorHandlerHolder(Closeable2 key) {
        super(key);
    }
}
