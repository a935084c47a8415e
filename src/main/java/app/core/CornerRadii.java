package app.core;

public abstract class CornerRadii {
    /**
     * Rounds every corner by 50 percent. Because percent is an int, the percent overload of
     * uniform is chosen.
     */
    public static final CornerShape DEFAULT;
    static {
        int percent = 50;
        CornerShape shape = CornerRadii.uniform(percent);
        DEFAULT = shape;
    }

    public static final CornerShape getDefault() {
        return CornerRadii.DEFAULT;
    }

    // Bits 1, 2, 4 and 8 of the mask reset the matching corner to zero.
    public static CornerShape of(float topStart, float topEnd, float bottomStart, float bottomEnd, int mask) {
        if ((mask & 1) != 0) {
            topStart = 0.0f;
        }
        if ((mask & 2) != 0) {
            topEnd = 0.0f;
        }
        if ((mask & 4) != 0) {
            bottomStart = 0.0f;
        }
        if ((mask & 8) != 0) {
            bottomEnd = 0.0f;
        }
        FixedCornerSize topStart2 = new FixedCornerSize(topStart);
        FixedCornerSize topEnd2 = new FixedCornerSize(topEnd);
        FixedCornerSize bottomStart2 = new FixedCornerSize(bottomStart);
        FixedCornerSize bottomEnd2 = new FixedCornerSize(bottomEnd);
        CornerShape object = new CornerShape(topStart2, topEnd2, bottomStart2, bottomEnd2);
        return object;
    }

    /**
     * All four corners share one PercentCornerSize instance.
     */
    public static final CornerShape uniform(int percent) {
        PercentCornerSize percentCornerSize = new PercentCornerSize(percent);
        CornerShape object = new CornerShape(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
        return object;
    }

    /**
     * Picked for float arguments. A literal such as 16.0F gives fixed corners, while 16 would give
     * percent corners.
     */
    public static final CornerShape uniform(float radius) {
        FixedCornerSize cornerSize = new FixedCornerSize(radius);
        CornerShape object = new CornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
        return object;
    }
}
