/*
 * AbstractNode over a MapNode that exposes that map as its ValueSource delegate; clone returns
 * copyNode().
 */
package app.core;

public final class DelegatingScope extends AbstractNode implements ValueSource {

    @Override
    public final MapNode getDelegate() {
        return delegate;
    }

    @Override
    public final Object clone() {
        return copyNode();
    }

    public DelegatingScope(MapNode map) {
        super(map);
    }
}
