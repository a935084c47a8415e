/*
 * Suspension frame for SuspendRunner.execute. L$0 and L$1 keep a pending item and a two-argument
 * function alive across the suspension. Resuming re-enters execute with null arguments and this
 * frame, which carries the saved values and label.
 */
package app.core;
import kotlin.jvm.functions.Function2;

public final class SuspendContinuation2 extends app.core.ContinuationFrame {
    public PendingItem L$0;
    public Function2 L$1;
    public java.lang.Object result;
    public int label;
    public final app.core.SuspendRunner owner;
    
    public SuspendContinuation2(app.core.SuspendRunner owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        this.result = $result;
        // 置最高位，标记为从挂起点恢复
        this.label |= 0x80000000;
        return this.owner.execute(null, null, this);
    }
}
