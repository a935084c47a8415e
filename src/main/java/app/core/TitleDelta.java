package app.core;

/** A title the provider proposed for the conversation; the chat stream ignores it. */
public final class TitleDelta extends StreamDelta {
    public final String title;

    public TitleDelta(String title) {
        this.title = title;
    }

    @Override
    public final String toString() {
        return "TitleDelta(title=" + this.title + ")";
    }
}
