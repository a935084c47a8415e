package app.core;

import android.content.Context;
import android.provider.Settings;

public final class AnimatedPlaceholder implements Function2 {
    public final ObservableIntState $composerPlaceholder$delegate;
    public final Context $context;
    public final float $placeholderDp;

    public AnimatedPlaceholder(Context context, ObservableIntState composableLambda, float f) {
        this.$context = context;
        this.$composerPlaceholder$delegate = composableLambda;
        this.$placeholderDp = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits equal 2 and the composer allows skipping, the whole group is
        // skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState2 state$delegate = ComposeSupport.rememberBoundState(SoulStore.soulState, composer);
            // Animations are disabled when the system animator duration scale is zero.
            int iFloat = Settings.Global.getFloat(this.$context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f ? 0 : 220;
            // A missing setting reads as 1.0f, so the tween uses 220 unless the scale is exactly
            // zero.
            OffsetMath.animateContent(this.$composerPlaceholder$delegate.readValue(), null, ActionParser.tweenSpec(iFloat, 0, null, 6), "composerPlaceholder", ActionParser.composableLambda(-2060501203, new ChatInputPlaceholder(this.$placeholderDp, state$delegate), composer), composer, 27648, 2);
        }
        return Unit.INSTANCE;
    }
}
