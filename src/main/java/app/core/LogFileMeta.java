/*
 * Value holding one log file's name, size in bytes and last-modified time. All three fields take
 * part in equality and hashing.
 */
package app.core;

public final class LogFileMeta {
    public final String name;
    public final long sizeBytes;
    public final long lastModified;

    /**
     * Argument order is size, time, name, which differs from the field order, so call sites must
     * pass the name last.
     */
    public LogFileMeta(long sizeBytes, long lastModified, String name) {
        this.name = name;
        this.sizeBytes = sizeBytes;
        this.lastModified = lastModified;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogFileMeta)) {
            return false;
        }
        LogFileMeta logfilemeta = (LogFileMeta) obj;
        String str = logfilemeta.name;
        if (!AppUtilsKt2.objectsEqual(this.name, str)) {
            return false;
        }
        if (this.sizeBytes != logfilemeta.sizeBytes) {
            return false;
        }
        return this.lastModified == logfilemeta.lastModified;
    }

    public final int hashCode() {
        long j = this.sizeBytes;
        int nameHash = this.name.hashCode();
        // The name hash is multiplied by 31 and sizeBytes is folded in; lastModified's hash is
        // added last with no final multiply.
        return Long.hashCode(this.lastModified) + FormatUtils.combineLongHash(nameHash * 31, 31, j);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LogFileMeta(name=");
        sb.append(this.name);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(", lastModified=");
        // Example output: LogFileMeta(name=app.log, sizeBytes=2048, lastModified=1000).
        return FormatUtils.finishLong(this.lastModified, ")", sb);
    }
}
