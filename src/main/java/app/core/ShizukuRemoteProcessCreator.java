/*
 * A Parcelable creator that rebuilds ShizukuRemoteProcess objects from a Parcel and allocates
 * typed arrays of them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import rikka.shizuku.ShizukuRemoteProcess;

public final class ShizukuRemoteProcessCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ShizukuRemoteProcess(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        // Java fills new object arrays with nulls, so the array holds i empty slots.
        return new ShizukuRemoteProcess[i];
    }
}
