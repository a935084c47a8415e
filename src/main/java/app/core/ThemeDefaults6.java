package app.core;

public abstract class ThemeDefaults6 {
    public static final PlaceholderKey defaultTextStyle;
    public static final ImmutableCollection defaultColors;

    static {
        defaultTextStyle = new PlaceholderKey(new ObjectPool(29), TeamBotMapper.REFERENTIAL_POLICY);
        // One derived color plus a copy of it at 40% alpha form the default color pair.
        long color = AppUtilsKt2.shiftToHighBits(4282550004L);
        long l2 = Color2.copyWithAlpha(color, 0.4f);
        defaultColors = new ImmutableCollection(color, l2);
    }
}
