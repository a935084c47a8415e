// Variants 0-4, 6-11 and 13 (the default branch) of SettingsLambda2 (app/core/SettingsLambda2.java, an R8-merged
// three-argument composable lambda behind a `variant` switch), with the constructors that build them and the private
// bodies of variants 7-11. No file constructs these variants (only 5, the env-var list of SettingsLambda5, and 12,
// ComposeContent2's toggle bar, are built), and each needs classes or members that no file holds: 0 the provider
// draft's model form (ProviderDraft, ModelStore, AddModelAction, AddButtonContent); 1 the import action (ImportStatus2,
// ListIcons, a six-argument SettingsLambda4); 2 the history sheet (HistoryStore, EntryFilter, HistoryContents,
// TextFields...); 3 and 6 menus (RateLimiter, MenuIcons, MenuActionLambda, ThemeKeys, SettingsLambda1); 4 the update
// check (AnnotatedBuilder, SpanStyle2, TextLayoutKey, StateLauncher); 7 a seek bar (SliderKit, SliderColors2,
// FloatState2, ValueFormat); 8 a document action (DocumentStore, IconResource); 9 a step slider (ListItemModel,
// BrowserContentLambda2); 10 backup destinations (RemoteListLambda, PairStateLambda, PrimaryIcons, TurnProgressKt);
// 11 a profile section (ProfileWidgets, RoundedShape2, Shapes2); 13 a padded list (StateCallbackHolder, InnerPadding,
// PaddingValues2, SpacingSpec). They move back, bodies unchanged but for name joins, once something constructs them.
package app.core;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnScope;
import com.priviren.app.compose.UiCalls;
import kotlin.ranges.ClosedFloatRange;
import app.chat.FieldContentLambda;
import android.content.Context;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import com.priviren.app.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import com.priviren.app.compose.UiCalls;

public final class SettingsLambda2Other implements TripleFunction {

    /**
     * Variant 4 constructor for the update-check row. The argument order differs from the field
     * order: the second argument becomes primaryState (the checking flag), the third
     * secondaryState (the status text) and the fourth state (the error flag). payload, callbacks
     * and context are handed to the launcher.
     */
    public SettingsLambda2Other(CoroutineScope payload, MutableState primaryState, MutableState secondaryState, MutableState state, MutableState callbacks, Context context) {
        variant = 4;
        this.payload = payload;
        this.context = context;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.state = state;
        this.callbacks = callbacks;
    }


    /**
     * Variant 7 body, drawn inside an AnimatedVisibility scope: a translucent bar with a toggle
     * button, the current position, a slider from 0 to the duration, and the duration label.
     * payload is the position state, context the duration state, state the dragging flag and
     * callbacks the float slider state. The change mask is never consulted, so this body
     * recomposes fully every time it is invoked.
     */
    private final Object seekBarContent(Object scope, Object composerObj, Object changedObj) {
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scope;
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        AppUtilsKt2.checkParameterIsNotNull(visibilityScope, "$this$AnimatedVisibility");
        Modifier.Companion emptyModifier = Modifier.Companion;
        // Fills the width, paints black at 45 percent alpha, then pads the content by 12
        // horizontally and 10 vertically inside that background.
        Modifier barModifier = UiCalls.padding(UiCalls.background(SizeKt.fillMaxWidth(emptyModifier,
                1.0F), Color2.withAlpha(Color2.black, 0.45F), ActionParser.defaultShape), 12, 10);
        Alignment.Vertical centerVertically = AlignmentDefaults.centerVertically;
        MeasurePolicy rowPolicy = RowLayout.measurePolicy(Alignments.start, centerVertically, composer, 48);
        int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
        Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, barModifier);
        ComposeHelpers.instance.getClass();
        Function0 constructor = ComposeNodeSetters.constructor;
        // Hand-built row node. On first composition (inserting) a node is created; afterwards the
        // existing one is reused. Then the measure policy, composition scope, key hash and
        // modifier are written. The endGroup(true) at the end of the method closes this node, so
        // everything emitted in between becomes a child of the row.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
        NodeUpdater.set(composer, ComposeNodeSetters.setNode, compositionScope);
        Function2 setHash = ComposeNodeSetters.setHash;
        // The key hash is rewritten only when the node is new or the stored value differs, which
        // avoids a write on every recomposition.
        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compoundKeyHash)) {
            ComposerUtils.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
        }
        NodeUpdater.set(composer, ComposeNodeSetters.setModifier, scopedModifier);
        // The remembered slot starts out holding the defaultSpacing sentinel. Only then is the
        // toggle lambda over the four states built and stored. Its inputs are state holders read
        // at click time, so the lambda never needs rebuilding.
        composer.startReplaceGroup(789419868);
        Object remembered = composer.rememberedValue();
        Object empty = ThemeDefaults2.defaultSpacing;
        MutableState primaryState = this.primaryState;
        MutableState secondaryState = (MutableState) this.secondaryState;
        MutableState positionState = (MutableState) this.payload;
        MutableState durationState = (MutableState) this.context;
        if (remembered == empty) {
            remembered = new StateQuadLambda(primaryState, secondaryState, positionState, durationState, 1);
            composer.updateRememberedValue(remembered);
        }
        Thunk onToggle = (Thunk) remembered;
        composer.endReplaceGroup();
        // Icon button sized 40 by 40. Its icon content is a lambda over secondaryState, so the
        // icon follows that state without rebuilding the button's callback.
        IconButtons.plainIconButton(onToggle, UiCalls.size(emptyModifier, 40), false, null, null,
                ActionParser.rememberComposableLambda(1903604751, new StateContentLambda(secondaryState, 2), composer), composer, 196662, 28);
        MutableState draggingState = (MutableState) this.state;
        boolean dragging = (Boolean) draggingState.getValue();
        FloatState2 sliderState = (FloatState2) this.callbacks;
        // While dragging, the label follows the live slider value rounded to an int, so 37.6 shows
        // as 38. Otherwise it shows the committed position state. The dragging flag is read again
        // for the slider value below, so the label and the thumb use the same source.
        String positionText = ValueFormat.format(dragging ? MathUtil.roundToInt(sliderState.getFloatValue()) : ((Number) positionState.getValue()).intValue());
        long white = Color2.white;
        long labelColor = Color2.withAlpha(white, 0.85F);
        long labelSize = ComposeSupport.intToPackedFloat(11);
        float gap;
        com.priviren.app.compose.UiText.Text(positionText, UiCalls.padding(emptyModifier, 0.0F, 0.0F, gap = 8, 0.0F, 11), labelColor, labelSize, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
        // Same choice as the label but not rounded, so the thumb moves smoothly while dragging.
        // When idle, the int position widens to a float, so 37 becomes 37.0.
        float sliderValue = ((Boolean) draggingState.getValue()).booleanValue() ? sliderState.getFloatValue() : ((Number) positionState.getValue()).intValue();
        int duration = ValueFormat.intValue(durationState);
        // Clamps the upper bound to at least 1 so the range is never empty. A duration of 0 or -5
        // gives 0..1, and 245 gives 0..245.
        int maxValue = duration < 1 ? 1 : duration;
        ClosedFloatRange range = new ClosedFloatRange(0.0F, maxValue);
        SliderDefaults2 sliderDefaults = SliderDefaults2.INSTANCE;
        long inactiveColor = Color2.withAlpha(white, 0.3F);
        long transparent = Color2.transparent;
        SliderColors2 defaults = SliderDefaults2.defaultColors((ColorScheme3) composer.consume(ColorLocal.colorScheme));
        // 16L is the "unspecified" color value, which falls back to the theme default
        long thumbColor = white != 16L ? white : defaults.thumbColor;
        long activeTrackColor = white != 16L ? white : defaults.activeTrackColor;
        // Each colour below takes white, the 30 percent white or transparent chosen above. It
        // falls back to the matching theme default only when that chosen value equals the
        // unspecified marker.
        long activeTickColor;
        if (transparent != 16L) {
            activeTickColor = transparent;
        } else {
            activeTickColor = defaults.activeTickColor;
        }
        long inactiveTrackColor = inactiveColor == 16L ? defaults.inactiveTrackColor : inactiveColor;
        long inactiveTickColor = transparent != 16L ? transparent : defaults.inactiveTickColor;
        long disabledThumbColor = transparent != 16L ? transparent : defaults.disabledThumbColor;
        long disabledActiveTrackColor = transparent != 16L ? transparent : defaults.disabledActiveTrackColor;
        long disabledActiveTickColor = transparent != 16L ? transparent : defaults.disabledActiveTickColor;
        long disabledInactiveTrackColor = transparent != 16L ? transparent : defaults.disabledInactiveTrackColor;
        long disabledInactiveTickColor = transparent != 16L ? transparent : defaults.disabledInactiveTickColor;
        SliderColors2 colors = new SliderColors2(thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor,
                disabledThumbColor, disabledActiveTrackColor, disabledActiveTickColor, disabledInactiveTrackColor, disabledInactiveTickColor);
        if (!(1.0F > 0.0)) {
            Checks.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        // Weight 1 passed through coerceAtMost with Float.MAX_VALUE stays 1. The slider therefore
        // takes all the width left between the two labels, and the true flag makes it fill that
        // share.
        LayoutWeightElement weightElement = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
        composer.startReplaceGroup(789466637);
        Object rememberedChange = composer.rememberedValue();
        MutableState dragState;
        FloatState2 floatState;
        // The change callback is remembered once. dragState and floatState are assigned in both
        // branches because the finish callback below captures them whether or not this slot was
        // filled.
        if (rememberedChange == empty) {
            rememberedChange = new SliderValueLambda(dragState = draggingState, floatState = sliderState);
            composer.updateRememberedValue(rememberedChange);
        } else {
            dragState = draggingState;
            floatState = sliderState;
        }
        UnaryFunction onValueChange = (UnaryFunction) rememberedChange;
        // As used here, the helper moves on to a new keyed group and yields its remembered slot.
        // The finish callback is therefore cached apart from the change callback, and the single
        // endGroup after it closes that group.
        Object rememberedFinish = GroupHelpers.nextGroupValue(789471849, composer, false);
        if (rememberedFinish == empty) {
            // On release, the finish callback gets primaryState, the slider float, the position
            // state and the dragging flag. It has everything needed to commit the dragged value
            // and clear the flag.
            rememberedFinish = new SettingsLambda1(primaryState, floatState, positionState, dragState);
            composer.updateRememberedValue(rememberedFinish);
        }
        Thunk onValueChangeFinished = (Thunk) rememberedFinish;
        composer.endReplaceGroup();
        // Passes 0 for steps, so the slider over 0..maxValue is continuous rather than snapping to
        // stops.
        SliderKit.slider(sliderValue, onValueChange, weightElement, false, range, 0, onValueChangeFinished, colors, null, composer, 1572912, 296);
        String durationText = ValueFormat.format(((Number) durationState.getValue()).intValue());
        long durationColor = Color2.withAlpha(white, 0.85F);
        long durationSize = ComposeSupport.intToPackedFloat(11);
        // The duration label follows the slider, with start padding equal to gap, which was set to
        // 8 when the position label was padded. Both labels use size 11 and white at 85 percent
        // alpha.
        com.priviren.app.compose.UiText.Text(durationText, UiCalls.padding(emptyModifier, gap, 0.0F, 0.0F, 0.0F, 14), durationColor, durationSize, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
        // Closes the row node opened at the top. Without it the composer's groups would be left
        // unbalanced for the caller.
        composer.endNode();
        return Unit.INSTANCE;
    }

    /**
     * Variant 8 body for a TopAppBar actions slot: one icon button. Its click lambda captures a
     * DocumentStore (payload), a file name (context), an Android Context (state), a text
     * (callbacks) and both states.
     */
    private final Object topBarActions(Object scope, Object composerObj, Object changedObj) {
        RowScope topBarScope = (RowScope) scope;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        AppUtilsKt2.checkParameterIsNotNull(topBarScope, "$this$TopAppBar");
        // Skip rule shared across this class. When the mask has 0x10 set and 0x01 clear and the
        // composer allows skipping, the previous output is kept and nothing below runs.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1870917280);
            boolean changedStore = composer.changedInstance((DocumentStore) this.payload);
            String fileName = (String) this.context;
            // Uses | rather than || so every changed call runs and stores its current input, even
            // when an earlier one already reports a change.
            boolean invalid = changedStore | composer.changed(fileName) | composer.changedInstance((Context) this.state) | composer.changed((String) this.callbacks);
            Object remembered = composer.rememberedValue();
            // Rebuilds the click lambda when any of the four compared inputs differs or the slot
            // still holds the sentinel. The two states are captured but are not part of the key.
            if (invalid || remembered == ThemeDefaults2.defaultSpacing) {
                Context ctx = (Context) this.state;
                String text = (String) this.callbacks;
                DocumentStore store = (DocumentStore) this.payload;
                MutableState primary = this.primaryState;
                MutableState secondary = (MutableState) this.secondaryState;
                remembered = new SettingsLambda4(store, fileName, ctx, text, primary, secondary);
                composer.updateRememberedValue(remembered);
            }
            Thunk onClick = (Thunk) remembered;
            composer.endReplaceGroup();
            ButtonCompose.iconButton(onClick, null, false, null, null, null, null, null, null, IconResource.defaultIcon, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 9 body inside a settings card, in three parts. First a header row with the title
     * (context) and current value text (callbacks). Then a stepped slider over the options list
     * (payload), positioned by the index state. Last, a row of end labels from the first option's
     * title and the secondaryState text.
     */
    private final Object stepSliderCard(Object scope, Object composerObj, Object changedObj) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        AppUtilsKt2.checkParameterIsNotNull(columnScope, "$this$SettingsCardBlock");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment.Vertical centerVertically = AlignmentDefaults.centerVertically;
            Modifier.Companion emptyModifier = Modifier.Companion;
            Arrangement.Horizontal start = Alignments.startArrangement;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
            ComposeHelpers.instance.getClass();
            Function0 constructor = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setNode = ComposeNodeSetters.setNode;
            NodeUpdater.set(composer, setNode, compositionScope);
            Function2 setHash = ComposeNodeSetters.setHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compoundKeyHash)) {
                ComposerUtils.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, scopedModifier);
            RowScope2 rowScope = RowScope2.INSTANCE;
            CompositionLocal typographyKey = TypographyLocal.typography;
            TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
            // The title takes the remaining width, which pushes the bold value text to the right
            // end of the row.
            Modifier titleModifier = rowScope.weight(emptyModifier, true);
            com.priviren.app.compose.UiText.Text((String) this.context, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                    65532);
            TextStyle valueStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
            CompositionLocal colorSchemeKey = ColorLocal.colorScheme;
            long primaryColor = ColorRoles.primary((ColorScheme) composer.consume(colorSchemeKey));
            FontWeight valueWeight = FontWeight2.strong;
            com.priviren.app.compose.UiText.Text((String) this.callbacks, null, primaryColor, 0L, null, valueWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer,
                    196608, 0, 65498);
            composer.endNode();
            MutableState indexState = this.primaryState;
            // The slider works in index space: the int index becomes a float position, so index 2
            // is placed at 2.0.
            float position = ((Number) indexState.getValue()).intValue();
            List options = (List) this.payload;
            // The upper bound is the last index, but at least 1. Five options give 0..4, and one
            // option gives 0..1.
            float maxPosition = AetherUiKt.coerceAtLeast(CollectionsKt2.lastIndex(options), 1.0F);
            ClosedFloatRange range = new ClosedFloatRange(0.0F, maxPosition);
            // Intermediate stops exclude both ends, so steps is the size minus 2, floored at 0.
            // Five options give 3 steps, for stops at 0, 1, 2, 3 and 4. One or two options give 0
            // steps.
            int stepsRaw = options.size() - 2;
            int steps = stepsRaw < 0 ? 0 : stepsRaw;
            Modifier sliderModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            composer.startReplaceGroup(-147127078);
            // The change lambda is keyed on the list instance, the index state and the select
            // callback. A new list rebuilds it so a slider position always maps into the current
            // options.
            boolean changedOptions = composer.changedInstance(options) | composer.changed(indexState);
            UnaryFunction onSelect = (UnaryFunction) this.state;
            boolean invalid = changedOptions | composer.changed(onSelect);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ThemeDefaults2.defaultSpacing) {
                remembered = new BrowserContentLambda2(options, onSelect, indexState, 21);
                composer.updateRememberedValue(remembered);
            }
            UnaryFunction onValueChange = (UnaryFunction) remembered;
            composer.endReplaceGroup();
            // The header row node is already closed, so the slider and the labels row are siblings
            // of it in the card's column.
            SliderKit.slider(position, onValueChange, sliderModifier, false, range, steps, null, null, null, composer, 384, 456);
            // A second, top-aligned row for the end labels. The first option's title takes the
            // weighted space on the left, and the secondaryState text sits at the right end.
            MeasurePolicy labelsPolicy = RowLayout.measurePolicy(start, AlignmentDefaults.top, composer, 0);
            int labelsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap labelsScope = composer.getCurrentCompositionLocalMap();
            Modifier labelsModifier = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, labelsPolicy);
            NodeUpdater.set(composer, setNode, labelsScope);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), labelsHash)) {
                ComposerUtils.updateCompositeKeyHash(labelsHash, composer, labelsHash, setHash);
            }
            NodeUpdater.set(composer, setModifier, labelsModifier);
            // Reads the first element of options, so this body relies on the list holding at least
            // one item.
            String firstTitle = ((ListItemModel) CollectionUtils.first(options)).title;
            TextStyle firstStyle = ((Typography) composer.consume(typographyKey)).getLabelSmall();
            long firstColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeKey));
            com.priviren.app.compose.UiText.Text(firstTitle, rowScope.weight(emptyModifier, true), firstColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstStyle, composer, 0,
                    0, 65528);
            TextStyle lastStyle = ((Typography) composer.consume(typographyKey)).getLabelSmall();
            long lastColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeKey));
            com.priviren.app.compose.UiText.Text((String) secondaryState, null, lastColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lastStyle, composer, 0, 0,
                    65530);
            // Closes the labels row node.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 10 body, a scaffold column for picking a backup destination. primaryState holds a
     * connect result, payload the provider registry, context the saved name, secondaryState the
     * add-dialog flag, state the list of remotes and callbacks an error message. Exactly one of
     * three views is shown: the result content, the add dialog, or the main list.
     */
    private final Object backupDestinationContent(Object scope, Object composerObj, Object changedObj) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        AppUtilsKt2.checkParameterIsNotNull(columnScope, "$this$SettingsScaffold");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This group is closed inside each branch rather than after the if chain. Each path
            // must therefore keep its own count of endGroup calls.
            composer.startReplaceGroup(-652624473);
            ConnectResult result = (ConnectResult) primaryState.getValue();
            Object empty = ThemeDefaults2.defaultSpacing;
            ProviderRegistry registry = (ProviderRegistry) this.payload;
            MutableState savedState = (MutableState) this.context;
            MutableState dialogState = (MutableState) this.secondaryState;
            // A pending connect result wins over everything else. Its handler is created once and
            // captures the dialog flag and the saved-name state.
            if (result != null) {
                composer.startReplaceGroup(-652615715);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new PairStateLambda(14, dialogState, savedState);
                    composer.updateRememberedValue(remembered);
                }
                UnaryFunction onResult = (UnaryFunction) remembered;
                composer.endReplaceGroup();
                TurnProgressKt.showContent(registry, onResult, composer, 48);
                composer.endReplaceGroup();
            } else if ((Boolean) RememberHelper.readStateValue(composer, false, -652610744, dialogState)) {
                composer.startReplaceGroup(-652607922);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ToggleAction(dialogState, 15);
                    composer.updateRememberedValue(remembered);
                }
                Thunk onDismiss = (Thunk) remembered;
                composer.endReplaceGroup();
                TurnProgressKt.showDialog(registry, onDismiss, false, null, composer, 48, 12);
                composer.endReplaceGroup();
            } else {
                // Main view: closes the outer group first, then emits the optional confirmation,
                // the saved-destinations row, and a padded column with the add button, remote rows
                // and error text.
                composer.endReplaceGroup();
                String savedName = (String) savedState.getValue();
                composer.startReplaceGroup(-652604409);
                Modifier.Companion emptyModifier = Modifier.Companion;
                // The confirmation text appears only after a destination name has been saved, and
                // is formatted with that name.
                if (savedName != null) {
                    String confirmation = AppUiHelpers.getFormattedString(R.string.backup_dest_saved_confirm, new Object[]{savedName}, composer);
                    long primaryColor = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.colorScheme));
                    TextStyle bodyStyle = ((Typography) composer.consume(TypographyLocal.typography)).getBodyMedium();
                    com.priviren.app.compose.UiText.Text(confirmation, UiCalls.padding(emptyModifier, 16, 8), primaryColor, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
                }
                composer.endReplaceGroup();
                MutableState remotesState;
                ProviderRegistry registryRef;
                // remotesState and registryRef are assigned inside this argument list. The
                // remote-list lambda captures them here, and the add column below reuses them.
                SettingsWidgets.InfoRow(AppUiHelpers.getStringRes(R.string.backup_dest_saved, composer), AppUiHelpers.getStringRes(R.string.backup_dest_footer, composer), null, null,
                        ActionParser.rememberComposableLambda(1610784071, new RemoteListLambda(remotesState = (MutableState) this.state, registryRef = registry, 18), composer), composer, 24576, 12);
                Modifier columnModifier = UiCalls.padding(emptyModifier, 16);
                MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Alignments.top, AlignmentDefaults.start, composer, 0);
                int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
                Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, columnModifier);
                ComposeHelpers.instance.getClass();
                Function0 constructor = ComposeNodeSetters.constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                NodeUpdater.set(composer, ComposeNodeSetters.setNode, compositionScope);
                Function2 setHash = ComposeNodeSetters.setHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compoundKeyHash)) {
                    ComposerUtils.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
                }
                NodeUpdater.set(composer, ComposeNodeSetters.setModifier, scopedModifier);
                composer.startReplaceGroup(-883758420);
                Object rememberedAdd = composer.rememberedValue();
                // The add button flips the dialog flag. On the next composition that switches this
                // body into the dialog branch.
                if (rememberedAdd == empty) {
                    rememberedAdd = new ToggleAction(dialogState, 16);
                    composer.updateRememberedValue(rememberedAdd);
                }
                Thunk onAdd = (Thunk) rememberedAdd;
                composer.endReplaceGroup();
                Modifier addModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                ComposableBlock addIcon = PrimaryIcons.addIcon;
                State2 remotes = remotesState;
                ButtonCompose.button(onAdd, addModifier, false, null, null, null, null, null, null, addIcon, composer, 805306422, 508);
                composer.startReplaceGroup(-883753038);
                // The spacer and remote rows appear only when at least one remote exists. With an
                // empty list, the column ends right after the add button.
                if (!((List) remotes.getValue()).isEmpty()) {
                    SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, 8));
                    for (RcloneRemote remote : (List<RcloneRemote>) remotes.getValue()) {
                        composer.startReplaceGroup(-1274267825);
                        // Each row's select lambda is rebuilt when either the registry instance or
                        // the remote at this position differs from what the slot recorded.
                        boolean invalid = composer.changedInstance(registryRef) | composer.changedInstance(remote);
                        Object rememberedSelect = composer.rememberedValue();
                        if (invalid || rememberedSelect == empty) {
                            rememberedSelect = new ActionLambda5(registryRef, 2, remote);
                            composer.updateRememberedValue(rememberedSelect);
                        }
                        Thunk onSelect = (Thunk) rememberedSelect;
                        composer.endReplaceGroup();
                        ButtonCompose.textButton(onSelect,
                                UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier,
                                1.0F), 0.0F, 4, 0.0F, 0.0F, 13), false, null, null, null, null, null, null,
                                ActionParser.rememberComposableLambda(1036611179, new ComposeLambda3(16, remote), composer), composer, 805306416, 508);
                    }
                }
                composer.endReplaceGroup();
                // The error message from the callbacks state is shown below the list in the
                // theme's error colour, and only when it is not null.
                String error = (String) ((MutableState) this.callbacks).getValue();
                composer.startReplaceGroup(-883739480);
                if (error != null) {
                    long errorColor = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.colorScheme));
                    TextStyle captionStyle = ((Typography) composer.consume(TypographyLocal.typography)).getBodySmall();
                    Modifier errorModifier = UiCalls.padding(emptyModifier, 0.0F, 8, 0.0F, 0.0F, 13);
                    com.priviren.app.compose.UiText.Text(error, errorModifier, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 48, 0,
                            65528);
                }
                composer.endReplaceGroup();
                // Closes the padded column node. The replace groups for the remote rows and the
                // error text were closed just before.
                composer.endNode();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 11 body, the profile header of a settings section. A row holds a clickable circular
     * avatar showing the emoji text (secondaryState) with an edit badge, plus a menu driven by the
     * boolean primaryState. A column beside it shows the name (state) and an optional subtitle
     * (callbacks). payload is a RateLimiter used by the upload action.
     */
    private final Object profileSection(Object scope, Object composerObj, Object changedObj) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        AppUtilsKt2.checkParameterIsNotNull(columnScope, "$this$SettingsSection");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            float padding = 12;
            Modifier rowModifier = UiCalls.padding(fullWidth, padding, padding);
            Alignment.Vertical centerVertically = AlignmentDefaults.centerVertically;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Alignments.start, centerVertically, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
            Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, rowModifier);
            ComposeHelpers.instance.getClass();
            Function0 constructor = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setNode = ComposeNodeSetters.setNode;
            NodeUpdater.set(composer, setNode, compositionScope);
            Function2 setHash = ComposeNodeSetters.setHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compoundKeyHash)) {
                ComposerUtils.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, scopedModifier);
            // A 48-wide slot box centres the 44-wide avatar and also hosts the menu, so the menu
            // is composed in the same box as the avatar.
            Modifier avatarSlot = UiCalls.width(emptyModifier, 48);
            BoxAlign center = AlignmentDefaults.center;
            MeasurePolicy slotPolicy = BoxLayout.measurePolicy(center, false);
            int slotHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap slotScope = composer.getCurrentCompositionLocalMap();
            Modifier slotModifier = ComposeUtils.rememberModifierScoped(composer, avatarSlot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, slotPolicy);
            NodeUpdater.set(composer, setNode, slotScope);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), slotHash)) {
                ComposerUtils.updateCompositeKeyHash(slotHash, composer, slotHash, setHash);
            }
            NodeUpdater.set(composer, setModifier, slotModifier);
            Modifier avatarSize = UiCalls.size(emptyModifier, 44);
            RoundedShape2 circle = Shapes2.circle;
            // Clips to a circle, fills with surfaceVariant, then adds a circular outlineVariant
            // border of width 1, before the click handler is attached.
            Modifier clipped = ComposeUtils.withTint(avatarSize, circle);
            CompositionLocal colorSchemeKey = ColorLocal.colorScheme;
            long surfaceVariant = ColorRoles.surfaceVariant((ColorScheme) composer.consume(colorSchemeKey));
            RectShape rectShape = ActionParser.defaultShape;
            Modifier bordered = ConnectorUi.border(UiCalls.background(clipped, surfaceVariant, rectShape), 1, ColorRoles.outlineVariant((ColorScheme) composer.consume(colorSchemeKey)), circle);
            composer.startReplaceGroup(-565380000);
            Object remembered = composer.rememberedValue();
            Object empty = ThemeDefaults2.defaultSpacing;
            MutableState menuState = this.primaryState;
            // The avatar click lambda over the menu state is created once and never rebuilt.
            if (remembered == empty) {
                remembered = new StateSetter2(menuState, 20);
                composer.updateRememberedValue(remembered);
            }
            Thunk onAvatarClick = (Thunk) remembered;
            composer.endReplaceGroup();
            Modifier clickable = UiCalls.clickable(bordered, false, null, onAvatarClick, 15);
            MeasurePolicy avatarPolicy = BoxLayout.measurePolicy(center, false);
            int avatarHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap avatarScope = composer.getCurrentCompositionLocalMap();
            Modifier avatarModifier = ComposeUtils.rememberModifierScoped(composer, clickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, avatarPolicy);
            NodeUpdater.set(composer, setNode, avatarScope);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), avatarHash)) {
                ComposerUtils.updateCompositeKeyHash(avatarHash, composer, avatarHash, setHash);
            }
            NodeUpdater.set(composer, setModifier, avatarModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            MutableState emojiState = (MutableState) this.secondaryState;
            // Draws the emoji string inside the avatar box, using 30 and font size 24.
            ProfileWidgets.groupTitle((String) emojiState.getValue(), 30, ComposeSupport.intToPackedFloat(24), null, composer, 432, 8);
            ImageVector editIcon = AppHelpers2.getEditIcon();
            long onPrimary = ColorRoles.onPrimary((ColorScheme) composer.consume(colorSchemeKey));
            // Edit badge: aligned to the box corner, padded 2, sized 14, clipped to a circle with
            // a primary background and 2.5 inner padding, and tinted onPrimary.
            PreferenceTextKt.PreferenceText(editIcon, null,
                    UiCalls.padding(UiCalls.background(ComposeUtils.withTint(UiCalls.size(UiCalls.padding(boxScope.align(emptyModifier,
                    AlignmentDefaults.corner), 2), 14), circle), ColorRoles.primary((ColorScheme) composer.consume(colorSchemeKey)), rectShape), (float) 2.5), onPrimary, composer, 48, 0);
            // Closes the avatar box. The menu below still lives inside the 48-wide slot box, which
            // closes at the endGroup(true) after toggleRow.
            composer.endNode();
            boolean menuOpen = (Boolean) menuState.getValue();
            // hasEmoji is false only for an empty string; a string of spaces still counts as
            // present.
            boolean hasEmoji = ((String) emojiState.getValue()).length() > 0;
            composer.startReplaceGroup(-565341119);
            Object rememberedDismiss = composer.rememberedValue();
            MutableState menu;
            if (rememberedDismiss == empty) {
                rememberedDismiss = new StateSetter2(menu = menuState, 21);
                composer.updateRememberedValue(rememberedDismiss);
            } else {
                menu = menuState;
            }
            Thunk onDismiss = (Thunk) rememberedDismiss;
            // The pick action combines the menu state with the context state and is remembered
            // once in its own group.
            Object rememberedPick = GroupHelpers.nextGroupValue(-565338984, composer, false);
            if (rememberedPick == empty) {
                rememberedPick = new StateActionRunner(25, menu, (MutableState) this.context);
                composer.updateRememberedValue(rememberedPick);
            }
            Thunk onPick = (Thunk) rememberedPick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-565335851);
            RateLimiter limiter = (RateLimiter) this.payload;
            boolean invalid = composer.changedInstance(limiter);
            Object rememberedUpload = composer.rememberedValue();
            // Upload is the only menu callback keyed on an input: a different limiter instance
            // rebuilds it, while the dismiss, pick and clear actions are created once.
            if (invalid || rememberedUpload == empty) {
                rememberedUpload = new SettingsLambda3(limiter, menu, 4);
                composer.updateRememberedValue(rememberedUpload);
            }
            Thunk onUpload = (Thunk) rememberedUpload;
            Object rememberedClear = GroupHelpers.nextGroupValue(-565324212, composer, false);
            if (rememberedClear == empty) {
                rememberedClear = new StateActionRunner(26, menu, emojiState);
                composer.updateRememberedValue(rememberedClear);
            }
            Thunk onClear = (Thunk) rememberedClear;
            composer.endReplaceGroup();
            ProfileWidgets.toggleRow(menuOpen, hasEmoji, onDismiss, onPick, onUpload, onClear, composer, 200064);
            composer.endNode();
            Modifier textModifier = UiCalls.padding(emptyModifier, 4, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Alignments.top, AlignmentDefaults.start, composer, 0);
            int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textScope = composer.getCurrentCompositionLocalMap();
            Modifier textScopedModifier = ComposeUtils.rememberModifierScoped(composer, textModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setNode, textScope);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), textHash)) {
                ComposerUtils.updateCompositeKeyHash(textHash, composer, textHash, setHash);
            }
            NodeUpdater.set(composer, setModifier, textScopedModifier);
            String name = (String) ((MutableState) this.state).getValue();
            // A blank or whitespace-only name falls back to a fixed default label, drawn at size
            // 17 in bold.
            String displayName = StringUtil.isBlank(name) ? "Nimbus" : name;
            long nameSize = ComposeSupport.intToPackedFloat(17);
            FontWeight nameWeight = FontWeight2.strong;
            com.priviren.app.compose.UiText.Text(displayName, null, ColorRoles.onSurface((ColorScheme) composer.consume(colorSchemeKey)), nameSize, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131026);
            composer.startReplaceGroup(-565309832);
            State2 subtitleState = (MutableState) this.callbacks;
            // The subtitle is drawn at size 13 in onSurfaceVariant, and only when its text is not
            // blank.
            if (!StringUtil.isBlank((String) subtitleState.getValue())) {
                String subtitle = (String) subtitleState.getValue();
                long subtitleSize = ComposeSupport.intToPackedFloat(13);
                com.priviren.app.compose.UiText.Text(subtitle, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeKey)), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131058);
            }
            // Closes, in order, the subtitle replace group, the text column node and the outer row
            // node.
            GroupHelpers.endGroups(composer, false, true, true);
        }
        return Unit.INSTANCE;
    }


    /**
     * Variant 1 constructor. The parameter order differs from the field order, so callers must
     * follow this signature.
     */
    public SettingsLambda2Other(CoroutineScope payload, Context context, EventBus state, MutableState primaryState, MutableState secondaryState, MutableState callbacks) {
        variant = 1;
        this.payload = payload;
        this.context = context;
        this.state = state;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.callbacks = callbacks;
    }


    /**
     * Variant 6 constructor. callbacks may be null to leave out the optional menu item; the other
     * four thunks are always used.
     */
    public SettingsLambda2Other(Thunk callbacks, Thunk payload, Thunk context, Thunk state, Thunk secondaryState, MutableState primaryState) {
        variant = 6;
        this.callbacks = callbacks;
        this.payload = payload;
        this.context = context;
        this.state = state;
        this.secondaryState = secondaryState;
        this.primaryState = primaryState;
    }


    /**
     * Variant 13 constructor for the padded list in the default branch.
     */
    public SettingsLambda2Other(MutableState primaryState, MutableState secondaryState, MutableState state, StateCallbackHolder payload, String context, Map callbacks) {
        variant = 13;
        this.primaryState = primaryState;
        this.context = context;
        this.secondaryState = secondaryState;
        this.payload = payload;
        this.state = state;
        this.callbacks = callbacks;
    }


    /**
     * Variant 3 constructor: a Context, the dismiss thunk and three RateLimiters for the menu
     * items.
     */
    public SettingsLambda2Other(Context payload, Thunk callbacks, RateLimiter context, RateLimiter state, RateLimiter secondaryState, MutableState primaryState) {
        variant = 3;
        this.payload = payload;
        this.callbacks = callbacks;
        this.context = context;
        this.state = state;
        this.secondaryState = secondaryState;
        this.primaryState = primaryState;
    }


    /**
     * General constructor with payload untyped and the other five slots as states; the variant
     * must match these types.
     */
    public SettingsLambda2Other(Object payload, MutableState primaryState, MutableState secondaryState, MutableState context, MutableState state, MutableState callbacks, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.context = context;
        this.state = state;
        this.callbacks = callbacks;
    }


    /**
     * General constructor with four untyped slots; the chosen variant's casts decide what they
     * must hold.
     */
    public SettingsLambda2Other(Object payload, Object context, Object state, Object callbacks, MutableState primaryState, MutableState secondaryState, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.context = context;
        this.state = state;
        this.callbacks = callbacks;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }


    /**
     * Variant 9 constructor. The options list must be non-empty for the first-title label, and the
     * last string becomes the right-hand end label.
     */
    public SettingsLambda2Other(List payload, MutableState primaryState, UnaryFunction state, String context, String callbacks, String secondaryState) {
        variant = 9;
        this.payload = payload;
        this.primaryState = primaryState;
        this.state = state;
        this.context = context;
        this.callbacks = callbacks;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        // Fields are copied into locals once so the branches can cast them without repeated field
        // reads.
        Modifier.Companion emptyModifier = Modifier.Companion;
        MutableState primaryState = this.primaryState;
        Unit unit = Unit.INSTANCE;
        Object empty = ThemeDefaults2.defaultSpacing;
        Object callbacks = this.callbacks;
        Object payload = this.payload;
        Object context = this.context;
        Object state = this.state;
        Object secondaryState = this.secondaryState;
        switch (this.variant) {
            // Variant 0: a form for adding a model id to a provider draft. payload is the
            // ProviderDraft, primaryState the entered id, secondaryState the field state, context
            // a model id string, state the ModelStore and callbacks a completion thunk.
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) scope;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    AppUtilsKt2.checkParameterIsNotNull(columnScope, "$this$SettingsScaffold");
                    if ((0x11 & changed) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String title = AppUiHelpers.getStringRes(R.string.add_provider_identity, composer);
                        Object[] formatArgs = new Object[1];
                        ProviderDraft providerDraft = (ProviderDraft) payload;
                        // The footer text is formatted with the draft's provider name as its
                        // single argument.
                        formatArgs[0] = providerDraft.provider.name;
                        String footer = AppUiHelpers.getFormattedString(R.string.add_custom_model_id_footer, formatArgs, composer);
                        MutableState fieldState = (MutableState) secondaryState;
                        SettingsWidgets.InfoRow(title, footer, null, null, ActionParser.rememberComposableLambda(-396198525, new FieldContentLambda(1, primaryState, fieldState), composer), composer, 24576, 12);
                        float spacing = 20;
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, spacing));
                        // The add button is enabled only when the entered id is not blank, so an
                        // id of only spaces keeps it disabled.
                        boolean enabled = !StringUtil.isBlank((String) primaryState.getValue());
                        Modifier buttonModifier = UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier,
                                1.0F), 16, 0.0F, 2);
                        composer.startReplaceGroup(-2025214928);
                        boolean changedDraft = composer.changedInstance(providerDraft);
                        String modelId = (String) context;
                        boolean changedModelId = changedDraft | composer.changed(modelId);
                        ModelStore modelStore = (ModelStore) state;
                        // The add action is rebuilt when the draft, the model id string, the store
                        // or the completion thunk differs. The two states are captured but not
                        // compared.
                        boolean invalid = changedModelId | composer.changedInstance(modelStore) | composer.changed((Thunk) callbacks);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            Thunk onAdded = (Thunk) callbacks;
                            MutableState secondary = (MutableState) secondaryState;
                            MutableState idState = this.primaryState;
                            remembered = new AddModelAction(providerDraft, modelId, modelStore, onAdded, secondary, idState);
                            composer.updateRememberedValue(remembered);
                        }
                        Thunk onClick = (Thunk) remembered;
                        composer.endReplaceGroup();
                        ButtonCompose.button(onClick, buttonModifier, enabled, null, null, null, null, null, null, AddButtonContent.label, composer, 805306416, 504);
                        // A matching spacer of 20 below the button mirrors the one above it.
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, spacing));
                    }
                    return unit;
                }
            // Variant 1: TopAppBar import action. payload is a TaskScope, context an Android
            // Context, state an EventBus, secondaryState the import status and callbacks an extra
            // state handed to the import lambda.
            case 1:
                {
                    RowScope topBarScope = (RowScope) scope;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    AppUtilsKt2.checkParameterIsNotNull(topBarScope, "$this$TopAppBar");
                    if ((0x11 & changed) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-2057615598);
                        boolean invalid = composer.changedInstance((CoroutineScope) payload) | composer.changedInstance((Context) context) | composer.changedInstance((EventBus) state);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            EventBus eventBus = (EventBus) state;
                            MutableState primary = this.primaryState;
                            CoroutineScope taskScope = (CoroutineScope) payload;
                            Context ctx = (Context) context;
                            MutableState importStatus = (MutableState) secondaryState;
                            MutableState extraState = (MutableState) callbacks;
                            remembered = new SettingsLambda4(taskScope, ctx, eventBus, primary, importStatus, extraState, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Thunk onClick = (Thunk) remembered;
                        composer.endReplaceGroup();
                        // The button is disabled while the status is IMPORTING and enabled for
                        // every other status.
                        ButtonCompose.iconButton(onClick, null, (ImportStatus2) ((MutableState) secondaryState).getValue() != ImportStatus2.IMPORTING, null, null, null, null, null,
                                null, ListIcons.importIcon, composer, 805306368, 506);
                    }
                    return unit;
                }
            // Variant 2: bottom-sheet content for grouped history entries. payload is a map of
            // groups, context the open callback, state a HistoryStore, secondaryState the search
            // query, primaryState the state driven by the clear button and callbacks the close
            // action.
            case 2:
                {
                    ColumnScope columnScope = (ColumnScope) scope;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    AppUtilsKt2.checkParameterIsNotNull(columnScope, "$this$ModalBottomSheet");
                    if ((0x11 & changed) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Full width and 80 percent of the available height, with insets applied.
                        Modifier sheetModifier = InsetModifiers.withInsets(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(emptyModifier,
                                1.0F), 0.8F));
                        Arrangement.Vertical top = Alignments.topArrangement;
                        MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, AlignmentDefaults.start, composer, 0);
                        int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap compositionScope = composer.getCurrentCompositionLocalMap();
                        Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, sheetModifier);
                        ComposeHelpers.instance.getClass();
                        Function0 constructor = ComposeNodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setNode = ComposeNodeSetters.setNode;
                        NodeUpdater.set(composer, setNode, compositionScope);
                        Function2 setHash = ComposeNodeSetters.setHash;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compoundKeyHash)) {
                            ComposerUtils.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
                        }
                        Function2 setModifier = ComposeNodeSetters.setModifier;
                        NodeUpdater.set(composer, setModifier, scopedModifier);
                        ColumnScope columnInstance = ColumnScopeInstance.INSTANCE;
                        Modifier headerBase = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                        float horizontalPadding = 16;
                        float verticalPadding = 8;
                        Modifier headerModifier = UiCalls.padding(headerBase, horizontalPadding, verticalPadding);
                        Alignment.Vertical centerVertically = AlignmentDefaults.centerVertically;
                        MeasurePolicy rowPolicy = RowLayout.measurePolicy(Alignments.start, centerVertically, composer, 48);
                        int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposeUtils.rememberModifierScoped(composer, headerModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer, setNode, rowScope);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), rowHash)) {
                            ComposerUtils.updateCompositeKeyHash(rowHash, composer, rowHash, setHash);
                        }
                        NodeUpdater.set(composer, setModifier, rowModifier);
                        String title = AppUiHelpers.getStringRes(R.string.browser_history_title, composer);
                        CompositionLocal typographyKey = TypographyLocal.typography;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
                        FontWeight titleWeight = FontWeight2.strong;
                        if (!(1.0F > 0.0)) {
                            Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Weight 1 stays 1 after coerceAtMost, so the title takes the spare width
                        // and pushes the two icon buttons to the right.
                        float weight = AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE);
                        com.priviren.app.compose.UiText.Text(title, new LayoutWeightElement(weight, true), 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, titleStyle, composer, 196608, 0, 65500);
                        composer.startReplaceGroup(-744667163);
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new StateToggleLambda(primaryState, 8);
                            composer.updateRememberedValue(remembered);
                        }
                        Thunk onClear = (Thunk) remembered;
                        composer.endReplaceGroup();
                        // Clear is enabled only when at least one store entry passes
                        // EntryFilter(14). Its callback is created once over primaryState.
                        ButtonCompose.iconButton(onClear, null, !CollectionUtils.filter(((HistoryStore) state).entries, new EntryFilter(14)).isEmpty(), null, null, null, null, null, null,
                                HistoryContents.clearContent, composer, 805306374, 506);
                        ComposableBlock closeContent = HistoryContents.closeContent;
                        // The close button passes the callbacks thunk directly, with no remembered
                        // wrapper.
                        ButtonCompose.iconButton((Thunk) callbacks, null, false, null, null, null, null, null, null, closeContent, composer, 805306368, 510);
                        composer.endNode();
                        MutableState queryState = (MutableState) secondaryState;
                        String query = (String) queryState.getValue();
                        Modifier fieldBase = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                        float smallSpacing = 4;
                        Modifier fieldModifier = UiCalls.padding(fieldBase, horizontalPadding, smallSpacing);
                        RoundedShape2 fieldShape = Shapes2.rounded(20);
                        TextStyle fieldStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                        composer.startReplaceGroup(538296735);
                        Object rememberedChange = composer.rememberedValue();
                        if (rememberedChange == empty) {
                            // Query edits go through a lambda over the query state, created once.
                            rememberedChange = new TextChangeLambda(queryState, 1);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        UnaryFunction onQueryChange = (UnaryFunction) rememberedChange;
                        composer.endReplaceGroup();
                        TextFields.outlinedField(query, onQueryChange, fieldModifier, false, false, fieldStyle, null, HistoryContents.placeholderContent, null, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, fieldShape, null, composer, 12583344, 12582912, 0, 6160216);
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, verticalPadding));
                        // Flattens every group's entries into one list, used only to test for
                        // emptiness. The query is not consulted here.
                        Map groups = (Map) payload;
                        Iterable groupValues = (Iterable) groups.values();
                        AppUtilsKt2.checkParameterIsNotNull(groupValues, "<this>");
                        ArrayList entries = new ArrayList<>();
                        for (Iterable group : (Iterable<Iterable>) groupValues) {
                            CollectionUtils2.addAll(entries, group);
                        }
                        // Empty history: a box that takes the column's remaining weight centres a
                        // title and a subtitle faded to 60 percent alpha.
                        if (entries.isEmpty()) {
                            composer.startReplaceGroup(-492133880);
                            Modifier emptyBoxModifier = SizeKt.fillMaxWidth(ColumnScope2.weightModifier(columnInstance), 1.0F);
                            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(AlignmentDefaults.center, false);
                            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap boxScope = composer.getCurrentCompositionLocalMap();
                            Modifier boxModifier = ComposeUtils.rememberModifierScoped(composer, emptyBoxModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                            NodeUpdater.set(composer, setNode, boxScope);
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), boxHash)) {
                                ComposerUtils.updateCompositeKeyHash(boxHash, composer, boxHash, setHash);
                            }
                            NodeUpdater.set(composer, setModifier, boxModifier);
                            MeasurePolicy emptyColumnPolicy = ColumnLayout.measurePolicy(top, AlignmentDefaults.centerHorizontally, composer, 48);
                            int emptyColumnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap emptyColumnScope = composer.getCurrentCompositionLocalMap();
                            Modifier emptyColumnModifier = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, emptyColumnPolicy);
                            NodeUpdater.set(composer, setNode, emptyColumnScope);
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), emptyColumnHash)) {
                                ComposerUtils.updateCompositeKeyHash(emptyColumnHash, composer, emptyColumnHash, setHash);
                            }
                            NodeUpdater.set(composer, setModifier, emptyColumnModifier);
                            String emptyTitle = AppUiHelpers.getStringRes(R.string.browser_history_empty_title, composer);
                            TextStyle emptyTitleStyle = ((Typography) composer.consume(typographyKey)).getBodyLarge();
                            CompositionLocal colorSchemeKey = ColorLocal.colorScheme;
                            com.priviren.app.compose.UiText.Text(emptyTitle, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeKey)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, emptyTitleStyle, composer, 0, 0, 65530);
                            String emptySubtitle = UiHelpers.spacerThenString(emptyModifier, smallSpacing, composer, R.string.browser_history_empty_subtitle, composer);
                            TextStyle subtitleStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                            com.priviren.app.compose.UiText.Text(emptySubtitle, null, Color2.withAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeKey)), 0.6F), 0L, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
                            // Closes the inner column node, the box node and the empty-state
                            // replace group.
                            GroupHelpers.endGroups(composer, true, true, false);
                        } else {
                            composer.startReplaceGroup(-491062458);
                            Modifier listModifier = ColumnScope2.weightModifier(columnInstance);
                            composer.startReplaceGroup(538351690);
                            boolean changedGroups = composer.changedInstance(groups);
                            UnaryFunction onOpen = (UnaryFunction) context;
                            boolean invalid = changedGroups | composer.changed(onOpen);
                            Object rememberedContent = composer.rememberedValue();
                            // The list content lambda is keyed on the groups map instance and the
                            // open callback.
                            if (invalid || rememberedContent == empty) {
                                rememberedContent = new FunctionDispatcher(groups, 13, onOpen);
                                composer.updateRememberedValue(rememberedContent);
                            }
                            UnaryFunction listContent = (UnaryFunction) rememberedContent;
                            composer.endReplaceGroup();
                            ResourceSource.scaffold(listModifier, null, null, false, null, null, null, false, null, listContent, composer, 0, 510);
                            composer.endReplaceGroup();
                        }
                        // Closes the sheet's outer column node.
                        composer.endNode();
                    }
                    return unit;
                }
            // Variant 3: a three-item menu. payload is an Android Context, callbacks a dismiss
            // thunk, context, state and secondaryState three RateLimiters, and primaryState the
            // menu state.
            case 3:
                {
                    ColumnScope columnScope = (ColumnScope) scope;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    AppUtilsKt2.checkParameterIsNotNull(columnScope, "$this$AetherMenu");
                    if ((0x11 & changed) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableBlock firstIcon = MenuIcons.leadingIcon;
                        composer.startReplaceGroup(-934727104);
                        Context ctx = (Context) payload;
                        boolean changedContext = composer.changedInstance(ctx);
                        Thunk onDismiss = (Thunk) callbacks;
                        boolean changedDismiss = changedContext | composer.changed(onDismiss);
                        RateLimiter firstLimiter = (RateLimiter) context;
                        boolean invalid = changedDismiss | composer.changedInstance(firstLimiter);
                        Object remembered = composer.rememberedValue();
                        MutableState menuState = this.primaryState;
                        // The first item's action is rebuilt when the Context, dismiss thunk or
                        // first limiter changes. The second and third depend only on their own
                        // limiter.
                        if (invalid || remembered == empty) {
                            remembered = new SettingsLambda1(ctx, onDismiss, firstLimiter, menuState, 13);
                            composer.updateRememberedValue(remembered);
                        }
                        Thunk firstAction = (Thunk) remembered;
                        composer.endReplaceGroup();
                        MenuComponents.menuItem(firstIcon, firstAction, null, MenuIcons.label, null, false, null, null, null, composer, 3078, 500);
                        ComposableBlock secondIcon = MenuIcons.secondaryIcon;
                        composer.startReplaceGroup(-934692841);
                        RateLimiter secondLimiter = (RateLimiter) state;
                        boolean changedSecond = composer.changedInstance(secondLimiter);
                        Object rememberedSecond = composer.rememberedValue();
                        if (changedSecond || rememberedSecond == empty) {
                            rememberedSecond = new SettingsLambda3(secondLimiter, menuState, 0);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        Thunk secondAction = (Thunk) rememberedSecond;
                        composer.endReplaceGroup();
                        MenuComponents.menuItem(secondIcon, secondAction, null, MenuIcons.secondaryLabel, null, false, null, null, null, composer, 3078, 500);
                        ComposableBlock thirdIcon = MenuIcons.tertiaryIcon;
                        composer.startReplaceGroup(-934667320);
                        RateLimiter thirdLimiter = (RateLimiter) secondaryState;
                        boolean changedThird = composer.changedInstance(thirdLimiter);
                        Object rememberedThird = composer.rememberedValue();
                        if (changedThird || rememberedThird == empty) {
                            rememberedThird = new SettingsLambda3(thirdLimiter, menuState, 1);
                            composer.updateRememberedValue(rememberedThird);
                        }
                        Thunk thirdAction = (Thunk) rememberedThird;
                        composer.endReplaceGroup();
                        MenuComponents.menuItem(thirdIcon, thirdAction, null, MenuIcons.tertiaryLabel, null, false, null, null, null, composer, 3078, 500);
                    }
                    return unit;
                }
            // Variant 4: a check-for-updates settings item, with a link line added when the error
            // flag is set. It uses the field layout of the constructor at the top of the class.
            case 4:
                {
                    ColumnScope columnScope = (ColumnScope) scope;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    AppUtilsKt2.checkParameterIsNotNull(columnScope, "$this$SettingsSection");
                    // When the mask holds no information about the scope, the composer compares it
                    // and records 4 if it changed or 2 if not. The skip test then needs bit 0x2
                    // and bit 0x10 with 0x01 clear, so it skips only when the scope is known
                    // unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(columnScope) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The vector icon is built once and stored in a static field; later
                        // compositions reuse the cached instance.
                        ImageVector icon = TextLayoutKey.cachedIconE;
                        if (icon == null) {
                            ImageVector.Builder vectorBuilder = UiCalls.imageVectorBuilder("Outlined.SystemUpdate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            long black = Color2.black;
                            SolidColor fill = UiCalls.solidColor(black);
                            HeadersBuilder path = UiHelpers.startPath(17.0F, 1.01F, 7.0F, 1.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(18.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(10.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(19.0F, 3.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -1.99F, -2.0F, -1.99F);
                            UiHelpers.addLine(path, 17.0F, 19.0F, 7.0F, 19.0F);
                            UiHelpers.addSegment(path, 7.0F, 5.0F, 10.0F, 14.0F);
                            path.moveTo(16.0F, 13.0F);
                            ComposerUtils.addSmoothCurve(path, -3.0F, 13.0F, 8.0F, -2.0F);
                            path.verticalLineToRelative(5.0F);
                            path.lineTo(8.0F, 13.0F);
                            ComposerUtils.addArcTo(path, 4.0F, 4.0F, 4.0F, -4.0F);
                            UiCalls.addPath(vectorBuilder, path.entries, 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                            icon = TextLayoutKey.cachedIconE = vectorBuilder.build();
                        }
                        long iconTint = AppUtilsKt2.shiftToHighBits(4280182517L);
                        // The label switches to the checking text while the flag is set and back
                        // to the button text afterwards.
                        String buttonLabel = AppUiHelpers.getStringRes(((Boolean) primaryState.getValue()).booleanValue() ? R.string.check_update_checking
                                : R.string.check_update_check_button, composer);
                        String status = (String) ((MutableState) secondaryState).getValue();
                        composer.startReplaceGroup(-1239424635);
                        boolean checking = (Boolean) primaryState.getValue();
                        Context ctx = (Context) context;
                        Thunk onCheck;
                        // While a check runs, null is passed as the click handler and the nested
                        // callback group is not opened.
                        if (checking) {
                            onCheck = null;
                        } else {
                            composer.startReplaceGroup(-1239423347);
                            boolean invalid = composer.changedInstance((CoroutineScope) payload) | composer.changedInstance(ctx);
                            Object remembered = composer.rememberedValue();
                            // The launcher is rebuilt when the TaskScope or Context changes. It
                            // captures the checking, status, error and extra states.
                            if (invalid || remembered == empty) {
                                MutableState statusState = (MutableState) secondaryState;
                                MutableState errorState = (MutableState) state;
                                CoroutineScope taskScope = (CoroutineScope) payload;
                                MutableState checkingState = this.primaryState;
                                Context launchContext = (Context) context;
                                MutableState extraState = (MutableState) callbacks;
                                remembered = new StateLauncher(taskScope, checkingState, statusState, errorState, launchContext, extraState, 0);
                                composer.updateRememberedValue(remembered);
                            }
                            onCheck = (Thunk) remembered;
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        SettingsWidgets.SettingsItem(buttonLabel, status, null, icon, iconTint, onCheck, false, false, 0L, null, null, 0.0F, composer, 12607488, 0, 3908);
                        // When the error flag is true, an underlined link line in the primary
                        // colour is added beneath the item.
                        if ((Boolean) ((MutableState) state).getValue()) {
                            String linkText = AppUiHelpers.getStringRes(R.string.update_error_open_releases, composer);
                            composer.startReplaceGroup(-1239365446);
                            AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
                            long primaryColor = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.colorScheme));
                            TextDecoration2 underline = TextDecoration2.underline;
                            int styleIndex = annotatedBuilder.pushStyle(new SpanStyle2(primaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline,
                                    null, 61438));
                            // The finally block makes pop run even if append throws, keeping the
                            // builder's style stack balanced.
                            try {
                                annotatedBuilder.append(linkText);
                            } finally {
                                annotatedBuilder.pop(styleIndex);
                            }
                            // The annotation runs from 0 to the buffer length, so a click anywhere
                            // on the link text finds it.
                            annotatedBuilder.addStringAnnotation(0, annotatedBuilder.buffer.length(), "URL", "https://releases.example/app/releases");
                            AnnotatedString annotated = annotatedBuilder.toAnnotatedString();
                            composer.endReplaceGroup();
                            TextStyle linkStyle = ((Typography) composer.consume(TypographyLocal.typography)).getBodyMedium();
                            Modifier linkModifier = UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier,
                                    1.0F), 16, 12);
                            composer.startReplaceGroup(-1239338905);
                            // (changed & 0xe) == 4 means the scope was recorded as changed above,
                            // which forces a click handler capturing the new scope.
                            boolean invalidLink = composer.changed(annotated) | (changed & 0xe) == 4 | composer.changedInstance(ctx);
                            Object rememberedLink = composer.rememberedValue();
                            if (invalidLink || rememberedLink == empty) {
                                rememberedLink = new FunctionDispatcher(annotated, columnScope, ctx);
                                composer.updateRememberedValue(rememberedLink);
                            }
                            UnaryFunction onLinkClick = (UnaryFunction) rememberedLink;
                            composer.endReplaceGroup();
                            ActionParser.clickableText(annotated, linkModifier, linkStyle, false, 0, 0, null, onLinkClick, composer, 48);
                        }
                    }
                    return unit;
                }
            // Variant 6: a menu built by the constructor taking five thunks. callbacks is an
            // optional thunk and the other four are required. Each action is wrapped together with
            // primaryState by MenuActionLambda, using codes 16 to 20.
            case 6:
                {
                    ColumnScope columnScope = (ColumnScope) scope;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    AppUtilsKt2.checkParameterIsNotNull(columnScope, "$this$AetherMenu");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(1430780091);
                        Thunk optionalAction = (Thunk) callbacks;
                        // The optional first item and its divider appear only when a thunk was
                        // supplied. The surrounding group is opened and closed either way.
                        if (optionalAction != null) {
                            ComposableBlock optionalIcon = ThemeKeys.surfaceKey;
                            composer.startReplaceGroup(-223525528);
                            boolean changedOptional = composer.changed(optionalAction);
                            Object remembered = composer.rememberedValue();
                            if (changedOptional || remembered == empty) {
                                remembered = new MenuActionLambda(optionalAction, primaryState, 16);
                                composer.updateRememberedValue(remembered);
                            }
                            Thunk onOptional = (Thunk) remembered;
                            composer.endReplaceGroup();
                            MenuComponents.menuItem(optionalIcon, onOptional, null, ThemeKeys.backgroundKey, null, false, null, null, null, composer, 3078, 500);
                            ConnectorUi.divider(null, composer, 0);
                        }
                        composer.endReplaceGroup();
                        ComposableBlock firstIcon = ThemeKeys.errorKey;
                        composer.startReplaceGroup(1430806014);
                        Thunk firstAction = (Thunk) payload;
                        boolean changedFirst = composer.changed(firstAction);
                        Object rememberedFirst = composer.rememberedValue();
                        if (changedFirst || rememberedFirst == empty) {
                            rememberedFirst = new MenuActionLambda(firstAction, primaryState, 17);
                            composer.updateRememberedValue(rememberedFirst);
                        }
                        Thunk onFirst = (Thunk) rememberedFirst;
                        composer.endReplaceGroup();
                        MenuComponents.menuItem(firstIcon, onFirst, null, ThemeKeys.onPrimaryKey, null, false, null, null, null, composer, 3078, 500);
                        ComposableBlock secondIcon = ThemeKeys.onSecondaryKey;
                        composer.startReplaceGroup(1430822364);
                        Thunk secondAction = (Thunk) context;
                        boolean changedSecond = composer.changed(secondAction);
                        Object rememberedSecond = composer.rememberedValue();
                        if (changedSecond || rememberedSecond == empty) {
                            rememberedSecond = new MenuActionLambda(secondAction, primaryState, 18);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        Thunk onSecond = (Thunk) rememberedSecond;
                        composer.endReplaceGroup();
                        MenuComponents.menuItem(secondIcon, onSecond, null, ThemeKeys.onTertiaryKey, null, false, null, null, null, composer, 3078, 500);
                        // This divider separates the first two required items from the last two.
                        ConnectorUi.divider(null, composer, 0);
                        ComposableBlock thirdIcon = ThemeKeys.onSurfaceKey;
                        composer.startReplaceGroup(1430839901);
                        Thunk thirdAction = (Thunk) state;
                        boolean changedThird = composer.changed(thirdAction);
                        Object rememberedThird = composer.rememberedValue();
                        if (changedThird || rememberedThird == empty) {
                            rememberedThird = new MenuActionLambda(thirdAction, primaryState, 19);
                            composer.updateRememberedValue(rememberedThird);
                        }
                        Thunk onThird = (Thunk) rememberedThird;
                        composer.endReplaceGroup();
                        MenuComponents.menuItem(thirdIcon, onThird, null, ThemeKeys.outlineKey, null, false, null, null, null, composer, 3078, 500);
                        ComposableBlock fourthIcon = ThemeKeys.onBackgroundKey;
                        composer.startReplaceGroup(1430856197);
                        Thunk fourthAction = (Thunk) secondaryState;
                        boolean changedFourth = composer.changed(fourthAction);
                        Object rememberedFourth = composer.rememberedValue();
                        if (changedFourth || rememberedFourth == empty) {
                            rememberedFourth = new MenuActionLambda(fourthAction, primaryState, 20);
                            composer.updateRememberedValue(rememberedFourth);
                        }
                        Thunk onFourth = (Thunk) rememberedFourth;
                        composer.endReplaceGroup();
                        MenuComponents.menuItem(fourthIcon, onFourth, null, ThemeKeys.onErrorKey, null, false, null, null, null, composer, 3078, 500);
                    }
                    return unit;
                }
            case 7:
                return seekBarContent(scope, composerObj, changedObj);
            case 8:
                return topBarActions(scope, composerObj, changedObj);
            case 9:
                return stepSliderCard(scope, composerObj, changedObj);
            case 10:
                return backupDestinationContent(scope, composerObj, changedObj);
            case 11:
                return profileSection(scope, composerObj, changedObj);
            // Default branch, used by variant 13 and any unknown value. It shows a list filling
            // the scaffold with its inner padding, with 16 content padding on every side and 12
            // between items.
            default:
                {
                    InnerPadding padding = (InnerPadding) scope;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    AppUtilsKt2.checkParameterIsNotNull(padding, "padding");
                    // Same mask resolution as variant 4, folded into one expression on the padding
                    // argument.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier listModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                        float contentPadding = 16;
                        PaddingValues2 contentPaddingValues = new PaddingValues2(contentPadding, contentPadding, contentPadding, contentPadding);
                        Arrangement.HorizontalOrVertical spacing = Alignments.spacedBy(12);
                        composer.startReplaceGroup(42240771);
                        boolean changedPrimary = composer.changed(primaryState);
                        String title = (String) context;
                        boolean changedPartial = changedPrimary | composer.changed(title) | composer.changed((MutableState) secondaryState);
                        StateCallbackHolder holder = (StateCallbackHolder) payload;
                        // The content lambda is rebuilt when any of the three states, the holder,
                        // the title or the entries map differs.
                        boolean invalid = changedPartial | composer.changedInstance(holder) | composer.changed((MutableState) state) | composer.changedInstance((Map) callbacks);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            MutableState secondary = (MutableState) secondaryState;
                            MutableState primary = this.primaryState;
                            MutableState third = (MutableState) state;
                            Map entries = (Map) callbacks;
                            remembered = new MultiActionLambda(primary, secondary, third, holder, title, entries);
                            composer.updateRememberedValue(remembered);
                        }
                        UnaryFunction content = (UnaryFunction) remembered;
                        composer.endReplaceGroup();
                        ResourceSource.scaffold(listModifier, null, contentPaddingValues, false, spacing, null, null, false, null, content, composer, 24960, 490);
                    }
                    return unit;
                }
        }
    }
}
