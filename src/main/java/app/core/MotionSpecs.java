/*
 * Shared spring specs built once by ActionParser.spring, differing only in their first argument.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

/**
 * Expressive motion constants.
 */
public abstract class MotionSpecs {
    public static final SpringSpec defaultSpring = ActionParser.spring(0.55F, 400.0F, (Object) null, 4);
    public static final SpringSpec bouncySpring = ActionParser.spring(0.38F, 400.0F, (Object) null, 4);

    /**
     * Only the bouncy spring has an accessor; defaultSpring is read as a field.
     */
    public static SpringSpec getBouncySpring() {
        return bouncySpring;
    }
}
