/*
 * Holds the suspended state of TeamTaskTools.recordDecision between suspensions. On resume it
 * stores the result, marks itself as resumed and calls recordDecision again with itself as the
 * continuation.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RecordDecisionContinuation extends ContinuationImpl
{

    /**
     * Saved by recordDecision across a suspension so it is still available after the resume.
     */
    public String pendingText;
    public Object result;
    public final TeamTaskTools owner;
    public int resultFlags;

    public RecordDecisionContinuation(TeamTaskTools teamtasktools, Continuation continuation2)
    {
        super(continuation2);
        owner = teamtasktools;
    }

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Setting the top bit (0x80000000) tells recordDecision that this frame is resuming, so it
        // continues from its saved state instead of starting over.
        resultFlags = resultFlags | 0x80000000;
        // The null first argument is passed because the resumed call works from this frame's saved
        // fields.
        return owner.recordDecision(null, this);
    }
}
