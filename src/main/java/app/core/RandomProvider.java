package app.core;

import java.util.Random;

/**
 * Supplies the {@link Random} kept by its holder.
 */
public final class RandomProvider extends RandomSourceBase {
    public final ValueHolder randomHolder = new ValueHolder(6);

    @Override
    public final Random createRandom() {
        Object obj = this.randomHolder.get();
        // Fails if the holder yields null, so callers always get a Random.
        AppUtilsKt2.requireNonNullNamed(obj, "get(...)");
        return (Random) obj;
    }
}
