/*
 * Lists the entries of an archive file as a coroutine body and publishes the result into Compose
 * states. The body reads up to 2000 entries in archive order, closes the zip, sorts them with
 * SortComparator(10) and stores the list in the entries state. Any Exception instead puts its
 * message, or a fixed fallback, into the error state. The body has no suspension point and
 * finishes in one call.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ZipArchiveReader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileItem archive;
    public final MutableState entries;
    public final MutableState error;

    public ZipArchiveReader(FileItem fileItem, MutableState entriesState, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.archive = fileItem;
        this.entries = entriesState;
        this.error = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance with the same captured file and states is made for each run, since the
        // completion continuation differs.
        return new ZipArchiveReader(this.archive, this.entries, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ZipArchiveReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoreHelpers.throwIfFailure(obj);
        try {
            ArrayList<FileEntry> arrayList = new ArrayList<>();
            File file = this.archive.file;
            ZipFile zipFile = new ZipFile(file);
            try {
                Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
                while (zipEntries.hasMoreElements()) {
                    ZipEntry zipEntry = zipEntries.nextElement();
                    String name = zipEntry.getName();
                    AppUtilsKt2.requireNonNullNamed(name, "getName(...)");
                    // ZipEntry.getSize returns -1 when the size is unknown, and that value is
                    // stored as is.
                    long size = zipEntry.getSize();
                    boolean directory = zipEntry.isDirectory();
                    arrayList.add(new FileEntry(size, name, directory));
                    // At most 2000 entries are listed.
                    if (arrayList.size() >= 2000) {
                        break;
                    }
                }
            } catch (Throwable th) {
                Closeables.closeWithException(zipFile, th);
                throw th;
            }
            Closeables.closeWithException(zipFile, null);
            // The cap applies before sorting, so an archive of 2500 entries keeps its first 2000
            // in archive order, and only those are sorted.
            List sorted = CollectionUtils.sortedWith(arrayList, new SortComparator(10));
            Set knownExtensions = FilePreview.imageExtensions;
            this.entries.setValue(sorted);
        } catch (Exception e2) {
            // A failure to open, such as a missing or corrupt file, lands here too, and the
            // entries state keeps its old value.
            String message = e2.getMessage();
            if (message == null) {
                message = "Failed to read archive";
            }
            Set knownExtensions = FilePreview.imageExtensions;
            this.error.setValue(message);
        }
        return Unit.INSTANCE;
    }
}
