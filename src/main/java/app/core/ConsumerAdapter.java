/*
 * Adapts a one-argument Consumer to BiConsumer by passing on one of the two arguments and dropping
 * the other.
 */
package app.core;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class ConsumerAdapter implements BiConsumer {
    public final int kind;
    public final Consumer wrapped;

    public ConsumerAdapter(Consumer consumer, int kind) {
        this.kind = kind;
        this.wrapped = consumer;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object first, Object second) {
        // kind 0 passes the first argument. Any other kind, for example 1, passes the second.
        switch (this.kind) {
            case 0:
                this.wrapped.accept(first);
                return;
            default:
                this.wrapped.accept(second);
                return;
        }
    }
}
