/*
 * Keeps the state of a suspended SandboxToolchain.installSandboxToolchain call and resumes it by
 * calling that method again with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;
import kotlin.coroutines.Continuation;

public final class ContextualResumeState extends ContinuationImpl {
    public SandboxToolchain session;
    public Context context;
    public int index;
    public Object data;
    public int resumeFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        // Before re-entry, the resume value goes into data and the top bit of resumeFlags is set.
        resumeFlags |= 0x80000000;
        SandboxToolchain instance = SandboxToolchain.INSTANCE;
        return SandboxToolchain.installSandboxToolchain(null, this);
    }

    public ContextualResumeState(Continuation continuation) {
        super(continuation);
    }
}
