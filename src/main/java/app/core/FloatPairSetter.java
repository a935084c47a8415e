/*
 * Two-argument lambda that pushes the first number into firstState and the second into secondState
 * of the ChatSession held by owner. It also records the first number in the shared FloatRef, so
 * the caller can read it after the call. Both kind values run the same steps.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FloatPairSetter extends Lambda implements Function2 {
    public final int kind;
    public final Holder owner;
    public final Ref.FloatRef state;

    public FloatPairSetter(Holder mc, Ref.FloatRef w, int i) {
        super(2);
        kind = i;
        owner = mc;
        state = w;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                float floatValue = ((Number) obj).floatValue();
                float floatValue2 = ((Number) obj2).floatValue();
                // holder is read on every call, so a replaced session receives the later updates.
                ChatSession chatSession = owner.holder;
                ((FloatValueState) chatSession.firstState).updateValue(floatValue);
                ((FloatValueState) chatSession.secondState).updateValue(floatValue2);
                // The shared ref keeps only the first value.
                state.element = floatValue;
                return Unit.INSTANCE;
            default:
                float floatValue3 = ((Number) obj).floatValue();
                float floatValue4 = ((Number) obj2).floatValue();
                ChatSession chatSession2 = owner.holder;
                ((FloatValueState) chatSession2.firstState).updateValue(floatValue3);
                ((FloatValueState) chatSession2.secondState).updateValue(floatValue4);
                state.element = floatValue3;
                return Unit.INSTANCE;
        }
    }
}
