/*
 * Node wrapper over a MapNode that exposes the node and clones itself by copying it.
 */
package app.core;

public final class CopyableNode extends AbstractNode implements ValueSource {
    @Override
    public final MapNode getNode() {
        return this.node;
    }

    @Override
    public final Object clone() {
        return copyNode();
    }

    public CopyableNode(MapNode mapNode) {
        super(mapNode);
    }
}
