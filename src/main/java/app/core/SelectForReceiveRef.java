/*
 * Callable-reference object for registerSelectForReceive on Cv. invoke casts its first two
 * arguments and passes them to Cv.f, ignores the third and returns Unit;
 * REGISTER_SELECT_FOR_RECEIVE is the shared instance.
 */
package app.core;

import app.core.Cv;
import kotlin.Unit;

public final class SelectForReceiveRef extends NativeCallableRef implements TripleFunction {
    public static final SelectForReceiveRef REGISTER_SELECT_FOR_RECEIVE = new SelectForReceiveRef(3, Cv.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Cv.f((Cv) obj, (SelectTarget) obj2);
        return Unit.INSTANCE;
    }

    public SelectForReceiveRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
