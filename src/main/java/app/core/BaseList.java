/*
 * Abstract random-access mutable list whose subclasses must implement a mutability switch.
 */
package app.core;

import java.util.RandomAccess;

public abstract class BaseList extends AbstractListBase implements RandomAccess, MutableListMarker {
    public abstract void setMutable(boolean mutable);
}
