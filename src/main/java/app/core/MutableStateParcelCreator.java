/*
 * Restores a MutableState from a Parcel by reading the stored value and then an int that picks its
 * comparison policy; both createFromParcel overloads go through readFromParcel.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableStateParcelCreator implements Parcelable.ClassLoaderCreator {
    public static MutableState readFromParcel(Parcel parcel, ClassLoader loader) {
        // A null loader falls back to this class's loader. The value must be read before the
        // ordinal, matching the order in which they were written.
        Object value = parcel.readValue(loader != null ? loader : MutableStateParcelCreator.class.getClassLoader());
        int ordinal = parcel.readInt();
        ValueMatcher policy;
        switch (ordinal) {
            case 0 -> policy = McpBridge.kind12;
            case 1 -> policy = TeamBotMapper.REFERENTIAL_POLICY;
            case 2 -> policy = McpBridge.kind26;
            // Any ordinal outside 0 to 2 fails with an IllegalStateException whose message
            // includes that ordinal.
            default -> throw new IllegalStateException(FormatUtils.format(ordinal, "Unsupported MutableState policy ", " was restored"));
        }
        MutableState state = new MutableState(value, policy);
        return state;
    }

    @Override public Object createFromParcel(Parcel parcel) { return readFromParcel(parcel, null); }
    @Override public Object createFromParcel(Parcel parcel, ClassLoader loader) { return readFromParcel(parcel, loader); }
    @Override public Object[] newArray(int size) { return new MutableState[size]; }
}
