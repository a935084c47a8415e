/*
 * Holds the suspended state of OAuthDiscovery.resolveStatus: the saved DiscoveryResult, the
 * resumed value and the step label.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation4 extends ContinuationImpl {
    public DiscoveryResult L$1;
    public Object result;
    public int label;
    public final OAuthDiscovery this$0;

    public DelegatingContinuation4(OAuthDiscovery discovery, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = discovery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the next call as a resumption with result.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveStatus(null, null, this);
    }
}
