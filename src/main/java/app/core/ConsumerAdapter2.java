/*
 * Forwards each accepted value into the producer scope's channel; any value that is not an
 * InitialStateEvent makes the cast throw.
 */
package app.core;
import kotlinx.coroutines.channels.ProducerScope;

public final class ConsumerAdapter2 implements ValueConsumer {
    public final ProducerScope scope;
    public ConsumerAdapter2(ProducerScope scope){ this.scope = scope; }
    @Override public void accept(Object value){ InitialStateEvent event = (InitialStateEvent) value; ((ChannelScope) scope).send(event); }
}
