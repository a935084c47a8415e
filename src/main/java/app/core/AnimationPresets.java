package app.core;

public abstract class AnimationPresets {
    /**
     * Typed as Object, so callers must cast it to use it as a map.
     */
    public static final Object PRESETS;

    static {
        // The array size must match the nine entries, or mapOf receives a null slot.
        AuthCallbackResult[] authCallbackResultArr = new AuthCallbackResult[9];
        authCallbackResultArr[0] = new AuthCallbackResult(AbstractWebElement.OPACITY, Float.valueOf(1.0f));
        authCallbackResultArr[1] = new AuthCallbackResult(AbstractWebElement.SCALE_X, Float.valueOf(1.0f));
        authCallbackResultArr[2] = new AuthCallbackResult(AbstractWebElement.SCALE_Y, Float.valueOf(1.0f));
        authCallbackResultArr[3] = new AuthCallbackResult(AbstractWebElement.ROTATION, Float.valueOf(0.01f));
        authCallbackResultArr[4] = new AuthCallbackResult(AbstractWebElement.OFFSET_X, Float.valueOf(0.5f));
        authCallbackResultArr[5] = new AuthCallbackResult(AbstractWebElement.OFFSET_Y, Float.valueOf(0.5f));
        authCallbackResultArr[6] = new AuthCallbackResult(AbstractWebElement.OFFSET_Z, Float.valueOf(0.5f));
        authCallbackResultArr[7] = new AuthCallbackResult(AbstractWebElement.BOUNCE, Float.valueOf(0.1f));
        authCallbackResultArr[8] = new AuthCallbackResult(AbstractWebElement.DRAG, Float.valueOf(0.1f));
        PRESETS = MapUtils.mapOf(authCallbackResultArr);
    }
}
