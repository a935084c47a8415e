/*
 * A node bound to the MapNode passed to its constructor and tagged with a kind number.
 */
package app.core;

public final class BranchNode
extends AbstractNode
implements ValueSource {
    public final int kind;

    public BranchNode(MapNode mapNode, int n) {
        super(mapNode);
        this.kind = n;
    }

    @Override
    public final MapNode getContext() {
        // Every kind, including values outside 0 to 4, returns the same inherited context.
        switch (this.kind) {
            case 0: {
                return this.context;
            }
            case 1: {
                return this.context;
            }
            case 2: {
                return this.context;
            }
            case 3: {
                return this.context;
            }
            case 4: {
                return this.context;
            }
        }
        return this.context;
    }

    @Override
    public final Object clone() {
        // Cloning likewise delegates to copy for every kind, so kind does not change what either
        // method returns.
        switch (this.kind) {
            case 0: {
                return this.copy();
            }
            case 1: {
                return this.copy();
            }
            case 2: {
                return this.copy();
            }
            case 3: {
                return this.copy();
            }
            case 4: {
                return this.copy();
            }
        }
        return this.copy();
    }
}
