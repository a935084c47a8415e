package app.core;

/**
 * Holds every argument of one ButtonImpl.render call, so the same call can be replayed with
 * whichever Composer invoke receives. All captured values are final, so each replay passes
 * identical arguments.
 */
public final class ScaffoldContentRenderer extends LambdaBase implements Function2 {
    public final boolean enabled;
    public final Modifier2 state;
    public final Thunk provider;
    public final boolean active;
    public final ComposableLambda4 modifier;
    public final TextStyle shape;
    public final Function2 content;
    public final Function2 trailing;
    public final TaskScheduler colors;
    public final ColorSet typography;
    public final SizeSpec sizes;
    public final BorderStroke padding;
    public final float elevation;
    public final AlignmentSpec alignment;
    public final CacheTask interaction;
    public final int flags;
    public final int extraFlags;

    public ScaffoldContentRenderer(boolean z, Modifier2 modifier2, Thunk thunk, boolean z2, ComposableLambda4 composableLambda, TextStyle textStyle, Function2 function2, Function2 function22, TaskScheduler taskScheduler, ColorSet colorSet, SizeSpec sizeSpec, BorderStroke borderStroke, float f, AlignmentSpec alignmentSpec, CacheTask cacheTask, int i, int i2) {
        super(2);
        this.enabled = z;
        this.state = modifier2;
        this.provider = thunk;
        this.active = z2;
        this.modifier = composableLambda;
        this.shape = textStyle;
        this.content = function2;
        this.trailing = function22;
        this.colors = taskScheduler;
        this.typography = colorSet;
        this.sizes = sizeSpec;
        this.padding = borderStroke;
        this.elevation = f;
        this.alignment = alignmentSpec;
        this.interaction = cacheTask;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only flags has its lowest bit forced on before spreading; extraFlags is spread exactly
        // as captured.
        int iSpreadBits = AppHelpers4.spreadBits(this.flags | 1);
        int iSpreadBits2 = AppHelpers4.spreadBits(this.extraFlags);
        ButtonImpl.render(this.enabled, this.state, this.provider, this.active, this.modifier, this.shape, this.content, this.trailing, this.colors, this.typography, this.sizes, this.padding, this.elevation, this.alignment, this.interaction, composer, iSpreadBits, iSpreadBits2);
        return Unit.a;
    }
}
