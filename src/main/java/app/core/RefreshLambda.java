package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda of the recharge page (RechargeScreen builds kind 1 with the page's rate state, the tokens one
 * yuan buys as the server's recharge config gives it): the rate card's title and the rate, or that the server decides.
 */
public final class RefreshLambda implements Function2 {
    public final MutableState state;
    public final int kind;

    public RefreshLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Long rate = (Long) this.state.getValue();
            String text = rate == null ? "以服务端为准" : "1 元 = " + InstanceUtils.formatCount(rate) + " tokens";
            com.priviren.app.compose.UiText.Text("兑换比例", null, 0L, 0L, null, TextWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.getLocalAppStyle(composer).label, composer, 196614, 0, 65502);
            com.priviren.app.compose.UiText.Text(text, null, AppHelpers2.getLocalTypography(composer).mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.getLocalAppStyle(composer).caption, composer, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
