/*
 * Value object that bundles scroll settings: a direction, a speed multiplier, a provider for the
 * maximum scroll distance, and a suspend scroll handler. DEFAULT scrolls forward with a multiplier
 * of zero. Equality and hashing cover all four fields, and the float is compared with
 * Float.compare.
 */
package app.core;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScrollInfo {

    /**
     * Built once at class load, so every user of DEFAULT shares the same provider and handler
     * instances.
     */
    public static final ScrollInfo DEFAULT = new ScrollInfo(ScrollDirection.FORWARD, 0.0f, new ObjectPool(4), new ScrollHandler(1, null));
    public final ScrollDirection direction;
    public final float speedMultiplier;
    public final Thunk maxScrollDistanceProvider;
    public final SuspendLambda onScroll;

    /**
     * A UnaryFunction that is not a SuspendLambda fails here with ClassCastException.
     */
    public ScrollInfo(ScrollDirection direction, float speedMultiplier, Thunk maxScrollDistanceProvider, UnaryFunction onScroll) {
        this.direction = direction;
        this.speedMultiplier = speedMultiplier;
        this.maxScrollDistanceProvider = maxScrollDistanceProvider;
        // The scroll callback is always a suspend lambda.
        this.onScroll = (SuspendLambda) onScroll;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollInfo)) {
            return false;
        }
        ScrollInfo scrollInfo = (ScrollInfo) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        // Equality therefore matches hashing for those values.
        if (this.direction != scrollInfo.direction || Float.compare(this.speedMultiplier, scrollInfo.speedMultiplier) != 0 || !this.maxScrollDistanceProvider.equals(scrollInfo.maxScrollDistanceProvider) || !this.onScroll.equals(scrollInfo.onScroll)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.direction.hashCode();
        // Fields are folded in declaration order with multiplier 31, matching the fields checked
        // by equals.
        return this.onScroll.hashCode() + ((this.maxScrollDistanceProvider.hashCode() + Strings.combineFloatHash(this.speedMultiplier, result * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ScrollInfo(direction=" + this.direction + ", speedMultiplier=" + this.speedMultiplier + ", maxScrollDistanceProvider=" + this.maxScrollDistanceProvider + ", onScroll=" + this.onScroll + ")";
    }
}
