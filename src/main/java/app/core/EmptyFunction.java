package app.core;
import kotlin.jvm.internal.FunctionBase;

public final class EmptyFunction extends FunctionBase {
    /**
     * The argument is ignored. super(0) gives this function arity zero.
     */
    public EmptyFunction(Object obj) {
        super(0);
    }
}
