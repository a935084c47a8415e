package app.core;

public final class ScreenLambda extends LambdaBase implements Callback2 {
    public final long $border;
    public final Callback2 $button;
    public final int $changed;
    public final int $changed1;
    public final ComposableLambda4 $colors;
    public final Callback2 $dismissButton;
    public final int $elevation;
    public final Callback2 $text;
    public final EntityCounter $textStyle;
    public final Callback2 $title;
    public final long $tint;
    public final Modifier2 $scope;

    public ScreenLambda(Modifier2 modifier2, Callback2 function2, Callback2 function22, Callback2 function23, Callback2 function24, int i, long j, long j2, EntityCounter entityCounter, ComposableLambda4 composableLambda4, int i2, int i3) {
        super(2);
        this.$scope = modifier2;
        this.$title = function2;
        this.$text = function22;
        this.$button = function23;
        this.$dismissButton = function24;
        this.$elevation = i;
        this.$tint = j;
        this.$border = j2;
        this.$textStyle = entityCounter;
        this.$colors = composableLambda4;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override // app.core.Callback2
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        int changedFlags = AppHelpers4.spreadBits(this.$changed | 1);
        ComposableLambda4 colors = this.$colors;
        long border = this.$border;
        int changed1 = this.$changed1;
        ScreenContent.render(this.$scope, this.$title, this.$text, this.$button, this.$dismissButton, this.$elevation, this.$tint, border, this.$textStyle, colors, composer, changedFlags, changed1);
        return UnitResult.INSTANCE;
    }
}
