/*
 * Shifts a wrapped ValueBlender later in time by offset. measure reports the source duration plus
 * offset. build and render pass the time minus offset to the source once the time has reached
 * offset, and before that return one of their own inputs unchanged. equals and hashCode use source
 * and offset, so wrappers around equal sources with the same offset are interchangeable.
 */
package app.core;

public final class OffsetTimeline implements ValueBlender
{
    public final ValueBlender source;
    public final long offset;
    
    public OffsetTimeline(final ValueBlender source, final long offset) {
        this.source = source;
        this.offset = offset;
    }
    
    @Override
    public final boolean isInfinite() {
        return this.source.isInfinite();
    }
    
    @Override
    public final long measure(final FloatSeries floatSeries, final FloatSeries floatSeries2, final FloatSeries floatSeries3) {
        // E.g. a source measuring 300 with offset 100 reports 400.
        return this.source.measure(floatSeries, floatSeries2, floatSeries3) + this.offset;
    }
    
    @Override
    public final FloatSeries build(final long n, final FloatSeries floatSeries, final FloatSeries floatSeries2, final FloatSeries floatSeries3) {
        FloatSeries build = floatSeries;
        // Before the offset the first series argument is returned untouched; e.g. with offset 100,
        // n = 50 returns floatSeries, and n = 250 asks the source for time 150.
        if (n >= this.offset) {
            build = this.source.build(n - this.offset, floatSeries, floatSeries2, floatSeries3);
        }
        return build;
    }
    
    @Override
    public final FloatSeries render(final long n, final FloatSeries floatSeries, final FloatSeries floatSeries2, final FloatSeries floatSeries3) {
        // Unlike build, the pre-offset value here is the third series argument, not the first.
        FloatSeries render = floatSeries3;
        if (n >= this.offset) {
            render = this.source.render(n - this.offset, floatSeries, floatSeries2, floatSeries3);
        }
        return render;
    }
    
    @Override
    public final boolean equals(final Object o) {
        final boolean b = o instanceof OffsetTimeline;
        boolean b2 = false;
        if (!b) {
            return false;
        }
        final OffsetTimeline offsetTimeline = (OffsetTimeline)o;
        if (offsetTimeline.offset == this.offset) {
            if (AppUtilsKt2.objectsEqual(offsetTimeline.source, this.source)) {
                b2 = true;
            }
        }
        return b2;
    }
    
    @Override
    public final int hashCode() {
        // Mixes the source hash with the offset's Long hash, matching the two fields compared in
        // equals.
        return this.source.hashCode() * 31 + Long.hashCode(this.offset);
    }
}
