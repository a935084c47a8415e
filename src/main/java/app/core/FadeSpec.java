/*
 * Describes a fade effect by an enabled flag, a strength and a duration. createEffect builds a
 * FadeEffectNode from the flag and strength, plus a LongSource that wraps this spec. equals
 * compares the three fields one by one, and hashCode mixes the same three.
 */
package app.core;

public final class FadeSpec implements EffectFactory {
    public final boolean enabled;
    public final float strength;

    public FadeSpec(boolean enabled, float strength, long duration) {
        this.enabled = enabled;
        this.strength = strength;
        this.duration = duration;
    }

    public final long duration;

    @Override
    public final EffectNode createEffect(CacheTask cacheTask) {
        return new FadeEffectNode(cacheTask, this.enabled, this.strength, new LongSource(1, this));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeSpec)) {
            return false;
        }
        FadeSpec fadeSpec = (FadeSpec) obj;
        if (this.enabled != fadeSpec.enabled) {
            return false;
        }
        if (!Dimensions.areEqual(this.strength, fadeSpec.strength)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(null, null)) {
            return false;
        }
        return Color2.sameColor(this.duration, fadeSpec.duration);
    }

    public final int hashCode() {
        // The hash starts from enabled times 31, folds in strength with the 961 multiplier and
        // adds the duration's hash last.
        int hash = Boolean.hashCode(this.enabled) * 31;
        int combined = HashCodes.combine(this.strength, hash, 961);
        int defaultHash = Color2.defaultHash;
        return Long.hashCode(this.duration) + combined;
    }
}
