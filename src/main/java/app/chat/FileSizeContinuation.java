/*
 * Reports a file's size as a Long from a coroutine body that finishes without suspending, and
 * gives 0 when the file does not exist.
 */
package app.chat;

import app.core.SuspendMarker;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FileSizeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileSizeSource this$0;

    public FileSizeContinuation(FileSizeSource source, Continuation continuation) {
        super(2, continuation);
        this.this$0 = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileSizeContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once
        // with Unit as the resume value.
        return ((FileSizeContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        File file = this.this$0.file;
        // Existence is checked first, so a missing file yields 0 and sizeOf is never called for
        // it.
        return !file.exists() ? new Long(0L) : new Long(FileSizeSource.sizeOf(file));
    }
}
