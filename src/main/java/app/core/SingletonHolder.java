package app.core;
import androidx.compose.runtime.State;

/**
 * Shared StateValue with no fields of its own. Use INSTANCE.
 */
public final class SingletonHolder extends State {

    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
