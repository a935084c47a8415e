/*
 * Walks one directory tree and writes one index record per regular file, and one per empty
 * directory, through a JsonLineWriter. Each file's content goes to a BlobStore, and the store's
 * result decides whether the record carries a hash or only a size. Files modified after cutoffTime
 * are counted as skipped and get no record. Any path ending in ".aetherbak" or whose last segment
 * is "Backups" is passed over. A ScanStats object returned at the end tallies what happened.
 */
package app.core;

import java.io.File;
import java.util.Iterator;
import kotlin.NoWhenBranchMatchedException;

public final class BackupScanner {
    public final BlobStore fileIndexer;
    public final JsonLineWriter indexWriter;
    /**
     * Epoch-millisecond limit compared against File.lastModified(); files changed later than this
     * are left out of the scan.
     */
    public final long cutoffTime;

    public BackupScanner(BlobStore fileIndexer, JsonLineWriter indexWriter, long cutoffTime) {
        this.fileIndexer = fileIndexer;
        this.indexWriter = indexWriter;
        this.cutoffTime = cutoffTime;
    }

    /**
     * Returns zero counts when dir is missing or not a directory. Index paths are built as
     * logicalPrefix + "/" + the path relative to the root, with '/' separators.
     */
    public final ScanStats scanDirectory(File dir, String logicalPrefix, Category category, String originDevice) {
        try {
            AppUtilsKt2.checkParameterNotNull(logicalPrefix, "logicalPrefix");
            ScanStats stats = new ScanStats();
            stats.storedCount = 0;
            stats.sizeOnlyCount = 0;
            stats.storedBytes = 0L;
            stats.directoryCount = 0;
            stats.skippedNewCount = 0;

            if (dir.exists() && dir.isDirectory()) {
                // The canonical root is the base for relativeTo, so every walked file is made
                // relative to the same resolved path.
                File normRoot = dir.getCanonicalFile();
                AppUtilsKt2.checkNotNullValue(normRoot);
                Iterator fileIterator = FileUtils.walkTree(normRoot).iterator();
                while (fileIterator.hasNext()) {
                    File file = (File) fileIterator.next();
                    // The walk yields the root itself, which has no relative path and gets no
                    // record.
                    if (AppUtilsKt2.objectsEqual(file, normRoot)) continue;

                    File relPathFile = FileUtils.relativeTo(file, normRoot);
                    String relPathStr = relPathFile.getPath();
                    AppUtilsKt2.requireNonNullNamed(relPathStr, "getPath(...)");
                    // Example: root /data/media, file /data/media/photos/a.jpg, prefix "media"
                    // gives logicalPath "photos/a.jpg" and logicalRelPath "media/photos/a.jpg".
                    String logicalPath = StringUtils2.replaceChars(relPathStr, File.separatorChar, '/');
                    if (logicalPath.length() == 0) continue;

                    String logicalRelPath = logicalPrefix + "/" + logicalPath;
                    boolean endsWithAetherbak = StringUtils2.hasSuffix(logicalPath, ".aetherbak", false);
                    String lastSeg = StringUtils.lastSegment('/', logicalPath, logicalPath);
                    boolean isBackups = lastSeg.equals("Backups");
                    // Only the current entry is skipped here; the check is repeated for each
                    // walked entry.
                    boolean isTemp = endsWithAetherbak || isBackups;

                    if (isTemp) continue;

                    String categoryValue = category.value;
                    if (file.isDirectory()) {
                        File[] children = file.listFiles();
                        // listFiles returns null when the listing fails, and that case is not
                        // counted as empty. Non-empty directories get no record of their own,
                        // since their files' paths carry them.
                        boolean emptyDir = children != null && children.length == 0;
                        if (emptyDir) {
                            BackupIndexEntry.Companion.getClass();
                            AppUtilsKt2.checkParameterNotNull(logicalRelPath, "path");
                            indexWriter.writeRecord(new BackupIndexEntry(logicalRelPath, 0L, null, categoryValue, null, Boolean.TRUE, 16));
                            stats.directoryCount++;
                        }
                    } else if (file.isFile()) {
                        long mtime = file.lastModified();
                        // lastModified returns 0 when the time is unknown, so the mtime > 0 guard
                        // keeps such files in the backup rather than skipping them.
                        if (mtime > 0 && mtime > cutoffTime) {
                            stats.skippedNewCount++;
                            continue;
                        }

                        BlobStoreResult result = null;
                        // A failing store is logged and leaves result null, which sends the file
                        // to the "unreadable" branch below.
                        try {
                            result = fileIndexer.store(file, logicalRelPath, originDevice);
                        } catch (Exception e) {
                            Logger3.logger.warn("Backup", FormatUtils.concat("[Backup] unreadable file ", logicalRelPath, ": ", e.getMessage()));
                        }

                        // Newly stored content: the record carries size and SHA-256, and its size
                        // is added to storedBytes.
                        if (result instanceof BlobRef) {
                            BlobRef ref = (BlobRef) result;
                            BackupIndexEntry.Companion.getClass();
                            AppUtilsKt2.checkParameterNotNull(logicalRelPath, "path");
                            indexWriter.writeRecord(new BackupIndexEntry(logicalRelPath, ref.size, ref.sha256, categoryValue, null, null, 48));
                            stats.storedCount++;
                            stats.storedBytes += ref.size;
                        } else if (result instanceof DuplicateBlob) {
                            DuplicateBlob dup = (DuplicateBlob) result;
                            BackupIndexEntry.Companion.getClass();
                            AppUtilsKt2.checkParameterNotNull(logicalRelPath, "path");
                            AppUtilsKt2.checkParameterNotNull(dup.sha256, "sha256");
                            indexWriter.writeRecord(new BackupIndexEntry(logicalRelPath, dup.size, dup.sha256, categoryValue, null, null, 48));
                            stats.storedCount++;
                        } else if (result instanceof SkippedResult) {
                            SkippedResult skip = (SkippedResult) result;
                            BackupIndexEntry.Companion.getClass();
                            AppUtilsKt2.checkParameterNotNull(logicalRelPath, "path");
                            indexWriter.writeRecord(new BackupIndexEntry(logicalRelPath, skip.size, null, categoryValue, "size", null, 32));
                            stats.sizeOnlyCount++;
                        } else if (result != null) {
                            throw new NoWhenBranchMatchedException();
                        } else {
                            long size = file.length();
                            BackupIndexEntry.Companion.getClass();
                            AppUtilsKt2.checkParameterNotNull(logicalRelPath, "path");
                            indexWriter.writeRecord(new BackupIndexEntry(logicalRelPath, size, null, categoryValue, "unreadable", null, 32));
                            stats.sizeOnlyCount++;
                        }
                    }
                }
            }
            return stats;
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including checked ones, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from getCanonicalFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
