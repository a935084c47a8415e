/*
 * Adapts a MulticastConsumer's accept method into a one-argument function over WindowLayoutInfo,
 * for use wherever a UnaryFunction is needed.
 */
package app.core;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;
import kotlin.Unit;

public final class WindowLayoutAdapter extends FunctionReferenceBase implements UnaryFunction {
    public WindowLayoutAdapter(MulticastConsumer multicastConsumer) {
        // The base class gets arity 1, the bound consumer as receiver, and the name and JVM
        // signature of accept.
        super(1, 0, MulticastConsumer.class, multicastConsumer, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        WindowLayoutInfo info = (WindowLayoutInfo) obj;
        // A null layout info fails here, before the consumer is called.
        AppUtilsKt2.checkParameterNotNull(info, "p0");
        ((MulticastConsumer) this.receiver).accept(info);
        return Unit.INSTANCE;
    }
}
