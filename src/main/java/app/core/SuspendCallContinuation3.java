/*
 * Continuation state for the provider's synthesize suspend call. invokeSuspend stores the resumed
 * result, sets the top bit of label so synthesize can tell a resumption from a first call, and
 * re-enters synthesize with a null argument and this continuation.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation3 extends ContinuationImpl {
public MiniMaxTtsProvider L$0;
public int label;
public Object result;
public final MiniMaxTtsProvider this$0;

public SuspendCallContinuation3(MiniMaxTtsProvider miniMaxTtsProvider, Continuation continuation2) {
super(continuation2);
this.this$0 = miniMaxTtsProvider;
}

@Override
public final Object invokeSuspend(Object obj) {
this.result = obj;
this.label |= Integer.MIN_VALUE;
return this.this$0.synthesize(null, this);
}
}
