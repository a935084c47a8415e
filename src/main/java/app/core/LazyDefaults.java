/*
 * Holds one static MutableState, created at class load holding PointerKeyboardModifiers(0).
 */
package app.core;
import androidx.compose.runtime.MutableState;

public abstract class LazyDefaults implements ConfigMarker {
    public static final MutableState defaultLazy;
    static {
        defaultLazy = ComposeSupport.stateOf(new PointerKeyboardModifiers(0));
    }
}
