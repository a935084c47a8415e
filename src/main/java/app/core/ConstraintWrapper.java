package app.core;

public final class ConstraintWrapper implements uE0 {
    public final int index;
    public final ScrollState2 scrollState;

    /**
     * Parameter order is state first, then index, the reverse of the field order.
     */
    public ConstraintWrapper(ScrollState2 scrollState2, int i) {
        this.index = i;
        this.scrollState = scrollState2;
    }
}
