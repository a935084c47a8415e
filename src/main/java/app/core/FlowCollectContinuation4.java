package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FlowCollectContinuation4 extends ContinuationBase {
    public int label;
    public Object result;
    public final TeamTaskTools owner;

    public FlowCollectContinuation4(@NonNull TeamTaskTools teamTaskTools, @NonNull ContinuationBase continuation) {
        super(continuation);
        this.owner = teamTaskTools;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@Nullable Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label and re-enters runTool with null arguments; the saved state
        // lives in this object.
        return this.owner.runTool(null, null, this);
    }
}
