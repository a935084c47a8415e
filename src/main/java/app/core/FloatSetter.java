/*
 * A two-argument callback that takes an UpdateScope and a Float, calls begin on the scope, then
 * writes the float into the target ProgressHolder's value and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class FloatSetter implements Function2 {

    public final int mode;
    public final Ref.FloatRef target;

    public FloatSetter(Ref.FloatRef target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        int mode = this.mode;
        UpdateScope updateScope = (UpdateScope) scope;
        // value must be a non-null Float: a null fails on unboxing, and any other type fails the
        // cast.
        float floatValue = (Float) value;
        // Both modes store the value the same way.
        switch (mode) {
            case 0:
                updateScope.begin();
                target.element = floatValue;
                return Unit.INSTANCE;
            default:
                updateScope.begin();
                target.element = floatValue;
                return Unit.INSTANCE;
        }
    }
}
