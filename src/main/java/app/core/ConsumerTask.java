package app.core;

import java.util.function.IntConsumer;

/**
 * Kind 0 casts target to IntConsumer and every other kind casts it to Scaler. A target of the
 * wrong type fails with ClassCastException only when run.
 */
public final class ConsumerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * The parameter order (argument, kind, target) differs from the field order, so callers must
     * pass argument first.
     */
    public ConsumerTask(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int i = argument;
                ((IntConsumer) target).accept(i);
                return;
            default:
                int i2 = argument;
                ((Scaler) target).m(i2);
                return;
        }
    }
}
