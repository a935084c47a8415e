/*
 * Runs the restore preparation for a backup as one coroutine step. It copies the file picked
 * through the content resolver into the cache, unpacks it as a zip into a freshly cleared cache
 * folder while publishing progress to the model, then reads the backup manifest. It returns a
 * PendingRestore holding the extraction folder, the manifest and the recognised categories. The
 * body has no suspension point, so invokeSuspend runs from start to end in one call and any
 * failure propagates out of it.
 */
package app.core;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RestoreBackupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel model;
    public final Uri uri;

    public RestoreBackupJob(BackupViewModel backupViewModel, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.model = backupViewModel;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same model and uri.
        return new RestoreBackupJob(this.model, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body directly on a new instance, passing Unit as the resume value.
        return ((RestoreBackupJob)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ComposeSupport.throwIfFailure(object);
            BackupViewModel model = this.model;
            File cacheDir = model.getContext().getCacheDir();
            // Fixed name, so each restore overwrites the copy left by the previous one.
            File pickedFile = new File(cacheDir, "restore-pick.aetherbak");
            InputStream input = model.getContext().getContentResolver().openInputStream(this.uri);
            // A null stream ends the job with an IllegalStateException before any file is written.
            if (input == null) {
                throw new IllegalStateException("Could not open the selected file.");
            }
            // copy the picked archive into the cache first
            Throwable inputError = null;
            // Each stream's first failure is recorded before being rethrown and handed to
            // closeWithException in finally, so the output closes before the input on both success
            // and failure.
            try {
                FileOutputStream output = new FileOutputStream(pickedFile);
                Throwable outputError = null;
                try {
                    ByteStreamsKt.copyTo(input, output, 8192);
                } catch (Throwable throwable) {
                    outputError = throwable;
                    throw throwable;
                } finally {
                    Closeables.closeWithException(output, outputError);
                }
            } catch (Throwable throwable) {
                inputError = throwable;
                throw throwable;
            } finally {
                Closeables.closeWithException(input, inputError);
            }
            File extractDir = new File(model.getContext().getCacheDir(), "restore-extract");
            // Clearing the folder first keeps files from an earlier extraction out of this
            // restore.
            FileUtils.deleteRecursively(extractDir);
            extractDir.mkdirs();
            AppUtilsKt2.checkParameterNotNull(pickedFile, "zipFile");
            extractDir.mkdirs();
            // Entry targets are resolved through resolveEntry against the canonical form of the
            // folder.
            File canonicalDir = extractDir.getCanonicalFile();
            // A 256 KiB buffer reused for every entry.
            byte[] buffer = new byte[262144];
            ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(pickedFile), 8192));
            Throwable zipError = null;
            try {
                long totalBytes = 0L;
                int fileCount = 0;
                while (true) {
                    ZipEntry entry = zip.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                    String entryName = entry.getName();
                    AppUtilsKt2.requireNonNullNamed(entryName, "getName(...)");
                    File target = ArchiveUtils.resolveEntry(canonicalDir, entryName);
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        // Parent folders are created for each file, since an archive may list a
                        // file before its folder entry, or without one.
                        File parentFile = target.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(target), 8192);
                        Throwable outputError = null;
                        try {
                            while (true) {
                                // read returns -1 at the end of the current entry, not of the
                                // whole archive.
                                int read = zip.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                        } catch (Throwable throwable) {
                            outputError = throwable;
                            throw throwable;
                        } finally {
                            Closeables.closeWithException(output, outputError);
                        }
                        String name = entry.getName();
                        AppUtilsKt2.requireNonNullNamed(name, "getName(...)");
                        fileCount++;
                        // Sizes are read back from disk after the write; for example, files of 100
                        // and 250 bytes give progress (350, 2, name of the second).
                        totalBytes = new File(extractDir, name).length() + totalBytes;
                        MutableStateFlow progress = model.extractProgress;
                        // Last path part for display: a/b/c.json gives c.json, and a name without
                        // '/' is used whole.
                        String fileName = StringUtils.substringAfterLast('/', name, name);
                        ExtractionProgress extractionProgress = new ExtractionProgress(totalBytes, fileCount, fileName);
                        // Only file entries publish progress; directory entries leave it
                        // unchanged.
                        progress.setValue(extractionProgress);
                    }
                    zip.closeEntry();
                }
            } catch (Throwable throwable) {
                zipError = throwable;
                throw throwable;
            } finally {
                Closeables.closeWithException(zip, zipError);
            }
            // After extraction the backup root is located inside the folder and its manifest is
            // read from there.
            File restoredRoot = ArchiveUtils.findRestoredRoot(extractDir);
            BackupManifest manifest = new BackupReader(restoredRoot).readManifest();
            Iterable keys = (Iterable) manifest.categories.keySet();
            Category[] companion = Category.values();
            ArrayList list = new ArrayList<>();
            for (String key : (Iterable<String>) keys) {
                companion.getClass();
                Category category = Category.findByValue(key);
                // Manifest keys with no matching Category are dropped, and toSet below removes
                // duplicates.
                if (category != null) {
                    list.add(category);
                }
            }
            Set set = CollectionUtils.toSet(list);
            // The returned record carries extractDir, not the located root.
            return new PendingRestore(extractDir, manifest, set);
        } catch (Throwable throwable) {
            // Every failure, checked or not, leaves through rethrow unchanged.
            throw rethrow(throwable);
        }
    }

    // lets checked exceptions pass through without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
