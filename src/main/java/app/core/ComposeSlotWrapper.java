/*
 * Stores every argument of one LayoutHelpers.renderSlots call, plus its changed and default masks,
 * and replays that call whenever it is invoked with a composer. As a two-argument Lambda it fits
 * where Compose expects a (Composer, Int) block, such as a recompose-scope update function. All
 * captured values are final, so each replay renders the same inputs and only the composer differs.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeSlotWrapper extends Lambda implements Function2 {
    /**
     * Changed-flag bits from the original call; invoke sets bit 1 on them before passing them on.
     */
    public final int $$changed;
    /**
     * Bitmask of parameters left at their defaults, passed through updateChangedFlags without the
     * extra bit.
     */
    public final int $$default;
    public final Function2 $comparison;
    public final Function2 $content;
    public final Function2 $countContent;
    public final Function2 $emptyText;
    public final Function2 $emptyValue;
    public final Function2 $emptyValues;
    public final Function2 $emptyWarning;
    public final boolean $enabled;
    public final boolean $errorContent;
    public final Function2 $headerFieldText;
    public final boolean $infoText;
    public final Kz1 $leadingContent;
    public final Function2 $selectedItemIndex;
    public final CacheTask $styleFieldText;
    public final PaddingValues $styleValue;
    public final SizeProvider $textFieldColors;
    public final String $title;

    public ComposeSlotWrapper(
        String title,
        Function2 comparison,
        SizeProvider extractSymbolMagnitudes,
        Function2 header,
        Function2 countLabel,
        Function2 headerText,
        Function2 emptyIndication,
        Function2 keyOnly,
        Function2 variantOnly,
        Function2 emptyText,
        boolean enabled,
        boolean errorContent,
        boolean infoText,
        CacheTask helperText,
        PaddingValues headerValue,
        Kz1 colors,
        Function2 selectedItemIndex,
        int $$changed,
        int $$default
    ) {
        // Arity 2 matches Function2: the composer and the changed mask.
        super(2);
        this.$title = title;
        this.$comparison = comparison;
        this.$textFieldColors = extractSymbolMagnitudes;
        this.$content = header;
        this.$countContent = countLabel;
        this.$headerFieldText = headerText;
        this.$emptyText = emptyIndication;
        this.$emptyValue = keyOnly;
        this.$emptyValues = variantOnly;
        this.$emptyWarning = emptyText;
        this.$enabled = enabled;
        this.$errorContent = errorContent;
        this.$infoText = infoText;
        this.$styleFieldText = helperText;
        this.$styleValue = headerValue;
        this.$leadingContent = colors;
        this.$selectedItemIndex = selectedItemIndex;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Fields go back in the order the constructor received them, which is renderSlots'
        // parameter order. Constructor parameter names differ from field names, so a reordering
        // here would quietly swap slots of the same type. Setting bit 1 of the changed mask, which
        // Compose treats as a forced recomposition, makes renderSlots redraw rather than skip.
        LayoutHelpers.renderSlots(
            this.$title,
            this.$comparison,
            this.$textFieldColors,
            this.$content,
            this.$countContent,
            this.$headerFieldText,
            this.$emptyText,
            this.$emptyValue,
            this.$emptyValues,
            this.$emptyWarning,
            this.$enabled,
            this.$errorContent,
            this.$infoText,
            this.$styleFieldText,
            this.$styleValue,
            this.$leadingContent,
            this.$selectedItemIndex,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.$$default)
        );
        return Unit.INSTANCE;
    }
}
