package app.core;

/**
 * Expressive motion constants.
 */
public abstract class MotionSpecs {
    public static final AnimationSpec2 defaultSpring = ActionParser.spring(0.55F, 400.0F, (Object) null, 4);
    /**
     * Differs from defaultSpring only in the first argument: 0.38 against 0.55.
     */
    public static final AnimationSpec2 bouncySpring = ActionParser.spring(0.38F, 400.0F, (Object) null, 4);

    public static AnimationSpec2 getBouncySpring() {
        return bouncySpring;
    }
}
