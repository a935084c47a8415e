/*
 * Wraps a MapNode in an AbstractNode, returning it as state, and answers clone with the result of
 * duplicate().
 */
package app.core;

public final class CloneableNode extends AbstractNode implements ValueSource {

    public CloneableNode(MapNode value) {
        super(value);
    }

    @Override
    public final MapNode getState() {
        return this.node;
    }

    @Override
    public final Object clone() {
        return this.duplicate();
    }

}
