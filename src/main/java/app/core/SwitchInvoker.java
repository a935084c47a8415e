/*
 * Zero-argument function that reads one value from its source, chosen by kind. Kinds 0 and 1
 * return primaryValue, while 2 and any other number return secondaryValue. Every call reads the
 * source again rather than caching the value.
 */
package app.core;

public final class SwitchInvoker implements Thunk {

    public final int kind;
    public final SourceHolder source;

    public SwitchInvoker(SourceHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return source.primaryValue();
            case 1:
                return source.primaryValue();
            case 2:
                return source.secondaryValue();
            default:
                return source.secondaryValue();
        }
    }
}
