package app.core;

public final class ScaffoldContentLambda extends LambdaBase implements Function2 {
    public final Modifier2 modifier;
    public final EmptyHolder3 holder;
    public final long containerColor;
    public final long contentColor;
    public final long titleColor;
    public final Function2 title;
    public final TextStyle textStyle;
    public final CacheAccess cacheAccess;
    public final FrameProcessor frameProcessor;
    public final Function2 content;
    public final ComposableLambda4 body;
    public final int changedFlags;
    public final int defaultFlags;

    public ScaffoldContentLambda(Modifier2 modifier, EmptyHolder3 holder, long containerColor, long contentColor, long titleColor, Function2 title, TextStyle textStyle, CacheAccess cacheAccess, FrameProcessor frameProcessor, Function2 content, ComposableLambda4 body, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.holder = holder;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.titleColor = titleColor;
        this.title = title;
        this.textStyle = textStyle;
        this.cacheAccess = cacheAccess;
        this.frameProcessor = frameProcessor;
        this.content = content;
        this.body = body;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int spreadChanged = AppHelpers4.spreadBits(this.changedFlags | 1);
        int spreadDefaults = AppHelpers4.spreadBits(this.defaultFlags);
        DialogComponents.dialogLayout(this.modifier, this.holder, this.containerColor, this.contentColor, this.titleColor, this.title, this.textStyle, this.cacheAccess, this.frameProcessor, this.content, this.body, composer, spreadChanged, spreadDefaults);
        return Unit.INSTANCE;
    }
}
