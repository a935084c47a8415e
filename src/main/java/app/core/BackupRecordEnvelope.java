package app.core;

import com.priviren.app.backup.BackupRecordEnvelope$Companion;

import java.util.ArrayList;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;

/**
 * One record of a backup: the record type under "t" and its data under "d", the keys
 * JsonlShardWriter writes for each line. The data's serializer is given per record type
 * (BackupRecordEnvelope.Companion.serializer(dataSerializer), TaggedValueSerializer).
 */
@Serializable
public final class BackupRecordEnvelope<T> {
    public static final BackupRecordEnvelope$Companion Companion = new BackupRecordEnvelope$Companion();
    public final String tag;
    public final T data;

    public BackupRecordEnvelope(String tag, T data) {
        AppUtilsKt2.checkParameterNotNull(tag, "tag");
        this.tag = tag;
        this.data = data;
    }

    /** Decoding constructor (TaggedValueSerializer passes mask, data, tag): "t" and "d" are both required. */
    public BackupRecordEnvelope(int seen, T data, String tag) {
        if ((seen & 3) != 3) {
            ArrayList<String> missing = new ArrayList<>();
            if ((seen & 1) == 0) missing.add("t");
            if ((seen & 2) == 0) missing.add("d");
            throw new MissingFieldException(missing, "a.bp");
        }
        this.tag = tag;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupRecordEnvelope)) {
            return false;
        }
        BackupRecordEnvelope<?> other = (BackupRecordEnvelope<?>) obj;
        return AppUtilsKt2.objectsEqual(this.tag, other.tag) && AppUtilsKt2.objectsEqual(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        return this.tag.hashCode() * 31 + (this.data == null ? 0 : this.data.hashCode());
    }

    @Override
    public final String toString() {
        return "BackupRecordEnvelope(tag=" + this.tag + ", data=" + this.data + ")";
    }
}
