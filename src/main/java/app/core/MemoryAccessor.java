/*
 * Abstract access to list-valued fields located by a raw field offset: read the list, merge a
 * value into it, or make it immutable. MERGER and SCHEMA are shared static helpers.
 */
package app.core;

import java.util.List;

public abstract class MemoryAccessor {
    public static final ListFieldMerger MERGER=new ListFieldMerger();
    public static final ListFieldSchema SCHEMA=new ListFieldSchema();

    public abstract void makeImmutable(Object target, long fieldOffset);

    /**
     * Unlike the other two methods, this one takes the offset as its first argument.
     */
    public abstract void mergeAt(long fieldOffset, Object target, Object value);

    public abstract List listAt(Object target, long offset);
}
