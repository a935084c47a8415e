/*
 * Two-argument lambda that captures every argument of one provider card render call. When called
 * with a composer, it calls ProviderCardContent.render again with those captured values and
 * returns Unit.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ProviderCardRenderer extends Lambda implements Function2 {
    public final boolean isActive;
    public final Thunk content;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean isCompact;
    public final String title;
    public final ColorScheme3 model;
    public final ComposableLambdaImpl modifier;
    /**
     * Change flags recorded at capture time; invoke forwards these rather than the int it is
     * passed.
     */
    public final int changedFlags;

    /**
     * The changed argument is the caller's Compose change bitmask for these parameters.
     */
    public ProviderCardRenderer(boolean isActive, Thunk content, boolean showHeader, boolean showFooter, boolean isCompact, String title, ColorScheme3 model, ComposableLambdaImpl modifier, int changed) {
        super(2);
        this.isActive = isActive;
        this.content = content;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.isCompact = isCompact;
        this.title = title;
        this.model = model;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR-ing in bit 0 marks this re-invocation as forced in Compose, and updateChangedFlags
        // adjusts the stored bits before render receives them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean active = this.isActive;
        Thunk content2 = this.content;
        boolean header = this.showHeader;
        boolean showFooter = this.showFooter;
        boolean isCompact = this.isCompact;
        String title = this.title;
        ComposableLambdaImpl modifier = this.modifier;
        ProviderCardContent.render(active, content2, header, showFooter, isCompact, title, model, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
