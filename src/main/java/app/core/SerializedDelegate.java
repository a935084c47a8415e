/*
 * A serializable RandomSource whose nextBits, nextInt, nextLong and nextLongUntil calls forward to
 * the shared RandomSource.defaultSource. Instances keep no random state of their own, so every
 * instance draws from the same shared sequence.
 */
package app.core;

import java.io.Serializable;

public final class SerializedDelegate extends RandomSource implements Serializable {
    public SerializedDelegate() {
        super();
    }

    @Override
    public final int nextBits(int bitCount) {
        return RandomSource.defaultSource.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return RandomSource.defaultSource.nextInt();
    }

    @Override
    public final long nextLong() {
        return RandomSource.defaultSource.nextLong();
    }

    @Override
    public final long nextLongUntil(long until) {
        return RandomSource.defaultSource.nextLongUntil(until);
    }

    @Override
    public final long nextLongFrom(long from) {
        throw null;
    }
}
