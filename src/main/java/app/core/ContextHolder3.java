/*
 * Wraps a ProtoMessageBase as a ValueSource: getContext returns the wrapped message and clone
 * delegates to copyWrapper.
 */
package app.core;

public final class ContextHolder3 extends ProtoWrapperBase implements ValueSource {
    @Override
    public final ProtoMessageBase getContext() {
        return message;
    }

    @Override
    public final Object clone() {
        return copyWrapper();
    }

    public ContextHolder3(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
