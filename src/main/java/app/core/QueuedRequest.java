/*
 * Pairs a request state with the send channel tied to it, and behaves as a value type: equals,
 * hashCode and toString all derive from those two fields.
 */
package app.core;
import app.core.QuestionGate.ViewModelState;
import kotlinx.coroutines.channels.SendChannel;

public final class QueuedRequest {
    public final ViewModelState request;
    public final SendChannel continuation;

    public QueuedRequest(ViewModelState viewModelState, SendChannel sendChannel) {
        // Only the channel is null-checked here. hashCode also dereferences the request, so the
        // request must be non-null before the object is hashed.
        AppUtilsKt2.checkParameterNotNull(sendChannel, "cont");
        this.request = viewModelState;
        this.continuation = sendChannel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueuedRequest)) {
            return false;
        }
        QueuedRequest queuedRequest = (QueuedRequest) obj;
        return AppUtilsKt2.objectsEqual(this.request, queuedRequest.request) && AppUtilsKt2.objectsEqual(this.continuation, queuedRequest.continuation);
    }

    @Override
    public final int hashCode() {
        // Request hash times 31 plus channel hash; for example, request hash 2 and channel hash 5
        // give 67.
        return this.continuation.hashCode() + (this.request.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Queued(request=" + this.request + ", cont=" + this.continuation + ")";
    }
}
