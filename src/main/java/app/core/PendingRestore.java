/*
 * Immutable record of a restore that is ready to apply. It holds the directory the backup was
 * extracted to, the backup's manifest and the set of categories available for restoring. Equality
 * and hashing cover all three fields.
 */
package app.core;

import java.io.File;
import java.util.Set;

public final class PendingRestore {
    public final File extractedRoot;
    public final BackupManifest manifest;
    public final Set availableCategories;

    public PendingRestore(File extractedRoot, BackupManifest manifest, Set availableCategories) {
        this.extractedRoot = extractedRoot;
        this.manifest = manifest;
        this.availableCategories = availableCategories;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingRestore)) {
            return false;
        }
        PendingRestore restore = (PendingRestore) other;
        // Each field is compared with objectsEqual, so two File objects count as the same root
        // when File.equals holds.
        if (!AppUtilsKt2.objectsEqual(this.extractedRoot, restore.extractedRoot)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(manifest, restore.manifest)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(availableCategories, restore.availableCategories)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((root * 31 + manifest) * 31) + categories. All three fields must be
        // non-null here, since each hashCode is called directly.
        int result = extractedRoot.hashCode() * 31;
        result = (manifest.hashCode() + result) * 31;
        return availableCategories.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PendingRestore(extractedRoot=" + extractedRoot + ", manifest=" + manifest + ", availableCategories="
                + availableCategories + ")";
    }
}
