/*
 * Holds shared singleton defaults: one spring animation spec built through
 * ActionParser.createSpring$default and one DefaultSlot instance.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

public final class Defaults4 {
    public static final Defaults4 INSTANCE = new Defaults4();
    public static final SpringSpec defaultSpring = ActionParser.createSpring$default(0.0f, 0.0f, null, 7);
    public static final DefaultSlot defaultSlot = new DefaultSlot();
}
