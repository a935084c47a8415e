/*
 * Composable lambda that calls a SheetContents renderer again with captured arguments, in one of
 * two kinds. Kind 0, set by the first constructor, calls renderWithLabels with a SheetScope host,
 * a Long extra and LocalizedLabels options. Kind 1, set by the second constructor, calls
 * renderWithSheet with a Modifier host, a Sheet extra and an IntRange options. Both kinds ignore
 * the incoming flags and pass the captured ones instead.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class SheetContentLambda extends ArityLambda implements Function2 {
    public final int kind;
    /**
     * host, extra and options are typed Object because their types depend on kind; each
     * constructor fixes the types, and invoke casts them back, so a mismatch would throw
     * ClassCastException.
     */
    public final Object host;
    public final UnaryFunction onChange;
    public final long value;
    public final Object extra;
    public final Object options;
    public final ConfigPolicy policy;
    public final ColorScheme3 colors;
    public final int changed;

    public SheetContentLambda(SheetScope scope, UnaryFunction onChange, long value, Long extra, LocalizedLabels localizedLabels, ConfigPolicy configPolicy, ColorScheme3 colorScheme3, int changed) {
        super(2);
        // Kind 0 keeps extra as a boxed Long, which may be null, and options as LocalizedLabels.
        this.kind = 0;
        this.host = scope;
        this.onChange = onChange;
        this.value = value;
        this.extra = extra;
        this.options = localizedLabels;
        this.policy = configPolicy;
        this.colors = colorScheme3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Sets bit 0 of the captured flags before updateChangedFlags, e.g. captured 6
                    // becomes 7; the composer's own changed argument is read and discarded.
                    int flags = RecomposeFlags.updateChangedFlags(changed | 1);
                    Long extra = (Long) this.extra;
                    LocalizedLabels labels = (LocalizedLabels) this.options;
                    SheetContents.renderWithLabels((SheetScope) host, onChange, value, extra, labels, policy, this.colors, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    int flags = RecomposeFlags.updateChangedFlags(changed | 1);
                    IntRange config = (IntRange) this.options;
                    ColorScheme3 colors = this.colors;
                    // The argument order differs from kind 0: value comes before onChange, and the
                    // Sheet sits between policy and the range.
                    SheetContents.renderWithSheet((Modifier) host, value, onChange, policy, (Sheet) this.extra, config, colors, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind 1: host is a Modifier, extra a Sheet and options a ConfigRef2.
     */
    public SheetContentLambda(Modifier modifier2, long value, UnaryFunction onChange, ConfigPolicy configPolicy, Sheet sheet, IntRange configRef2, ColorScheme3 colorScheme3, int changed) {
        super(2);
        this.kind = 1;
        this.host = modifier2;
        this.value = value;
        this.onChange = onChange;
        this.policy = configPolicy;
        this.extra = sheet;
        // options holds the IntRange that invoke casts back before calling renderWithSheet.
        this.options = configRef2;
        this.colors = colorScheme3;
        this.changed = changed;
    }
}
