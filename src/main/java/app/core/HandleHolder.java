package app.core;

public final class HandleHolder extends CloseableHolder {
    public final SavedStateStore handle;

    public HandleHolder(SavedStateStore handle) {
        super();
        // A null handle fails here, before the handle is set.
        AppUtilsKt2.checkParameterNotNull(
                handle, "handle"
        );
        this.handle = handle;
    }
}
