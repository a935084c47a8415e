/*
 * Immutable backup log record holding a timestamp, a message and a problem flag, serializable
 * through kotlinx.serialization. The seen-mask constructor is used when decoding and enforces
 * which fields must be present, while the plain constructor builds entries directly. equals,
 * hashCode and toString all use the same three fields, so equal entries always hash alike.
 */
package app.core;

import com.priviren.app.backup.BackupHistory$LogEntry$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BackupLogEntry {
    public static final BackupHistory$LogEntry$Companion Companion = new BackupHistory$LogEntry$Companion();
    public final long timestamp;
    public final String message;
    public final boolean isProblem;

    // seen1 has one bit for each field present in the serialized input
    public BackupLogEntry(int seen1, long timestamp, String message, boolean isProblem) {
        // Bits 1 and 2 (timestamp and message) are required: seen1 = 5 lacks bit 2 and throws,
        // while seen1 = 3 is accepted.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, BackupLogEntrySerializer.INSTANCE.getDescriptor());
        }
        this.timestamp = timestamp;
        this.message = message;
        // Bit 4 marks isProblem as present; without it the flag defaults to false, so input that
        // omits it still decodes.
        if ((seen1 & 4) == 0) {
            this.isProblem = false;
        } else {
            this.isProblem = isProblem;
        }
    }

    public BackupLogEntry(long timestamp, String message, boolean isProblem) {
        AppUtilsKt2.checkParameterNotNull(message, "message");
        this.timestamp = timestamp;
        this.message = message;
        this.isProblem = isProblem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupLogEntry)) {
            return false;
        }
        BackupLogEntry backupLogEntry = (BackupLogEntry) other;
        if (this.timestamp != backupLogEntry.timestamp || !AppUtilsKt2.objectsEqual(this.message, backupLogEntry.message) || this.isProblem != backupLogEntry.isProblem) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.addHash(Long.hashCode(this.timestamp) * 31, 31, this.message);
        return Boolean.hashCode(this.isProblem) + hash;
    }

    @Override
    public final String toString() {
        return "LogEntry(at=" + this.timestamp + ", message=" + this.message + ", isProblem=" + this.isProblem + ")";
    }
}
