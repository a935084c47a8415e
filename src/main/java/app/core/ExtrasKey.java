/*
 * Parcelable value holding a string key plus a map of string extras, with value equality over both
 * fields and a matching hash.
 */
package app.core;
import kotlin.collections.MapsKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class ExtrasKey implements Parcelable {
    /**
     * Creator used by the platform to rebuild instances from a parcel.
     */
    @Deprecated
    public static final Parcelable.Creator<ExtrasKey> CREATOR = new ParcelableCreator(4);
    public final String key;
    public final Map extras;

    /**
     * The single-argument form uses an empty map for extras.
     */
    public ExtrasKey(String str) {
        this(str, MapsKt.emptyMap());
    }

    public ExtrasKey(String str, Map map) {
        this.key = str;
        this.extras = map;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Layout is the key, then the entry count, then each key and value in the map's iteration
     * order; entries are cast to String, so the map is expected to hold only strings.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        Map map = this.extras;
        parcel.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            parcel.writeString(str);
            parcel.writeString(str2);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtrasKey)) {
            return false;
        }
        ExtrasKey extrasKey = (ExtrasKey) obj;
        return AppUtilsKt2.objectsEqual(this.key, extrasKey.key) && AppUtilsKt2.objectsEqual(this.extras, extrasKey.extras);
    }

    /**
     * Combines the key hash times 31 with the extras hash, so instances that are equal under
     * equals hash the same.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return this.extras.hashCode() + (this.key.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }
}
