package app.chat;

import java.io.File;

public final class FileSizeContinuation extends SuspendBody implements Action2 {
    public final FileSizeSource this$0;

    public FileSizeContinuation(FileSizeSource source, ContinuationHandle continuation) {
        super(2, continuation);
        this.this$0 = source;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new FileSizeContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh copy. It never suspends, so the result is the boxed
        // size.
        return ((FileSizeContinuation) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        File file = this.this$0.file;
        // A missing file reports size 0 instead of reaching sizeOf.
        return !file.exists() ? new Long(0L) : new Long(FileSizeSource.sizeOf(file));
    }
}
