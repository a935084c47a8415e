/*
 * Copies a previewed file's bytes into a content Uri as the body of a coroutine. create clones the
 * task with the same captured values for each start, and invokeSuspend streams the file in 8 KB
 * chunks.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The file preview's "Save": copies the previewed file into the document the user created (LambdaDispatch2 kind 18
 * runs it on the IO dispatcher). A failure is logged and leaves the document as the copy left it.
 */
public final class FileExportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final FileItem item;

    public FileExportTask(Context context, Uri uri, FileItem item, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileExportTask(this.context, this.uri, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh task for this call and runs its body at once.
        return ((FileExportTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ComposeSupport.throwIfFailure(obj);
        // Both streams close on exit, output first; a null output becomes an IOException so that
        // it reaches the catch.
        try (InputStream input = new FileInputStream(this.item.file);
             OutputStream output = this.context.getContentResolver().openOutputStream(this.uri)) {
            if (output == null) throw new java.io.IOException("cannot open " + this.uri);
            // read returns -1 at end of file, which ends the loop.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) >= 0) output.write(buffer, 0, n);
        } catch (Exception e) {
            // The error is logged under the tag "FilePreview" and not rethrown, so the coroutine
            // ends normally.
            ComposeAndTextHelpers.x("save copy failed: ", e.getMessage(), Logger3.INSTANCE, "FilePreview");
        }
        return Unit.INSTANCE;
    }
}
