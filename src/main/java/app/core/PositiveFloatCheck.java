/*
 * A suspend lambda that takes a number and a continuation and answers whether the number, read as
 * a float, is greater than zero. invoke builds a fresh instance through create, which stores the
 * float in the value field, and then runs invokeSuspend on it at once.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PositiveFloatCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public float value;

    public PositiveFloatCheck(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        PositiveFloatCheck positiveFloatCheck = new PositiveFloatCheck(2, continuation2);
        // The number is captured in the field here because invokeSuspend reads only this.value.
        positiveFloatCheck.value = ((Number) obj).floatValue();
        return positiveFloatCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        Continuation continuation2 = (Continuation) obj2;
        return ((PositiveFloatCheck) create(Float.valueOf(floatValue), continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ComposeSupport.throwIfFailure(result);
        // Zero, -0.0f and NaN all give false, since none compares greater than 0.0f.
        return Boolean.valueOf(this.value > 0.0f);
    }
}
