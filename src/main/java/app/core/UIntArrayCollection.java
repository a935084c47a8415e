/*
 * Read-only Collection view over an int array whose elements are exposed as UIntValue objects.
 * Lookups unwrap a UIntValue to its int and scan the array, iteration goes through an
 * ElementIterator over the same array, and every mutating method throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class UIntArrayCollection implements Collection, KMappedMarker {
   /**
    * Kept as passed in, not copied, so later writes to the caller's array show through size,
    * contains and iteration.
    */
   public final int[] storage;

   public UIntArrayCollection(int[] storage) {
      this.storage = storage;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   /**
    * Anything that is not a UIntValue, null included, is never contained; otherwise a linear scan
    * compares raw int values, e.g. storage {3, 7} contains the wrapper of 7, found at index 1.
    */
   @Override
   public final boolean contains(Object element) {
      if (!(element instanceof UIntValue)) {
         return false;
      }
      int value = ((UIntValue)element).value;
      int[] values = this.storage;
      int index = -1;
      for (int i = 0; i < values.length; i++) {
         if (value == values[i]) {
            index = i;
            break;
         }
      }
      return index >= 0;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      Checks.checkParameterNotNull(elements, "elements");
      Iterable iterable = (Iterable)elements;
      boolean empty = ((Collection)iterable).isEmpty();
      boolean result = true;
      if (empty) {
         return result;
      }
      for (Object element : iterable) {
         if (!(element instanceof UIntValue)) {
            return false;
         }
         int value = ((UIntValue)element).value;
         int[] values = this.storage;
         int index = -1;
         for (int i = 0; i < values.length; i++) {
            if (value == values[i]) {
               index = i;
               break;
            }
         }
         if (index < 0) {
            return false;
         }
      }
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof UIntArrayCollection) {
         int[] values = this.storage;
         other = ((UIntArrayCollection)other).storage;
         equal = Checks.objectsEqual((Object)values, other);
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.storage);
   }

   @Override
   public final boolean isEmpty() {
      boolean empty;
      if (this.storage.length == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public final Iterator iterator() {
      return (Iterator)(new ElementIterator(this.storage));
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      return this.storage.length;
   }

   @Override
   public final Object[] toArray() {
      return AbstractWebElement.toObjectArray(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      Checks.checkParameterNotNull(array, "array");
      return AbstractWebElement.toTypedArray(this, array);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UIntArray(storage=");
      builder.append(Arrays.toString(this.storage));
      builder.append(")");
      return builder.toString();
   }
}
