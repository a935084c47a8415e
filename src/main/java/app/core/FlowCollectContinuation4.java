/*
 * Continuation object that holds the suspended state of TeamTaskTools.runTool. When resumed, it
 * records the incoming result, marks label, and calls runTool again with null arguments and
 * itself. runTool then reads result and label from this object instead of from those arguments.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FlowCollectContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final TeamTaskTools owner;

    public FlowCollectContinuation4(@NonNull TeamTaskTools teamTaskTools, @NonNull Continuation continuation) {
        super(continuation);
        this.owner = teamTaskTools;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@Nullable Object obj) {
        this.result = obj;
        // Sets the sign bit of label while leaving the lower bits unchanged, before runTool
        // receives this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runTool(null, null, this);
    }
}
