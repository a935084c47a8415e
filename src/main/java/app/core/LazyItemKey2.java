/*
 * Parcelable key wrapping a single list index, so it can be written to a Parcel and compared
 * afterwards. Two keys are equal exactly when their indexes match; for example, index 3 equals any
 * other key with index 3 and hashes to 3.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class LazyItemKey2 implements Parcelable {
    public static final Parcelable.Creator<LazyItemKey2> CREATOR = new ParcelableCreator(2);
    public final int index;

    public LazyItemKey2(int i) {
        this.index = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LazyItemKey2)) {
            return false;
        }
        LazyItemKey2 other = (LazyItemKey2) obj;
        return this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DefaultLazyKey(index=");
        return StringBuilders.appendClose(sb, this.index, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // Only the index is written, so CREATOR has to read back exactly one int.
        out.writeInt(this.index);
    }
}
