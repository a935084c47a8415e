/*
 * Exposes the wrapped MapNode as its state and clones through the inherited cloneNode.
 */
package app.core;

public final class PersistentMapNode extends AbstractNode implements ValueSource {
    public PersistentMapNode(MapNode mapNode) {
        super(mapNode);
    }

    @Override
    public final MapNode getState() {
        return instance;
    }

    @Override
    public final Object clone() {
        return cloneNode();
    }
}
