// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Iterator;

public final class ArrayIterators {
    public static Iterator iterator(Object[] array) { return kotlin.jvm.internal.ArrayIteratorKt.iterator(array); }
}
