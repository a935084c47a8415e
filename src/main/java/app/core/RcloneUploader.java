/*
 * Runs rclone operations through McpBridge remote-control calls to delete files and upload backups
 * to an RcloneRemote. uploadBackup copies the local file to "<name>.partial" on the remote and
 * makes up to two attempts, each with its own daemon progress thread. After each failure it
 * deletes the partial file and logs. At the end it throws RcloneException with the last error's
 * message. Every throwable leaves through rethrowUnchecked, so checked exceptions pass without
 * being declared.
 */
package app.core;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Pair;

public final class RcloneUploader {
    static {
        ListFactory.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"});
    }

    /**
     * packageName is resolved against the remote and removed under the remote's filesystem prefix
     * with operations/deletefile.
     */
    public static void deleteFile(RcloneRemote remote, String packageName) {
        AppUtilsKt2.checkParameterNotNull(packageName, "packageName");
        McpBridge.INSTANCE.rcloneRpc("operations/deletefile", MapUtils.mapOf(new Pair("fs", remote.getPrefix()), new Pair("remote", remote.resolvePath(packageName))));
    }

    public static long getTransferStats() {
        try {
            McpBridge.INSTANCE.rcloneRpc("core/stats", EmptyMapValue.INSTANCE);
            throw null;
        } catch (Throwable th) {
            ComposeSupport.toFailure(th);
            return Long.valueOf(0L).longValue();
        }
    }

    public static void uploadBackup(RcloneUploader uploader, File file, RcloneRemote remote, String packageName, UnaryFunction onProgress) {
        try {
            // A missing local file fails before any RPC is made.
            if (!file.exists()) {
                throw new RcloneException("Couldn't read the backup file.");
            }
            long jLength = file.length();
            String name = file.getName();
            String prefix = remote.getPrefix();
            // The copy target is the file name plus ".partial", e.g. "data.tar" becomes
            // "data.tar.partial" under the remote's path.
            String strResolvePath = remote.resolvePath(name + ".partial");
            AppUtilsKt2.checkNotNullValue(name);
            remote.resolvePath(name);
            McpBridge mcpBridge = McpBridge.INSTANCE;
            String prefix2 = remote.getPrefix();
            try {
                Pair fsEntry = new Pair("fs", prefix2);
                String rootPath = remote.getRootPath();
                mcpBridge.rcloneRpc("operations/list", MapUtils.mapOf(fsEntry, new Pair("remote", rootPath)));
                throw null;
            } catch (Throwable listError) {
                ComposeSupport.toFailure(listError);
                // Upload to a ".partial" name, reporting progress from a daemon thread; clean up after each failed try.
                int attempt = 1;
                Throwable lastError = null;
                // attempt takes the values 1 and 2, so at most two copies are tried. A successful
                // copy returns from inside the loop.
                while (attempt < 3) {
                    if (Boolean.FALSE) {
                        throw new RcloneException(8, false);
                    }
                    Throwable attemptError;
                    progress: {
                        AtomicBoolean finished;
                        Thread progressThread;
                        try {
                            // The reporter thread is a daemon, so it cannot keep the process
                            // alive. It gets the finished flag, the starting byte count and the
                            // file length to report against.
                            long startBytes = getTransferStats();
                            finished = new AtomicBoolean(false);
                            TimeoutTicker reporter = new TimeoutTicker(finished, uploader, startBytes, onProgress, jLength);
                            progressThread = new Thread(reporter);
                            progressThread.setDaemon(true);
                            progressThread.start();
                        } catch (Exception startError) {
                            attemptError = startError;
                            break progress;
                        }
                        Throwable copyError;
                        copy: {
                            Map params;
                            try {
                                File parentFile = file.getParentFile();
                                String absolutePath;
                                // The source is the file's parent directory, with the file name as
                                // the remote. A file with no parent uses "" as the source
                                // filesystem.
                                if (parentFile == null || (absolutePath = parentFile.getAbsolutePath()) == null) {
                                    absolutePath = "";
                                }
                                params = MapUtils.mapOf(new Pair("srcFs", absolutePath), new Pair("srcRemote", name), new Pair("dstFs", prefix), new Pair("dstRemote", strResolvePath));
                            } catch (Throwable buildError) {
                                copyError = buildError;
                                break copy;
                            }
                            try {
                                mcpBridge.rcloneRpc("operations/copyfile", params);
                                copyError = null;
                            } catch (Throwable copyFailure) {
                                copyError = copyFailure;
                            }
                        }
                        // The reporter is stopped before the outcome is examined, on success and
                        // failure alike, by setting finished and interrupting it. Only an
                        // Exception is kept for a retry; an Error from the copy goes straight to
                        // the outer handler.
                        try {
                            finished.set(true);
                            progressThread.interrupt();
                            if (copyError == null) {
                                return;
                            }
                            throw copyError;
                        } catch (Exception stopError) {
                            attemptError = stopError;
                        }
                    }
                    lastError = attemptError;
                    try {
                        // After each failed attempt the partial file is deleted. A line with the
                        // attempt number, remote name and error message is then logged under
                        // "Rclone".
                        mcpBridge.rcloneRpc("operations/deletefile", MapUtils.mapOf(new Pair("fs", prefix), new Pair("remote", strResolvePath)));
                        throw null;
                    } catch (Throwable cleanupError) {
                        ComposeSupport.toFailure(cleanupError);
                        AppLog appLog = AppLog.INSTANCE;
                        String message = lastError.getMessage();
                        appLog.log("Rclone", TextBuilders.appendAll(TextHelpers.intBetween(attempt, "[Rclone] upload attempt ", " to '"), remote.name, "' failed: ", message));
                        if (Boolean.FALSE) {
                            throw new RcloneException(8, false);
                        }
                        attempt++;
                    }
                }
                String message;
                // When the last error has no message, a fixed text is used instead.
                if (lastError == null || (message = lastError.getMessage()) == null) {
                    message = "The remote rejected the upload.";
                }
                throw new RcloneException(message);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * The cast to the type variable is erased, so the original throwable is rethrown unchanged and
     * unwrapped. The RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
