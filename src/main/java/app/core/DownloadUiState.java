/*
 * Value pairing a download's filename with a float progress, with equality and hashing over both.
 */
package app.core;

public final class DownloadUiState {
    public final String filename;
    public final float progress;

    public DownloadUiState(String filename, float progress) {
        this.filename = filename;
        this.progress = progress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadUiState)) {
            return false;
        }
        DownloadUiState downloadUiState = (DownloadUiState) obj;
        // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f apart.
        return AppUtilsKt2.objectsEqual(this.filename, downloadUiState.filename) && Float.compare(this.progress, downloadUiState.progress) == 0;
    }

    public final int hashCode() {
        // filename must be non-null here; the result is filename's hash times 31 plus the float's
        // hash.
        return Float.hashCode(this.progress) + (this.filename.hashCode() * 31);
    }

    public final String toString() {
        return "DownloadUiState(filename=" + this.filename + ", progress=" + this.progress + ")";
    }
}
