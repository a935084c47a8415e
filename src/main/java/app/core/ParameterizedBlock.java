/*
 * Holds every argument of one FontPanel.render call so the call can run again with a new Composer.
 * Each invoke repeats the call with the same captured values and the same default mask. Both
 * change-flag words are passed through ChangedFlags.update, and the int argument is read and
 * ignored.
 */
package app.core;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ParameterizedBlock extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final SheetState $expandableState;
    public final ShapeStyle $shape;
    public final float $elevation;
    public final IndentBehavior $indent;
    public final long $iconColor;
    public final long $textColor;
    public final float $fontSize;
    public final long $letterSpacing;
    public final Function2 $onSizeChange;
    public final Function2 $onFontChange;
    public final FontSelector $font;
    public final ComposableLambdaImpl $border;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    public ParameterizedBlock(Modifier modifier, SheetState expandableState, ShapeStyle shape, float elevation, IndentBehavior indent, long iconColor, long textColor, float fontSize, long letterSpacing, Function2 onSizeChange, Function2 onFontChange, FontSelector font, ComposableLambdaImpl border, int changed, int changed1, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$expandableState = expandableState;
        this.$shape = shape;
        this.$elevation = elevation;
        this.$indent = indent;
        this.$iconColor = iconColor;
        this.$textColor = textColor;
        this.$fontSize = fontSize;
        this.$letterSpacing = letterSpacing;
        this.$onSizeChange = onSizeChange;
        this.$onFontChange = onFontChange;
        this.$font = font;
        this.$border = border;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first word gets bit 0 set before the update; the second goes through as stored.
        // Example: a stored $changed of 6 becomes 7 before ChangedFlags.update.
        int changed = ChangedFlags.update(this.$changed | 1);
        int changed1 = ChangedFlags.update(this.$changed1);
        // The argument order must match FontPanel.render exactly, because values of the same type,
        // such as iconColor and textColor or onSizeChange and onFontChange, would swap silently.
        FontPanel.render(this.$modifier, this.$expandableState, this.$shape, this.$elevation, this.$indent, this.$iconColor, this.$textColor, this.$fontSize, this.$letterSpacing, this.$onSizeChange, this.$onFontChange, this.$font, this.$border, composer, changed, changed1, this.$default);
        return Unit.INSTANCE;
    }
}
