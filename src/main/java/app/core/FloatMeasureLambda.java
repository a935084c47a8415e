/*
 * Runs one coroutine step that evaluates a FloatEasing at a fixed fraction and writes the result
 * into a shared FloatRef. invoke builds a fresh instance through create, which stores the easing
 * in scope and passes on the same FloatRef, so the write lands where the creator can read it.
 * invokeSuspend needs scope set first and never suspends.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class FloatMeasureLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Ref.FloatRef state;
    public final float fraction;

    public FloatMeasureLambda(Ref.FloatRef progressHolder, float fraction, Continuation continuation) {
        super(2, continuation);
        this.state = progressHolder;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FloatMeasureLambda) create((FloatEasing) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FloatMeasureLambda floatMeasureLambda = new FloatMeasureLambda(this.state, this.fraction, continuation);
        floatMeasureLambda.scope = obj;
        return floatMeasureLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ComposeSupport.throwIfFailure(obj);
        this.state.element = ((FloatEasing) this.scope).interpolate(this.fraction);
        return Unit.INSTANCE;
    }
}
