/*
 * Wraps a MapNode, returning it as state and cloning through the inherited cloneNode.
 */
package app.core;

public final class PersistentSetNode extends AbstractNode implements ValueSource {
    public PersistentSetNode(MapNode setNode) {
        super(setNode);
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
