package app.core;

import java.io.File;
import java.io.IOException;

/**
 * Helpers for unpacking a backup archive into a directory.
 */
public final class ArchiveUtils {
    private ArchiveUtils() {}

    /**
     * Resolves a zip entry name against the canonical target directory. A name that would land
     * outside the directory (such as "../x") is refused.
     */
    public static File resolveEntry(File canonicalDir, String entryName) throws IOException {
        File target = new File(canonicalDir, entryName).getCanonicalFile();
        String dirPath = canonicalDir.getPath();
        String targetPath = target.getPath();
        if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return target;
    }

    /**
     * The directory holding manifest.json. An archive that wraps everything in one top folder
     * has its root there rather than in the extraction directory itself.
     */
    public static File findRestoredRoot(File extractDir) {
        File dir = extractDir;
        while (!new File(dir, BackupReader.MANIFEST_FILE).isFile()) {
            File[] children = dir.listFiles();
            if (children == null || children.length != 1 || !children[0].isDirectory()) {
                return extractDir;
            }
            dir = children[0];
        }
        return dir;
    }
}
