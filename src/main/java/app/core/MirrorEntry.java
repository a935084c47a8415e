/*
 * Immutable record of a mirror: an id, a name, base and test URLs, a category, a region and an
 * official flag. Equality, hashing and toString each cover all seven fields. So two entries with
 * the same id but different regions are unequal.
 */
package app.core;

public final class MirrorEntry {
    public final String id;
    public final String name;
    public final String baseUrl;
    public final String testUrl;
    public final MirrorCategory category;
    public final String region;
    public final boolean isOfficial;

    public MirrorEntry(String id, String name, String baseUrl, String testUrl, MirrorCategory category, String region, boolean isOfficial) {
        // Only id and testUrl are null-checked here; name, baseUrl, category and region are stored
        // as given.
        AppUtilsKt2.checkNotNullParameter(id, "");
        AppUtilsKt2.checkNotNullParameter(testUrl, "testURL");
        this.id = id;
        this.name = name;
        this.baseUrl = baseUrl;
        this.testUrl = testUrl;
        this.category = category;
        this.region = region;
        this.isOfficial = isOfficial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MirrorEntry)) {
            return false;
        }
        MirrorEntry mirrorEntry = (MirrorEntry) obj;
        // category is compared with ==, and the other reference fields through objectsEqual.
        return AppUtilsKt2.objectsEqual(this.id, mirrorEntry.id) && AppUtilsKt2.objectsEqual(this.name, mirrorEntry.name) && AppUtilsKt2.objectsEqual(this.baseUrl, mirrorEntry.baseUrl) && AppUtilsKt2.objectsEqual(this.testUrl, mirrorEntry.testUrl) && this.category == mirrorEntry.category && AppUtilsKt2.objectsEqual(this.region, mirrorEntry.region) && this.isOfficial == mirrorEntry.isOfficial;
    }

    @Override
    public final int hashCode() {
        // Chains id, name, baseUrl and testUrl through combineStringHash with multiplier 31. It
        // then adds category's hash, multiplies by 31, folds in region, and finally adds the
        // isOfficial hash.
        return Boolean.hashCode(this.isOfficial) + BackupUtils.combineStringHash((this.category.hashCode() + BackupUtils.combineStringHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.name), 31, this.baseUrl), 31, this.testUrl)) * 31, 31, this.region);
    }

    @Override
    public final String toString() {
        // The labels read baseURL and testURL, which differ in case from the field names.
        return FormatUtils.appendFlagAndClose(new StringBuilder("MirrorEntry(id=").append(this.id).append(", name=").append(this.name).append(", baseURL=").append(this.baseUrl).append(", testURL=").append(this.testUrl).append(", category=").append(this.category).append(", region=").append(this.region).append(", isOfficial="), this.isOfficial, ")");
    }
}
