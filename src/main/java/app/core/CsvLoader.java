/*
 * Coroutine body that reads a CSV or TSV file from a FileItem and writes the result into Compose
 * state. It puts up to 200 parsed rows into $rows, sets $truncated when more lines exist, or puts
 * an error message into $error. There is no suspension point, so invoke runs the whole read at
 * once on a fresh copy made by create.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CsvLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $error;
    public final FileItem $item;
    public final MutableState $rows;
    public final MutableState $truncated;

    public CsvLoader(FileItem fileItem, MutableState truncated, MutableState rows, MutableState error, Continuation continuation) {
        super(2, continuation);
        this.$item = fileItem;
        this.$truncated = truncated;
        this.$rows = rows;
        this.$error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CsvLoader(this.$item, this.$truncated, this.$rows, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CsvLoader csvLoader = (CsvLoader) create(obj, (Continuation) obj2);
        csvLoader.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FileItem fileItem = this.$item;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        try {
            String extension = FileUtils.getExtension(fileItem.file);
            // The extension check ignores case, so both data.tsv and data.TSV split on tab (9).
            // Every other extension, including none, splits on comma (44).
            int separator = (extension.equalsIgnoreCase("tsv") ? 1 : 0) != 0 ? 9 : 44;
            ArrayList arrayList = new ArrayList();
            // Text is always decoded as UTF-8, read through an 8192-char buffer.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(fileItem.file), Charsets.UTF_8), 8192);
            MutableState truncated = this.$truncated;
            try {
                int lineCount = 0;
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // only the first 200 rows are shown
                    if (lineCount >= 200) {
                        Set extensions = FilePreview.imageExtensions;
                        // Truncation is flagged only when a 201st line is actually read. A file of
                        // exactly 200 lines fills 200 rows and leaves $truncated untouched.
                        truncated.setValue(Boolean.TRUE);
                        break;
                    }
                    arrayList.add(FilePreview.splitCsvLine(line, (char) separator));
                    lineCount++;
                }
            } catch (Throwable th) {
                // On a failure while reading, the reader is closed with that failure attached and
                // the failure is rethrown. An Exception then reaches the outer catch below.
                Closeables.closeFinally(bufferedReader, th);
                throw th;
            }
            Closeables.closeFinally(bufferedReader, null);
            Set set = FilePreview.imageExtensions;
            // Rows are published only after the whole read succeeds. A failure mid-file therefore
            // leaves $rows unchanged and sets only $error.
            this.$rows.setValue(arrayList);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                // An exception with no message falls back to fixed text, so $error is never set to
                // null here.
                message = "Failed to parse CSV";
            }
            Set set2 = FilePreview.imageExtensions;
            this.$error.setValue(message);
        }
        return Unit.INSTANCE;
    }
}
