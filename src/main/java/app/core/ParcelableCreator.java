/*
 * One Parcelable.Creator serves ten kinds of parcelable value, chosen by the kind number fixed at
 * construction. createFromParcel and newArray both switch on that same number. Each
 * createFromParcel branch reads its fields in a fixed order, which has to match the order in which
 * the value was written.
 */
package app.core;

import androidx.activity.result.ActivityResult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.LinkedHashMap;
import java.util.Map;

import moe.shizuku.api.BinderContainer;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Values 0 to 8 pick a specific branch; any other value falls to the default branch, which
     * reads a single long.
     */
    public final int kind;

    public ParcelableCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 0: {
                RuntimeChecks.checkParameterNotNull(in, "parcel");
                // Layout: an int, then an int flag; a zero flag means no Intent follows and the
                // Intent is null, otherwise the Intent is read from the rest of the parcel.
                int readInt = in.readInt();
                Intent intent = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
                return new IntentParcel(intent, readInt);
            }
            case 1: {
                BinderContainer binderContainer = new BinderContainer();
                binderContainer.a = in.readStrongBinder();
                return binderContainer;
            }
            case 2: {
                int readInt = in.readInt();
                return new IntParcel(readInt);
            }
            case 3:
                RuntimeChecks.checkParameterNotNull(in, "inParcel");
                return new ParcelRecord(in);
            case 4: {
                // Layout: a name, an entry count, then that many key/value string pairs, so a
                // count of 2 reads four more strings. LinkedHashMap keeps the pairs in the order
                // they were read, and each string goes through checkNotNull.
                String name = in.readString();
                RuntimeChecks.checkNotNull(name);
                int readInt = in.readInt();
                Map map = new LinkedHashMap<>(readInt);
                for (int i = 0; i < readInt; i++) {
                    String key = in.readString();
                    RuntimeChecks.checkNotNull(key);
                    String value = in.readString();
                    RuntimeChecks.checkNotNull(value);
                    map.put(key, value);
                }
                return new StringMapParcel(name, map);
            }
            case 5:
                RuntimeChecks.checkParameterNotNull(in, "inParcel");
                return new ParcelEntry(in);
            case 6:
                return new ParcelImpl(in);
            case 7: {
                float readFloat = in.readFloat();
                return new ParcelableFloat(readFloat);
            }
            case 8: {
                int readInt = in.readInt();
                return new ParcelableInt(readInt);
            }
            default: {
                long readLong = in.readLong();
                return new ParcelableLong(readLong);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ActivityResult[i];
            case 1:
                return new BinderContainer[i];
            case 2:
                return new IntParcel[i];
            case 3:
                return new ParcelRecord[i];
            case 4:
                return new StringMapParcel[i];
            case 5:
                return new ParcelEntry[i];
            case 6:
                return new ParcelImpl[i];
            case 7:
                return new ParcelableFloat[i];
            case 8:
                return new ParcelableInt[i];
            default:
                return new ParcelableLong[i];
        }
    }
}
