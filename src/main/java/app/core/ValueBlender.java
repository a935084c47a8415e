/*
 * Contract for combining three FloatSeries: measure computes a long that build and render then
 * take along with the same three inputs.
 */
package app.core;

public interface ValueBlender {
    boolean isEnabled();

    long measure(FloatSeries first, FloatSeries second, FloatSeries third);

    FloatSeries build(long measure, FloatSeries first, FloatSeries second, FloatSeries third);

    FloatSeries render(long measure, FloatSeries first, FloatSeries second, FloatSeries third);

    /**
     * Runs measure and then render on the same three series; build is not called.
     */
    default FloatSeries mix(FloatSeries first, FloatSeries second, FloatSeries third) {
        return render(measure(first, second, third), first, second, third);
    }
}
