package app.core;

import com.priviren.app.R;

/**
 * A two-argument content lambda shared by two field kinds. Variant 0 treats value as a String and
 * calls stringField. Any other variant treats it as a FieldValue and calls valueField. A value of
 * the other type fails the cast.
 */
public final class ErrorMessageContent extends LambdaBase implements TwoArgFunction {
    public final int variant;
    public final Modifier2 modifier;
    public final TwoArgFunction label;
    public final Cancellable3 density;
    public final boolean isError;
    public final FieldColors colors;
    public final Object value;
    public final UnaryFunction onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyling textStyle;
    public final KeyboardSettings keyboardSettings;
    public final SlotSet actions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final SizeProvider transformation;
    public final CacheTask interactions;
    public final TwoArgFunction placeholder;
    public final TwoArgFunction leadingIcon;
    public final TwoArgFunction trailingIcon;
    public final TwoArgFunction prefix;
    public final TwoArgFunction suffix;
    public final TwoArgFunction supportingText;
    public final TaskScheduler shape;

    public ErrorMessageContent(Modifier2 modifier, TwoArgFunction label, Cancellable3 density, boolean isError, FieldColors colors, Object value, UnaryFunction onValueChange, boolean enabled, boolean readOnly, TextStyling textStyle, KeyboardSettings keyboardSettings, SlotSet actions, boolean singleLine, int maxLines, int minLines, SizeProvider transformation, CacheTask interactions, TwoArgFunction placeholder, TwoArgFunction leadingIcon, TwoArgFunction trailingIcon, TwoArgFunction prefix, TwoArgFunction suffix, TwoArgFunction supportingText, TaskScheduler shape, int variant) {
        // Arity 2 matches invoke, which takes the composer and the changed flags.
        super(2);
        this.variant = variant;
        this.modifier = modifier;
        this.label = label;
        this.density = density;
        this.isError = isError;
        this.colors = colors;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardSettings = keyboardSettings;
        this.actions = actions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.transformation = transformation;
        this.interactions = interactions;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.value;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                // When the low two bits equal 2 and the composer is skipping, the whole field is
                // skipped, and Unit is still returned.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // With a label, the field semantics and an inset derived from
                    // FieldMetrics.labelSize through density are added. Without a label, the
                    // caller's modifier is used unchanged.
                    Modifier2 fieldModifier = this.modifier.then(this.label != null ? androidx.compose.foundation.layout.a.r(SemanticsModifiers.semantics(EmptyModifier.INSTANCE, true, BoxStyle.stringFieldSemantics), 0.0f, this.density.toDp(FieldMetrics.labelSize), 0.0f, 0.0f, 13) : EmptyModifier.INSTANCE);
                    // The message is resolved on every composition of this branch, but it is
                    // attached only when isError is set.
                    String errorMessage = StringResources.stringResource(R.string.default_error_message, composer);
                    float borderWidth = FieldBorder.width;
                    // Error semantics are added before the minimum width and height from
                    // FieldSizes are applied.
                    Modifier2 sizedModifier = androidx.compose.foundation.layout.c.a(this.isError ? SemanticsModifiers.semantics(fieldModifier, false, new MessageSemantics(errorMessage, 10)) : fieldModifier, FieldSizes.minWidth, FieldSizes.minHeight);
                    FieldColors fieldColors = this.colors;
                    // The brush color follows isError, switching between the two colors held in
                    // FieldColors.
                    long color = this.isError ? fieldColors.errorColor : fieldColors.normalColor;
                    SolidColorBrush solidColorBrush = new SolidColorBrush(color);
                    String text = (String) obj3;
                    // The final argument 0 marks the decoration as holding a String; the other
                    // branch passes 1 for a FieldValue. Each branch also passes its own fixed key
                    // to rememberLambda.
                    ErrorMessageDecoration decoration = new ErrorMessageDecoration(text, this.enabled, this.singleLine, this.transformation, this.interactions, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, fieldColors, this.shape, 0);
                    FieldLayouts.stringField(text, this.onValueChange, sizedModifier, this.enabled, this.readOnly, this.textStyle, this.keyboardSettings, this.actions, this.singleLine, this.maxLines, this.minLines, this.transformation, null, this.interactions, solidColorBrush, ComposableLambdas.rememberLambda(1474611661, decoration, composer), composer, 0, 196608, 4096);
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Mirrors the variant 0 branch except for valueFieldSemantics, the FieldValue
                    // cast and the call to valueField.
                    Modifier2 fieldModifier = this.modifier.then(this.label != null ? androidx.compose.foundation.layout.a.r(SemanticsModifiers.semantics(EmptyModifier.INSTANCE, true, BoxStyle.valueFieldSemantics), 0.0f, this.density.toDp(FieldMetrics.labelSize), 0.0f, 0.0f, 13) : EmptyModifier.INSTANCE);
                    String errorMessage = StringResources.stringResource(R.string.default_error_message, composer);
                    float borderWidth = FieldBorder.width;
                    Modifier2 sizedModifier = androidx.compose.foundation.layout.c.a(this.isError ? SemanticsModifiers.semantics(fieldModifier, false, new MessageSemantics(errorMessage, 10)) : fieldModifier, FieldSizes.minWidth, FieldSizes.minHeight);
                    FieldColors fieldColors = this.colors;
                    long color = this.isError ? fieldColors.errorColor : fieldColors.normalColor;
                    SolidColorBrush solidColorBrush = new SolidColorBrush(color);
                    FieldValue fieldValue = (FieldValue) obj3;
                    ErrorMessageDecoration decoration = new ErrorMessageDecoration(fieldValue, this.enabled, this.singleLine, this.transformation, this.interactions, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, fieldColors, this.shape, 1);
                    FieldLayouts.valueField(fieldValue, this.onValueChange, sizedModifier, this.enabled, this.readOnly, this.textStyle, this.keyboardSettings, this.actions, this.singleLine, this.maxLines, this.minLines, this.transformation, null, this.interactions, solidColorBrush, ComposableLambdas.rememberLambda(-757328870, decoration, composer), composer, 0, 196608, 4096);
                }
                return unit;
            }
        }
    }
}
