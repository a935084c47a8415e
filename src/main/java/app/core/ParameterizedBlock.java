package app.core;

import app.core.SM;
import app.core.Td0;
import app.core.uG1;

/**
 * Calls FontPanel.render again with every captured argument. The incoming composer is used, and
 * fresh changed flags are derived.
 */
public final class ParameterizedBlock extends LambdaBase implements Td0 {
    public final Modifier2 $modifier;
    public final ExpandableState $expandableState;
    public final ShapeStyle $shape;
    public final float $elevation;
    public final IndentBehavior $indent;
    public final long $iconColor;
    public final long $textColor;
    public final float $fontSize;
    public final long $letterSpacing;
    public final Td0 $onSizeChange;
    public final Td0 $onFontChange;
    public final FontSelector $font;
    public final ComposableLambda4 $border;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    public ParameterizedBlock(Modifier2 modifier, ExpandableState expandableState, ShapeStyle shape, float elevation, IndentBehavior indent, long iconColor, long textColor, float fontSize, long letterSpacing, Td0 onSizeChange, Td0 onFontChange, FontSelector font, ComposableLambda4 border, int changed, int changed1, int defaults) {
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
        SM composer = (SM) obj;
        ((Number) obj2).intValue();
        // Only the first flags word gets bit 0 set before both words go through
        // ChangedFlags.update. $default passes through unchanged.
        int changed = ChangedFlags.update(this.$changed | 1);
        int changed1 = ChangedFlags.update(this.$changed1);
        FontPanel.render(this.$modifier, this.$expandableState, this.$shape, this.$elevation, this.$indent, this.$iconColor, this.$textColor, this.$fontSize, this.$letterSpacing, this.$onSizeChange, this.$onFontChange, this.$font, this.$border, composer, changed, changed1, this.$default);
        return uG1.a;
    }
}
