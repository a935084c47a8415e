/*
 * A one-argument function object with two behaviours chosen by kind, which each constructor fixes.
 * Kind 0, set by the second constructor, configures a graphics layer from focus and animated
 * states. Kind 1, set by the first constructor, handles a navigation back-stack entry by raising
 * two boolean boxes and forwarding the entry to a handler. The captured values sit in the shared
 * fields first to fourth and flag, whose meaning depends on kind, so invoke casts them back to the
 * types its constructor received.
 */
package app.core;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.ui.focus.FocusState;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArrayDeque;

public final class AlphaLambda extends Lambda implements UnaryFunction {
    /**
     * 0 selects the graphics-layer branch and any other value the navigation branch; only 0 and 1
     * are ever assigned.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;

    public AlphaLambda(BooleanBox firstFlag, BooleanBox secondFlag, NavTransitionHandler onEntryTransition, boolean isRtl, ArrayDeque semShowAll) {
        super(1);
        this.kind = 1; this.first = firstFlag; this.second = secondFlag; this.third = onEntryTransition; this.flag = isRtl; this.fourth = semShowAll;
    }

    public AlphaLambda(boolean isRtl, FocusState touchFocusState, MutableState popupWidth, AnimatedState animatedWeight1, AnimatedState animatedWeight2) {
        super(1);
        this.kind = 0; this.flag = isRtl; this.first = touchFocusState; this.second = popupWidth; this.third = animatedWeight1; this.fourth = animatedWeight2;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
                FocusState focusState = (FocusState) first;
                MutableState shapeState = (MutableState) second;
                AnimatedState strengthSmooth = (AnimatedState) third;
                AnimatedState alphaAdjust = (AnimatedState) fourth;
                StateHolder isFocused = focusState.focused;
                boolean readOnly = flag;
                float tintAlpha = 0.0f;
                // With flag set, scale snaps to 1.0 when focused and 0.8 otherwise; with flag
                // clear the animated value is used as is. Example: flag true and not focused gives
                // scaleX 0.8.
                float scaleX = readOnly ? ((Boolean) isFocused.getValue()).booleanValue() ? 1.0f : 0.8f : ((Number) strengthSmooth.state.getValue()).floatValue();
                graphicsLayerScope.setScaleX(scaleX);
                float scaleY = readOnly ? ((Boolean) isFocused.getValue()).booleanValue() ? 1.0f : 0.8f : ((Number) strengthSmooth.state.getValue()).floatValue();
                graphicsLayerScope.setScaleY(scaleY);
                // Alpha follows the same split: with flag set it becomes 1.0 when focused and
                // stays 0.0 otherwise.
                if (readOnly) {
                    if (((Boolean) isFocused.getValue()).booleanValue()) {
                        tintAlpha = 1.0f;
                    }
                } else {
                    tintAlpha = ((Number) alphaAdjust.state.getValue()).floatValue();
                }
                graphicsLayerScope.setAlpha(tintAlpha);
                // shapeState must hold a GraphicsMath, whose value becomes the transform origin.
                graphicsLayerScope.setTransformOrigin(((GraphicsMath) shapeState.getValue()).value);
                return Unit.INSTANCE;
            }
            default: {
                NavBackStackEntry navEntry = (NavBackStackEntry) arg;
                // The entry goes through checkParameterNotNull, then both boxes are set to true
                // before onEntry runs, so they already read true if onEntry throws.
                AppUtilsKt2.checkParameterNotNull(navEntry, "entry");
                ((BooleanBox) first).value = true;
                ((BooleanBox) second).value = true;
                boolean isRtl = flag;
                ArrayDeque lock = (ArrayDeque) fourth;
                ((NavTransitionHandler) third).onEntry(navEntry, isRtl, lock);
                return Unit.INSTANCE;
            }
        }
    }
}
