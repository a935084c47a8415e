/*
 * Writes an integer into a Compose state when invoked, using the rule chosen by variant. Variant 0
 * adds 5 to the current value but caps the result at tree. Every other variant sets the value to
 * tree outright. Each call performs exactly one setValue.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateUpdateAction implements Thunk {
    public final int variant;
    public final int tree;
    public final MutableState valueState;

    public StateUpdateAction(int i, MutableState valueState2, int i2) {
        this.variant = i2;
        this.tree = i;
        this.valueState = valueState2;
    }

    @Override
    public final Object invoke() {
        Integer valueOf;
        MutableState valueFlow;
        switch (this.variant) {
            case 0:
                MutableState valueState2 = this.valueState;
                // Example: with value 8 and tree 10, 8 + 5 = 13 is capped to 10, while a value of
                // 2 becomes 7.
                int intValue = ((Number) valueState2.getValue()).intValue() + 5;
                int i = this.tree;
                if (intValue > i) {
                    intValue = i;
                }
                Integer valueOf2 = Integer.valueOf(intValue);
                valueFlow = valueState2;
                valueOf = valueOf2;
                break;
            case 1:
                MutableState valueState3 = this.valueState;
                int i2 = this.tree;
                Integer valueOf3 = Integer.valueOf(i2);
                valueFlow = valueState3;
                valueOf = valueOf3;
                break;
            default:
                MutableState valueState4 = this.valueState;
                Integer valueOf4 = Integer.valueOf(this.tree);
                valueFlow = valueState4;
                valueOf = valueOf4;
                break;
        }
        valueFlow.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
