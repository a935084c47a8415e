/*
 * Abstract node of a singly linked chain, each carrying a size and a link to the next node.
 */
package app.core;

public abstract class ChainLink {
    public ChainLink next;
    public long size;

    public ChainLink(long size) {
        this.size = size;
    }

    public abstract void linkTo(ChainLink other);

    public abstract ChainLink withOffset(long offset);
}
