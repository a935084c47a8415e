/*
 * A Compose State whose value is the holder itself; INSTANCE is a shared ready-made object.
 */
package app.core;
import androidx.compose.runtime.State;

public final class SingletonHolder implements State<SingletonHolder> {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

    @Override
    public SingletonHolder getValue() {
        return this;
    }
}
