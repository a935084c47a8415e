/*
 * Map builder node that exposes its current MapNode and implements clone by returning copy().
 */
package app.core;

public final class PersistentMapBuilder extends AbstractNode implements ValueSource {
    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final MapNode getNode() {
        return this.node;
    }

    public PersistentMapBuilder(MapNode mapNode) {
        super(mapNode);
    }
}
