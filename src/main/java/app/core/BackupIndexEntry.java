/*
 * Serializable record of one file in a backup index: its path, size, optional SHA-256 text,
 * category, optional skip reason and optional directory flag. Equality and hashing cover all six
 * fields. One constructor is for code and takes a mask that can blank the last two fields. The
 * other is for the serializer and takes a mask of which fields were present in the input.
 */
package app.core;

import com.priviren.app.backup.BackupFileIndexEntry$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BackupIndexEntry {
    public static final BackupFileIndexEntry$Companion Companion = new BackupFileIndexEntry$Companion();
    public final String path;
    public final long size;
    public final String sha256;
    public final String category;
    public final String skipped;
    public final Boolean isDirectory;

    /**
     * Bit 16 of i forces skipped to null and bit 32 forces isDirectory to null, whatever was
     * passed; e.g. i = 48 drops both, i = 0 keeps both. path and category are checked non-null,
     * while sha256 may be null.
     */
    public BackupIndexEntry(String path, long size, String sha256, String category, String skipped, Boolean isDirectory, int i) {
        AppUtilsKt2.checkParameterNotNull(path, "path");
        AppUtilsKt2.checkParameterNotNull(category, "category");
        String str = (i & 16) == 0 ? skipped : null;
        Boolean bool = (i & 32) == 0 ? isDirectory : null;
        this.path = path;
        this.size = size;
        this.sha256 = sha256;
        this.category = category;
        this.skipped = str;
        this.isDirectory = bool;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackupIndexEntry)) {
            return false;
        }
        BackupIndexEntry other = (BackupIndexEntry) o;
        Object a = this.path;
        Object b = other.path;
        if (!AppUtilsKt2.objectsEqual(a, b)) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.sha256, other.sha256)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.category, other.category)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.skipped, other.skipped)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.isDirectory, other.isDirectory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds path, size, sha256, category, skipped and isDirectory in that order with
        // multiplier 31, with null nullable fields adding 0, so entries that equals accepts hash
        // alike.
        int hash = FormatUtils.hashLong(this.path.hashCode() * 31, 31, this.size);
        String sha256 = this.sha256;
        int withCategory = HashHelpers.hashString((hash + (sha256 == null ? 0 : sha256.hashCode())) * 31, 31, this.category);
        String skipped = this.skipped;
        int result = (withCategory + (skipped == null ? 0 : skipped.hashCode())) * 31;
        Boolean isDirectory = this.isDirectory;
        return result + (isDirectory != null ? isDirectory.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BackupFileIndexEntry(path=" + this.path + ", size=" + this.size + ", sha256=" + this.sha256 + ", category=" + this.category + ", skipped="
                + this.skipped + ", isDirectory=" + this.isDirectory + ")";
    }

    /**
     * Bit 1 of seen marks path as present and is required, otherwise throwMissingFieldException is
     * raised; each other bit, 2 through 32, picks the decoded value or a default. E.g. seen = 3
     * keeps path and size, leaves sha256, skipped and isDirectory null, and makes category empty.
     */
    public BackupIndexEntry(int seen, String path, long size, String sha256, String category, String skipped, Boolean isDirectory) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, BackupIndexEntrySerializer.INSTANCE.getDescriptor());
        }
        this.path = path;
        if (((seen & 2) == 0)) {
            this.size = 0;
        } else this.size = size;
        if (((seen & 4) == 0)) {
            this.sha256 = null;
        } else this.sha256 = sha256;
        if (((seen & 8) == 0)) {
            this.category = "";
        } else this.category = category;
        if (((seen & 16) == 0)) {
            this.skipped = null;
        } else this.skipped = skipped;
        if (((seen & 32) == 0)) {
            this.isDirectory = null;
        } else this.isDirectory = isDirectory;
    }
}
