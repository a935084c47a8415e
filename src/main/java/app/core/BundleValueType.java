/*
 * Base type for reading, writing and parsing typed values stored in an Android Bundle, with a flag
 * that says whether null is allowed. Subclasses supply get, put and parse. The static fields are
 * shared NonNullValueType and NullableValueType instances built with sizes 0 to 4.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.core.Ll0;

public abstract class BundleValueType {
    public final boolean nullable;
    public static final NonNullValueType intTypeSize2 = new NonNullValueType(false, 2);
    public static final NullableValueType nullableIntTypeSize2 = new NullableValueType(true, 2);
    public static final NonNullValueType intTypeSize3 = new NonNullValueType(false, 3);
    public static final NullableValueType nullableIntTypeSize3 = new NullableValueType(true, 3);
    public static final NonNullValueType intTypeSize1 = new NonNullValueType(false, 1);
    public static final NullableValueType nullableIntTypeSize1 = new NullableValueType(true, 1);
    public static final NonNullValueType intTypeSize0 = new NonNullValueType(false, 0);
    public static final NullableValueType nullableIntTypeSize0 = new NullableValueType(true, 0);
    public static final NonNullValueType intTypeSize4 = new NonNullValueType(true, 4);
    public static final NullableValueType nullableIntTypeSize4 = new NullableValueType(true, 4);

    public BundleValueType(boolean nullable) {
        this.nullable = nullable;
    }

    /**
     * By default the value argument is ignored and the result is parsed from key alone. Subclasses
     * override this when the given value matters.
     */
    public Object parseDefault(Object value, String key) {
        return parse(key);
    }

    public final String toString() {
        return typeName();
    }

    public abstract Object get(Bundle bundle, String key);

    public abstract Object parse(String key);

    public abstract void put(Bundle bundle, String key, Object value);

    /**
     * Null-safe equality by default: two nulls are equal, and in every other case equals decides.
     */
    public boolean valuesEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
