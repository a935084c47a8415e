/*
 * Wraps a MapNode as a ValueSource; clone delegates to copy, and getTree returns the inherited
 * node field.
 */
package app.core;

public final class NodeCopy extends AbstractNode implements ValueSource {
    @Override
    public final MapNode getTree() {
        return this.node;
    }

    public Object clone() {
        return copy();
    }

    public NodeCopy(MapNode raw) {
        super(raw);
    }
}
