/*
 * Continuation that keeps owner.execute's saved locals across suspension points and, on resume,
 * calls execute again with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine5 extends ContinuationImpl {
    public AppState2 savedOwner;
    public String savedText;
    public CallState savedState;
    public CallResult savedResult;
    public long savedLong;
    public long savedOtherLong;
    public Object resultValue;
    public int stateBits;
    public final AppState2 owner;

    public SuspendStateMachine5(AppState2 appState2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appState2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Stores the resumed value and sets the top bit of stateBits before re-entering, so
        // execute sees both the value and the flag.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
