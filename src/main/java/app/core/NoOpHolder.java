package app.core;

/**
 * Stateless marker with no fields. Share INSTANCE rather than creating new ones.
 */
public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
