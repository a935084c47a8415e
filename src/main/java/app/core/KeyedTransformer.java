/*
 * Animation spec that wraps a SpringSpec and, when resolved against a density, produces a
 * SpeechAdapter from the spring's damping ratio, stiffness and converted visibility threshold.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

import androidx.compose.ui.unit.Density;

import androidx.compose.animation.core.AnimationSpec;

public final class KeyedTransformer implements AnimationSpec {
    public final SpringSpec spec;

    public KeyedTransformer(SpringSpec animationSpec2) {
        this.spec = animationSpec2;
    }

    /**
     * Equality and hash both come from the wrapped spring alone.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyedTransformer)) {
            return false;
        }
        return this.spec.equals(((KeyedTransformer) obj).spec);
    }

    @Override
    public final int hashCode() {
        return this.spec.hashCode();
    }

    @Override
    public final Layout2 resolve(Density densityScope) {
        UnaryFunction partialLambda = new IntOffsetConverter(densityScope, 2);
        SpringSpec animationSpec2 = this.spec;
        // A null threshold is passed through as null; otherwise it is converted by an
        // IntOffsetConverter built from the density.
        Object key = animationSpec2.visibilityThreshold;
        return new SpeechAdapter(animationSpec2.dampingRatio, animationSpec2.stiffness, key == null ? null : (FloatSeries) partialLambda.invoke(key));
    }
}
