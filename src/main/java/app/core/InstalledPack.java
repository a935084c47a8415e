/*
 * A value record for an installed pack: its id, its version and its list of skill ids. These are
 * compared field by field, with a matching hash and a readable text form.
 */
package app.core;

import java.util.ArrayList;

public final class InstalledPack {
    public final String packId;
    public final ArrayList skillIds;
    public final String version;

    public InstalledPack(String packId, String version, ArrayList skillIds) {
        this.packId = packId;
        this.version = version;
        this.skillIds = skillIds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstalledPack)) {
            return false;
        }
        InstalledPack installed = (InstalledPack) obj;
        // packId and skillIds have methods called on them directly here and in hashCode, so this
        // pack's fields must be non-null.
        return this.packId.equals(installed.packId) && this.version.equals(installed.version) && this.skillIds.equals(installed.skillIds);
    }

    public final int hashCode() {
        // Starts from packId's hash times 31, folds in version through combineHash, then adds the
        // list's hash, so equal packs give equal hashes.
        int hash = HashHelpers.combineHash(this.packId.hashCode() * 31, 31, this.version);
        return this.skillIds.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Installed(packId=");
        sb.append(this.packId);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", skillIds=");
        return FormatUtils.appendListWithSuffix(")", sb, this.skillIds);
    }
}
