/*
 * Draws a full-width text field whose value is the TextFieldValue held in the shared state. It
 * acts as a Compose content lambda that takes a Composer and change flags. When nothing has
 * changed and the composer can skip, it jumps to the end of the group. Otherwise it builds the
 * modifier, a style recolored from the current color scheme and an accent-colored brush. It
 * remembers a change callback keyed on text and onClick, wraps the decoration content in a
 * remembered composable lambda, and passes everything to textField.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;

public final class MessageComposable implements kotlin.jvm.functions.Function2 {
    public final app.core.TextFieldOptions border;
    public final app.core.SizeProvider colors;
    public final app.core.SlotSet contentPadding;
    public final String contentDescription;
    public final app.core.ColorPalette trailingIcon;
    public final boolean enabled;
    public final app.core.CacheTask elevation;
    public final boolean expanded;
    public final androidx.compose.foundation.layout.PaddingValues indication;
    public final boolean isEditable;
    public final kotlin.jvm.functions.Function2 leadingIcon;
    public final int maxLines;
    public final androidx.compose.ui.Modifier modifier;
    public final app.core.UnaryFunction onClick;
    public final boolean softWrap;
    public final androidx.compose.runtime.MutableState state;
    public final String text;
    public final app.core.TextStyleSpec textStyle;

    public MessageComposable(androidx.compose.ui.Modifier modifier2, app.core.TextStyleSpec textStyle, String str, app.core.UnaryFunction unaryFunction, boolean z, boolean z2, app.core.TextFieldOptions textFieldOptions, app.core.SlotSet slotSet, boolean z3, int i, app.core.SizeProvider sizeProvider, app.core.CacheTask cacheTask, androidx.compose.runtime.MutableState mutableState2, String str2, boolean z4, kotlin.jvm.functions.Function2 function2, app.core.ColorPalette colorPalette, androidx.compose.foundation.layout.PaddingValues alignmentSpec) {
        this.modifier = modifier2;
        this.textStyle = textStyle;
        this.text = str;
        this.onClick = unaryFunction;
        this.enabled = z;
        this.softWrap = z2;
        this.border = textFieldOptions;
        this.contentPadding = slotSet;
        this.expanded = z3;
        this.maxLines = i;
        this.colors = sizeProvider;
        this.elevation = cacheTask;
        this.state = mutableState2;
        this.contentDescription = str2;
        this.isEditable = z4;
        this.leadingIcon = function2;
        this.trailingIcon = colorPalette;
        this.indication = alignmentSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // If the low two bits of the flags equal 2, no input changed. Skipping happens only when
        // that holds and the composer also reports that skipping is allowed.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            androidx.compose.runtime.MutableState mutableState22 = this.state;
            // The field's value is read from the state on every composition, so outside writes to
            // the state show up in the field.
            androidx.compose.ui.text.input.TextFieldValue editorValue = (androidx.compose.ui.text.input.TextFieldValue) mutableState22.getValue();
            // The caller's modifier is chained after the width and height constraints, so it
            // applies on top of them.
            androidx.compose.ui.Modifier modifier2D = UiCalls.heightIn(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), app.core.Alignments.CENTER, 0.0f, 2).then(this.modifier);
            // The text color comes from the scheme's textColor at composition time, so the field
            // follows theme changes without changing textStyle.
            app.core.TextStyleSpec textStyleA = app.core.TextStyleSpec.copy$default(this.textStyle, ((androidx.compose.material3.ColorScheme) composer.consume(app.core.ColorLocal.SCHEME)).textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            // The accent color is turned into a solid brush, which is passed to textField.
            androidx.compose.ui.graphics.SolidColor solidColorBrush = UiCalls.solidColor(((androidx.compose.material3.ColorScheme) composer.consume(app.core.ColorLocal.SCHEME)).accentColor);
            // The replace group wraps the remembered callback, so its slot position stays fixed
            // across recompositions.
            composer.startReplaceGroup(247478441);
            String str2 = this.text;
            boolean zChanged = composer.changed(str2) | composer.changed(this.onClick);
            Object objRememberedValue = composer.rememberedValue();
            // The callback is rebuilt only when text or onClick changes, or when the slot still
            // holds ThemeDefaults2.defaultSpacing because nothing has been stored yet.
            if (zChanged || objRememberedValue == app.core.ThemeDefaults2.defaultSpacing) {
                // The new callback captures the current text, onClick and the same state holder
                // whose value is shown in the field.
                objRememberedValue = new app.core.CaptureLambda(str2, this.onClick, mutableState22, 1);
                composer.updateRememberedValue(objRememberedValue);
            }
            app.core.UnaryFunction unaryFunction2 = (app.core.UnaryFunction) objRememberedValue;
            composer.endReplaceGroup();
            // The decoration lambda is remembered under a fixed key. It receives the same state
            // holder and the display options, so it reads the same value as the field.
            androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda4RememberComposableLambda = app.core.ActionParser.rememberComposableLambda(1251120378, new app.core.ContentLambda(this.contentDescription, this.enabled, this.expanded, this.colors, this.elevation, this.isEditable, this.leadingIcon, this.trailingIcon, this.indication, mutableState22), composer);
            app.core.TextFieldComposables.textField(editorValue, unaryFunction2, modifier2D, this.enabled, this.softWrap, textStyleA, this.border, this.contentPadding, this.expanded, this.maxLines, 0, this.colors, null, this.elevation, solidColorBrush, composableLambda4RememberComposableLambda, composer, 0, 199680, 5120);
        } else {
            // The skipping path leaves the field's earlier output in place untouched.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
