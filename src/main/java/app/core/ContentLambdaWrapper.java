/*
 * Wraps one call to AppUtils3.thinkingRuleCard as a Compose-style Function2 taking a Composer and
 * an Integer. The constructor captures every argument of the call, and invoke replays them
 * unchanged with whatever Composer it is handed.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambdaWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Thunk leadingIcon;
    public final Thunk trailingIcon;
    public final Thunk onPrimary;
    public final Thunk onSecondary;
    public final boolean selected;
    /**
     * Both ints are Compose change-flag words taken from the original call. invoke passes
     * changedCount through updateChangedFlags and passes changedFlags as given.
     */
    public final int changedCount;
    public final int changedFlags;

    public ContentLambdaWrapper(String title, String subtitle, boolean enabled, Thunk leadingIcon, Thunk trailingIcon,
            Thunk onPrimary, Thunk onSecondary, boolean selected, int changedCount, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.selected = selected;
        this.changedCount = changedCount;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored. Bit 0 of changedCount is set before
        // updateChangedFlags, so the replayed call gets the stored flags with that bit forced on.
        // changedFlags is forwarded exactly as captured.
        AppUtils3.thinkingRuleCard(this.title, this.subtitle, this.enabled, this.leadingIcon, this.trailingIcon,
                this.onPrimary, this.onSecondary, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedCount | 1),
                this.changedFlags);
        return Unit.INSTANCE;
    }
}
