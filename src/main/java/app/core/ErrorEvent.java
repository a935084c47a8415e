package app.core;

/** An error the provider reported inside the stream (the stream itself goes on or ends after it). */
public final class ErrorEvent extends StreamDelta {
    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }

    @Override
    public final String toString() {
        return "ErrorEvent(message=" + this.message + ")";
    }
}
