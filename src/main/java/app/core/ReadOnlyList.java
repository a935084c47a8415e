/*
 * Abstract List base that supplies element-based equality, hashing, searching, iterators and
 * sub-lists. It traverses elements through ElementIterator and ReadOnlyListIterator, and every
 * positional mutator throws UnsupportedOperationException. equals and hashCode follow the
 * java.util.List rules, so an instance equals any List that holds equal elements in the same
 * order.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends BaseCollection implements List {

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof List)) {
         return false;
      } else {
         Collection otherCollection = (Collection)other;
         AppUtilsKt2.checkParameterNotNull(otherCollection, "other");
         // Lists of different sizes are unequal without being walked. With equal sizes both
         // iterators run out together, so the loop returns true once this one is exhausted and
         // false at the first unequal pair.
         if (this.size() == otherCollection.size()) {
            Iterator otherIterator = otherCollection.iterator();
            Iterator iterator = this.iterator();

            do {
               if (!iterator.hasNext()) {
                  return true;
               }
            } while (AppUtilsKt2.objectsEqual(iterator.next(), otherIterator.next()));
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      Iterator iterator = this.iterator();

      // Starts at 1 and folds each element as hash*31 + element hash, with null counting as 0. An
      // empty list hashes to 1, and a single element with hash 5 gives 36.
      int hash = 1;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         hash = hash * 31 + (element != null ? element.hashCode() : 0);
      }

      return hash;
   }

   @Override
   public int indexOf(Object element) {
      Iterator iterator = this.iterator();
      int index = 0;

      while (iterator.hasNext()) {
         if (AppUtilsKt2.objectsEqual(iterator.next(), element)) {
            return index;
         }

         ++index;
      }

      // -1 means no element matched; since the first match wins, duplicates report their lowest
      // index.
      return -1;
   }

   @Override
   public Iterator iterator() {
      return new ElementIterator(0, this);
   }

   @Override
   public int lastIndexOf(Object element) {
      // Walks backwards from the end. After previous() returns the element at position i,
      // nextIndex() is i, so the index of the last match is returned.
      ListIterator iterator = this.listIterator(this.size());

      while (iterator.hasPrevious()) {
         if (AppUtilsKt2.objectsEqual(iterator.previous(), element)) {
            return iterator.nextIndex();
         }
      }

      return -1;
   }

   @Override
   public ListIterator listIterator() {
      return new ReadOnlyListIterator(this, 0);
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      // The SubList is built over this list with the given bounds.
      return new SubList(this, fromIndex, toIndex);
   }

   @Override
   public ListIterator listIterator(int index) {
      return new ReadOnlyListIterator(this, index);
   }
}
