/*
 * Builder around a MapNode message; getMessage returns it, and clone delegates to copyBuilder.
 */
package app.core;

public final class MessageBuilder extends AbstractNode implements ValueSource {
    public MessageBuilder(MapNode message) {
        super(message);
    }

    @Override
    public final MapNode getMessage() {
        return message;
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }
}
