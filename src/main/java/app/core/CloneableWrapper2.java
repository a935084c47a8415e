/*
 * Wraps a ProtoMessageBase behind ValueSource, returning the held message and making clone defer
 * to the base class's copy.
 */
package app.core;

public final class CloneableWrapper2 extends ProtoWrapperBase implements ValueSource {
    @Override
    public final ProtoMessageBase getMessage() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableWrapper2(final ProtoMessageBase message) {
        super(message);
    }
}
