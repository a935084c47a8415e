package app.core;

/**
 * Float easing that returns its input unchanged.
 */
public final class IdentityFloatMapper implements FloatEasing {

    @Override
    public final float interpolate(float input) {
        // Linear easing where the output equals the progress. Example: 0.25 stays 0.25.
        return input;
    }
}
