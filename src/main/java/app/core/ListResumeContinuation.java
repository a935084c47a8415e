/*
 * Holds state for a suspended run of MarkdownRenderer.parseMarkdownBlocks; its fields keep locals
 * across suspensions.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class ListResumeContinuation extends ContinuationImpl {
    public List L$0;
    public List L$1;
    public ArrayList L$2;

    public int I$0;
    public int I$1;
    public int label;
    public /* synthetic */ Object result;

    public ListResumeContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resume of this continuation, not a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return MarkdownRenderer.parseMarkdownBlocks(null, this);
    }
}
