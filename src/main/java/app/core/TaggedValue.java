/*
 * Immutable holder pairing an int index with one ValueEntry object.
 */
package app.core;

public final class TaggedValue {
    public final int index;
    public final ValueEntry value;

    public TaggedValue(int index, ValueEntry value) {
        this.index = index;
        this.value = value;
    }
}
