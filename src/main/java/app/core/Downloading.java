/*
 * A DownloadState recording bytes read and total bytes for one modelId, with value equality over
 * all three fields.
 */
package app.core;

public final class Downloading implements DownloadState {
    public final long bytesRead;
    public final String modelId;
    public final long totalBytes;

    /**
     * Argument order is bytesRead, totalBytes, modelId, which differs from the order toString
     * prints.
     */
    public Downloading(long bytesRead, long totalBytes, String modelId) {
        this.modelId = modelId;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Downloading)) {
            return false;
        }
        Downloading downloading = (Downloading) obj;
        return AppUtilsKt2.objectsEqual(this.modelId, downloading.modelId) && this.bytesRead == downloading.bytesRead && this.totalBytes == downloading.totalBytes;
    }

    public final int hashCode() {
        // modelId's hash times 31, combined with bytesRead through combineLongHash, plus
        // totalBytes' Long hash; a null modelId throws here.
        return Long.hashCode(this.totalBytes) + FormatUtils.combineLongHash(this.modelId.hashCode() * 31, 31, this.bytesRead);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Downloading(modelId=");
        sb.append(this.modelId);
        sb.append(", bytesRead=");
        sb.append(this.bytesRead);
        sb.append(", totalBytes=");
        // The last field and the closing parenthesis are appended by appendLongAndClose, which
        // returns the string.
        return FormatUtils.appendLongAndClose(this.totalBytes, ")", sb);
    }
}
