/*
 * Resumption frame for SandboxToolchain.warmApkToolchain. On resume it records the result, sets
 * the sign bit of label and calls that function again with null and this frame.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendInvoker extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendInvoker(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        SandboxToolchain sandboxToolchain = SandboxToolchain.INSTANCE;
        return SandboxToolchain.warmApkToolchain(null, this);
    }
}
