/*
 * Continuation for ProjectMemberTools.createMember. This class only writes result and stateBits;
 * the arg, name, tag, tagger and text fields are left for createMember to fill and read. On resume
 * it calls createMember again, passing null and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class SuspendStateMachine8 extends ContinuationImpl {
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public String name;
    public List names;
    public ProjectMemberTools projectTools;
    public Object result;
    public int stateBits;
    public TaskTagger tagger;
    public List tags;
    public String text;
    public final ProjectMemberTools tools;

    public SuspendStateMachine8(ProjectMemberTools projectMemberTools, Continuation continuationBase) {
        super(continuationBase);
        this.tools = projectMemberTools;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is only the sign bit, so OR-ing it in leaves the lower bits of
        // stateBits unchanged.
        this.stateBits |= Integer.MIN_VALUE;
        return this.tools.createMember(null, this);
    }
}
