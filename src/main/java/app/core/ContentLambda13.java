/*
 * Holds the arguments of one AppUtils4.ThemedSurface call, so the call can be made again later as
 * a two-argument function of a Composer and an int.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda13 extends Lambda implements Function2 {
    public final Thunk onSkillClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final TaskScheduler skillState;
    public final ColorSet2 lambdaState;
    public final CacheTask colors;
    public final ComposableLambdaImpl animation;
    public final int flags;
    public final int changedFlags;

    /**
     * The argument named colorScheme is stored as flags and changeable as changedFlags, and invoke
     * passes them to ThemedSurface in that order.
     */
    public ContentLambda13(final Thunk onSkillClick, final Modifier modifier, final boolean enabled, final TaskScheduler skillState, final ColorSet2 lambdaState, final CacheTask colors, final ComposableLambdaImpl animation, int colorScheme, final int changeable) {
        super(2);
        this.onSkillClick = onSkillClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.skillState = skillState;
        this.lambdaState = lambdaState;
        this.colors = colors;
        this.animation = animation;
        this.flags = colorScheme;
        this.changedFlags = changeable;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The lowest bit of the stored flags is set before
        // RecomposeScopeImplKt.updateChangedFlags, while changedFlags is passed on unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppUtils4.ThemedSurface(onSkillClick, modifier, enabled, skillState, lambdaState, colors, animation, composer, flags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
