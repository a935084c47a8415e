/*
 * Wraps one text fragment of a streamed reply as a StreamDelta, compared and hashed by its text
 * alone.
 */
package app.core;

/** A piece of the reply's visible text, in arrival order. */
public final class ContentDelta extends StreamDelta {
    public final String text;

    public ContentDelta(String text) {
        AppUtilsKt2.checkParameterNotNull(text, "text");
        this.text = text;
    }

    /**
     * Two deltas with equal text are equal, so repeated identical fragments compare the same and
     * share a hash.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ContentDelta && this.text.equals(((ContentDelta) other).text));
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "ContentDelta(text=" + this.text + ")";
    }
}
