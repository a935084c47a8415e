package app.core;

/**
 * What restoring one backup category did: entries restored, updated and already up to date, and
 * count, the entries of the category that could not be restored because their files are missing.
 */
public final class CategoryResult {
    public final String category;
    public final int restored;
    public final int updated;
    public final int upToDate;
    public final int count;

    public CategoryResult(String category, int restored, int updated, int upToDate, int count) {
        AppUtilsKt2.checkParameterNotNull(category, "category");
        this.category = category;
        this.restored = restored;
        this.updated = updated;
        this.upToDate = upToDate;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryResult)) {
            return false;
        }
        CategoryResult result = (CategoryResult) other;
        return this.category.equals(result.category) && this.restored == result.restored && this.updated == result.updated && this.upToDate == result.upToDate && this.count == result.count;
    }

    @Override
    public final int hashCode() {
        return (((this.category.hashCode() * 31 + this.restored) * 31 + this.updated) * 31 + this.upToDate) * 31 + this.count;
    }

    @Override
    public final String toString() {
        return "CategoryResult(category=" + this.category + ", restored=" + this.restored + ", updated=" + this.updated + ", upToDate=" + this.upToDate + ", count=" + this.count + ")";
    }
}
