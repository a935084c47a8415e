/*
 * Wraps the TimingSource held in clock.target and delays it by one tenth of its duration. Every
 * entry point first refreshes offset and lastDuration from the same three series, so the cached
 * pair always reflects the latest call that had any non-null series.
 */
package app.core;

/**
 * 把内部时序整体延后其时长的 10%：总时长 = 内部时长 + 延迟，延迟期间返回起始或结束值。
 */
public final class ClockLinker implements Layout2 {
    public final SpeechAdapter clock;
    public long offset;
    public long lastDuration;

    public ClockLinker(SpeechAdapter clock) {
        this.clock = clock;
    }

    @Override
    public final long totalDuration(FloatSeries series, FloatSeries series2, FloatSeries series3) {
        updateOffset(series, series2, series3);
        return this.lastDuration + this.offset;
    }

    @Override
    public final FloatSeries valueAt(
            long time, FloatSeries series, FloatSeries series2, FloatSeries series3) {
        updateOffset(series, series2, series3);
        long j = this.offset;
        // At or before the delay the first series is returned unchanged; after it the inner source
        // sees time minus the delay, so time 150 with offset 100 asks for 50.
        return time <= j
                ? series
                : ((TimingSource) this.clock.target)
                        .valueAt(time - j, series, series2, series3);
    }

    /**
     * When all three series are null the previous offset and lastDuration are kept. Example: an
     * inner duration of 1000 gives offset (long)(1000 * 0.1f) = 100 and a total of 1100.
     */
    public final void updateOffset(FloatSeries series, FloatSeries series2, FloatSeries series3) {
        if (AppUtilsKt2.objectsEqual(series, null)
                && AppUtilsKt2.objectsEqual(series2, null)
                && AppUtilsKt2.objectsEqual(series3, null)) {
            return;
        }
        long jDuration =
                ((TimingSource) this.clock.target).duration(series, series2, series3);
        this.lastDuration = jDuration;
        this.offset = (long) (jDuration * 0.1f);
    }

    @Override
    public final FloatSeries valueAfter(
            long time, FloatSeries series, FloatSeries series2, FloatSeries series3) {
        updateOffset(series, series2, series3);
        long j = this.offset;
        return time <= j
                ? series3
                : ((TimingSource) this.clock.target)
                        .valueAfter(time - j, series, series2, series3);
    }
}
