/*
 * Composable body that draws the chat composer placeholder. It reads the integer from the captured
 * MutableIntState and passes it to an animated-content call, together with a tween whose duration
 * depends on the system animator setting. The content is a ChatInputPlaceholder built from the
 * captured dp value and a remembered state bound to ChatSender.soulState.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.provider.Settings;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AnimatedPlaceholder implements Function2 {
    public final MutableIntState $composerPlaceholder$delegate;
    public final Context $context;
    public final float $placeholderDp;

    public AnimatedPlaceholder(Context context, MutableIntState composableLambda, float f) {
        this.$context = context;
        this.$composerPlaceholder$delegate = composableLambda;
        this.$placeholderDp = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two change bits equal 2 and the composer allows skipping, the previous
        // output is reused and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState state$delegate = ComposeSupport.rememberBoundState(ChatSender.soulState, composer);
            // Animations are disabled when the system animator duration scale is zero.
            int iFloat = Settings.Global.getFloat(this.$context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f ? 0 : 220;
            OffsetMath.animateContent(this.$composerPlaceholder$delegate.getIntValue(), null, ActionParser.tweenSpec(iFloat, 0, null, 6), "composerPlaceholder", ActionParser.composableLambda(-2060501203, new ChatInputPlaceholder(this.$placeholderDp, state$delegate), composer), composer, 27648, 2);
        }
        return Unit.INSTANCE;
    }
}
