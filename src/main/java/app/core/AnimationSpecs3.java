/*
 * Re-exposes five animation specs from AnimationSpecDefaults as static constants, copying the
 * references once when this class is initialized.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;

public abstract class AnimationSpecs3 {
    public static final AnimationSpec defaultSpec = AnimationSpecDefaults.defaultSpec;
    public static final AnimationSpec slowSpec = AnimationSpecDefaults.slowSpec;
    public static final AnimationSpec snapSpec = AnimationSpecDefaults.snapSpec;
    public static final AnimationSpec bouncySpec = AnimationSpecDefaults.bouncySpec;
    public static final AnimationSpec instantSpec = AnimationSpecDefaults.instantSpec;
}
