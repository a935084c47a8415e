/*
 * Continuation for the suspending MemoryWriter.write: on resume, invokeSuspend stores the result,
 * sets the sign bit of resumeState and calls write again with null arguments and this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MemoryWriteContinuation extends ContinuationImpl {
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public long arg5;
    public MemoryScope scope;
    public MemoryWriter owner;
    public Object result;
    public int resumeState;
    public final MemoryWriter writer;

    public MemoryWriteContinuation(MemoryWriter writer, Continuation continuation) {
        super(continuation);
        this.writer = writer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only bit 31 and keeps the lower bits, so a state of 2 becomes
        // 0x80000002.
        this.resumeState |= Integer.MIN_VALUE;
        return MemoryWriter.write(this.writer, null, null, null, 0L, null, this);
    }
}
