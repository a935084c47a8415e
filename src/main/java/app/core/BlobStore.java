/*
 * Each store call returns one of three results. It returns a skipped result when the file exceeds
 * the optional size cap. It returns a duplicate result when this instance has already stored a
 * file with the same SHA-256 digest. Otherwise it returns a blob reference after copying the file
 * into its sharded location. Only the last case adds an index entry, so content repeated under
 * several logical paths is listed under the first path only. Skipped files go into the skip list
 * and counters instead.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Streams files into content-addressed blobs under {@code dir/blobs/<xx>/<sha256>},
 * deduplicating by digest, and records each blob into the backup index.
 * State (dedup set, index entries, skip counters) is shared across all
 * store calls on one instance.
 */
public final class BlobStore {
    /**
     * Root of the sharded blob tree: the blobs subdirectory of the directory passed to the
     * constructor.
     */
    public final File blobDir;
    /**
     * Hex digests already copied by this instance, kept in insertion order; membership here
     * decides whether a file is a duplicate.
     */
    public final LinkedHashSet storedDigests = new LinkedHashSet();
    /**
     * Index entries, one per stored blob, in the order the blobs were first written.
     */
    public final ArrayList entries = new ArrayList();
    public final ArrayList skipped = new ArrayList();

    /**
     * Count of files rejected by the size cap; skippedBytes sums their lengths.
     */
    public int skippedCount;

    public long skippedBytes;

    /**
     * Optional cap in bytes; null disables the check.
     */
    public final Long maxFileSize;

    public BlobStore(File dir, Long maxFileSize) {
        this.maxFileSize = maxFileSize;
        this.blobDir = new File(dir, "blobs");
    }

    /**
     * Reads the whole file once to hash it and, when the digest is new, a second time to copy it.
     */
    public final BlobStoreResult store(File file, String logicalPath, String arc) throws IOException, NoSuchAlgorithmException {
        AppUtilsKt2.checkParameterNotNull(logicalPath, "logicalPath");
        long length = file.length();
        Long l = this.maxFileSize;
        // A file exactly at the cap passes: with a cap of 1048576, a 1048576-byte file is stored
        // and a 1048577-byte file is skipped.
        if (l != null && length > l.longValue()) {
            this.skippedCount++;
            this.skippedBytes += length;
            this.skipped.add(new SkippedPath(length, logicalPath));
            Logger3.logger.d("Backup", BackupUtils.buildSizeMessage("[Backup] skip (size cap) ", logicalPath, length, " size=").append(" > ").append(l).toString());
            return new SkippedResult(length);
        }
        InputStream inputStream = new FileInputStream(file);
        String encodeHex;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // Hashes in 1 MiB chunks, so a large file never has to fit in memory; read returns -1
            // at end of stream, which ends the loop.
            byte[] buffer = new byte[1048576];
            while (true) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
            byte[] digest = messageDigest.digest();
            AppUtilsKt2.requireNonNullNamed(digest, "digest(...)");
            // Each digest byte becomes zero-padded lowercase hex.
            encodeHex = ArrayUtils.joinToString(digest, b -> String.format("%02x", b));
        } catch (Throwable e) {
            // On any failure, the stream is closed with the error passed along and the error is
            // then rethrown; the success path closes it with null below.
            try {
                throw e;
            } finally {
                UiHelpers.closeWithException(inputStream, e);
            }
        }
        UiHelpers.closeWithException(inputStream, null);
        LinkedHashSet linkedHashSet = this.storedDigests;
        // A repeated digest returns before any copy or index entry, so the blob already on disk is
        // reused.
        if (linkedHashSet.contains(encodeHex)) {
            return new DuplicateBlob(length, encodeHex);
        }
        File file2 = this.blobDir;
        // Blobs are sharded by the first two hex digits of their digest
        String prefix = Path4.take(2, encodeHex);
        File file3 = new File(new File(file2, prefix), encodeHex);
        File parentFile = file3.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // Reached only for digests new to this instance, so a file already at this path but absent
        // from storedDigests is replaced.
        if (file3.exists()) {
            file3.delete();
        }
        FileUtils.copyTo(file, file3, true);
        // The digest is recorded only after the copy returns, so a copy that throws leaves it out
        // of the set and a later call for the same content copies again.
        linkedHashSet.add(encodeHex);
        ArrayList arrayList = this.entries;
        // The extension is lower-cased with Locale.ROOT, so JPG and jpg pick the same type. jpg
        // and jpeg both map to image/jpeg, mp4 and m4v to video/mp4, and txt and log to
        // text/plain; any other extension gives a null MIME type.
        String lowerCase = Path4.extension('.', logicalPath, "").toLowerCase(Locale.ROOT);
        AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
        String mimeType;
        switch (lowerCase) {
            case "md":
                mimeType = "text/markdown";
                break;
            case "gif":
                mimeType = "image/gif";
                break;
            case "jpg":
                mimeType = "image/jpeg";
                break;
            case "m4a":
                mimeType = "audio/mp4";
                break;
            case "m4v":
                mimeType = "video/mp4";
                break;
            case "log":
                mimeType = "text/plain";
                break;
            case "mp3":
                mimeType = "audio/mpeg";
                break;
            case "mp4":
                mimeType = "video/mp4";
                break;
            case "mov":
                mimeType = "video/quicktime";
                break;
            case "pdf":
                mimeType = "application/pdf";
                break;
            case "png":
                mimeType = "image/png";
                break;
            case "txt":
                mimeType = "text/plain";
                break;
            case "wav":
                mimeType = "audio/wav";
                break;
            case "zip":
                mimeType = "application/zip";
                break;
            case "heic":
                mimeType = "image/heic";
                break;
            case "jpeg":
                mimeType = "image/jpeg";
                break;
            case "json":
                mimeType = "application/json";
                break;
            case "webp":
                mimeType = "image/webp";
                break;
            default:
                mimeType = null;
                break;
        }
        arrayList.add(new BackupBlobIndexEntry(encodeHex, logicalPath, arc, mimeType, length));
        return new BlobRef(length, encodeHex);
    }
}
