/*
 * Global observable boolean that starts false and is read through isEnabled, so Compose readers
 * track its changes.
 */
package app.core;
import androidx.compose.runtime.MutableState;

public abstract class FlagHolder {
    public static int count;
    public static final MutableState FLAG = ComposeSupport.mutableStateOf(Boolean.FALSE);

    public static final boolean isEnabled() {
        return ((Boolean) FLAG.getValue()).booleanValue();
    }
}
