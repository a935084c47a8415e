/*
 * Iterates a MapStorage buffer, yielding each key and value pair as a MapEntry.
 */
package app.core;

public final class MapIterator extends AbstractMapIterator {
    public final MapStorage map;

    public MapIterator(MapStorage map) {
        this.map = map;
    }

    @Override
    public final Object next() {
        // Keys and values are stored interleaved in the buffer
        int index = this.index;
        // Advancing by 2 moves to the next pair: from index 4 it returns buffer[4] and buffer[5],
        // then moves to 6.
        this.index = index + 2;
        Object[] buffer = this.buffer;
        Object key = buffer[index];
        Object value = buffer[index + 1];
        MapStorage map = this.map;
        return new MapEntry(map, key, value);
    }
}
