/*
 * Mutable summary for one backup id. It holds per-category results, a count of integrity checks
 * with the failures found, an encryption flag, warnings and an elapsed time. The constructor
 * starts everything empty or zero. Callers then add to categories and warnings and assign the
 * other non-final fields, and totalEntries sums the category counts.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class Report {
    public final String backupId;
    public final List categories;
    public final String createdAt;
    public long durationMillis;
    public int integrityChecked;
    public List integrityFailed;
    public final String sourcePlatform;
    public boolean wasEncrypted;
    public final List warnings;

    public Report(String backupId, String createdAt, String sourcePlatform) {
        ArrayList categoryList = new ArrayList();
        // integrityFailed starts as the shared immutable EmptyList, so callers assign a new list
        // rather than add to it. categories and warnings are mutable ArrayLists.
        List noFailures = EmptyList.INSTANCE;
        ArrayList warningList = new ArrayList();
        // Only backupId is checked. createdAt and sourcePlatform may be null, and hashCode counts
        // them as 0.
        AppUtilsKt2.checkParameterNotNull(backupId, "backupId");
        this.backupId = backupId;
        this.createdAt = createdAt;
        this.sourcePlatform = sourcePlatform;
        this.categories = categoryList;
        this.integrityChecked = 0;
        this.integrityFailed = noFailures;
        this.wasEncrypted = false;
        this.warnings = warningList;
        this.durationMillis = 0L;
    }

    /**
     * Each element must be a CategoryResult, since it is cast before count is read. Example:
     * counts 3 and 5 sum to 8; with no categories the result is 0.
     */
    public final int totalEntries() {
        Iterator it = this.categories.iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((CategoryResult) it.next()).count;
        }
        return i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Report)) {
            return false;
        }
        Report report = (Report) obj;
        // Every field takes part, the mutable ones included, so equality and the hash change as
        // the report is filled in.
        return AppUtilsKt2.objectsEqual(this.backupId, report.backupId) && AppUtilsKt2.objectsEqual(this.createdAt, report.createdAt) && AppUtilsKt2.objectsEqual(this.sourcePlatform, report.sourcePlatform) && AppUtilsKt2.objectsEqual(this.categories, report.categories) && this.integrityChecked == report.integrityChecked && AppUtilsKt2.objectsEqual(this.integrityFailed, report.integrityFailed) && this.wasEncrypted == report.wasEncrypted && AppUtilsKt2.objectsEqual(this.warnings, report.warnings) && this.durationMillis == report.durationMillis;
    }

    public final int hashCode() {
        int hashCode = this.backupId.hashCode() * 31;
        String createdAt = this.createdAt;
        int hashCode2 = (hashCode + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        String sourcePlatform = this.sourcePlatform;
        return Long.hashCode(this.durationMillis) + FormatUtils.mixObject(BackupUtils.mixBoolean(FormatUtils.mixObject(HashCodes.mixInt(this.integrityChecked, FormatUtils.mixObject((hashCode2 + (sourcePlatform != null ? sourcePlatform.hashCode() : 0)) * 31, 31, this.categories), 31), 31, this.integrityFailed), 31, this.wasEncrypted), 31, this.warnings);
    }

    public final String toString() {
        int integrityChecked = this.integrityChecked;
        List integrityFailed = this.integrityFailed;
        boolean wasEncrypted = this.wasEncrypted;
        long durationMillis = this.durationMillis;
        return "Report(backupId=" + this.backupId + ", createdAt=" + this.createdAt + ", sourcePlatform=" + this.sourcePlatform + ", categories=" + this.categories + ", integrityChecked=" + integrityChecked + ", integrityFailed=" + integrityFailed + ", wasEncrypted=" + wasEncrypted + ", warnings=" + this.warnings + ", durationMillis=" + durationMillis + ")";
    }
}
