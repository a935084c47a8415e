/*
 * An immutable note record that serialization can build and compare by value. The public
 * constructor rejects a null id, key or note at once. The decoding constructor instead checks a
 * presence bitmask and fills in defaults for the optional fields. equals, hashCode and toString
 * all cover the same four fields, so two records with equal fields act as one in sets and maps.
 */
package app.core;

import com.priviren.app.backup.BackupEnvVarMeta$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A note kept for an environment variable: its id, the variable key, the note text and when it
 * was made (epoch millis, written as ISO-8601).
 */
@Serializable
public final class NoteRecord {
    public static final BackupEnvVarMeta$Companion Companion = new BackupEnvVarMeta$Companion();
    public final String id;
    public final String key;
    public final String note;
    public final long createdAt;

    public NoteRecord(String id, String key, String note, long createdAt) {
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(key, "key");
        AppUtilsKt2.checkParameterNotNull(note, "note");
        this.id = id;
        this.key = key;
        this.note = note;
        this.createdAt = createdAt;
    }

    /** Decoding constructor: id and key are required; note defaults to "" and createdAt to 0. */
    public NoteRecord(int seen, String id, String key, String note, long createdAt) {
        // Bit 0 marks id and bit 1 marks key, and both must be set. For example, seen=5 (binary
        // 101) gives 5&3=1, so decoding fails because key is missing, while seen=3 passes and gets
        // the defaults.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, NoteRecordSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.key = key;
        // Bit 2 marks note and bit 3 marks createdAt; when a bit is clear, the passed argument is
        // ignored.
        this.note = (seen & 4) == 0 ? "" : note;
        this.createdAt = (seen & 8) == 0 ? 0L : createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteRecord)) {
            return false;
        }
        NoteRecord other = (NoteRecord) obj;
        return AppUtilsKt2.objectsEqual(this.id, other.id) && AppUtilsKt2.objectsEqual(this.key, other.key) && AppUtilsKt2.objectsEqual(this.note, other.note) && this.createdAt == other.createdAt;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with multiplier 31, matching the fields
        // equals compares, so equal records always hash alike.
        return ((this.id.hashCode() * 31 + this.key.hashCode()) * 31 + this.note.hashCode()) * 31 + Long.hashCode(this.createdAt);
    }

    @Override
    public final String toString() {
        return "NoteRecord(id=" + this.id + ", key=" + this.key + ", note=" + this.note + ", createdAt=" + this.createdAt + ")";
    }
}
