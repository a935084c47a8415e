/*
 * Iterates a doubly linked chain of LinkedEntry nodes from a start node up to an end bound, in
 * either direction. next returns the current node and advances one step with nextNode, stopping
 * after it returns the bound. removeNode is called when a node leaves the chain, and it moves the
 * cursor and the bound so that iteration skips the removed node instead of following its stale
 * links.
 */
package app.core;

import java.util.Iterator;

public final class TreeIterator extends BaseIterator implements Iterator {
    /**
     * Direction 0 walks through previous links, and any other value walks through next links.
     */
    public final int direction;
    public LinkedEntry last;
    public LinkedEntry next;

    public TreeIterator(LinkedEntry linkedEntry, LinkedEntry linkedEntry2, int i) {
        this.direction = i;
        // last is the final node to return, and next is the node the next call will return. A null
        // next means iteration is over.
        this.last = linkedEntry2;
        this.next = linkedEntry;
    }

    @Override // app.core.BaseIterator
    public final void removeNode(LinkedEntry linkedEntry) {
        LinkedEntry linkedEntry2;
        LinkedEntry linkedEntry3;
        // When the removed node is both the cursor and the bound, iteration ends.
        if (this.last == linkedEntry && linkedEntry == this.next) {
            this.next = null;
            this.last = null;
        }
        // A removed bound moves one step back toward the start, using the link opposite to the
        // walking direction. For example, with direction 0 it moves to the removed node's next.
        if (this.last == linkedEntry) {
            int i = this.direction;
            if (i == 0) {
                linkedEntry3 = linkedEntry.next;
            } else {
                linkedEntry3 = linkedEntry.previous;
            }
            this.last = linkedEntry3;
        }
        // A cursor on the removed node advances past it, unless that node was the bound or the
        // bound is null, in which case iteration ends.
        if (this.next == linkedEntry) {
            LinkedEntry linkedEntryNextNode = this.next;
            LinkedEntry linkedEntry4 = this.last;
            if (linkedEntryNextNode == linkedEntry4 || linkedEntry4 == null) {
                linkedEntry2 = null;
            } else {
                linkedEntry2 = nextNode(linkedEntryNextNode);
            }
            this.next = linkedEntry2;
        }
    }

    public final LinkedEntry nextNode(LinkedEntry linkedEntry) {
        int i = this.direction;
        if (i == 0) {
            return linkedEntry.previous;
        }
        return linkedEntry.next;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        LinkedEntry linkedEntryNextNode = this.next;
        LinkedEntry linkedEntry = this.last;
        // Reaching the bound, or having no bound, makes this the last element. For example, with
        // direction 0, a start of C and a bound of A on a chain A-B-C, the calls return C, B, A,
        // and then hasNext is false.
        this.next = (linkedEntryNextNode == linkedEntry || linkedEntry == null) ? null : nextNode(linkedEntryNextNode);
        return linkedEntryNextNode;
    }
}
