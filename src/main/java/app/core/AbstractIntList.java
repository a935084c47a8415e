/*
 * Declares an abstract random-access int list whose subclasses supply index-based removal and
 * setting.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractIntList extends AbstractIntCollection implements RandomAccess, IntSequenceLike {
    public abstract void removeAt(int i);

    public abstract void setAt(int i);
}
