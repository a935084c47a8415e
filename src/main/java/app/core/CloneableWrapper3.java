/*
 * Wraps a MapNode, returns it from getHam, and clones by delegating to copyNode.
 */
package app.core;

public final class CloneableWrapper3 extends AbstractNode implements ValueSource {
    @Override
    public final MapNode getHam() {
        return node;
    }

    @Override
    public final Object clone() {
        return copyNode();
    }

    public CloneableWrapper3(MapNode node) {
        super(node);
    }
}
