/*
 * Graphics layer block that applies one animated scale value to both axes; both kinds do the same
 * thing. The State is read inside the layer block, so changes to it update the layer's properties
 * without recomposing the content.
 */
package app.core;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class GraphicsLayerAction2 implements UnaryFunction {
    public final int kind;
    public final State scale;

    public GraphicsLayerAction2(State scale, int kind) {
        super();
        this.kind = kind;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        GraphicsLayerScope layer = (GraphicsLayerScope) arg;
        switch (kind) {
            case 0: {
                ParamChecks.checkParameterNotNull(layer, "$this$graphicsLayer");
                // The state must hold a Number; any other value fails the cast.
                float value = ((Number) scale.getValue()).floatValue();
                layer.setScaleX(value);
                value = ((Number) scale.getValue()).floatValue();
                layer.setScaleY(value);
                return Unit.INSTANCE;
            }
            default: {
                ParamChecks.checkParameterNotNull(layer, "$this$graphicsLayer");
                float value = ((Number) scale.getValue()).floatValue();
                layer.setScaleX(value);
                value = ((Number) scale.getValue()).floatValue();
                layer.setScaleY(value);
                return Unit.INSTANCE;
            }
        }
    }
}
