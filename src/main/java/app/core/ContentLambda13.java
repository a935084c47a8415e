package app.core;

import app.core.SM;
import app.core.Td0;
import app.core.uG1;

/**
 * Holds the arguments of one ThemedSurface call and replays them when invoked with a composer. The
 * int argument is read but not used.
 */
public final class ContentLambda13 extends LambdaBase implements Td0 {
    public final Thunk onSkillClick;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final TaskScheduler skillState;
    public final ColorSet2 lambdaState;
    public final CacheTask colors;
    public final ComposableLambda4 animation;
    public final int flags;
    public final int changedFlags;

    public ContentLambda13(final Thunk onSkillClick, final Modifier2 modifier, final boolean enabled, final TaskScheduler skillState, final ColorSet2 lambdaState, final CacheTask colors, final ComposableLambda4 animation, int colorScheme, final int changeable) {
        this.onSkillClick = onSkillClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.skillState = skillState;
        this.lambdaState = lambdaState;
        this.colors = colors;
        this.animation = animation;
        this.flags = colorScheme;
        this.changedFlags = changeable;
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        SM composer = (SM) p0;
        ((Number) p1).intValue();
        // Bit 1 is always set in the first flag word before spreading. changedFlags is passed as
        // stored.
        int flags = AppHelpers4.spreadBits(this.flags | 1);
        AppUtils4.ThemedSurface(onSkillClick, modifier, enabled, skillState, lambdaState, colors, animation, composer, flags, this.changedFlags);
        return uG1.a;
    }
}
