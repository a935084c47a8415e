/*
 * Copies the current numeric value of a state flow into a float holder, then calls the config's
 * change callback.
 */
package app.core;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SliderValueHandler implements UnaryFunction {
    public final int variant;
    public final FloatHolder state;
    public final SliderConfig config;

    public SliderValueHandler(FloatHolder state, SliderConfig config, int variant) {
        this.variant = variant;
        this.state = state;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        // The flow value must be a Number; any numeric type is narrowed to float, and a value of
        // another type throws ClassCastException.
        MutableStateFlow flow = (MutableStateFlow) obj;
        switch (this.variant) {
            case 0:
                {
                    float floatValue = ((Number) flow.getValue()).floatValue();
                    // Stored before onValueChanged is invoked, so a callback reading the holder
                    // sees the new value.
                    this.state.setFloat(floatValue);
                    this.config.onValueChanged.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    float floatValue = ((Number) flow.getValue()).floatValue();
                    this.state.setFloat(floatValue);
                    this.config.onValueChanged.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
