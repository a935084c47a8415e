/*
 * Supplies fixed text on demand: kind 0 passes it through StateFlow8.of on every call, and any
 * other kind returns the string unchanged.
 */
package app.core;
import kotlin.jvm.functions.Function0;

public final class StringSupplier implements Thunk {
    public final int kind;
    public final String text;
    public StringSupplier(String string, int i) {
        this.kind = i;
        this.text = string;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StateFlow8.of(this.text);
            default:
                return this.text;
        }
    }
}
