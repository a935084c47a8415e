/*
 * Cancellable continuation in mode 1 for an await on a Channel2. q picks the Throwable that caused
 * its cancellation, and z returns the name AwaitContinuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class PendingAwait extends CancellableContinuation {
    public final Channel2 channel;

    public PendingAwait(final Continuation continuation, final Channel2 channel) {
        super(1, continuation);
        this.channel = channel;
    }

    @Override
    public final Throwable q(final Channel2 channel2) {
        final Channel2 channel = this.channel;
        channel.getClass();
        // The cause comes from this.channel's current state. A FailureWrapper's non-null exception
        // wins first, then a CancellableResult's cause, and only otherwise the cancellation
        // exception of the channel passed in.
        final Object updated = Channel2.stateUpdater.get(channel);
        final boolean b = updated instanceof FailureWrapper;
        if (b) {
            final Throwable exception = ((FailureWrapper) updated).getException();
            if (exception != null) {
                return exception;
            }
        }
        if (updated instanceof CancellableResult) {
            return ((CancellableResult) updated).cause;
        }
        return channel2.getCancellationException();
    }

    @Override
    public final String z() {
        return "AwaitContinuation";
    }
}
