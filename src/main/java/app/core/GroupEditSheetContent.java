/*
 * Emits the body of a modal bottom sheet for naming a group. It draws a title, name and
 * description fields bound to two MutableStates, a warning row when a duplicate folder exists, a
 * merge suggestion row, and an action row with an optional suggest button and a confirm button,
 * followed by a list section. invoke writes layout nodes through the Composer by hand. Each node
 * goes through startReusableNode, create-or-reuse, measure policy, composition locals, key hash
 * and modifier, and must be closed by a matching endNode. Click handlers are cached in composer
 * slots and rebuilt only when their inputs change.
 */
package app.core;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.FolderEntity;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

/**
 * The fields are the sheet's inputs, fixed per instance. invoke expects the column scope, a
 * Composer and the changed flags as its three arguments.
 */
public final class GroupEditSheetContent implements TripleFunction {
    public final String title;
    public final FolderEntity duplicateFolder;
    public final UnaryFunction onEvent;
    public final SuggestionState suggestion;
    public final List items;
    /**
     * loading keeps the list section visible even when items is empty.
     */
    public final boolean loading;
    public final Map selected;
    public final MutableState nameState;
    public final MutableState descState;
    public final Thunk onSuggest;
    /**
     * suggesting both blocks clicks on the suggest button and swaps its icon.
     */
    public final boolean suggesting;
    /**
     * newName must be non-null, because its length decides whether the confirm button is enabled.
     */
    public final String newName;
    /**
     * suggestFailed only changes the suggest button's label.
     */
    public final boolean suggestFailed;

    public GroupEditSheetContent(final String title, final FolderEntity duplicateFolder, final UnaryFunction onEvent, final SuggestionState suggestion, final List items, final boolean loading, final Map selected, final MutableState nameState, final MutableState descState, final Thunk onSuggest, final boolean suggesting, final String newName, final boolean suggestFailed) {
        this.title = title;
        this.duplicateFolder = duplicateFolder;
        this.onEvent = onEvent;
        this.suggestion = suggestion;
        this.items = items;
        this.loading = loading;
        this.selected = selected;
        this.nameState = nameState;
        this.descState = descState;
        this.onSuggest = onSuggest;
        this.suggesting = suggesting;
        this.newName = newName;
        this.suggestFailed = suggestFailed;
    }

    /**
     * Returns Unit in every case, whether the body was skipped or emitted.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        // The first argument must be the sheet's column scope and must be non-null; the next line
        // checks this under its receiver name.
        final SheetColumnScope columnScope = (SheetColumnScope)o;
        final Composer composer = (Composer)o2;
        final int changed = ((Number)o3).intValue();
        Intrinsics2.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        // The body is skipped only when the flags have 0x10 set and 0x01 clear and the composer
        // reports that skipping is allowed. Otherwise the whole sheet is emitted again.
        if ((changed & 0x11) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final Modifier.Companion modifier = Modifier.Companion;
            // Full-width outer column; 24 is the only non-zero padding value passed.
            final Modifier sheetModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 24, 7);
            final ArrangementEdge top = AlignmentValues.top;
            final Alignment.Horizontal horizontalCenter = LayoutTokens.horizontalCenter;
            // Top arrangement with horizontally centred children. The same policy is built again
            // for the text column inside the duplicate row.
            final MeasurePolicy columnMeasure = RememberHelper.rememberCachedValue(top, horizontalCenter, composer, 0);
            // Every node records the composite key hash taken just before it is opened, together
            // with the current composition locals and its materialised modifier.
            final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap currentNode = composer.getCurrentCompositionLocalMap();
            final Modifier sheetMaterialized = ComposeUtils.rememberModifierScoped(composer, sheetModifier);
            ComposeHelpers.companion.getClass();
            final Function0 factory = ComposeNodeSetters.factory;
            // Emits the sheet's outer column node.
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            final Function2 setMeasure = ComposeNodeSetters.setMeasure;
            UiSupport.set(composer, setMeasure, columnMeasure);
            final Function2 setNode = ComposeNodeSetters.setNode;
            UiSupport.set(composer, setNode, currentNode);
            final Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
            // The key hash is written on insertion, or when the remembered value differs from the
            // current hash, so an unchanged node is not rewritten.
            if (composer.getInserting() || !Intrinsics2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            final Function2 setModifier = ComposeNodeSetters.setModifier;
            UiSupport.set(composer, setModifier, sheetMaterialized);
            final TextStyle titleStyle = AppHelpers2.getLocalAppStyle(composer).titleStyle;
            // 20 is the horizontal padding of every row and the size of each row icon. 12 is both
            // the title's extra padding and the gap after each row icon.
            final float horizontalPadding = 20;
            final float iconGap = 12;
            final Modifier titleModifier = UiCalls.padding(modifier, horizontalPadding, 0.0f, horizontalPadding, iconGap, 2);
            com.priviren.app.compose.UiText.Text(this.title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532);
            final MutableState nameState = this.nameState;
            // The field shows the state's value as read during this composition.
            final String nameValue = (String)nameState.getValue();
            final String nameHint = AppUiHelpers.getStringRes(R.string.group_new_name_hint, composer);
            final Modifier nameModifier = UiCalls.padding(modifier, horizontalPadding, 0.0f, 2);
            final float small = SpacingDefaults.small;
            final ProvidableCompositionLocal localColors = ColorLocal.LocalColors;
            final long containerColor = ((ColorScheme)composer.consume(localColors)).containerColor;
            final float itemSize = 16;
            // The name setter is built once, when the slot still holds the EMPTY marker. The same
            // instance is returned on every later recomposition.
            composer.startReplaceableGroup(-1713779215);
            Object nameSetter = composer.rememberedValue();
            // EMPTY marks a slot that has never been written, and each cached callback below is
            // compared against it.
            final EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
            if (nameSetter == emptyMarker) {
                nameSetter = new StateSetter(nameState, 26);
                composer.updateRememberedValue(nameSetter);
            }
            final UnaryFunction onNameChange = (UnaryFunction)nameSetter;
            composer.endReplaceGroup();
            // The field background is the containerColor of the color scheme read from
            // LocalColors; 16 is passed as the item size.
            TextFieldBase.editText(nameValue, onNameChange, nameModifier, nameHint, false, false, false, false, 0, null, null, null, null, null, null, new Color2(containerColor), itemSize, composer, 432, 1572864, 32752);
            final float spacing = 8;
            // An 8-unit gap separates the two fields. The same value spaces the suggest icon from
            // its label and pads the section header.
            LayoutSpacers.spacer(composer, UiCalls.height(modifier, spacing));
            final MutableState descState = this.descState;
            final String descValue = (String)descState.getValue();
            final String descHint = AppUiHelpers.getStringRes(R.string.group_desc_hint, composer);
            final Modifier descModifier = UiCalls.padding(modifier, horizontalPadding, 0.0f, 2);
            final long containerColor2 = ((ColorScheme)composer.consume(localColors)).containerColor;
            // Same caching pattern as the name setter, applied to descState.
            composer.startReplaceableGroup(-1713753037);
            Object descSetter = composer.rememberedValue();
            if (descSetter == emptyMarker) {
                descSetter = new StateSetter(descState, 27);
                composer.updateRememberedValue(descSetter);
            }
            final UnaryFunction onDescChange = (UnaryFunction)descSetter;
            composer.endReplaceGroup();
            TextFieldBase.editText(descValue, onDescChange, descModifier, descHint, false, false, false, false, 0, null, null, null, null, null, null, new Color2(containerColor2), itemSize, composer, 432, 1572864, 32752);
            // This group is opened whether or not a duplicate exists, so the slot layout after it
            // keeps the same shape in both cases.
            composer.startReplaceableGroup(-1713740805);
            final Alignment.Vertical verticalCenter = LayoutTokens.verticalCenter;
            final FolderEntity duplicateFolder = this.duplicateFolder;
            final UnaryFunction onEvent = this.onEvent;
            // The warning row appears only when duplicateFolder is non-null, and the same
            // condition also disables the confirm button.
            if (duplicateFolder != null) {
                final Modifier rowFill = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                composer.startReplaceableGroup(-1713730991);
                // The bitwise OR makes both changed() calls run. Each call reads and updates its
                // own slot, so short-circuiting would shift the slots on the next pass.
                final boolean duplicateInvalid = composer.changed(onEvent) | composer.changed(duplicateFolder);
                Object duplicateClick = composer.rememberedValue();
                if (duplicateInvalid || duplicateClick == emptyMarker) {
                    // The callback binds onEvent to this duplicate folder and is rebuilt when
                    // either of them changes.
                    duplicateClick = new BoundCallback(onEvent, 7, duplicateFolder);
                    composer.updateRememberedValue(duplicateClick);
                }
                final Thunk onDuplicateClick = (Thunk)duplicateClick;
                composer.endReplaceGroup();
                // The whole row is clickable and is padded 20 and 10.
                final Modifier rowModifier = UiCalls.padding(UiCalls.clickable(rowFill, false, null, onDuplicateClick, 15), horizontalPadding, 10);
                final MeasurePolicy rowMeasure = RowMeasures.rowMeasure(AlignmentValues.start, verticalCenter, composer, 48);
                final int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                final CompositionLocalMap rowNode = composer.getCurrentCompositionLocalMap();
                final Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                UiSupport.set(composer, setMeasure, rowMeasure);
                UiSupport.set(composer, setNode, rowNode);
                if (composer.getInserting() || !Intrinsics2.objectsEqual(composer.rememberedValue(), rowHash)) {
                    ComposerUtils.setCompositeKeyHash(rowHash, composer, rowHash, setKeyHash);
                }
                UiSupport.set(composer, setModifier, rowMaterialized);
                final ImageVector infoIcon = IconSet.infoIcon();
                final long primaryColor = AppHelpers2.getLocalTypography(composer).primaryColor;
                // The info icon is drawn at size 20 in the primary color, followed by a 12-unit
                // spacer.
                IconComposables.icon(infoIcon, null, UiCalls.size(modifier, horizontalPadding), primaryColor, composer, 432, 0);
                LayoutSpacers.spacer(composer, UiCalls.size(modifier, iconGap));
                // A nested column stacks the duplicate message above a smaller hint drawn in the
                // secondary text color.
                final MeasurePolicy textMeasure = RememberHelper.rememberCachedValue(top, horizontalCenter, composer, 0);
                final int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
                final CompositionLocalMap textNode = composer.getCurrentCompositionLocalMap();
                final Modifier textMaterialized = ComposeUtils.rememberModifierScoped(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                UiSupport.set(composer, setMeasure, textMeasure);
                UiSupport.set(composer, setNode, textNode);
                if (composer.getInserting() || !Intrinsics2.objectsEqual(composer.rememberedValue(), textHash)) {
                    ComposerUtils.setCompositeKeyHash(textHash, composer, textHash, setKeyHash);
                }
                UiSupport.set(composer, setModifier, textMaterialized);
                // The message is formatted with the duplicate folder's name as its only argument.
                com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.group_duplicate_exists, new Object[] { duplicateFolder.getName() }, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.getLocalAppStyle(composer).bodyStyle, composer, 0, 0, 65534);
                final String duplicateHint = AppUiHelpers.getStringRes(R.string.group_duplicate_hint, composer);
                final TextStyle smallBodyStyle = AppHelpers2.getLocalAppStyle(composer).smallBodyStyle;
                com.priviren.app.compose.UiText.Text(duplicateHint, null, AppHelpers2.getLocalTypography(composer).secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallBodyStyle, composer, 0, 0, 65530);
                // Two endNode calls close the nested text column first and then the row; the order
                // must match the nodes opened above.
                composer.endNode();
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Only a MergeSuggestion produces the row below. Any other suggestion state, including
            // null, leaves it out.
            final SuggestionState suggestion = this.suggestion;
            MergeSuggestion mergeSuggestion;
            if (suggestion instanceof MergeSuggestion) {
                mergeSuggestion = (MergeSuggestion)suggestion;
            }
            else {
                mergeSuggestion = null;
            }
            // This group wrapper mirrors the duplicate row: it is always opened, and filled only
            // when there is a merge suggestion.
            composer.startReplaceableGroup(-1713682553);
            if (mergeSuggestion != null) {
                final Modifier rowFill = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                composer.startReplaceableGroup(-786776270);
                // Rebuilt when onEvent or the merge suggestion changes. Both changed() calls
                // always run, for the same slot reason as in the duplicate row.
                final boolean mergeInvalid = composer.changed(onEvent) | composer.changed(mergeSuggestion);
                Object mergeClick = composer.rememberedValue();
                if (mergeInvalid || mergeClick == emptyMarker) {
                    mergeClick = new BoundCallback(onEvent, 8, mergeSuggestion);
                    composer.updateRememberedValue(mergeClick);
                }
                final Thunk onMergeClick = (Thunk)mergeClick;
                composer.endReplaceGroup();
                final Modifier rowModifier = UiCalls.padding(UiCalls.clickable(rowFill, false, null, onMergeClick, 15), horizontalPadding, 10);
                final MeasurePolicy rowMeasure = RowMeasures.rowMeasure(AlignmentValues.start, verticalCenter, composer, 48);
                final int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                final CompositionLocalMap rowNode = composer.getCurrentCompositionLocalMap();
                final Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                UiSupport.set(composer, setMeasure, rowMeasure);
                UiSupport.set(composer, setNode, rowNode);
                if (composer.getInserting() || !Intrinsics2.objectsEqual(composer.rememberedValue(), rowHash)) {
                    ComposerUtils.setCompositeKeyHash(rowHash, composer, rowHash, setKeyHash);
                }
                UiSupport.set(composer, setModifier, rowMaterialized);
                final ImageVector mergeIcon = SkillUiUtils.suggestIcon();
                final long accentColor = AppHelpers2.getLocalTypography(composer).accentColor;
                // Uses the same icon as the suggest button, tinted with the accent color.
                IconComposables.icon(mergeIcon, null, UiCalls.size(modifier, horizontalPadding), accentColor, composer, 432, 0);
                LayoutSpacers.spacer(composer, UiCalls.size(modifier, iconGap));
                // The text is formatted with the suggestion's target. This row has no nested
                // column, so a single endNode closes it.
                com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.group_suggest_merge, new Object[] { mergeSuggestion.target }, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.getLocalAppStyle(composer).bodyStyle, composer, 0, 0, 65534);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The action row is always emitted; it lays out its children from the start and
            // centres them vertically.
            final Modifier actionRowModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), horizontalPadding, 10);
            final Arrangement.Horizontal start = AlignmentValues.start;
            final MeasurePolicy actionRowMeasure = RowMeasures.rowMeasure(start, verticalCenter, composer, 48);
            final int actionRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap actionRowNode = composer.getCurrentCompositionLocalMap();
            final Modifier actionRowMaterialized = ComposeUtils.rememberModifierScoped(composer, actionRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            UiSupport.set(composer, setMeasure, actionRowMeasure);
            UiSupport.set(composer, setNode, actionRowNode);
            if (composer.getInserting() || !Intrinsics2.objectsEqual(composer.rememberedValue(), actionRowHash)) {
                ComposerUtils.setCompositeKeyHash(actionRowHash, composer, actionRowHash, setKeyHash);
            }
            UiSupport.set(composer, setModifier, actionRowMaterialized);
            composer.startReplaceableGroup(-786734645);
            final Thunk onSuggest = this.onSuggest;
            // Without onSuggest no suggest button is drawn, but the group around it is still
            // opened and closed.
            if (onSuggest != null) {
                final boolean suggesting = this.suggesting;
                // While a suggestion runs, the button stays visible but does not accept clicks.
                final boolean clickable = !suggesting;
                composer.startReplaceableGroup(-786731345);
                final boolean suggestChanged = composer.changed(onSuggest);
                Object suggestClick = composer.rememberedValue();
                // Rebuilt only when onSuggest changes. suggesting is applied through the clickable
                // flag and is not captured in the callback.
                if (suggestChanged || suggestClick == emptyMarker) {
                    suggestClick = new ClickCallback(onSuggest, 9);
                    composer.updateRememberedValue(suggestClick);
                }
                final Thunk onSuggestClick = (Thunk)suggestClick;
                composer.endReplaceGroup();
                // The button is padded 4 and 6 around its icon and label.
                final Modifier suggestModifier = UiCalls.padding(UiCalls.clickable(modifier, clickable, null, onSuggestClick, 14), 4, 6);
                final MeasurePolicy suggestMeasure = RowMeasures.rowMeasure(start, verticalCenter, composer, 48);
                final int suggestHash = Long.hashCode(composer.getCompositeKeyHashCode());
                final CompositionLocalMap suggestNode = composer.getCurrentCompositionLocalMap();
                final Modifier suggestMaterialized = ComposeUtils.rememberModifierScoped(composer, suggestModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                UiSupport.set(composer, setMeasure, suggestMeasure);
                UiSupport.set(composer, setNode, suggestNode);
                if (composer.getInserting() || !Intrinsics2.objectsEqual(composer.rememberedValue(), suggestHash)) {
                    ComposerUtils.setCompositeKeyHash(suggestHash, composer, suggestHash, setKeyHash);
                }
                UiSupport.set(composer, setModifier, suggestMaterialized);
                // While suggesting, ArcDrawer draws at size 16 in place of the 18-size icon. Each
                // branch has its own group key, so switching between them replaces that content.
                if (suggesting) {
                    composer.startReplaceableGroup(1080462014);
                    ArcDrawer.draw(UiCalls.size(modifier, itemSize), 0L, 2, 0L, 0, composer, 390, 26);
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceableGroup(1080698823);
                    final ImageVector suggestIcon = SkillUiUtils.suggestIcon();
                    final long accentColor = AppHelpers2.getLocalTypography(composer).accentColor;
                    IconComposables.icon(suggestIcon, null, UiCalls.size(modifier, 18), accentColor, composer, 432, 0);
                    composer.endReplaceGroup();
                }
                LayoutSpacers.spacer(composer, UiCalls.size(modifier, spacing));
                // The label switches to the failure text when suggestFailed is true; suggesting
                // has no effect on it.
                final String suggestLabel = AppUiHelpers.getStringRes(this.suggestFailed ? R.string.group_suggest_failed : R.string.group_suggest, composer);
                final TextStyle bodyStyle = AppHelpers2.getLocalAppStyle(composer).bodyStyle;
                com.priviren.app.compose.UiText.Text(suggestLabel, null, AppHelpers2.getLocalTypography(composer).accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                composer.endNode();
            }
            composer.endReplaceGroup();
            if (!(1.0f > 0.0)) {
                IllegalArgument.throwWith("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill makes the spacer take the row's leftover width, which pushes
            // the confirm button to the end of the row.
            LayoutSpacers.spacer(composer, new LayoutWeightElement(FloatRanges.coerceAtMost(1.0f, Float.MAX_VALUE), true));
            composer.startReplaceableGroup(-786677915);
            final boolean eventChanged = composer.changed(onEvent);
            final String newName = this.newName;
            final boolean saveInvalid = eventChanged | composer.changed(newName);
            Object saveAction = composer.rememberedValue();
            // The save action captures onEvent, newName and descState, but only the first two are
            // checked. The first captured descState object is kept until onEvent or newName
            // changes.
            if (saveInvalid || saveAction == emptyMarker) {
                saveAction = new CapturedAction(onEvent, newName, descState, 24);
                composer.updateRememberedValue(saveAction);
            }
            final Thunk onSave = (Thunk)saveAction;
            composer.endReplaceGroup();
            // Enabled only for a non-empty name with no duplicate. Example: "" is disabled; "A"
            // with duplicateFolder null is enabled; "A" with a duplicate is disabled.
            ButtonHost.show(onSave, null, newName.length() > 0 && duplicateFolder == null, null, null, null, null, null, null, ButtonContents.confirmLabel, composer, 805306368, 506);
            // Closes the action row.
            composer.endNode();
            composer.startReplaceableGroup(-1713548359);
            // items is used as a Collection here only for the emptiness check; the full List goes
            // to the list content.
            final Collection items = this.items;
            final boolean itemsEmpty = items.isEmpty();
            final boolean loading = this.loading;
            // The section is shown when there are items or a load is running. An empty list with
            // loading false hides both the header and the list.
            if (!itemsEmpty || loading) {
                final String header = AppUiHelpers.getStringRes(R.string.group_section_header, composer);
                final TextStyle labelStyle = AppHelpers2.getLocalAppStyle(composer).labelStyle;
                final long headerColor = AppHelpers2.getLocalTypography(composer).secondaryTextColor;
                com.priviren.app.compose.UiText.Text(header, UiCalls.padding(modifier, horizontalPadding, spacing, 0.0f, 4, 4), headerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528);
                // 0 and 320 are passed as the list's height bounds.
                final Modifier listModifier = UiCalls.heightIn(modifier, 0.0f, 320, 1);
                composer.startReplaceableGroup(-1713534640);
                // loading and onEvent are compared with changed(), while items and selected are
                // compared with changedInstance(). Any difference rebuilds the list content.
                final boolean listChanged = composer.changed(loading) | composer.changed(onEvent) | composer.changedInstance(items);
                final Map selected = this.selected;
                final boolean listInvalid = listChanged | composer.changedInstance(selected);
                Object listContent = composer.rememberedValue();
                if (listInvalid || listContent == emptyMarker) {
                    // The content receives items, onEvent, selected and loading, so the list uses
                    // the same selection map the sheet was given.
                    listContent = new GroupListContent(3, items, onEvent, selected, loading);
                    composer.updateRememberedValue(listContent);
                }
                final UnaryFunction content = (UnaryFunction)listContent;
                composer.endReplaceGroup();
                // The cached content goes into a scrollable column inside the height bounds.
                ComposableScaffold.scrollableColumn(listModifier, null, null, false, null, null, null, false, null, content, composer, 6, 510);
            }
            composer.endReplaceGroup();
            // Closes the outer column opened at the start of the body.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
