/*
 * Resume frame for SuspendingOperation.perform. It stores the resumed value in input, sets label's
 * sign bit to mark resumption, and calls perform again with four null arguments and this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSuspendState2 extends ContinuationImpl {
	public Object input;
	public int label;
	public final SuspendingOperation owner;

	public ResumeSuspendState2(SuspendingOperation operation, Continuation continuationBase) {
		super(continuationBase);
		this.owner = operation;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.input = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.perform(null, null, null, null, this);
	}
}
