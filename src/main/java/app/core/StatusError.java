package app.core;

/** A recharge status that could not be read: the server's error, or the reason the request failed. */
public final class StatusError implements QuotaResult {
    public final String message;

    public StatusError(String message) {
        AppUtilsKt2.checkParameterNotNull(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof StatusError && this.message.equals(((StatusError) obj).message));
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
