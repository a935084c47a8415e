package app.core;

/**
 * Composable lambda; [kind] selects which body runs.
 */
public final class RenderLambda implements BinaryFunction {

    public final String title;

    public final boolean enabled;

    public final Modifier2 state;

    public final int kind;

    public RenderLambda(String title, boolean enabled, Modifier2 state, int i) {
        this.kind = i;
        this.title = title;
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * Here obj is the composer and obj2 the changed bits. When their low two bits equal 2 and the
     * composer is skipping, nothing is drawn. Kind 0 renders the content, kind 1 wraps a kind-0
     * lambda in a shard, and any other kind renders the fallback.
     */
    public Object invoke(Object obj, Object obj2) {
        UiComposer composer;
        switch (this.kind) {
            case 0:
                composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MarkdownUi.renderMarkdownContent(this.title, this.enabled, this.state, composer, 0, 0);
                }
                return UnitValue.INSTANCE;
            case 1:
                composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The inner kind-0 lambda carries the same title, enabled and state, under a
                    // fixed key.
                    MarkdownUi.provideMessageShard(ComposableLambdas.composableLambdaInstance(-773605536, new RenderLambda(this.title, this.enabled, this.state, 0), composer), composer, 6);
                }
                return UnitValue.INSTANCE;
            default:
                composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MarkdownUi.renderMarkdownFallback(this.title, this.enabled, this.state, composer, 0);
                }
                return UnitValue.INSTANCE;
        }
    }
}
