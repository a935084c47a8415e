/*
 * Builds, once at class load, a single static table pairing nine AbstractWebElement properties
 * with float defaults: opacity and both scales 1.0, rotation 0.01, the three offsets 0.5, and
 * bounce and drag 0.1. The table is exposed only as an Object, so readers must cast it to whatever
 * MapUtils.mapOf returns before looking anything up.
 */
package app.core;
import kotlin.Pair;

public abstract class AnimationPresets {
    public static final Object PRESETS;

    static {
        Pair[] authCallbackResultArr = new Pair[9];
        authCallbackResultArr[0] = new Pair(AbstractWebElement.OPACITY, Float.valueOf(1.0f));
        authCallbackResultArr[1] = new Pair(AbstractWebElement.SCALE_X, Float.valueOf(1.0f));
        authCallbackResultArr[2] = new Pair(AbstractWebElement.SCALE_Y, Float.valueOf(1.0f));
        authCallbackResultArr[3] = new Pair(AbstractWebElement.ROTATION, Float.valueOf(0.01f));
        authCallbackResultArr[4] = new Pair(AbstractWebElement.OFFSET_X, Float.valueOf(0.5f));
        authCallbackResultArr[5] = new Pair(AbstractWebElement.OFFSET_Y, Float.valueOf(0.5f));
        authCallbackResultArr[6] = new Pair(AbstractWebElement.OFFSET_Z, Float.valueOf(0.5f));
        authCallbackResultArr[7] = new Pair(AbstractWebElement.BOUNCE, Float.valueOf(0.1f));
        authCallbackResultArr[8] = new Pair(AbstractWebElement.DRAG, Float.valueOf(0.1f));
        PRESETS = MapUtils.mapOf(authCallbackResultArr);
    }
}
