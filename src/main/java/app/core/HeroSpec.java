package app.core;

/**
 * The hero phase of an AetherMotionSpec: where the hero starts (alpha, offsets, rotation) and where
 * it comes to rest. AnimationSequence animates from the "from" values to the "to" values on enter,
 * the rotation always to 0, and back on exit.
 */
public final class HeroSpec {
    public final float alphaFrom;
    public final float alphaTo;
    public final float offsetXFrom;
    public final float offsetXTo;
    public final float offsetYFrom;
    public final float offsetYTo;
    public final float rotationFrom;

    public HeroSpec(float alphaFrom, float alphaTo, float offsetXFrom, float offsetXTo, float offsetYFrom, float offsetYTo, float rotationFrom) {
        this.alphaFrom = alphaFrom;
        this.alphaTo = alphaTo;
        this.offsetXFrom = offsetXFrom;
        this.offsetXTo = offsetXTo;
        this.offsetYFrom = offsetYFrom;
        this.offsetYTo = offsetYTo;
        this.rotationFrom = rotationFrom;
    }
}
