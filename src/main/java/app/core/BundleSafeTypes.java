/*
 * Builds a public static list of class objects once, at class initialization. It covers
 * primitives, strings, their arrays and several Android container types.
 */
package app.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleSafeTypes {
    public static final ArrayList allowedTypes;
    static {
        // Holds 29 entries. Primitive literals such as int.class are different objects from
        // wrapper classes like Integer.class, so a lookup using a boxed value's getClass() will
        // not match them.
        allowedTypes = ArrayUtils.toArrayList(new Class[]{boolean.class, boolean[].class, double.class, double[].class, int.class, int[].class, long.class, long[].class, String.class, String[].class, Binder.class, Bundle.class, byte.class, byte[].class, char.class, char[].class, CharSequence.class, CharSequence[].class, ArrayList.class, float.class, float[].class, Parcelable.class, Parcelable[].class, Serializable.class, short.class, short[].class, SparseArray.class, Size.class, SizeF.class});
    }
}
