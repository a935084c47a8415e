/*
 * Holds the locals of a suspended MemoryWriter.writeBotMemory call across suspension points. When
 * resumed, it stores the result, sets the sign bit of flags and re-enters writeBotMemory with
 * eight null arguments and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation13 extends ContinuationImpl {
    public Object input;
    public String key;
    public String tag;
    public String token;
    public String name;
    public Object value;
    public Object buffer;
    public Object extra;
    public Object payload;
    public Object meta;
    public String title;
    public String subtitle;
    public String label;
    public int retries;
    public Object result;
    public int flags;
    /**
     * The writer whose writeBotMemory is re-entered on each resumption.
     */
    public final MemoryWriter owner;

    public SuspendContinuation13(MemoryWriter writer, Continuation continuation) {
        super(continuation);
        this.owner = writer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.writeBotMemory(null, null, null, null, null, null, null, null, this);
    }
}
