/*
 * Coroutine context element whose factor is 0.0 for kind 0 and 1.0 for any other kind; ZERO is a
 * shared kind-0 instance. The context operations behave the same for every kind: they delegate to
 * the Alignment helpers with this as the element.
 */
package app.core;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class SwitchableOperator implements FloatContextElement {

    public static final SwitchableOperator ZERO = new SwitchableOperator(0);

    public final int kind;

    public SwitchableOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final float factor() {
        // For example, kind 0 gives 0.0, while kinds 1 or -3 give 1.0, since only 0 has its own
        // case.
        switch (this.kind) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        switch (this.kind) {
            case 0:
                // Applies operation once, with this as the only element folded into initial.
                return operation.invoke(initial, this);
            default:
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (this.kind) {
            case 0:
                return Alignment.getContextElement(this, key);
            default:
                return Alignment.getContextElement(this, key);
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (this.kind) {
            case 0:
                return Alignment.minusKeyContext(this, key);
            default:
                return Alignment.minusKeyContext(this, key);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (this.kind) {
            case 0:
                return Alignment.plusContext(this, context);
            default:
                return Alignment.plusContext(this, context);
        }
    }
}
