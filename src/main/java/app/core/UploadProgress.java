/*
 * Value holder for an upload's sent and total byte counts, plus a rate that this constructor
 * always sets to 0.0. Equality, hash and text form cover all three fields.
 */
package app.core;

public final class UploadProgress {
    public final double bytesPerSecond;
    public final long bytesSent;
    public final long totalBytes;

    public UploadProgress(long j, long j2) {
        this.bytesSent = j;
        this.totalBytes = j2;
        this.bytesPerSecond = 0.0d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadProgress)) {
            return false;
        }
        UploadProgress uploadProgress = (UploadProgress) obj;
        // The rate is compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches how Double.hashCode treats those values.
        return this.bytesSent == uploadProgress.bytesSent && this.totalBytes == uploadProgress.totalBytes && Double.compare(this.bytesPerSecond, uploadProgress.bytesPerSecond) == 0;
    }

    @Override
    public final int hashCode() {
        int c = FormatUtils.hashCombine(Long.hashCode(this.bytesSent) * 31, 31, this.totalBytes);
        // The rate's hash is added after the two byte counts are combined.
        return Double.hashCode(this.bytesPerSecond) + c;
    }

    @Override
    public final String toString() {
        return "Progress(bytesSent=" + this.bytesSent + ", totalBytes=" + this.totalBytes + ", bytesPerSecond=" + this.bytesPerSecond + ")";
    }
}
