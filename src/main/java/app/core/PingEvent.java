package app.core;

/** A keep-alive from the provider's stream; it carries nothing. */
public final class PingEvent extends StreamDelta {
    public static final PingEvent INSTANCE = new PingEvent();

    private PingEvent() {
    }

    @Override
    public final String toString() {
        return "PingEvent";
    }
}
