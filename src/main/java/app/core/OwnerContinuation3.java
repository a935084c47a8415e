/*
 * Continuation for a suspending recordDigest call on TeamActivityInjector; its public fields hold
 * locals and the state label across suspension points.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation3 extends ContinuationImpl {
    public TeamActivityInjector source;
    public String version;
    public String request;
    public String tag;
    public DiagnosticLine channel;
    public String name;
    public Object result;
    public final TeamActivityInjector owner;
    public int label;

    public OwnerContinuation3(TeamActivityInjector teamActivityInjector, Continuation continuationBase) {
        super(continuationBase);
        this.owner = teamActivityInjector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so recordDigest can recognise its own
        // continuation and continue from the saved label rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders because the resumed call reads its state from this
        // continuation's fields.
        return this.owner.recordDigest(null, null, null, null, this);
    }
}
