/*
 * Immutable record of an installed pack, holding its id, its version, an optional minimum app
 * version and a list of skill ids, with value equality, hashing and a readable toString.
 */
package app.core;

import java.util.ArrayList;

public final class InstalledPack3 {
    /**
     * Stored as given, so later changes through the caller's list alter equality and hash.
     */
    public final ArrayList skillIds;

    public final String packId;
    public final String version;
    public final String minAppVersion;

    public InstalledPack3(String packId, String version, String minAppVersion, ArrayList skillIds) {
        this.packId = packId;
        this.version = version;
        this.minAppVersion = minAppVersion;
        this.skillIds = skillIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstalledPack3)) {
            return false;
        }
        InstalledPack3 other = (InstalledPack3) obj;
        // packId, version and skillIds are dereferenced directly and must not be null; only
        // minAppVersion is compared null-aware.
        return this.packId.equals(other.packId) && this.version.equals(other.version) && AppUtilsKt2.areEqual(this.minAppVersion, other.minAppVersion) && this.skillIds.equals(other.skillIds);
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.combineHash(this.packId.hashCode() * 31, 31, this.version);
        String str = this.minAppVersion;
        // A null minAppVersion adds 0 to the hash, in step with equals treating two nulls as
        // equal.
        return this.skillIds.hashCode() + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The printed name is InstalledPack, without the 3.
        StringBuilder builder = new StringBuilder("InstalledPack(packId=");
        builder.append(this.packId);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", minAppVersion=");
        builder.append(this.minAppVersion);
        builder.append(", skillIds=");
        return FormatUtils.finishWith(")", builder, this.skillIds);
    }
}
