package app.core;

public final class SizeModifier extends vE0 implements Cp0 {
    public float width;
    public float height;
    public boolean enabled;

    @Override
    public final boolean L0() {
        return false;
    }

    /**
     * The child is measured with the incoming constraints unchanged, and width, height and enabled
     * are not read here.
     */
    @Override
    public final Vy0 f(Wy0 scope, Py0 measurable, long constraints) {
        LR0 placeable = measurable.f(constraints);
        int placeableWidth = placeable.a_4;
        int placeableHeight = placeable.b;
        // The layout takes the child's measured size; placing is left to the lambda.
        return scope.P(placeableWidth, placeableHeight, b50.a_4, new SwitchLambda(this, 19, placeable));
    }
}
