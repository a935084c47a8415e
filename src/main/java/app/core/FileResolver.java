/*
 * Maps a bare file name to a regular file directly inside baseDir, or returns null.
 */
package app.core;

import java.io.File;

public final class FileResolver {
    public final File baseDir;

    public FileResolver(File baseDir) {
        this.baseDir = baseDir;
    }

    public final File resolveFile(String path) {
        if (path == null) return null;
        if (StringUtils.isBlank(path)) return null;
        // Rejects names containing '/', '\\' or "..", so the result can only name an entry
        // directly in baseDir.
        if (StringUtils.containsChar(path, '/') || StringUtils.containsChar(path, '\\')) return null;
        if (StringUtils.containsText(path, "..", false)) return null;

        File resolved = new File(baseDir, path);
        // Directories and missing entries give null; e.g. "notes.txt" resolves only if
        // baseDir/notes.txt exists as a regular file.
        return resolved.isFile() ? resolved : null;
    }
}
