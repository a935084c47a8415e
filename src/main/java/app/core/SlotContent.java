/*
 * Composable body run with a box-constraints receiver. It stores the receiver's constraints in the
 * state of the captured measure policy. It then invokes the captured content with a SlotScope that
 * bundles the receiver and the other captured values. The constraints are stored before the
 * content runs.
 */
package app.core;

import androidx.compose.ui.graphics.BlendModeColorFilter;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class SlotContent implements TripleFunction {
    public final ResultMapper2 scope;
    public final ComposableLambdaImpl content;
    public final AsyncPainter modifier;
    public final String label;
    public final Alignment alignment;
    public final LongBinaryOp shape;
    public final float elevation;
    public final BlendModeColorFilter colors;
    public final boolean enabled;

    public SlotContent(ResultMapper2 resultMapper2, ComposableLambdaImpl composableLambda4, AsyncPainter asyncPainter, String text, Alignment key, LongBinaryOp longBinaryOp, float elevation, BlendModeColorFilter tintFilter, boolean enabled) {
        this.scope = resultMapper2;
        this.content = composableLambda4;
        this.modifier = asyncPainter;
        this.label = text;
        this.alignment = key;
        this.shape = longBinaryOp;
        this.elevation = elevation;
        this.colors = tintFilter;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxConstraintsScope boxScope = (BoxConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When the flag bits masked by 14 are unset, the receiver's change state is added: 4 if
        // the composer reports it changed, 2 otherwise.
        int dirty = (changed & 14) == 0 ? changed | (composer.changed(boxScope) ? 4 : 2) : changed;
        // Skips only when the masked flags equal 18 and the composer may skip. For example,
        // changed 16 with an unchanged receiver gives 18 and skips, while a changed receiver gives
        // 20 and renders.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            // scope must be a MeasurePolicyImpl; any other ResultMapper2 throws ClassCastException
            // here.
            MeasurePolicyImpl measurePolicyImpl = (MeasurePolicyImpl) this.scope;
            LongBox constraints = new LongBox(boxScope.constraints);
            StateHolder state = measurePolicyImpl.state;
            state.set(null, constraints);
            this.content.invoke(new SlotScope(boxScope, this.modifier, this.label, this.alignment, this.shape, this.elevation, this.colors, this.enabled), composer, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
