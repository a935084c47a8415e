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
            // The other kinds (the default branch, which calls Scaler.m, a member of another class under that name) wait
            // in ConsumerTaskOther.java; no file constructs ConsumerTask.
            default:
                throw new IllegalArgumentException("ConsumerTask kind " + kind);
        }
    }
}
