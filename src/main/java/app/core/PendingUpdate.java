/*
 * Immutable record of a downloaded update package, with equals over all five fields, a 31-based
 * hashCode over them and a toString that lists them.
 */
package app.core;

/** 已下载、待安装的更新包：目标版本名、APK 路径、大小、SHA-256 与下载时间。 */
public final class PendingUpdate {
    public final String targetVersionName;
    public final String apkPath;
    public final long apkSize;
    public final String sha256;
    public final long downloadedAtMs;

    /**
     * Parameters take sha256 before apkSize, unlike the field order; no argument is null-checked.
     */
    public PendingUpdate(String targetVersionName, String apkPath, String sha256, long apkSize, long downloadedAtMs) {
        this.targetVersionName = targetVersionName;
        this.apkPath = apkPath;
        this.apkSize = apkSize;
        this.sha256 = sha256;
        this.downloadedAtMs = downloadedAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingUpdate)) {
            return false;
        }
        PendingUpdate pendingUpdate = (PendingUpdate) other;
        // Fields are compared in declaration order; the strings use objectsEqual, so two null
        // checksums count as equal, while size and timestamp must match exactly.
        if (!AppUtilsKt2.objectsEqual(this.targetVersionName, pendingUpdate.targetVersionName)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.apkPath, pendingUpdate.apkPath)) {
            return false;
        }
        if (this.apkSize != pendingUpdate.apkSize) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.sha256, pendingUpdate.sha256)) {
            return false;
        }
        return this.downloadedAtMs == pendingUpdate.downloadedAtMs;
    }

    public final int hashCode() {
        // targetVersionName is dereferenced directly, so it must be non-null to hash; sha256 is
        // the one field treated as nullable here, contributing 0 when absent.
        int m =
                BackupUtils.combineStringHash(this.targetVersionName.hashCode() * 31, 31, this.apkPath);
        long j = this.apkSize;
        int iCombineLongHash = FormatUtils.combineLongHash(m, 31, j);
        String str = this.sha256;
        int i = (iCombineLongHash + (str == null ? 0 : str.hashCode())) * 31;
        // Long.hashCode folds the high and low 32 bits of the timestamp together (value ^ value
        // >>> 32) before it is added without a further multiply.
        return Long.hashCode(this.downloadedAtMs) + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PendingUpdate(targetVersionName=");
        sb.append(this.targetVersionName);
        sb.append(", apkPath=");
        sb.append(this.apkPath);
        sb.append(", apkSize=");
        sb.append(this.apkSize);
        sb.append(", sha256=");
        sb.append(this.sha256);
        sb.append(", downloadedAtMs=");
        return FormatUtils.appendLongAndClose(this.downloadedAtMs, ")", sb);
    }
}
