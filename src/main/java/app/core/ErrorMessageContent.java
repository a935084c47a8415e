/*
 * A two-argument composable body that draws an outlined text field in one of two variants. Variant
 * 0 treats the captured value as a String and calls FieldLayouts.stringField. Any other variant
 * treats it as a FieldValue and calls FieldLayouts.valueField. Both paths build the same modifier
 * chain (label padding, error semantics, minimum size), pick a brush from the error state, and
 * wrap the captured slot lambdas in an ErrorMessageDecoration. The decoration's variant number
 * matches the branch.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.material3.TextFieldColors;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.Density;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageContent extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke. 0 needs value to be a String, and every other number needs a
     * FieldValue; a mismatch fails at the cast.
     */
    public final int variant;
    public final Modifier modifier;
    public final Function2 label;
    public final Density density;
    public final boolean isError;
    public final TextFieldColors colors;
    /**
     * Cast per variant inside invoke, to String for 0 and to FieldValue otherwise.
     */
    public final Object value;
    public final UnaryFunction onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardSettings keyboardSettings;
    public final SlotSet actions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final SizeProvider transformation;
    public final CacheTask interactions;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final TaskScheduler shape;

    public ErrorMessageContent(Modifier modifier, Function2 label, Density density, boolean isError, TextFieldColors colors, Object value, UnaryFunction onValueChange, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardSettings keyboardSettings, SlotSet actions, boolean singleLine, int maxLines, int minLines, SizeProvider transformation, CacheTask interactions, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, TaskScheduler shape, int variant) {
        // Arity 2 matches Function2: the composer and the change flags.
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
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer can skip, the body
                // is skipped and the earlier output is kept. For example, flags 6 give 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // With a label present, semantics and top padding equal to labelSize converted
                    // to dp are added, leaving room for the label. Without a label,
                    // Modifier.Companion adds nothing.
                    Modifier fieldModifier = this.modifier.then(this.label != null ? UiCalls.padding(SemanticsModifiers.semantics(Modifier.Companion, true, BoxStyle.stringFieldSemantics), 0.0f, this.density.toDp(FieldMetrics.labelSize), 0.0f, 0.0f, 13) : Modifier.Companion);
                    // The error text is resolved on every pass, even when isError is false, and is
                    // used only for the error semantics.
                    String errorMessage = StringResources.stringResource(R.string.default_error_message, composer);
                    float borderWidth = FieldBorder.width;
                    // The error message semantics are attached only when isError is set. The
                    // minimum width and height apply in both cases.
                    Modifier sizedModifier = UiCalls.defaultMinSize(this.isError ? SemanticsModifiers.semantics(fieldModifier, false, new MessageSemantics(errorMessage, 10)) : fieldModifier, FieldSizes.minWidth, FieldSizes.minHeight);
                    TextFieldColors fieldColors = this.colors;
                    // The error color replaces the normal color whenever isError is set, and
                    // becomes a solid brush passed to the field.
                    long color = this.isError ? fieldColors.errorColor : fieldColors.normalColor;
                    SolidColor solidColorBrush = UiCalls.solidColor(color);
                    String text = (String) obj3;
                    // The decoration gets the same slots, colors and shape as the field, with
                    // variant 0 to match the String branch.
                    ErrorMessageDecoration decoration = new ErrorMessageDecoration(text, this.enabled, this.singleLine, this.transformation, this.interactions, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, fieldColors, this.shape, 0);
                    // rememberLambda ties the decoration to the fixed key 1474611661 and the
                    // composer, so it is kept across passes under that key.
                    FieldLayouts.stringField(text, this.onValueChange, sizedModifier, this.enabled, this.readOnly, this.textStyle, this.keyboardSettings, this.actions, this.singleLine, this.maxLines, this.minLines, this.transformation, null, this.interactions, solidColorBrush, ComposableLambdas.rememberLambda(1474611661, decoration, composer), composer, 0, 196608, 4096);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same steps as variant 0, but the label semantics come from
                    // valueFieldSemantics.
                    Modifier fieldModifier = this.modifier.then(this.label != null ? UiCalls.padding(SemanticsModifiers.semantics(Modifier.Companion, true, BoxStyle.valueFieldSemantics), 0.0f, this.density.toDp(FieldMetrics.labelSize), 0.0f, 0.0f, 13) : Modifier.Companion);
                    String errorMessage = StringResources.stringResource(R.string.default_error_message, composer);
                    float borderWidth = FieldBorder.width;
                    Modifier sizedModifier = UiCalls.defaultMinSize(this.isError ? SemanticsModifiers.semantics(fieldModifier, false, new MessageSemantics(errorMessage, 10)) : fieldModifier, FieldSizes.minWidth, FieldSizes.minHeight);
                    TextFieldColors fieldColors = this.colors;
                    long color = this.isError ? fieldColors.errorColor : fieldColors.normalColor;
                    SolidColor solidColorBrush = UiCalls.solidColor(color);
                    // Non-zero variants require value to be a FieldValue.
                    FieldValue fieldValue = (FieldValue) obj3;
                    ErrorMessageDecoration decoration = new ErrorMessageDecoration(fieldValue, this.enabled, this.singleLine, this.transformation, this.interactions, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, fieldColors, this.shape, 1);
                    // This branch uses its own key, -757328870, so the two variants never share a
                    // remembered decoration.
                    FieldLayouts.valueField(fieldValue, this.onValueChange, sizedModifier, this.enabled, this.readOnly, this.textStyle, this.keyboardSettings, this.actions, this.singleLine, this.maxLines, this.minLines, this.transformation, null, this.interactions, solidColorBrush, ComposableLambdas.rememberLambda(-757328870, decoration, composer), composer, 0, 196608, 4096);
                }
                return unit;
            }
        }
    }
}
