/*
 * Lays out its single child at the child's own measured size, passing the incoming constraints
 * through unchanged and reporting no alignment lines.
 */
package app.core;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.Measurable;

import androidx.compose.ui.layout.Placeable;
import kotlin.collections.MapsKt;

public final class SizeModifier extends vE0 implements Cp0 {
    public float width;
    public float height;
    public boolean enabled;

    @Override
    public final boolean L0() {
        return false;
    }

    @Override
    public final MeasureResult f(MeasureScope scope, Measurable measurable, long constraints) {
        // The child sees the same constraints this node got, so the result can be any size those
        // constraints allow.
        Placeable placeable = measurable.f(constraints);
        int placeableWidth = placeable.a_4;
        int placeableHeight = placeable.b;
        // The layout takes the child's measured size; placing is left to the lambda.
        return scope.P(placeableWidth, placeableHeight, MapsKt.emptyMap(), new SwitchLambda(this, 19, placeable));
    }
}
