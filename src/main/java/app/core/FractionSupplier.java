/*
 * Wraps a source function: kinds 0 to 2 call it only for its effect and return true, while any
 * other kind reads its result as a number and returns it as a Float after AetherUiKt.coerceIn with
 * bounds 0 and 1.
 */
package app.core;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FractionSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Function0 source;

    public FractionSupplier(Function0 source, int i) {
        super(0);
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.source.invoke();
                return Boolean.TRUE;
            case 1:
                this.source.invoke();
                return Boolean.TRUE;
            case 2:
                this.source.invoke();
                return Boolean.TRUE;
            default:
                return Float.valueOf(AetherUiKt.coerceIn(((Number) this.source.invoke()).floatValue(), 0.0f, 1.0f));
        }
    }
}
