package app.core;

/**
 * Restart block that re-invokes renderSlots with the arguments captured at creation.
 */
public final class ComposeSlotWrapper extends LambdaBase implements Td0 {
    public final int $$changed;
    public final int $$default;
    public final Td0 $comparison;
    public final Td0 $content;
    public final Td0 $countContent;
    public final Td0 $emptyText;
    public final Td0 $emptyValue;
    public final Td0 $emptyValues;
    public final Td0 $emptyWarning;
    public final boolean $enabled;
    public final boolean $errorContent;
    public final Td0 $headerFieldText;
    public final boolean $infoText;
    public final Kz1 $leadingContent;
    public final Td0 $selectedItemIndex;
    public final CacheTask $styleFieldText;
    public final jO0 $styleValue;
    public final SizeProvider $textFieldColors;
    public final String $title;

    /**
     * Several parameters are stored under different field names, for example header in $content
     * and emptyText in $emptyWarning. Order, not names, fixes their meaning.
     */
    public ComposeSlotWrapper(
        String title,
        Td0 comparison,
        SizeProvider extractSymbolMagnitudes,
        Td0 header,
        Td0 countLabel,
        Td0 headerText,
        Td0 emptyIndication,
        Td0 keyOnly,
        Td0 variantOnly,
        Td0 emptyText,
        boolean enabled,
        boolean errorContent,
        boolean infoText,
        CacheTask helperText,
        jO0 headerValue,
        Kz1 colors,
        Td0 selectedItemIndex,
        int $$changed,
        int $$default
    ) {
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
        // Arguments must stay in constructor parameter order, because renderSlots binds by
        // position.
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
            (SM) composer,
            AppHelpers4.spreadBits(this.$$changed | 1),
            AppHelpers4.spreadBits(this.$$default)
        );
        return uG1.a;
    }
}
