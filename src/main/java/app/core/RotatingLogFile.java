/*
 * Appends lines to a log file and rotates it by size. Before each write, if the current file
 * length plus the new bytes would exceed maxBytes, the file is rotated. With maxBackups of one or
 * more, each numbered backup moves up one slot, the oldest is deleted and the live file becomes
 * backup 1. With maxBackups of zero or less the live file is deleted instead. appendLine is
 * synchronized on the instance, so concurrent appends through the same object do not interleave
 * rotation and writes.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;

public class RotatingLogFile
{
    public final File directory;
    public final String fileName;
    public final long maxBytes;
    public final int maxBackups;
    
    public RotatingLogFile(final File directory, final String fileName, final long n, final int maxBackups) {
        this.directory = directory;
        this.fileName = fileName;
        this.maxBytes = n;
        this.maxBackups = maxBackups;
    }
    
    public final synchronized void appendLine(final String s) {
        AppUtilsKt2.checkParameterNotNull(s, "line");
        try {
            this.directory.mkdirs();
            final byte[] bytes = (s + "\n").getBytes(Charsets.UTF_8);
            AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
            // File.length is 0 for a missing file, so a fresh log rotates only if one line alone
            // exceeds maxBytes; such a line is still written after rotating.
            if (new File(this.directory, this.fileName).length() + bytes.length > this.maxBytes) {
                final int maxBackups = this.maxBackups;
                if (maxBackups <= 0) {
                    new File(this.directory, this.fileName).delete();
                }
                else {
                    this.getBackupFile(maxBackups).delete();
                    // Renames run from the highest index down so no backup is overwritten; e.g.
                    // with maxBackups 3: delete .3, move .2 to .3, .1 to .2, then the live file to
                    // .1.
                    for (int i = this.maxBackups - 1; i > 0; --i) {
                        final File backupFile = this.getBackupFile(i);
                        if (backupFile.exists()) {
                            backupFile.renameTo(this.getBackupFile(i + 1));
                        }
                    }
                    if (new File(this.directory, this.fileName).exists()) {
                        new File(this.directory, this.fileName).renameTo(this.getBackupFile(1));
                    }
                }
            }
            // Opened in append mode, so each line is added after the existing content.
            final FileOutputStream fileOutputStream = new FileOutputStream(new File(this.directory, this.fileName), true);
            try {
                fileOutputStream.write(bytes);
            }
            catch (final Throwable t) {
                // The stream is closed with the original throwable attached and the throwable is
                // rethrown, which the outer catch then absorbs.
                Closeables.closeWithException(fileOutputStream, t);
                throw t;
            }
            Closeables.closeWithException(fileOutputStream, null);
        }
        catch (final Throwable ignored) {
            // write failures are silently ignored
        }
    }
    
    public final File getBackupFile(final int index) {
        // The name is the base left by StringUtils.stripSuffix(fileName, ".log") plus "." + index
        // + ".log"; e.g. base app and index 2 give app.2.log.
        final String name = StringUtils.stripSuffix(this.fileName, ".log") + "." + index + ".log";
        return new File(this.directory, name);
    }
}
