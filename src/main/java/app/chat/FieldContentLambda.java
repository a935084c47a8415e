package app.chat;

/**
 * Restart lambda: calls fieldContent again with the captured arguments. Their order must match
 * fieldContent's parameters exactly.
 */
public final class FieldContentLambda extends LambdaBase implements C10 {
    public final Action0 theme;
    public final ComposeContent colors;
    public final Xp0 shape;
    public final C10 borderColor;
    public final C10 textColor;
    public final C10 iconColor;
    public final C10 disabledColor;
    public final ShapeSpec interactionSource;
    public final long width;
    public final long height;
    public final long paddingStart;
    public final long paddingEnd;
    public final float fraction;
    public final AlignmentSpec alignment;

    public final int changedFlags;
    public final int defaultFlags;

    public FieldContentLambda( Action0 theme,  ComposeContent colors,  Xp0 shape,  C10 borderColor,  C10 textColor,  C10 iconColor,  C10 disabledColor,  ShapeSpec interactionSource, long width,  long height,  long paddingStart,  long paddingEnd,  float fraction,  AlignmentSpec alignment,  int changedFlags,  int defaultFlags) {
        // Arity 2: a composer and a changed mask.
        super(2);
        this.theme = theme;
        this.colors = colors;
        this.shape = shape;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledColor = disabledColor;
        this.interactionSource = interactionSource;
        this.width = width;
        this.height = height;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.fraction = fraction;
        this.alignment = alignment;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke( Object composerArg,  Object changed) {
        SG composer = (SG)composerArg;
        ((Number)changed).intValue();

        // Bit 0 is set on changedFlags only. Under the Compose restart convention, that bit makes
        // the restarted call run instead of being skipped. defaultFlags is passed without it.
        FieldContentKt.fieldContent(this.theme, this.colors, this.shape, this.borderColor, this.textColor, this.iconColor, this.disabledColor, this.interactionSource, this.width, this.height, this.paddingStart, this.paddingEnd, this.fraction, this.alignment, composer, NavigationUtilsKt.adjustFlags(this.changedFlags | 1), NavigationUtilsKt.adjustFlags(this.defaultFlags));
        return Ze1.a;
    }
}
