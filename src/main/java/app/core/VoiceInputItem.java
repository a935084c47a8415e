/*
 * Composable body of one lazy-list item that renders a voice-input picker card. It lays out a
 * tinted, shaped column with a header, then one clickable row per built-in option, then one row
 * per available model whose name passes the allowed-keys check. Selection comes from two sources:
 * an option key (or the default key when none is set) and a selected-model state holding a model
 * id. An option row is marked only while that state is null, and a model row only when the id
 * matches. Clicks run remembered actions built from onSelect and onClick.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;

public final class VoiceInputItem implements Function3 {
    /**
     * Card background as a packed colour long, drawn behind the column with $shape.
     */
    public final long $backgroundColor;
    public final Shape $shape;
    /**
     * Built-in entries, each a ModelEntry2 with a key and info; the first entry's key is also
     * attached to every model row.
     */
    public final ArrayList $options;
    public final UnaryFunction $onSelect;
    public final Thunk $onClick;
    /**
     * Explicitly chosen option key; null means none was chosen and $defaultKey decides which
     * option is checked.
     */
    public final String $selectedKey;
    public final String $defaultKey;
    /**
     * Holds the id of the selected model, or null when an option rather than a model is in effect.
     */
    public final MutableState $selectedState$delegate;
    /**
     * Holds the List of ModelItem candidates for the second section.
     */
    public final MutableState $availableItems;
    /**
     * Passed to isKeyAllowed with each candidate's name to decide which model rows appear.
     */
    public final MutableState $allowedKeys;

    public VoiceInputItem(long backgroundColor, Shape shape, ArrayList options, UnaryFunction onSelect, Thunk onClick, String selectedKey, String defaultKey, MutableState selectedState, MutableState availableItems, MutableState allowedKeys) {
        AudioDirection direction = AudioDirection.AUDIO_INPUT;
        this.$backgroundColor = backgroundColor;
        this.$shape = shape;
        this.$options = options;
        this.$onSelect = onSelect;
        this.$onClick = onClick;
        this.$selectedKey = selectedKey;
        this.$defaultKey = defaultKey;
        this.$selectedState$delegate = selectedState;
        this.$availableItems = availableItems;
        this.$allowedKeys = allowedKeys;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterNotNull(item, "$this$item");
        // The body runs unless the masked flags equal 16 and the composer can skip; in that case
        // the whole group is skipped in the else branch at the end.
        if ((changedFlags & 0x11) != 16 || !composer.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            float horizontalInset = 16;
            float smallGap = 6;
            // Padding is applied before background, so the background is drawn inside the 16 and 6
            // padding, then tinted with the same shape.
            Modifier paddedModifier = UiCalls.padding(modifier, horizontalInset, smallGap);
            Shape shape = this.$shape;
            Modifier containerModifier = ComposeUtils.withTint(UiCalls.background(paddedModifier, this.$backgroundColor, shape), shape);
            ArrangementEdge columnArrangement = AlignmentValues.columnArrangement;
            Alignment.Horizontal columnAlignment = LayoutTokens.columnAlignment;
            // Column measure policy from the shared arrangement and alignment; each text column
            // below builds the same kind of policy.
            MeasureResult columnPolicy = LayoutFactory.columnPolicy(columnArrangement, columnAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposeUtils.rememberModifierScoped(composer, containerModifier);
            ComposeHelpers.companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.factory;
            // Node emission order used throughout: take the key hash and local map, start a node,
            // create it when inserting or reuse it on recomposition, then set measure policy,
            // locals, key hash and modifier. The key hash is rewritten only when inserting or when
            // the remembered value differs.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 keyHashSetter = ComposeNodeSetters.setKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposerUtils.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, materializedModifier);
            ComposeSupport.TextRowWithWeight(StringResources.stringResource(R.string.voice_input_picker_system, composer), null, composer, 0, 2);
            // Replaceable group around the whole option loop; it is closed only after the loop
            // ends.
            composer.startReplaceableGroup(660955361);
            ArrayList options = this.$options;
            Iterator it = options.iterator();
            int i = 0;
            State selectedState;
            AppServices3 emptyValue;
            Thunk onClick;
            Alignment.Vertical rowAlignment;
            String selectedKey;
            UnaryFunction onSelect;
            // These locals are assigned before the hasNext test on every pass, so they hold values
            // even when $options is empty, and the model loop below reuses them.
            while (true) {
                boolean hasNext = it.hasNext();
                rowAlignment = LayoutTokens.rowAlignment;
                emptyValue = ThemeDefaults2.EMPTY;
                AudioDirection direction = AudioDirection.AUDIO_OUTPUT;
                onSelect = this.$onSelect;
                onClick = this.$onClick;
                selectedKey = this.$selectedKey;
                selectedState = this.$selectedState$delegate;
                if (!hasNext) {
                    break;
                }
                Object next = it.next();
                int nextIndex = i + 1;
                // The index only grows, so a negative value means it wrapped past
                // Integer.MAX_VALUE; that case goes to throwIndexOverflow.
                if (i < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                ModelEntry2 entry = (ModelEntry2) next;
                composer.startReplaceableGroup(660953553);
                // Dividers go between option rows only, none before index 0. Each is 0.5 thick in
                // the scheme's divider colour at 30% alpha, padded by 52 and 16 at the sides; the
                // surrounding group is opened even when no divider is drawn.
                if (i > 0) {
                    Alignment.HorizontalDivider(UiCalls.padding(modifier, 52, 0.0f, horizontalInset, 0.0f, 10), (float) 0.5,
                            Color2.copyWithAlpha(((ColorScheme) composer.consume(ColorLocal.key)).dividerColor, 0.3f), composer, 54, 0);
                }
                composer.endReplaceableGroup();
                Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                // Click handler is remembered and only rebuilt when its inputs change.
                composer.startReplaceableGroup(348130725);
                // Bitwise | rather than || makes every changed call run, so the composer reads the
                // same slots in the same order whatever the result. A new SelectOptionAction is
                // built when any input changed or nothing was remembered yet.
                boolean changed = composer.changed(direction) | composer.changed(onSelect) | composer.changed(onClick) | composer.changedInstance(entry);
                Object rememberedClick = composer.rememberedValue();
                if (changed || rememberedClick == emptyValue) {
                    rememberedClick = new SelectOptionAction(entry, onSelect, onClick);
                    composer.updateRememberedValue(rememberedClick);
                }
                Thunk clickAction = (Thunk) rememberedClick;
                composer.endReplaceableGroup();
                // Option row: full width, clickable with the remembered action, padded 16 and 13.
                Modifier rowModifier = UiCalls.padding(UiCalls.clickable(fillWidth, false, null, clickAction, 15), horizontalInset, 13);
                RowMeasureResult rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.rowArrangement, rowAlignment, composer, 48);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                ComposeHelpers.companion.getClass();
                Function0 rowFactory = ComposeNodeSetters.factory;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                Function2 measurePolicySetter = ComposeNodeSetters.setMeasurePolicy;
                Updater.set(composer, measurePolicySetter, rowPolicy);
                Function2 localMapSetter = ComposeNodeSetters.setLocalMap;
                Updater.set(composer, localMapSetter, rowLocalMap);
                Function2 rowKeyHashSetter = ComposeNodeSetters.setKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    ComposerUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
                }
                Function2 modifierSetter = ComposeNodeSetters.setModifier;
                Updater.set(composer, modifierSetter, rowMaterialized);
                boolean isSelected;
                // An option is checked when its key matches $selectedKey, or $defaultKey when
                // $selectedKey is null, and no model id is selected. E.g. selectedKey null,
                // defaultKey "a", state null: entry "a" is checked and "b" is not; once the state
                // holds an id, no option is checked.
                if ((selectedKey != null ? selectedKey.equals(entry.key) : AppUtilsKt2.objectsEqual(entry.key, this.$defaultKey)) && (String) selectedState.getValue() == null) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                ComposeSupport.ShowStatusIcon(0, composer, isSelected);
                Spacers.ColumnBox(composer, UiCalls.width(modifier, 10));
                if (!(1.0f > 0.0)) {
                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill true lets the text column take the rest of the row width
                // after the icon and the 10-wide gap.
                LayoutWeightElement weightElement = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                MeasureResult textColumnPolicy = LayoutFactory.columnPolicy(AlignmentValues.columnArrangement, columnAlignment, composer, 0);
                int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = ComposeUtils.rememberModifierScoped(composer, weightElement);
                // The text column is a child node of the row and reuses the row's factory and
                // setters.
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, measurePolicySetter, textColumnPolicy);
                Updater.set(composer, localMapSetter, textLocalMap);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(textKeyHash))) {
                    ComposerUtils.updateKeyHash(textKeyHash, composer, textKeyHash, rowKeyHashSetter);
                }
                Updater.set(composer, modifierSetter, textMaterialized);
                String title = entry.info().title;
                ProvidableCompositionLocal typographyKey = LocalColorScheme.key;
                TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).titleStyle;
                com.priviren.app.compose.UiText.Text(title, null, 0L, 0L, null, TextOverflow.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0,
                        65502);
                composer.startReplaceableGroup(615143983);
                // The four known engine ids map to their subtitle strings, each read inside its
                // own keyed group; any other id yields an empty subtitle, and that branch still
                // opens and closes a group of its own.
                String engineId = entry.info().engineId;
                String subtitle;
                switch (engineId) {
                    case "system-asr-offline":
                        subtitle = StringBuilders.groupedString(composer, -177745991, R.string.voice_system_offline_subtitle, composer, false);
                        break;
                    case "system-asr-online":
                        subtitle = StringBuilders.groupedString(composer, -177749032, R.string.voice_system_online_subtitle, composer, false);
                        break;
                    case "local-asr":
                        subtitle = StringBuilders.groupedString(composer, -177743212, R.string.voice_local_asr_subtitle, composer, false);
                        break;
                    case "system-tts":
                        subtitle = StringBuilders.groupedString(composer, -177751947, R.string.voice_system_tts_subtitle, composer, false);
                        break;
                    default:
                        composer.startReplaceableGroup(-1215012229);
                        composer.endReplaceableGroup();
                        subtitle = "";
                        break;
                }
                composer.endReplaceableGroup();
                TextStyle subtitleStyle = ((Typography) composer.consume(typographyKey)).subtitleStyle;
                // Subtitle is drawn in the scheme's subtitle colour with the subtitle style.
                com.priviren.app.compose.UiText.Text(subtitle, null, ((ColorScheme) composer.consume(ColorLocal.key)).subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, 0, 0, 65530);
                // Closes the text column, so the badge below becomes a sibling of it inside the
                // row.
                composer.endNode();
                // The "active" badge is shown only when no key was chosen explicitly.
                composer.startReplaceableGroup(389848235);
                // Badge: a 6-wide gap, then text at size 9 with line height 11, on a background of
                // the badge colour at 10% alpha with corner value 50, padded 5 and 1.
                if (isSelected && selectedKey == null) {
                    Spacers.ColumnBox(composer, UiCalls.width(modifier, smallGap));
                    String badgeText = StringResources.stringResource(R.string.model_picker_active_badge, composer);
                    long badgeFontSize = ComposeSupport.intToPackedFloat(9);
                    long badgeLineHeight = ComposeSupport.intToPackedFloat(11);
                    TextOverflow badgeWeight = TextOverflow.strong;
                    long badgeColor = AppUtilsKt2.shiftToHighBits(4282425387L);
                    com.priviren.app.compose.UiText.Text(badgeText,
                            UiCalls.padding(UiCalls.background(modifier,
                            Color2.copyWithAlpha(AppUtilsKt2.shiftToHighBits(4282425387L), 0.1f), CornerRadii.uniform(50)), 5, 1), badgeColor, badgeFontSize, null, badgeWeight, null, 0L, null, null,
                            badgeLineHeight, 0, false, 0, 0, null, null, composer, 200064, 6, 130000);
                }
                composer.endReplaceableGroup();
                // Closes the row node before the index advances.
                composer.endNode();
                i = nextIndex;
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(661108237);
            // The available list is read from state on each run, and candidates are kept in their
            // original order when isKeyAllowed accepts their name.
            Iterable availableItems = (List) this.$availableItems.getValue();
            ArrayList allowedItems = new ArrayList<>();
            for (Object candidate : availableItems) {
                String name = ((ModelItem) candidate).name;
                if (ComposeSupport.isKeyAllowed($allowedKeys, name)) {
                    allowedItems.add(candidate);
                }
            }
            // A divider precedes every model row, the first included, because these rows follow
            // the option rows.
            for (ModelItem modelItem : (ArrayList<ModelItem>) allowedItems) {
                Modifier dividerModifier = UiCalls.padding(modifier, 52, 0.0f, horizontalInset, 0.0f, 10);
                ProvidableCompositionLocal colorKey = ColorLocal.key;
                Alignment.HorizontalDivider(dividerModifier, (float) 0.5, Color2.copyWithAlpha(((ColorScheme) composer.consume(colorKey)).dividerColor, 0.3f), composer, 54, 0);
                // Each model row is tied to the first option's key, or to null when $options is
                // empty; that key goes into the click action and the checked test.
                ModelEntry2 firstEntry = (ModelEntry2) CollectionUtils.firstOrNull(options);
                String entryKey;
                if (firstEntry != null) {
                    entryKey = firstEntry.key;
                } else {
                    entryKey = null;
                }
                Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                // Click handler is remembered and only rebuilt when its inputs change.
                composer.startReplaceableGroup(348292981);
                // Same non-short-circuit change test as the option rows; the remembered
                // SelectItemAction is rebuilt when the item, either callback or the key changes.
                boolean changed = composer.changedInstance(modelItem) | composer.changed(onSelect) | composer.changed(onClick) | composer.changed(entryKey);
                Object rememberedClick = composer.rememberedValue();
                if (changed || rememberedClick == emptyValue) {
                    rememberedClick = new SelectItemAction(modelItem, entryKey, onSelect, onClick, 7);
                    composer.updateRememberedValue(rememberedClick);
                }
                Thunk clickAction = (Thunk) rememberedClick;
                composer.endReplaceableGroup();
                // Model row is padded 16 and 11, tighter than the 13 used for option rows.
                Modifier rowModifier = UiCalls.padding(UiCalls.clickable(fillWidth, false, null, clickAction, 15), horizontalInset, 11);
                RowMeasureResult rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.rowArrangement, rowAlignment, composer, 48);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                ComposeHelpers.companion.getClass();
                Function0 rowFactory = ComposeNodeSetters.factory;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                Function2 measurePolicySetter = ComposeNodeSetters.setMeasurePolicy;
                Updater.set(composer, measurePolicySetter, rowPolicy);
                Function2 localMapSetter = ComposeNodeSetters.setLocalMap;
                Updater.set(composer, localMapSetter, rowLocalMap);
                Function2 rowKeyHashSetter = ComposeNodeSetters.setKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    ComposerUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
                }
                Function2 modifierSetter = ComposeNodeSetters.setModifier;
                Updater.set(composer, modifierSetter, rowMaterialized);
                // A model row is checked only when $selectedKey equals the first option's key and
                // the selected id equals this item's id. E.g. first key "k", selectedKey "k",
                // state "m2": only the row with id "m2" is checked, and no option row is, since
                // the state is non-null.
                ComposeSupport.ShowStatusIcon(0, composer, AppUtilsKt2.objectsEqual(selectedKey, entryKey) && AppUtilsKt2.objectsEqual((String) selectedState.getValue(), modelItem.id));
                Spacers.ColumnBox(composer, UiCalls.width(modifier, 10));
                if (!(1.0f > 0.0)) {
                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                }
                LayoutWeightElement weightElement = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                MeasureResult textColumnPolicy = LayoutFactory.columnPolicy(AlignmentValues.columnArrangement, columnAlignment, composer, 0);
                int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = ComposeUtils.rememberModifierScoped(composer, weightElement);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, measurePolicySetter, textColumnPolicy);
                Updater.set(composer, localMapSetter, textLocalMap);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(textKeyHash))) {
                    ComposerUtils.updateKeyHash(textKeyHash, composer, textKeyHash, rowKeyHashSetter);
                }
                Updater.set(composer, modifierSetter, textMaterialized);
                // Title is the model name; its id appears below in the subtitle style and colour.
                String name = modelItem.name;
                ProvidableCompositionLocal typographyKey = LocalColorScheme.key;
                com.priviren.app.compose.UiText.Text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((Typography) composer.consume(typographyKey)).titleStyle, composer, 0, 0, 65534);
                TextStyle subtitleStyle = ((Typography) composer.consume(typographyKey)).subtitleStyle;
                long subtitleColor = ((ColorScheme) composer.consume(colorKey)).subtitleColor;
                com.priviren.app.compose.UiText.Text(modelItem.id, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0,
                        65530);
                // Two closes: the text column, then the row.
                composer.endNode();
                composer.endNode();
            }
            // After both sections, a spacer of height 6 ends the card and the outer column node is
            // closed.
            composer.endReplaceableGroup();
            Spacers.ColumnBox(composer, UiCalls.height(modifier, smallGap));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
