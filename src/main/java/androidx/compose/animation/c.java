/*
 * Applies withoutTint to a modifier and then appends a SizeAnimationModifierElement built from the
 * given float spec and a null second argument.
 */
package androidx.compose.animation;

import app.core.ComposeUtils;
import app.core.FloatAnimationSpec;
import app.core.Modifier2;

public abstract class c {
    // Both 32-bit halves hold Integer.MIN_VALUE.
    public static final long a_4 = (Integer.MIN_VALUE & 4294967295L) | ((long) Integer.MIN_VALUE << 32);

    public static Modifier2 a(Modifier2 modifier2, FloatAnimationSpec floatAnimationSpec) {
        return ComposeUtils.withoutTint(modifier2).then(new SizeAnimationModifierElement(floatAnimationSpec, null));
    }
}
