/*
 * Successful outcome of a catalog refresh: the resulting connector catalog, whether it changed,
 * and an optional toolset diff, all compared by value.
 */
package app.core;

public final class OkResult implements CatalogRefreshResult {
    public final ConnectorCatalog2 cache;
    public final boolean changed;
    public final ConnectorToolsetDiff diff;

    public OkResult(ConnectorCatalog2 connectorCatalog2, boolean z, ConnectorToolsetDiff connectorToolsetDiff) {
        // Only cache is null-checked; diff may be null, which equals and hashCode both handle.
        AppUtilsKt2.checkParameterNotNull(connectorCatalog2, "cache");
        this.cache = connectorCatalog2;
        this.changed = z;
        this.diff = connectorToolsetDiff;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkResult)) {
            return false;
        }
        OkResult okResult = (OkResult) obj;
        return AppUtilsKt2.objectsEqual(this.cache, okResult.cache) && this.changed == okResult.changed && AppUtilsKt2.objectsEqual(this.diff, okResult.diff);
    }

    @Override
    public final int hashCode() {
        // Combines cache, then changed, then diff; a null diff adds 0, matching equals, which
        // treats two null diffs as equal.
        int hash = HashSupport.combineBooleanHash(this.cache.hashCode() * 31, 31, this.changed);
        ConnectorToolsetDiff connectorToolsetDiff = this.diff;
        return hash + (connectorToolsetDiff == null ? 0 : connectorToolsetDiff.hashCode());
    }

    @Override
    public final String toString() {
        return "Ok(cache=" + this.cache + ", changed=" + this.changed + ", diff=" + this.diff + ")";
    }
}
