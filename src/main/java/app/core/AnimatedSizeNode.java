/*
 * Layout node that measures one child and reports a size that follows an animation toward the
 * child's size. When measure.w() is true, it stores the incoming constraints and the child's
 * measured size as the target. Otherwise it remeasures the child with those stored constraints if
 * any were recorded, starts or retargets the animation held in animationState, and reports the
 * current animated value fitted to the constraints. O0 clears the target and the lookaheadActive
 * flag, and Q0 drops the animation.
 */
package app.core;

import app.core.Hl0;
import app.core.LR0;
import androidx.compose.runtime.MutableState;
import app.core.AndroidIconHolder;
import app.core.Py0;
import app.core.CoroutineEffects;
import kotlin.jvm.functions.Function2;
import app.core.Vy0;
import app.core.Wy0;
import kotlin.collections.MapsKt;
import app.core.cJ0;
import app.core.ig1;
import app.core.jg1;
import app.core.jh;
import app.core.kg1;
import app.core.ml0;
import app.core.oT;
import app.core.xg;

public final class AnimatedSizeNode extends Hl0 {
    public final MutableState animationState;
    public jh scope;
    public Function2 callback;
    public boolean lookaheadActive;
    public long targetSize;
    public long lookaheadConstraints;

    public AnimatedSizeNode(jh scope, Function2 callback) {
        super(1);
        this.scope = scope;
        this.callback = callback;
        // targetSize starts at the same reset value that O0 restores, and f treats that value as
        // having no target.
        long j = androidx.compose.animation.c.a_4;
        this.targetSize = j;
        long p = oT.b(0, 0, 0, 15);
        this.lookaheadConstraints = p;
        this.animationState = cJ0.R(null);
    }

    @Override
    public final void O0() {
        this.targetSize = androidx.compose.animation.c.a_4;
        this.lookaheadActive = false;
    }

    @Override
    public final void Q0() {
        this.animationState.setValue(null);
    }

    @Override
    public final Vy0 f(Wy0 measure, Py0 measurable, long constraints) {
        LR0 sizedLayoutNode;
        long l;
        if (measure.w()) {
            this.lookaheadConstraints = constraints;
            this.lookaheadActive = true;
            sizedLayoutNode = measurable.f(constraints);
        } else {
            sizedLayoutNode = measurable.f(this.lookaheadActive ? this.lookaheadConstraints : constraints);
        }

        // Packs a_4 into the high 32 bits and b into the low 32 bits, so 100 and 40 give
        // 100<<32|40; the reported size is split apart the same way before measure.P.
        long packedSize = (long) sizedLayoutNode.a_4 << 32 | sizedLayoutNode.b & 0xFFFFFFFFL;

        if (measure.w()) {
            this.targetSize = packedSize;
            l = packedSize;
        } else {
            long l2;
            // With no stored target, such as right after O0, the fresh measurement becomes the
            // animation goal.
            if (!ml0.b(this.targetSize, androidx.compose.animation.c.a_4)) {
                l2 = this.targetSize;
            } else {
                l2 = packedSize;
            }

            MutableState state = animationState;
            ig1 animation = (ig1) state.getValue();
            if (animation != null) {
                xg mutableValueFlow = animation.a_4;
                boolean z3 = !(ml0.b(l2, ((ml0) mutableValueFlow.d()).a)
                        || ((Boolean) mutableValueFlow.d.getValue()).booleanValue());
                boolean z4 = ml0.b(l2, ((ml0) mutableValueFlow.e.getValue()).a) && !z3;
                // Unless z4 holds, b saves the current value and a jg1 coroutine is launched on
                // K0() to move toward l2.
                if (!z4) {
                    animation.b = ((ml0) mutableValueFlow.d()).a;
                    CoroutineEffects.S(K0(), null, null, new jg1(animation, l2, this, null), 3);
                }
            } else {
                long one = 1;
                animation = new ig1(new xg(new ml0(l2), AndroidIconHolder.t, new ml0(one << 32 | one & 0xFFFFFFFFL), 8), l2);
            }
            state.setValue(animation);
            l = oT.d(constraints, ((ml0) animation.a_4.d()).a);
        }
        int i = (int) (l >> 32);
        int i2 = (int) (l & 0xFFFFFFFFL);
        return measure.P(i, i2, MapsKt.emptyMap(), new kg1(this, packedSize, i, i2, measure, sizedLayoutNode));
    }
}
