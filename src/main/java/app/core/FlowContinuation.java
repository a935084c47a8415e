/*
 * Suspension frame for FlowProcessor.process. It keeps the resumed result and a label, and on
 * resumption it re-enters process with this frame as the continuation.
 */
package app.core;

public final class FlowContinuation extends app.core.ContinuationFrame {
    public java.lang.Object result;
    public int label;
    public final app.core.FlowProcessor owner;
    
    public FlowContinuation(app.core.FlowProcessor owner, app.core.ContinuationFrame completion) {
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
        return this.owner.process(null, this);
    }
}
