package app.core;

public abstract class AppServices2 {
    public static final PlaceholderKey store;
    public static final ServiceHelper serviceHelper;

    static {
        LambdaDispatcher6 dispatcher = new LambdaDispatcher6(23);
        store = new PlaceholderKey(dispatcher);
        serviceHelper = new ServiceHelper();
    }
}
