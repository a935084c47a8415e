/*
 * Holder for a model reference, its state and a refreshing flag that starts false.
 */
package app.core;
import androidx.compose.runtime.MutableState;

public final class RefreshState implements ConfigMarker {
    public ScopeHolder2 modelRef;
    public MutableState modelState;
    public final MutableState $refreshing = ComposeSupport.mutableStateOf(Boolean.FALSE);
}
