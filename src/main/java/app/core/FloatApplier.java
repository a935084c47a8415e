/*
 * Coroutine body that applies a captured float as the MirrorManager scale. create copies size into
 * a fresh instance bound to the given continuation, and invoke runs it straight through.
 * invokeSuspend never suspends, so one call sets the scale and returns Unit.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FloatApplier extends SuspendLambda implements Function2<Object, Object, Object> {

    public final float size;

    public FloatApplier(float size, Continuation u3) {
        super(2, u3);
        this.size = size;
    }

    @Override
    public final Continuation create(Object obj, Continuation u3) {
        return new FloatApplier(this.size, u3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FloatApplier floatApplier = (FloatApplier) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        floatApplier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before the scale is touched.
        ComposeSupport.throwIfFailure(obj);
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
        float scale = this.size;
        MirrorManager.setScale(scale);
        return Unit.INSTANCE;
    }
}
