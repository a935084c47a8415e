/*
 * Stateless singleton MeasurementSource giving fixed answers on each call: NaN density,
 * Color2.unspecified as size and a null text style.
 */
package app.core;

public final class UnspecifiedDimension implements MeasurementSource {
    public static final UnspecifiedDimension INSTANCE = new UnspecifiedDimension();

    @Override
    public final float getDensity() {
        return Float.NaN;
    }

    @Override
    public final long getSize() {
        final int flags = Color2.defaultFlags;
        return Color2.unspecified;
    }

    @Override
    public final Brush2 getTextStyle() {
        return null;
    }
}
