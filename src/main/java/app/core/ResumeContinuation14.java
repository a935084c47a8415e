/*
 * Coroutine continuation for SandboxToolchain.checkOnline: on resume it stores the result, sets
 * the label's sign bit to mark a resumption, and calls checkOnline again with itself so the
 * suspended call continues.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation14 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SandboxToolchain owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.checkOnline(null, this);
    }

    public ResumeContinuation14(SandboxToolchain sandboxToolchain, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sandboxToolchain;
    }
}
