/*
 * Immutable value pairing a float with an ia0, compared and hashed field by field; toString labels
 * the float as alpha and the ia0 as animationSpec.
 */
package a;

import kotlin.jvm.internal.Intrinsics;
import app.core.Ll0;

public final class Fade {
    public final float a_4;
    public final ia0 b;

    public Fade(float f, ia0 animationSpec) {
        this.a_4 = f;
        this.b = animationSpec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fade)) {
            return false;
        }
        Fade fade = (Fade) obj;
        // Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, consistent
        // with Float.hashCode below.
        if (Float.compare(this.a_4, fade.a_4) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.b, fade.b)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws if b is null, although equals tolerates a null b through areEqual.
        return this.b.hashCode() + (Float.hashCode(this.a_4) * 31);
    }

    public final String toString() {
        return "Fade(alpha=" + this.a_4 + ", animationSpec=" + this.b + ")";
    }
}
