/*
 * Wraps a ProtoMessageBase: getRoot returns the inherited message field and clone returns
 * duplicate().
 */
package app.core;

final public class CloneableHolder extends AbstractNode implements ValueSource {

    public CloneableHolder(ProtoMessageBase node) {
        super(node);
    }


    @Override
    public ProtoMessageBase getRoot() {
        return message;
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
