/*
 * Wraps a MapNode as a ValueSource. getMessage exposes the wrapped node, and clone goes through
 * copyNode.
 */
package app.core;

public final class ProtoMessageWrapper extends AbstractNode implements ValueSource {
    public ProtoMessageWrapper(MapNode mapNode) {
        super(mapNode);
    }

    @Override
    public final MapNode getMessage() {
        return this.node;
    }

    @Override // java.lang.Object
    public final Object clone() {
        return copyNode();
    }
}
