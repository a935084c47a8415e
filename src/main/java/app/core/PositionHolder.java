package app.core;

public final class PositionHolder implements AnimatedScope {
    /**
     * Holds one observable IntSize that starts from packed value 0.
     */
    public final MutableState3 positionState = ComposeSupport.createState(new IntSize(0L));
}
