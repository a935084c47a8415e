/*
 * Saves an EventBus, four Thunk values and a changed mask and, on invocation, calls
 * ResourceSource.render again with them and the supplied composer. Both switch branches make the
 * identical call, so the variant given at construction does not change the behaviour.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final EventBus state;
    public final Thunk $content1;
    public final Thunk $content2;
    public final Thunk $content3;
    public final Thunk $content4;
    public final int $tag;

    /**
     * The sixth argument is the changed mask and the seventh is stored as variant.
     */
    public ContentLambda(EventBus state, Thunk content1, Thunk content2, Thunk content3, Thunk content4, int tag, int index) {
        this.variant = index;
        this.state = state;
        this.$content1 = content1;
        this.$content2 = content2;
        this.$content3 = content3;
        this.$content4 = content4;
        this.$tag = tag;
    }

    @Override
    public final Object invoke(Object changed, Object input) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) changed;
                ((Number) input).intValue();
                // Bit 0, the force flag, is set on the saved mask before updateChangedFlags, so
                // the repeated render is not skipped.
                int result9 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                ResourceSource.render(this.state, this.$content1, this.$content2, this.$content3, this.$content4, composer, result9);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) changed;
                ((Number) input).intValue();
                int result118 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                ResourceSource.render(this.state, this.$content1, this.$content2, this.$content3, this.$content4, composer, result118);
                return Unit.INSTANCE;
            }
        }
    }
}
