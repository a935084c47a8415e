/*
 * Configures and creates a SizedDiskCache from a required directory plus whatever strategy and
 * policy were set.
 */
package app.core;

import android.os.StatFs;

import java.io.File;

/**
* Builds a cache whose size is a fraction of the directory's volume, clamped to [minSize, maxSize].
*/
public final class DiskCacheBuilder {
    public PathRef directory;
    public CacheStrategy strategy;
    public CachePolicy policy;

    public long minSize;
    public long maxSize;
    public double ratio;

    public final SizedDiskCache build() {
        PathRef directory = this.directory;
        if (directory == null)
            throw new IllegalStateException("directory == null");

        long size;
        double ratio = this.ratio;
        // A non-positive ratio gives a zero-byte cache, and any failure while measuring the volume
        // falls back to minSize.
        if (ratio > 0.0) {
            try {
                File dir = directory.toFile();
                // StatFs needs an existing path, so the directory is created first; an existing
                // directory is left as it is.
                dir.mkdir();
                StatFs stats = new StatFs(dir.getAbsolutePath());
                // Example: ratio 0.02 on 1,000,000 blocks of 4096 bytes gives 81,920,000 bytes,
                // kept if it lies within the bounds.
                size = RangeUtils.coerceIn((long) (ratio * stats.getBlockCountLong() * stats.getBlockSizeLong()), minSize, maxSize);
            } catch (Exception e) {
                size = minSize;
            }
        } else {
            size = 0L;
        }

        CachePolicy policy = this.policy;
        CacheStrategy strategy = this.strategy;
        return new SizedDiskCache(size, strategy, policy, directory);
    }
}
