/*
 * Read-only iterator over one of several source kinds, chosen by the kind code. Kind 0 is a
 * BaseList, 1 an Object array and 2 an IndexedSource. Kinds 3 to 5 are byte, int and long arrays,
 * and any other kind is a short array; elements of these primitive arrays are boxed as UByteValue,
 * UIntValue, ULongValue and UShortValue. hasNext and next both switch on kind and share the
 * cursor, and remove always throws. The typed-array constructors set the kind themselves, while
 * the general constructor relies on the caller to pair kind with a matching source.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public class ElementIterator implements Iterator, KMappedMarker {
   /**
    * Index of the next element to return; it starts at 0 and rises by one for each element
    * returned.
    */
   public int cursor;
   public final int kind;
   public final Object source;

   /**
    * General constructor: kind must match the runtime type of source, or hasNext and next fail
    * with ClassCastException on first use.
    */
   public ElementIterator(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.cursor < ((BaseList) this.source).count();
            case 1:
                return this.cursor < ((Object[]) this.source).length;
            case 2:
                return this.cursor < ((IndexedSource) this.source).count();
            case 3:
                return this.cursor < ((byte[]) this.source).length;
            case 4:
                return this.cursor < ((int[]) this.source).length;
            case 5:
                return this.cursor < ((long[]) this.source).length;
            // Any kind outside 0 to 5 is read as a short array, not just 6.
            default:
                return this.cursor < ((short[]) this.source).length;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                {
                    // The BaseList path checks hasNext first, so reading past count() throws
                    // NoSuchElementException before get is called.
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    int i = this.cursor++;
                    return ((BaseList) this.source).get(i);
                }
            case 1:
                // The Object-array path relies on the array's own bounds check instead. On
                // overflow the post-increment has already advanced the cursor, so it is stepped
                // back to equal the length again before rethrowing as NoSuchElementException.
                try {
                    return ((Object[]) this.source)[this.cursor++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.cursor--;
                    throw new NoSuchElementException(e.getMessage());
                }
            case 2:
                {
                    // The IndexedSource path has no bounds check of its own, and the cursor
                    // advances before elementAt runs, so any behaviour past the end comes from
                    // elementAt.
                    int i = this.cursor++;
                    return ((IndexedSource) this.source).elementAt(i);
                }
            case 3:
                {
                    // The primitive paths copy the cursor to a local, check it against the length
                    // and only then advance, so a failed call leaves the cursor unchanged. For a
                    // 3-byte array, the fourth call throws with the message "3".
                    int index = this.cursor;
                    byte[] bytes = (byte[]) this.source;
                    if (index >= bytes.length) {
                        throw new NoSuchElementException(String.valueOf(this.cursor));
                    }
                    this.cursor = index + 1;
                    // Each element is wrapped in a new box, so every call to next allocates one
                    // object.
                    return new UByteValue(bytes[index]);
                }
            case 4:
                {
                    int index = this.cursor;
                    int[] ints = (int[]) this.source;
                    if (index >= ints.length) {
                        throw new NoSuchElementException(String.valueOf(this.cursor));
                    }
                    this.cursor = index + 1;
                    return new UIntValue(ints[index]);
                }
            case 5:
                {
                    int index = this.cursor;
                    long[] longs = (long[]) this.source;
                    if (index >= longs.length) {
                        throw new NoSuchElementException(String.valueOf(this.cursor));
                    }
                    this.cursor = index + 1;
                    return new ULongValue(longs[index]);
                }
            default:
                {
                    int index = this.cursor;
                    short[] shorts = (short[]) this.source;
                    if (index >= shorts.length) {
                        throw new NoSuchElementException(String.valueOf(this.cursor));
                    }
                    this.cursor = index + 1;
                    return new UShortValue(shorts[index]);
                }
        }
    }

    @Override
    public final void remove() {
        // Removal is refused the same way for every kind.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

   /**
    * Typed constructors fix the kind; kinds 0 and 2 have no typed constructor and need the general
    * one.
    */
   public ElementIterator(Object[] array) {
      this.kind = 1;
      this.source = array;
   }

   public ElementIterator(byte[] array) {
      this.kind = 3;
      this.source = array;
   }

   public ElementIterator(int[] array) {
      this.kind = 4;
      this.source = array;
   }

   public ElementIterator(long[] array) {
      this.kind = 5;
      this.source = array;
   }

   public ElementIterator(short[] array) {
      this.kind = 6;
      this.source = array;
   }
}
