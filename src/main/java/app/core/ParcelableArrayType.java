/*
 * Describes how to store arrays of one Parcelable class in a Bundle. The constructor checks the
 * element type and resolves the matching array class by name. get and put read and write through
 * the Bundle, parse refuses default values, and equality and hashing depend only on the array
 * class.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableArrayType extends BundleValueType {
    public final Class arrayClass;

    public ParcelableArrayType(Class type) {
        super(true);
        // A type that is not Parcelable is rejected before any array lookup is attempted.
        if (!Parcelable.class.isAssignableFrom(type)) {
            String message = type + " does not implement Parcelable.";
            throw new IllegalArgumentException(message.toString());
        }
        Class arrayType;
        try {
            // Resolve the array class whose elements are of the given type
            arrayType = Class.forName("[L" + type.getName() + ";");
        } catch (ClassNotFoundException e) {
            // A missing array class is rethrown as an unchecked RuntimeException, so construction
            // fails outright.
            throw new RuntimeException(e);
        }
        // For an element type named x.Y the lookup string is "[Lx.Y;", the JVM name of x.Y[].
        this.arrayClass = arrayType;
    }

    @Override
    public final Object get(Bundle bundle, String key) {
        // The cast throws ClassCastException if the stored value is not a Parcelable array; a null
        // value passes through.
        return (Parcelable[]) FormatUtils.getChecked(bundle, "bundle", key, "key", key);
    }

    @Override
    public final String typeName() {
        return this.arrayClass.getName();
    }

    @Override
    public final Object parse(String value) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        Parcelable[] parcelables = (Parcelable[]) value;
        AppUtilsKt2.checkParameterNotNull(key, "key");
        // Class.cast throws ClassCastException when the array's runtime type is not assignable to
        // arrayClass, so a mistyped array never reaches the bundle.
        this.arrayClass.cast(parcelables);
        bundle.putParcelableArray(key, parcelables);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another ParcelableArrayType with the same array class is equal.
        if (other != null && ParcelableArrayType.class.equals(other.getClass())) {
            ParcelableArrayType that = (ParcelableArrayType) other;
            return AppUtilsKt2.objectsEqual(this.arrayClass, that.arrayClass);
        }
        return false;
    }

    @Override
    public final boolean valuesEqual(Object first, Object second) {
        return ArrayUtils.arraysEqual((Parcelable[]) first, (Parcelable[]) second);
    }

    @Override
    public final int hashCode() {
        // Hashing on arrayClass alone matches equals, which compares only that field.
        return this.arrayClass.hashCode();
    }
}
