package app.chat;

/**
 * Density, size and layout direction a measurement runs against.
 */
public interface MeasureContext {
    public ScreenDensity getDensity();

    public long getSize();

    public ReadingDirection getLayoutDirection();
}
