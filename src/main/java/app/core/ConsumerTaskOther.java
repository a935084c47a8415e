// The default branch of ConsumerTask (app/core/ConsumerTask.java, a Runnable behind a kind switch), moved here
// unchanged: it calls Scaler.m(int), a member of another class that R8 named like the connector DNS (Scaler) and
// that no file holds. No file constructs ConsumerTask. It moves back once that member compiles.
package app.core;

final class ConsumerTaskOther {
    final int kind;
    final Object target;
    final int argument;

    ConsumerTaskOther(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (kind) {
            default:
                int i2 = argument;
                ((Scaler) target).m(i2);
                return;
        }
    }
}
