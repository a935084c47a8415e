package app.core;

public abstract class LazyDefaults implements ConfigMarker {
    public static final MutableState3 defaultLazy;
    static {
        // Built once at class load, starting from PointerKeyboardModifiers(0).
        defaultLazy = ComposeSupport.stateOf(new PointerKeyboardModifiers(0));
    }
}
