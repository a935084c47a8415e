package app.core;

public final class RefreshState implements ConfigMarker {
    public ScopeHolder2 modelRef;
    public MutableState3 modelState;
    /**
     * Each instance gets its own refreshing state, starting at false.
     */
    public final MutableState3 $refreshing = ComposeSupport.mutableStateOf(Boolean.FALSE);
}
