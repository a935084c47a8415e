/*
 * A trie node keyed by the integer segments of a ShardPath, with its children held in a
 * SparseArray. insert walks from segmentIndex up to size, adds nodes of capacity 1 where they are
 * missing, and stores the path on the last node. Example: insert(p, 0, 2) goes through segments 0,
 * 1 and 2 and sets shard three levels below the starting node.
 */
package app.core;

import android.util.SparseArray;

public final class ShardTrieNode {

    public ShardPath shard;
    public final SparseArray children;

    public ShardTrieNode(int i) {
        this.children = new SparseArray<>(i);
    }

    public final void insert(ShardPath shardPath, int segmentIndex, int size) {
        int segment = shardPath.segmentAt(segmentIndex);
        SparseArray sparseArray = this.children;
        ShardTrieNode child;
        if (sparseArray == null) {
            child = null;
        } else {
            child = (ShardTrieNode) sparseArray.get(segment);
        }
        if (child == null) {
            child = new ShardTrieNode(1);
            sparseArray.put(shardPath.segmentAt(segmentIndex), child);
        }
        if (size > segmentIndex) {
            child.insert(shardPath, segmentIndex + 1, size);
        } else {
            child.shard = shardPath;
        }
    }
}
