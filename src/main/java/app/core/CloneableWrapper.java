/*
 * Adapts an AbstractNode built from a MapNode into a ValueSource: a() hands back the inherited a_4
 * field, and clone() returns whatever the inherited d_3() produces.
 */
package app.core;

public final class CloneableWrapper extends AbstractNode implements ValueSource {
    @Override
    public final MapNode a() {
        MapNode mapNode = a_4;
        return mapNode;
    }

    @Override
    public final Object clone() {
        Object copy = d_3();
        return copy;
    }

    public CloneableWrapper(MapNode node) {
        super(node);
    }
}
