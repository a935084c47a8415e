/*
 * Exponential velocity decay for flings. One constructor takes its float argument as the velocity
 * threshold and derives friction from screen density times fixed constants. The other clamps
 * density and threshold to small minimums and sets a negative friction, so exp(friction * t)
 * shrinks over time. Position and velocity at a play time follow x0 + v0/f*(exp(f*t) - 1) and
 * v0*exp(f*t).
 */
package app.core;

import androidx.compose.ui.unit.Density;

public final class FlingDecaySpec implements SocketAdapter {

    public final float velocityThreshold;
    public final float friction;

    public FlingDecaySpec(float friction, Density y) {
        this.velocityThreshold = friction;
        float density = y.getDensity();
        float decayExponent = ExchangeConstants.decayExponent;
        this.friction = density * 386.0878f * 160.0f * 0.84f;
    }

    public FlingInfo flingInfo(float initialVelocity) {
        // n is the log of 0.35*|v| over threshold*friction. The distance scales threshold*friction
        // by exp(d/(d-1)*n), and the duration in milliseconds is exp(n/(d-1))*1000.
        double n = timeToReach(initialVelocity);
        double d = ExchangeConstants.decayExponent;
        double x = d - 1.0d;
        double y = this.velocityThreshold * this.friction;
        return new FlingInfo(initialVelocity, (float) (Math.exp((d / x) * n) * y), (long) (Math.exp(n / x) * 1000.0d));
    }

    public double timeToReach(float velocity) {
        float[] table = FloatTables.sinTable;
        float y = this.velocityThreshold * this.friction;
        return Math.log((double) (Math.abs(velocity) * 0.35f) / y);
    }

    @Override
    public long getDurationNanos(float initialVelocity) {
        float velocity = Math.abs(initialVelocity);
        // The duration in seconds is ln(threshold/|v|)/friction. Example with friction -4.2,
        // threshold 1 and velocity 1000: ln(0.001) is about -6.908, times 1000 and divided by -4.2
        // gives 1644 ms after truncation, which is 1,644,000,000 ns.
        return (long) ((((float) Math.log(this.velocityThreshold / velocity)) * 1000.0f) / this.friction) * 1000000L;
    }

    @Override
    public float getVelocityThreshold() {
        return this.velocityThreshold;
    }

    @Override
    public float getValueAtOffset(float initialValue, float velocityPx) {
        float absVelocity = Math.abs(velocityPx);
        float threshold = this.velocityThreshold;
        // At or below the threshold no decay runs, so the fling ends where it started.
        if (absVelocity <= threshold) {
            return initialValue;
        }
        double ln = Math.log(Math.abs(threshold / velocityPx));
        float f = this.friction;
        double durationMillis = (ln / f) * 1000;
        // The exp term reduces to threshold/|v|. Example with friction -4.2, threshold 1, velocity
        // 1000 and start 0: 1000/-4.2*(0.001 - 1) is about 237.9.
        return (velocityPx / f) * ((float) Math.exp((f * durationMillis) / 1000.0f)) + (initialValue - (velocityPx / f));
    }

    @Override
    public float getVelocityAt(long playTimeNanos, float initialVelocity) {
        // Play time is cut to whole milliseconds before it is turned into seconds, so the velocity
        // changes in 1 ms steps.
        float seconds = ((float) (playTimeNanos / 1000000L)) / 1000.0f;
        return initialVelocity * ((float) Math.exp(seconds * this.friction));
    }

    @Override
    public float getValueAt(float initialValue, float initialVelocity, long playTimeNanos) {
        long millis = playTimeNanos / 1000000L;
        float f = this.friction;
        return (initialVelocity / f) * ((float) Math.exp(f * millis / 1000.0f)) + (initialValue - (initialVelocity / f));
    }

    public FlingDecaySpec(float density, float magicPhysicalCoefficient) {
        float threshold = Math.max(1.0E-7f, Math.abs(magicPhysicalCoefficient));
        this.velocityThreshold = threshold;
        this.friction = Math.max(1.0E-4f, density) * (-4.2f);
    }
}
