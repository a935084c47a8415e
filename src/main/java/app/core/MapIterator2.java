/*
 * Walks a HashTable's slots and yields entries, keys or values depending on kind. The constructor
 * records the table's modCount and calls skipEmptySlots before the first next. Each next first
 * calls checkForComodification, then takes the item at index, records that index in lastReturned
 * and calls skipEmptySlots again before returning.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapIterator2 extends HashMapIteratorBase implements Iterator, KMappedMarker {
    /**
     * 0 yields HashTableEntry objects, 1 yields keys, and any other value yields values.
     */
    public final int kind;

    public MapIterator2(HashTable hashTable, int i) {
        super(0);
        this.kind = i;
        AppUtilsKt2.checkParameterNotNull(hashTable, "map");
        this.map = hashTable;
        // -1 means that no item has been returned yet.
        this.lastReturned = -1;
        // Snapshot of modCount taken at construction. checkForComodification runs at the start of
        // every next.
        this.expectedModCount = hashTable.modCount;
        skipEmptySlots();
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                int i = this.index;
                HashTable hashTable = (HashTable) this.map;
                // Once index reaches size, next throws NoSuchElementException, as the Iterator
                // contract requires.
                if (i < hashTable.size) {
                    this.index = i + 1;
                    this.lastReturned = i;
                    // The entry is built from the table and the slot index rather than from copies
                    // of the key and value.
                    HashTableEntry hashTableEntry = new HashTableEntry(hashTable, i);
                    skipEmptySlots();
                    return hashTableEntry;
                }
                throw new NoSuchElementException();
            case 1:
                checkForComodification();
                int i2 = this.index;
                HashTable hashTable2 = (HashTable) this.map;
                if (i2 < hashTable2.size) {
                    this.index = i2 + 1;
                    this.lastReturned = i2;
                    Object obj = hashTable2.keys[i2];
                    skipEmptySlots();
                    return obj;
                }
                throw new NoSuchElementException();
            default:
                checkForComodification();
                int i3 = this.index;
                HashTable hashTable3 = (HashTable) this.map;
                if (i3 < hashTable3.size) {
                    this.index = i3 + 1;
                    this.lastReturned = i3;
                    Object[] objArr = hashTable3.values;
                    // The values array is checked for non-null before it is indexed. lastReturned
                    // equals i3 at this point.
                    AppUtilsKt2.checkNotNull(objArr);
                    Object obj2 = objArr[this.lastReturned];
                    skipEmptySlots();
                    return obj2;
                }
                throw new NoSuchElementException();
        }
    }
}
