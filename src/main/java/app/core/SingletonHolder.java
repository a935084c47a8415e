package app.core;

/**
 * Shared StateValue with no fields of its own. Use INSTANCE.
 */
public final class SingletonHolder extends StateValue {

    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
