/*
 * Saved state for a suspended call of AnimationRunner2.runAnimation, holding the animation's two
 * float values, its animatable and its motion spec between suspensions.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.graphics.drawable.Animatable2;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

public final class LayoutContinuation extends ContinuationImpl {
    public float firstValue;
    public float secondValue;
    public Animatable3 animatable;
    public MotionSchemeKeyTokens motionSpec;
    public Object result;
    public int label;

    public LayoutContinuation(Continuation continuationBase) {
        super(continuationBase);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells runAnimation that this is a resumption, so it restores its
        // state from this object.
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments are placeholders; the resumed call reads its values from
        // this object's fields.
        return AnimationRunner2.runAnimation((Animatable2) null, 0.0f, 0.0f, (SpatialSpring2) null, (Object) null, (Function3) null, this);
    }
}
