/*
 * Restart lambda for the SettingsToggle composable: it keeps the arguments of one call and, when
 * invoked with a Composer and an Integer, calls SettingsToggle again with those same values.
 */
package app.chat;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableInvoker implements Function2 {
    public final boolean flag;
    public final Function0 first;
    public final Function0 second;
    public final boolean enabled;
    public final int changedBits;

    public ComposableInvoker(boolean flag, Function0 first, Function0 second, boolean enabled, int changedBits) {
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on come from the saved changedBits combined with 1, not from the
        // Integer argument.
        SettingsToggleKt.SettingsToggle(this.flag, this.first, this.second, this.enabled, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
