/*
 * Callback that, when invoked, passes a captured channel element to the channel's
 * undelivered-element handler together with the select attempt's context. Its three arguments are
 * ignored.
 */
package app.core;
import kotlin.Unit;

public final class UndeliveredHandler implements TripleFunction {
    public final Object element;
    public final ChannelCore channel;
    public final SelectAttempt onUndelivered;

    public UndeliveredHandler(Object obj, ChannelCore channel, SelectAttempt selectAttempt) {
        this.element = obj;
        this.channel = channel;
        this.onUndelivered = selectAttempt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object noElement = ChannelConstants.NO_ELEMENT;
        // The NO_ELEMENT sentinel means no element was captured, so nothing is reported.
        if (this.element != noElement) {
            AppUtilsKt.reportUndeliveredElement(this.channel.onUndeliveredElement, this.element, ((SelectAttemptImpl) this.onUndelivered).context);
        }
        return Unit.INSTANCE;
    }
}
