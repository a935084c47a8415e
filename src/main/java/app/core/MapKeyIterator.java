/*
 * Iterates the keys of a mutable hash-trie map and allows removal through the iterator. A stack of
 * NodeCursor objects, one per trie level, tracks the position. next and remove compare the map's
 * modCount with a saved copy to detect changes made elsewhere. After a removal with items still
 * left, the iterator walks the trie again from the root to the key that was next, because the
 * removal may reshape the nodes.
 */
package app.core;

public class MapKeyIterator extends PersistentMapBaseIterator {
    public final TrieMapBuilder map;
    /**
     * lastKey holds the key returned by the latest next, so remove knows what to delete. canRemove
     * allows one remove per next.
     */
    public Object lastKey;
    public boolean canRemove;
    public int expectedModCount;

    public MapKeyIterator(TrieMapBuilder map, NodeCursor[] cursors) {
        super(map.root, cursors);
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    public final void seekSlot(int hash, MapTrieNode node, Object key, int index) {
        // Positions the cursor stack on the given key, descending one trie level per call.
        int shiftedHash = index * 5; // each trie level uses 5 bits
        NodeCursor[] iterators = this.nodes;

        // Past the deepest hash level (index 7 gives a shift of 35), the node holds colliding
        // entries as alternating key and value slots. The scan therefore steps by 2 and has no
        // bound, so it relies on the key being present.
        if (shiftedHash > 30) {
            // Collision node — scan linearly for the key
            iterators[index].reset(node.buffer, node.buffer.length, 0);
            while (!AppUtilsKt2.objectsEqual(iterators[index].buffer[iterators[index].index], key)) {
                iterators[index].index += 2;
            }
            this.currentIndex = index;
            return;
        }

        // For this level's hash segment, a set bit in dataMap means the entry is stored inline;
        // otherwise the slot leads to a child node.
        int bitMask = 1 << TrieHashing.segment(hash, shiftedHash);

        if (node.hasEntry(bitMask)) {
            // Entry is stored directly in this node
            int dense = node.entryIndex(bitMask);
            // The cursor's limit is two slots for each inline entry, counted by bitCount of
            // dataMap.
            iterators[index].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, dense);
            this.currentIndex = index;
        } else {
            // Nested child node — descend deeper
            int child = node.nodeIndex(bitMask);
            MapTrieNode childNode = node.nodeAt(child);
            iterators[index].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, child);
            seekSlot(hash, childNode, key, index + 1);
        }
    }

    @Override
    public final Object next() {
        if (map.modCount != expectedModCount)
            throw new java.util.ConcurrentModificationException();
        if (!hasNextFlag)
            throw new java.util.NoSuchElementException();
        NodeCursor it = nodes[currentIndex];
        // The key must be read before super.next moves the cursor past it.
        lastKey = it.buffer[it.index];
        canRemove = true;
        return super.next();
    }

    @Override
    public final void remove() {
        if (!canRemove)
            throw new IllegalStateException();
        if (map.modCount != expectedModCount)
            throw new java.util.ConcurrentModificationException();

        if (hasNextFlag) {
            // More items remain — remove current, then re-seek so we don't skip
            if (!hasNextFlag)
                throw new java.util.NoSuchElementException();
            NodeCursor it = nodes[currentIndex];
            // The next key is captured before lastKey is removed, because the removal may reshape
            // the nodes this cursor points into. A null key is looked up with hash 0.
            Object candidateNextKey = it.buffer[it.index];
            TypeCasts.asMutableMap(map).remove(lastKey);
            int nextHash = candidateNextKey != null ? candidateNextKey.hashCode() : 0;
            seekSlot(nextHash, map.root, candidateNextKey, 0);
        } else {
            // Last item — just remove
            TypeCasts.asMutableMap(map).remove(lastKey);
        }

        lastKey = null;
        canRemove = false;
        // Resyncing after the iterator's own removal keeps that change from being reported as a
        // concurrent modification.
        expectedModCount = map.modCount;
    }

}
