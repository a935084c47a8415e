/*
 * A one-argument lambda whose mode picks what it configures. Mode 0 sets clipping on a graphics
 * layer. Any other mode writes semantics for a slider-like control: a disabled marker and a
 * progress-setting action. source is a Thunk in mode 0 and a SliderModel otherwise.
 */
package app.core;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;

public final class ConfigBlock extends ComposeLambda implements UnaryFunction {
    public final int mode;
    public final boolean enabled;
    public final Object source;

    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        Object obj2 = this.source;
        Unit unit = Unit.INSTANCE;
        boolean z2 = this.enabled;
        switch (this.mode) {
            case 0:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                // Clips only when enabled is false and the Thunk returns true; when enabled is
                // true the Thunk is not called and clip is false.
                layerScope.setClip(z2 || !((Boolean) ((Thunk) obj2).invoke()).booleanValue() ? false : z);
                return unit;
            default:
                KeyValueWriter keyValueWriter = (KeyValueWriter) obj;
                // disabled is written only when enabled is false; setProgress is written in both
                // cases.
                if (!z2) {
                    PropertyRef[] properties = SemanticsProps.delegatedProperties;
                    keyValueWriter.set(StateKeys.disabled, unit);
                }
                ThumbHelper thumbHelper = new ThumbHelper((SliderModel) obj2, 1);
                PropertyRef[] delegatedProperties = SemanticsProps.delegatedProperties;
                keyValueWriter.set(ActionKeys.setProgress, new LabeledAction(null, thumbHelper));
                return unit;
        }
    }

    public ConfigBlock(int i, Object obj, boolean z) {
        super(1);
        this.mode = i;
        this.enabled = z;
        this.source = obj;
    }
}
