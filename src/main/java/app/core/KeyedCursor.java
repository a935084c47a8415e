/*
 * Declares a cursor contract for a key and index, capacity, fill and size queries, indexed long
 * and value reads, range copies, clearing and a version counter.
 */
package app.core;

public interface KeyedCursor {
    int capacity();

    void clear();

    void copyRange(int first, int second, int third, int fourth);

    int count();

    int getIndex();

    Object getKey();

    boolean isEmpty();

    boolean isFull();

    long readLong(int index);

    int size();

    Object valueAt(int index);

    int position();

    long version();
}
