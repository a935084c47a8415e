package app.core;

public final class IntOffsetConverter implements UnaryFunction {
    public final int kind;
    public final DensityScope converter;

    public IntOffsetConverter(DensityScope converter, int off) {
        this.kind = off;
        this.converter = converter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FloatSeries floatSeries = (FloatSeries) obj;
                long packed = ((IntPair2) this.converter.getToPacked().invoke(floatSeries)).packed;
                int x = (int) (packed >> 32);
                int y = (int) (packed & 4294967295L);
                return new BoundsRect(x, y, x, y);
            case 1:
                BoundsRect intRect = (BoundsRect) obj;
                return (FloatSeries) this.converter.getFromPacked().invoke(new IntPair2(intRect.packedOffset()));
            default:
                BoundsRect intRect2 = (BoundsRect) obj;
                return (FloatSeries) this.converter.getFromPacked().invoke(new IntSize(intRect2.packedSize()));
        }
    }
}
