/*
 * Coroutine body that reads a FileItem's file, decodes it as text and publishes the text, whether
 * it was cut, or a failure message through three Compose states. create builds a fresh instance
 * per run, and invoke runs its body once on the caller's thread without suspending.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FileLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileItem $source;
    public final MutableState $content;
    public final MutableState $truncated;
    public final MutableState $error;

    public FileLoadJob(FileItem source, MutableState content, MutableState truncated, MutableState error, Continuation completion) {
        super(2, completion);
        this.$source = source;
        this.$content = content;
        this.$truncated = truncated;
        this.$error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState truncated = this.$truncated;
        MutableState error = this.$error;
        return new FileLoadJob(this.$source, this.$content, truncated, error, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FileLoadJob job = (FileLoadJob) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed into the body is rethrown here, before any file access.
        ComposeSupport.throwIfFailure($result);
        try {
            byte[] bytes = FileUtils.readBytes(this.$source.file);
            int length = bytes.length;
            MutableState truncated = this.$truncated;
            MutableState content = this.$content;
            // Only the first 512000 bytes are shown.
            if (length > 512000) {
                // Cutting by bytes can split a multi-byte character at the end; the String
                // constructor replaces such a partial sequence instead of failing.
                String text = new String(bytes, 0, 512000, TextCharsets.DEFAULT);
                Set typeSet = FilePreview.imageExtensions;
                content.setValue(text);
                truncated.setValue(Boolean.TRUE);
            } else {
                String text = new String(bytes, TextCharsets.DEFAULT);
                Set typeSet = FilePreview.imageExtensions;
                content.setValue(text);
                truncated.setValue(Boolean.FALSE);
            }
        } catch (Exception e) {
            // A failure in reading or decoding comes before either state is set, so content and
            // truncated keep their earlier values; Errors such as OutOfMemoryError are not caught.
            String message = e.getMessage();
            String text = message == null ? "Failed to read file" : message;
            Set typeSet = FilePreview.imageExtensions;
            this.$error.setValue(text);
        }
        return Unit.INSTANCE;
    }
}
