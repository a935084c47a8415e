package app.core;

/**
 * RootfsManager.archFlow state while the bundled rootfs archive is extracted (missing from the first commit, written
 * from its callers RootfsInstaller and LambdaDispatcher3 kind 20): the share of the archive read so far, 0 to 0.99.
 */
public final class ExtractingProgress {
    public final float progress;

    public ExtractingProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExtractingProgress && Float.compare(((ExtractingProgress) other).progress, this.progress) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public String toString() {
        return "ExtractingProgress(progress=" + this.progress + ")";
    }
}
