/*
 * Semantics lambda that writes a label and a click action into the PropertyWriter it receives.
 * kind picks one of two variants built from the same label and onClick.
 */
package app.core;

import androidx.compose.ui.semantics.AccessibilityAction;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LabelPainter extends Lambda implements UnaryFunction {
    public final int kind;
    public final String $label;
    public final Thunk $onClick;

    public LabelPainter(String label, Thunk onClick, int kind) {
        // super(1) gives the lambda one parameter, the receiver that is cast below.
        super(1);
        this.kind = kind;
        this.$label = label;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final Thunk onClick = this.$onClick;
        final String label = this.$label;
        int i = this.kind;
        PropertyWriter receiver = (PropertyWriter) obj;
        // Kind 0 also sets SettingKeys.sizeKey to 1.0 and wraps onClick in FractionSupplier with
        // 1. Every other kind writes only the label and uses FractionSupplier with 2.
        switch (i) {
            case 0:
                PropertyRef[] keys = LabelStyles.keys;
                PropertyKey sizeKey = SettingKeys.sizeKey;
                PropertyRef property = LabelStyles.keys[10];
                receiver.put(sizeKey, Float.valueOf(1.0f));
                LabelStyles.applyLabel(receiver, label);
                receiver.put(ConfigKeys.clickKey, new AccessibilityAction(null, new FractionSupplier(onClick, 1)));
                break;
            default:
                LabelStyles.applyLabel(receiver, label);
                receiver.put(ConfigKeys.clickKey, new AccessibilityAction(null, new FractionSupplier(onClick, 2)));
                break;
        }
        return unit;
    }
}
