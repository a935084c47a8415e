/*
 * A mutable per-measure record: a weight, packed constraints starting from
 * ConstraintsFactory.create(0, 0, 0, 15), the scope and a pending IndexPair.
 */
package app.core;

public final class MeasureState {
    public float weight;
    public long constraints = ConstraintsFactory.create(0, 0, 0, 15);
    public final MultiActionHandler measureScope;
    public IndexPair pendingMeasure;

    public MeasureState(MultiActionHandler multiActionHandler) {
        this.measureScope = multiActionHandler;
    }
}
