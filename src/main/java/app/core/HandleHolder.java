package app.core;

public final class HandleHolder extends CloseableHolder {
    public final SavedStateStore handle;

    public HandleHolder(SavedStateStore handle) {
        // A null handle fails here, before the holder is initialized.
        AppUtilsKt2.checkParameterNotNull(
                handle, "handle"
        );
        super();
        this.handle = handle;
    }
}
