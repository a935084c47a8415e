/*
 * An array-backed binary min-heap of GraphNode, ordered by compareTo, in which each node records
 * its own slot in index so it can be removed from any position. add appends and sifts up. removeAt
 * moves the last node into the freed slot and sifts it up or down. swap keeps every node's index
 * equal to its array position. The element count lives in a volatile field that is read and
 * written through a field updater.
 */
package app.core;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class NodeHeap {

    /**
     * Reflective updater for the size field; the name string must match the field declared below.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(NodeHeap.class, "_size$volatile");

    private volatile int _size$volatile;

    /**
     * Slots 0 to size-1 hold nodes and later slots are null; the array is created on the first
     * add.
     */
    public GraphNode[] heap;

    public final void add(GraphNode node) {
        // The cast requires this heap to be a TimedState, otherwise it throws ClassCastException.
        node.setHeap((TimedState) this);
        GraphNode[] nodeArr = this.heap;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = sizeUpdater;
        // The array starts with 4 slots and doubles when full: with 4 nodes stored, a fifth add
        // copies into 8 slots.
        if (nodeArr == null) {
            nodeArr = new GraphNode[4];
            this.heap = nodeArr;
        } else if (atomicIntegerFieldUpdater.get(this) >= nodeArr.length) {
            Object[] grown = Arrays.copyOf(nodeArr, atomicIntegerFieldUpdater.get(this) * 2);
            AppUtilsKt2.requireNonNullNamed(grown, "copyOf(...)");
            nodeArr = (GraphNode[]) grown;
            this.heap = nodeArr;
        }
        int size = atomicIntegerFieldUpdater.get(this);
        atomicIntegerFieldUpdater.set(this, size + 1);
        nodeArr[size] = node;
        node.index = size;
        siftUp(size);
    }

    public final GraphNode removeAt(int index) {
        GraphNode[] nodes = this.heap;
        AppUtilsKt2.checkNotNullValue(nodes);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = sizeUpdater;
        // The count drops first, so it then names the last occupied slot, which is where the
        // removed node ends up.
        atomicIntegerFieldUpdater.set(this, atomicIntegerFieldUpdater.get(this) - 1);
        sift: {
            // Removing the last slot itself needs no reordering. Example: size 5 and removeAt(1)
            // make size 4, then slot 1 is swapped with slot 4.
            if (index < atomicIntegerFieldUpdater.get(this)) {
                // move the last node into the freed slot, then restore heap order
                swap(index, atomicIntegerFieldUpdater.get(this));
                int parent = (index - 1) / 2;
                // A moved node smaller than its parent can only go up, so it sifts up and the
                // downward pass is skipped.
                if (index > 0) {
                    GraphNode current = nodes[index];
                    AppUtilsKt2.checkNotNullValue(current);
                    GraphNode parentNode = nodes[parent];
                    AppUtilsKt2.checkNotNullValue(parentNode);
                    if (current.compareTo(parentNode) < 0) {
                        swap(index, parent);
                        siftUp(parent);
                        break sift;
                    }
                }
                while (true) {
                    // The children of slot i are 2i+1 and 2i+2; the smaller is chosen, and ties go
                    // to the left child.
                    int child = index * 2;
                    int left = child + 1;
                    if (left >= atomicIntegerFieldUpdater.get(this)) {
                        break;
                    }
                    GraphNode[] currentNodes = this.heap;
                    AppUtilsKt2.checkNotNullValue(currentNodes);
                    child += 2;
                    if (child < atomicIntegerFieldUpdater.get(this)) {
                        GraphNode right = currentNodes[child];
                        AppUtilsKt2.checkNotNullValue(right);
                        GraphNode leftNode = currentNodes[left];
                        AppUtilsKt2.checkNotNullValue(leftNode);
                        if (right.compareTo(leftNode) >= 0) {
                            child = left;
                        }
                    } else {
                        child = left;
                    }
                    GraphNode current = currentNodes[index];
                    AppUtilsKt2.checkNotNullValue(current);
                    GraphNode childNode = currentNodes[child];
                    AppUtilsKt2.checkNotNullValue(childNode);
                    // Stop once the node is no larger than its smaller child.
                    if (current.compareTo(childNode) <= 0) {
                        break;
                    }
                    swap(index, child);
                    index = child;
                }
            }
        }
        // The removed node now sits just past the live range; it is detached, its index reset to
        // -1 and its slot cleared.
        GraphNode removed = nodes[atomicIntegerFieldUpdater.get(this)];
        AppUtilsKt2.checkNotNullValue(removed);
        removed.setHeap(null);
        removed.index = -1;
        nodes[atomicIntegerFieldUpdater.get(this)] = null;
        return removed;
    }

    public final void siftUp(int itemIndex) {
        while (itemIndex > 0) {
            GraphNode[] nodes = this.heap;
            AppUtilsKt2.checkNotNullValue(nodes);
            // The parent of slot i is (i-1)/2, so slot 5 has parent 2; climbing stops when the
            // parent is not larger.
            int i = (itemIndex - 1) / 2;
            Comparable parentNode = nodes[i];
            AppUtilsKt2.checkNotNullValue(parentNode);
            GraphNode child = nodes[itemIndex];
            AppUtilsKt2.checkNotNullValue(child);
            if (parentNode.compareTo(child) <= 0) {
                return;
            }
            swap(itemIndex, i);
            itemIndex = i;
        }
    }

    public final void swap(int i, int i2) {
        GraphNode[] nodes = this.heap;
        AppUtilsKt2.checkNotNullValue(nodes);
        GraphNode first = nodes[i2];
        AppUtilsKt2.checkNotNullValue(first);
        GraphNode second = nodes[i];
        AppUtilsKt2.checkNotNullValue(second);
        // Both index fields are updated with the move, so each node's index stays equal to its
        // slot.
        nodes[i] = first;
        nodes[i2] = second;
        first.index = i;
        second.index = i2;
    }
}
