/*
 * Formats a Long with either a long or a short form string through
 * CoroutineLauncher.formatWithCache, reusing a per-instance LinkedHashMap as the cache.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class LocalizedLabels {
    public final LinkedHashMap cache;
    public final String id;
    public final String longName;
    public final String shortName;

    public LocalizedLabels(String str, String str2, String str3) {
        this.id = str;
        this.longName = str2;
        this.shortName = str3;
        this.cache = new LinkedHashMap();
    }

    /**
     * A null value returns null before any formatting. z true picks shortName; false picks
     * longName.
     */
    public final String formatLabel(Long l, Locale locale, boolean z) {
        if (l == null) {
            return null;
        }
        return CoroutineLauncher.formatWithCache(l, z ? this.shortName : this.longName, locale, this.cache);
    }

    /**
     * Compares only id, longName and shortName. The cache is ignored, so equal instances may hold
     * different cache contents.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof LocalizedLabels)) {
            return false;
        }
        LocalizedLabels localizedLabels = (LocalizedLabels) obj;
        if (!AppUtilsKt2.objectsEqual(this.id, localizedLabels.id) || !AppUtilsKt2.objectsEqual(this.longName, localizedLabels.longName) || !AppUtilsKt2.objectsEqual(this.shortName, localizedLabels.shortName)) {
            return false;
        }
        return true;
    }

    /**
     * Dereferences all three strings, so each must be non-null here.
     */
    public final int hashCode() {
        return this.shortName.hashCode() + BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.longName);
    }
}
