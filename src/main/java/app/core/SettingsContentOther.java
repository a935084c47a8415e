// Kinds 1 to 9 and the default branch of SettingsContent (app/core/SettingsContent.java, settings screen bodies behind
// a `kind` switch), moved here unchanged with their constructors and helpers: no file in the build constructs them (the
// account card, kind 0, is in the build). They move back once their callers and classes compile.
package app.core;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import com.priviren.app.compose.UiCalls;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.AetherApp;
import com.priviren.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * Composable bodies for several settings screens; {@link #kind} selects which one {@link #invoke} renders.
 */
public final class SettingsContent implements Function3 {
    /**
     * Selects the branch of invoke. Case labels 1 to 5 and 7 to 9 have their own bodies. Every
     * other value, 0 and 6 included, falls through to the default branch, which lays out the
     * account and navigation sections.
     */
    public final int kind;
    /**
     * The eight fields from here down have no fixed meaning. Each constructor fills them with the
     * arguments one kind needs, and the matching branch casts them back. A constructor whose
     * argument types disagree with its kind therefore shows up as a ClassCastException the first
     * time that branch composes.
     */
    public final Object items;
    public final Object host;
    /**
     * Most kinds keep a State here. The default branch instead casts it to the Function0 that
     * opens the background section, so its type also depends on kind.
     */
    public final Object state;
    public final Object extra;
    public final Object versionState;
    /**
     * The type depends on kind. Kind 7 stores the WorkScope for installs, kind 3 the sheet's close
     * handler, kind 8 the long-press handler, kind 9 the BackupClient, kind 5 a CatalogModel, and
     * the default branch the products row handler.
     */
    public final Object callback;
    public final Object secondary;
    public final Object detail;

    /**
     * Builds kind 7, the pack card page. items is the repository queried for installed packs and
     * host the app handed to each try panel. state holds the optional notice and extra the text
     * appended to the starter card's first line. versionState and detail hold the two packs'
     * catalog versions, callback the install scope, and secondary the purchase status.
     */
    public SettingsContent(PackRepository items, AetherApp host, State state, String extra, State versionState, WorkScope callback, State secondary, State detail, State ignoredState) {
        this.kind = 7;
        this.items = items;
        this.host = host;
        this.state = state;
        this.extra = extra;
        this.versionState = versionState;
        this.callback = callback;
        this.secondary = secondary;
        this.detail = detail;
    }

    /**
     * Kind 3's sheet is a column filling the width and nine tenths of the height, padded for the
     * navigation bars. It holds a title row, a pill-shaped search row and a weighted lazy list of
     * models. Four startNode calls open the column, header row, trailing box and search row, and
     * four endNode calls close them in reverse nesting order. Dropping or moving one would
     * unbalance the composer's node stack.
     */
    private final Object buildModelPickerSheet(Object receiver, Object composerArg, Object flagsArg) {
        ColumnScope scope = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Checks.checkParam(scope, "$this$ModalBottomSheet");
        // Worked example: flags 16 gives 16 & 0x11 = 16, so the body is skipped when the composer
        // also reports skipping. Flags 17 gives 17, so the else branch runs and the whole sheet is
        // recomposed.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            Modifier.Companion base = Modifier.Companion;
            // fillMaxWidth comes first, then fillMaxHeight(0.9F), then the navigation bar insets.
            // On a 2000 pixel tall window the sheet asks for 1800 before the inset padding is
            // taken from the inside.
            Modifier sheetModifier = InsetPadding.navigationBars(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 0.9F));
            MeasurePolicy columnPolicy = ColumnLayouts.policy(Arrangements.TOP, Alignments.START, composer, 0);
            // The composite key hash and the current composition locals are read before startNode,
            // so they describe this call site and not the node being opened.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiKit.materialize(composer, sheetModifier);
            UiNode.FACTORY.getClass();
            Function0 create = NodeOps.CREATE;
            composer.startNode();
            // On first composition the composer is inserting and builds the node through the
            // CREATE factory. On later passes useNode takes the existing node, and the setters
            // below update it in place.
            if (composer.getInserting()) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeOps.SET_POLICY;
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            Function2 setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(composer, setLocals, locals);
            Function2 setKeyHash = NodeOps.SET_KEY_HASH;
            // The key hash is written to the node only while inserting or when it differs from the
            // value remembered in the slot. This avoids a redundant update on each recomposition
            // where the hash is unchanged.
            if (composer.getInserting() || !Checks.same(composer.rememberedValue(), keyHash)) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, materialized);
            Modifier headerWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            float horizontalPadding = 16;
            float verticalPadding = 8;
            // The header row is padded 16 horizontally and 8 vertically. These same two numbers
            // are reused below as the search row's side padding and the gap after the search icon.
            Modifier headerModifier = UiCalls.padding(headerWidth, horizontalPadding, verticalPadding);
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            Arrangement.Horizontal start = Arrangements.START;
            // Both the leading spacer and the trailing box take weight 1 with fill, so they split
            // the leftover width equally and the unweighted title stays centred. For example, a
            // 360 wide sheet loses 32 to the padding, and a 100 wide title leaves 114 for each
            // side.
            MeasurePolicy headerPolicy = RowLayouts.policy(start, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = UiKit.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, headerPolicy);
            NodeUpdater.set(composer, setLocals, headerLocals);
            if (composer.getInserting() || !Checks.same(composer.rememberedValue(), headerKeyHash)) {
                Helpers.updateKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, headerMaterialized);
            RowReceiver row = RowReceiver.INSTANCE;
            // This spacer exists only to balance the trailing box. Removing it would give all the
            // leftover width to the box and push the title to the start edge.
            Widgets.spacer(composer, row.weight(base, true));
            String title = Strings.get(R.string.model_picker_title, composer);
            CompositionLocal typeKey = TypographyLocal.KEY;
            TextStyle titleMedium = ((Typography) composer.consume(typeKey)).getTitleMedium();
            // The title uses titleMedium from the typography local with the strong font weight.
            // The flag arguments after the composer carry which defaults apply.
            Texts.text(title, null, 0L, 0L, null, FontWeights.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 196608, 0, 65502);
            Modifier trailingModifier = row.weight(base, true);
            // The trailing box aligns its content to the centre end, so the close button sits at
            // the right edge of the box's half while the title stays in the middle.
            MeasurePolicy trailingPolicy = BoxLayouts.policy(Alignments.CENTER_END, false);
            int trailingKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap trailingLocals = composer.getCurrentCompositionLocalMap();
            Modifier trailingMaterialized = UiKit.materialize(composer, trailingModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, trailingPolicy);
            NodeUpdater.set(composer, setLocals, trailingLocals);
            if (composer.getInserting() || !Checks.same(composer.rememberedValue(), trailingKeyHash)) {
                Helpers.updateKeyHash(trailingKeyHash, composer, trailingKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, trailingMaterialized);
            Slot closeIcon = PickerSlots.CLOSE;
            // The close button calls callback, which this kind stores as a Function0. The icon
            // comes from the shared CLOSE slot.
            Buttons.icon((Function0) this.callback, null, false, null, null, null, null, null, null, closeIcon, composer, 805306368, 510);
            // The first endNode closes the trailing box and the second closes the header row. The
            // search row that follows is therefore a sibling of the header inside the outer
            // column.
            composer.endNode();
            composer.endNode();
            composer.startReplaceGroup(1568748675);
            Object rememberedInteraction = composer.rememberedValue();
            Object empty = Markers.EMPTY;
            // The interaction state lives in its own replace group. It is created through
            // ComposeHelpers.newInteraction only while the slot still holds the EMPTY marker;
            // otherwise the remembered instance is reused.
            InteractionState interaction = (InteractionState) (rememberedInteraction == empty ? ComposeHelpers.newInteraction(composer) : rememberedInteraction);
            composer.endReplaceGroup();
            // The search row is padded 16 by 12 outside and given a height of 44 inside that
            // padding. It is then clipped to a 50 percent rounded shape so its ends are fully
            // round, and filled with the surface container colour before its inner padding is
            // added.
            Modifier searchClip = UiKit.clip(UiCalls.height(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base,
                    1.0F), horizontalPadding, 12), 44), RoundShapes.percent(50));
            CompositionLocal colorKey = ColorLocal.KEY;
            Modifier searchModifier = UiCalls.padding(UiCalls.background(searchClip,
                    ColorRoles.surfaceContainer((ColorScheme) composer.consume(colorKey)), ComposeUtil.RECTANGLE), 14, 0.0F, 2);
            MeasurePolicy searchPolicy = RowLayouts.policy(start, centerVertically, composer, 48);
            int searchKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap searchLocals = composer.getCurrentCompositionLocalMap();
            Modifier searchMaterialized = UiKit.materialize(composer, searchModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, searchPolicy);
            NodeUpdater.set(composer, setLocals, searchLocals);
            if (composer.getInserting() || !Checks.same(composer.rememberedValue(), searchKeyHash)) {
                Helpers.updateKeyHash(searchKeyHash, composer, searchKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, searchMaterialized);
            ImageVector searchIcon = UiParts.searchIcon();
            // The search icon, 20 square, is tinted with onSurfaceVariant. An 8 wide spacer
            // separates it from the text field.
            long iconTint = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey));
            IconViews.icon(searchIcon, null, UiCalls.size(base, 20), iconTint, composer, 432, 0);
            Widgets.spacer(composer, UiCalls.width(base, verticalPadding));
            // versionState holds the search query for this kind. The same State feeds the field
            // value, the setter, the placeholder slot, the clear button condition and the list
            // content.
            State query = (State) this.versionState;
            String queryText = (String) query.getValue();
            Modifier fieldModifier = row.weight(base, true);
            // The field's text style copies bodyMedium with the onSurface colour. The cursor is
            // painted with the primary colour through a SolidColor brush.
            TextStyleSpec fieldStyle = TextStyleSpec.copy(((Typography) composer.consume(typeKey)).getBodyMedium(), ColorRoles.onSurface((ColorScheme) composer.consume(colorKey)), 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            SolidColor cursorFill = UiCalls.solidColor(ColorRoles.primary((ColorScheme) composer.consume(colorKey)));
            KeyboardOptions keyboard = UiCalls.keyboardOptions(null, 0, 3, 119);
            composer.startReplaceGroup(613674094);
            // The setter is remembered with no keys. It is built once around the query State and
            // reused on every later pass.
            Object rememberedSetter = composer.rememberedValue();
            if (rememberedSetter == empty) {
                rememberedSetter = new StringSetter(query, 7);
                composer.updateRememberedValue(rememberedSetter);
            }
            Function1 onQueryChange = (Function1) rememberedSetter;
            composer.endReplaceGroup();
            // The field takes the remembered interaction state and cursor brush. A TextSlot built
            // on the query State is passed through ComposeUtil.composable as the decoration
            // content.
            TextFields.basic(queryText, onQueryChange, fieldModifier, false, false, fieldStyle, keyboard, null, true, 0, 0, null, null, interaction, cursorFill,
                    ComposeUtil.composable(-1958075352, new TextSlot(query, 8), composer), composer, 102236208, 199680, 7832);
            // The clear button sits in its own replace group, so the slots it uses appear and
            // disappear without shifting the positions of later remembered values.
            composer.startReplaceGroup(613710796);
            // The button is shown only while the query text has at least one character. For
            // example, "" hides it and "a" shows it.
            if (((String) query.getValue()).length() > 0) {
                composer.startReplaceGroup(613712718);
                Object rememberedClear = composer.rememberedValue();
                // The clear action is built once around the query State and reused while the
                // button stays shown.
                if (rememberedClear == empty) {
                    rememberedClear = new StateAction(query, 28);
                    composer.updateRememberedValue(rememberedClear);
                }
                Function0 onClear = (Function0) rememberedClear;
                composer.endReplaceGroup();
                IconButtons.button(onClear, null, false, null, null, PickerSlots.CLEAR, composer, 196614, 30);
            }
            composer.endReplaceGroup();
            composer.endNode();
            Modifier listWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            if (!(1.0F > 0.0)) {
                Errors.illegalArgument("invalid weight; must be greater than zero");
            }
            // The list fills the width and takes weight 1 without fill. It is measured after the
            // header and search rows and may use up to the remaining height, but need not fill it.
            Modifier listModifier = listWidth.then(new LayoutWeightElement(Ranges.atMost(1.0F, Float.MAX_VALUE), false));
            composer.startReplaceGroup(1568836619);
            List models = (List) this.items;
            boolean modelsChanged = composer.changedInstance(models);
            State selection = (State) this.state;
            // The changed checks are joined with | and not ||. Every changed or changedInstance
            // call consumes a slot, so each must run on every pass to keep slot positions aligned.
            boolean selectionChanged = modelsChanged | composer.changed(selection);
            String selectedId = (String) this.host;
            boolean selectedChanged = selectionChanged | composer.changed(selectedId);
            PickerModel picker = (PickerModel) this.extra;
            boolean pickerChanged = selectedChanged | composer.changed(picker);
            Function1 onSelect = (Function1) this.secondary;
            boolean selectChanged = pickerChanged | composer.changed(onSelect);
            Function0 onExpand = (Function0) this.detail;
            boolean changed = selectChanged | composer.changed(onExpand);
            Object rememberedContent = composer.rememberedValue();
            // ListContent is rebuilt when the models list instance, the selection State, the
            // selected id, the picker, the select handler or the expand handler changes, or on
            // first composition. The query State is captured as well.
            if (changed || rememberedContent == empty) {
                rememberedContent = new ListContent(models, onExpand, selection, selectedId, picker, onSelect, query);
                composer.updateRememberedValue(rememberedContent);
            }
            Function1 content = (Function1) rememberedContent;
            composer.endReplaceGroup();
            // The lazy column receives only the modifier and the remembered content. No list state
            // is passed here, unlike kind 2.
            LazyLists.column(listModifier, null, null, false, null, null, null, false, null, content, composer, 0, 510);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5 is a scrolling column laid out inside the scaffold padding. It holds a loading line,
     * a catalog section, an optional message section and a 24 tall spacer at the end.
     */
    private final Object buildCatalogList(Object receiver, Object composerArg, Object flagsArg) {
        PaddingValues padding = (PaddingValues) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Checks.checkParam(padding, "padding");
        // When bits 1 and 2 of flags are clear, the caller gave no information about padding, so
        // the composer is asked and 4 (changed) or 2 (same) is ORed in. For example, flags 16 with
        // unchanged padding gives 18, and 18 & 0x13 = 18 may skip. Changed padding gives 20, which
        // masks to 16 and recomposes.
        if ((((flags & 6) == 0 ? flags | (composer.changed(padding) ? 4 : 2) : flags) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            Modifier.Companion base = Modifier.Companion;
            androidx.compose.ui.Modifier fillSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            // The padding is applied before the vertical scroll. The scaffold's insets therefore
            // stay outside the scrolled area, while the remembered scroll state keeps the position
            // across recompositions.
            Modifier scrollModifier = Scrolling.vertical(androidx.compose.foundation.layout.PaddingKt.padding(fillSize, padding), Scrolling.rememberState(composer));
            Arrangement.Vertical top = Arrangements.TOP;
            Alignment.Horizontal start = Alignments.START;
            MeasurePolicy columnPolicy = ColumnLayouts.policy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiKit.materialize(composer, scrollModifier);
            UiNode.FACTORY.getClass();
            Function0 create = NodeOps.CREATE;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeOps.SET_POLICY;
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            Function2 setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(composer, setLocals, locals);
            Function2 setKeyHash = NodeOps.SET_KEY_HASH;
            if (composer.getInserting() || !Checks.same(composer.rememberedValue(), keyHash)) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, materialized);
            composer.startReplaceGroup(1428862300);
            State catalogState = (State) this.state;
            // While CatalogState.loading is true, an extra padded column with the fixed loading
            // text is emitted. Its node and slots live inside the surrounding replace group.
            if (((CatalogState) catalogState.getValue()).loading) {
                Modifier loadingModifier = UiCalls.padding(fillSize, 24);
                MeasurePolicy loadingPolicy = ColumnLayouts.policy(top, start, composer, 0);
                int loadingKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap loadingLocals = composer.getCurrentCompositionLocalMap();
                Modifier loadingMaterialized = UiKit.materialize(composer, loadingModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(create);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setPolicy, loadingPolicy);
                NodeUpdater.set(composer, setLocals, loadingLocals);
                if (composer.getInserting() || !Checks.same(composer.rememberedValue(), loadingKeyHash)) {
                    Helpers.updateKeyHash(loadingKeyHash, composer, loadingKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, loadingMaterialized);
                TextStyle bodyLarge = ((Typography) composer.consume(TypographyLocal.KEY)).getBodyLarge();
                // The loading text is a fixed escaped literal shown in bodyLarge. It is the only
                // child of the loading column.
                Texts.text("\u8f7d\u5165\u4f1a\u5458\u72b6\u6001\u4e0e\u5546\u54c1\u76ee\u5f55\u2026", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 6, 0, 65534);
                composer.endNode();
            }
            composer.endReplaceGroup();
            ArrayList secondaryItems = (ArrayList) this.secondary;
            SimpleDateFormat dateFormat = (SimpleDateFormat) this.items;
            ArrayList extraItems = (ArrayList) this.extra;
            Function0 versionAction = (Function0) this.versionState;
            Function0 hostAction = (Function0) this.host;
            Function0 detailAction = (Function0) this.detail;
            // The catalog section is always emitted, even while loading. Its CatalogContent is
            // built on each pass from the date format in items, the three Function0 handlers, the
            // two item lists and the catalog State.
            Widgets.section(null, null, null, null, ComposeUtil.composable(1340904899, new CatalogContent(dateFormat, hostAction, extraItems, versionAction, secondaryItems, detailAction, catalogState, 2), composer), composer, 24576, 15);
            // The message is read from a second getValue call on the same State. A message
            // arriving while loading is still true therefore shows under the catalog section as
            // well.
            String message = ((CatalogState) catalogState.getValue()).message;
            composer.startReplaceGroup(1428913161);
            // The message section appears only for a non-null message. It pairs the text with the
            // CatalogModel held in callback.
            if (message != null) {
                CatalogModel model = (CatalogModel) this.callback;
                Widgets.section(null, null, null, null, ComposeUtil.composable(-259698201, new MessageContent(message, model, 2), composer), composer, 24576, 15);
            }
            composer.endReplaceGroup();
            Widgets.spacer(composer, UiCalls.height(base, 24));
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 7 shows two pack cards under an intro text and an optional notice. The first has
     * install and remove buttons and the second has none, and each card is followed by a try
     * panel. A purchase status banner and a footer text close the page.
     */
    private final Object buildPackCards(Object receiver, Object composerArg, Object flagsArg) {
        ColumnScope scope = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Checks.checkParam(scope, "$this$SettingsScaffold");
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            CompositionLocal typeKey = TypographyLocal.KEY;
            TextStyle bodyLarge = ((Typography) composer.consume(typeKey)).getBodyLarge();
            CompositionLocal colorKey = ColorLocal.KEY;
            // Both the intro and the footer are fixed escaped literals in bodyLarge with the
            // onSurfaceVariant colour. The trailing 6, 0 and 65530 are the composer flag
            // arguments.
            Texts.text("\u672c\u9875\u5c55\u793a\u5b98\u65b9\u4efb\u52a1\u5546\u54c1\u3002\u5b89\u88c5\u4e0d\u6539\u53d8 Agent \u6388\u6743\uff1a\u5373\u4f7f\u5df2\u83b7\u5f97 Pack \u6743\u76ca\uff0cAgent \u8c03\u7528\u4ecd\u53d7\u65e2\u6709 License \u4e0e Authority \u7b56\u7565\u7ea6\u675f\u3002",
                    null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 6,
                    0, 65530);
            String notice = (String) ((State) this.state).getValue();
            composer.startReplaceGroup(1130045847);
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            // The notice is drawn only when the State holds a non-null string. It appears 6 below
            // the intro in a fixed colour constant.
            if (notice != null) {
                Widgets.spacer(composer, UiCalls.height(base, 6));
                Texts.text(notice, null, Checks.color(4290007817L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((Typography) composer.consume(typeKey)).getBodyLarge(), composer, 384, 0, 65530);
            }
            composer.endReplaceGroup();
            float gap = 14;
            Widgets.spacer(composer, UiCalls.height(base, gap));
            PackRepository packs = (PackRepository) this.items;
            // The starter pack is looked up by its fixed id. A null result leaves starterVersion
            // null, and every later installed check rests on that null.
            InstalledPack starterPack = packs.findInstalled("priviren.pack.free-starter");
            PackDetails noDetails = null;
            String starterVersion;
            if (starterPack != null) {
                starterVersion = starterPack.version;
            } else {
                starterVersion = null;
            }
            // Details are fetched only for an installed pack. Otherwise the try panel receives
            // null.
            PackDetails starterDetails = starterVersion != null ? packs.detailsFor("priviren.pack.free-starter") : null;
            long starterColor = Checks.color(4281839723L);
            LineList starterLines = ListFactory.create();
            State starterCatalogVersion = (State) this.versionState;
            // The first line joins a fixed prefix, the starter catalog version from versionState,
            // a separator and the string in extra, in that order.
            starterLines.add(Helpers.builderOf("\u76ee\u5f55\u7248\u672c ", (String) starterCatalogVersion.getValue(), " \u00b7 \u5e94\u7528 ")
                    .append((String) this.extra).toString());
            String notInstalled = "\u672a\u5b89\u88c5";
            // Installed packs show a fixed prefix followed by the version. Otherwise the
            // not-installed literal appears, the same text held in notInstalled.
            starterLines.add(starterVersion != null ? "\u5df2\u5b89\u88c5\u7248\u672c ".concat(starterVersion) : "\u672a\u5b89\u88c5");
            starterLines.add("\u591a\u6b65\u3001\u53ef\u6838\u5bf9\uff1a\u5efa\u76ee\u5f55 \u2192 \u5199\u6587\u4ef6 \u2192 \u5217\u51fa\u786e\u8ba4");
            PackCards.header("\u514d\u8d39 \u00b7 \u53ef\u83b7\u53d6", starterColor,
                    "\u514d\u8d39\u4f53\u9a8c\u5305\uff08Free Starter\uff09", ListFactory.build(starterLines), composer, 438);
            float buttonGap = 8;
            Modifier buttonRowModifier = UiCalls.padding(base, 0.0F, buttonGap, 0.0F, 0.0F, 13);
            // The button row spaces its children 8 apart and has 8 of padding above it. The filled
            // install button always comes first.
            MeasurePolicy buttonRowPolicy = RowLayouts.policy(Arrangements.spacedBy(buttonGap), Alignments.TOP, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiKit.materialize(composer, buttonRowModifier);
            UiNode.FACTORY.getClass();
            Function0 create = NodeOps.CREATE;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeOps.SET_POLICY, buttonRowPolicy);
            NodeUpdater.set(composer, NodeOps.SET_LOCALS, locals);
            Function2 setKeyHash = NodeOps.SET_KEY_HASH;
            if (composer.getInserting() || !Checks.same(composer.rememberedValue(), keyHash)) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeOps.SET_MODIFIER, materialized);
            composer.startReplaceGroup(-1074732883);
            WorkScope workScope = (WorkScope) this.callback;
            // The install action is rebuilt when the WorkScope or the repository instance changes.
            // It also captures the starter catalog version State, which is not a key.
            boolean changed = composer.changedInstance(workScope) | composer.changedInstance(packs);
            Object rememberedInstall = composer.rememberedValue();
            Object empty = Markers.EMPTY;
            if (changed || rememberedInstall == empty) {
                rememberedInstall = new PackInstall(workScope, packs, starterCatalogVersion, 7);
                composer.updateRememberedValue(rememberedInstall);
            }
            Function0 onInstall = (Function0) rememberedInstall;
            composer.endReplaceGroup();
            State purchaseStatus = (State) this.secondary;
            // The install button is disabled while the purchase status value is a PurchaseBusy
            // instance. Any other status enables it.
            UiKit.filledButton(onInstall, null, !((PurchaseStatus) purchaseStatus.getValue() instanceof PurchaseBusy), null, null, null, null, null, null, PackSlots.INSTALL_LABEL, composer,
                    805306368, 506);
            composer.startReplaceGroup(-1074726763);
            // The remove button and its remembered action exist only while the starter pack is
            // installed. The inner group rebuilds the action when the repository instance changes.
            if (starterVersion != null) {
                composer.startReplaceGroup(-1074724623);
                boolean packsChanged = composer.changedInstance(packs);
                Object rememberedRemove = composer.rememberedValue();
                if (packsChanged || rememberedRemove == empty) {
                    rememberedRemove = new PackRemove(8, packs);
                    composer.updateRememberedValue(rememberedRemove);
                }
                Function0 onRemove = (Function0) rememberedRemove;
                composer.endReplaceGroup();
                UiKit.outlinedButton(onRemove, null, false, null, null, null, null, null, null, PackSlots.REMOVE_LABEL, composer, 805306368, 510);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // starterInstalled and the prompt chosen below feed the first try panel, together with
            // the details fetched above and the app held in host.
            boolean starterInstalled = starterVersion != null;
            Checks.checkParam((String) starterCatalogVersion.getValue(), "version");
            // The prompt is one of two fixed escaped literals. The first is taken when
            // containsText reports that the pack id holds "free-starter", the second otherwise.
            String starterPrompt = StringUtil.containsText("priviren.pack.free-starter", "free-starter", false)
                    ? "\u5728 /var/aether/workspace \u4e0b\u521b\u5efa demo/ \u76ee\u5f55\uff0c\u5199\u5165 report.md\uff08\u5305\u542b\u6807\u9898 \"Northwind\" \u4e0e\u5f53\u524d\u65e5\u671f\uff09\uff0c\u7136\u540e\u7528 shell_execute \u5217\u51fa demo/ \u786e\u8ba4\u6587\u4ef6\u5df2\u521b\u5efa\u3002"
                    : "\u8bfb\u53d6\u5df2\u5b89\u88c5\u6280\u80fd `/var/aether/skills/` \u4e0b\u4e0e\u672c\u5305\u76f8\u5173\u7684 SKILL.md\uff0c\u6309\u5176\u8bf4\u660e\u5b8c\u6210\u4e00\u4e2a\u4ea7\u751f\u6587\u4ef6\u7c7b\u4ea7\u7269\u7684\u793a\u4f8b\u4efb\u52a1\u3002";
            AetherApp app = (AetherApp) this.host;
            PackCards.tryPanel(starterInstalled, starterDetails, starterPrompt, app, composer, 0);
            Widgets.spacer(composer, UiCalls.height(base, gap));
            InstalledPack devkitPack = packs.findInstalled("priviren.pack.android-devkit");
            String devkitVersion;
            if (devkitPack != null) {
                devkitVersion = devkitPack.version;
            } else {
                devkitVersion = null;
            }
            // The second card follows the same steps for the devkit pack id. An uninstalled devkit
            // pack passes noDetails, which is null.
            PackDetails devkitDetails = devkitVersion != null ? packs.detailsFor("priviren.pack.android-devkit") : noDetails;
            long devkitColor = Checks.color(4290007817L);
            LineList devkitLines = ListFactory.create();
            devkitLines.add("packId: priviren.pack.android-devkit");
            // detail holds the devkit catalog version State, read into the card's second line and
            // checked under the name "version".
            State devkitCatalogVersion = (State) this.detail;
            devkitLines.add("\u76ee\u5f55\u7248\u672c " + (String) devkitCatalogVersion.getValue()
                    + " \u00b7 \u4f9d\u8d56 gradle/aapt2/d8/apksigner");
            // An installed devkit pack shows its own fixed prefix before the version. Otherwise
            // the shared not-installed text is shown.
            devkitLines.add(devkitVersion != null ? "\u5df2\u5b89\u88c5\uff08\u6d4b\u8bd5\u6743\u76ca\uff09\u7248\u672c ".concat(devkitVersion) : notInstalled);
            devkitLines.add("\u6b63\u5f0f\u7248\u6682\u4e0d\u63d0\u4f9b\u8d2d\u4e70");
            PackCards.header("\u5019\u9009 \u00b7 \u672a\u4e0a\u67b6 \u00b7 \u672a\u552e", devkitColor,
                    "Android \u5f00\u53d1\u6253\u5305\u5957\u4ef6\uff08\u5019\u9009\u4ed8\u8d39 SKU\uff09", ListFactory.build(devkitLines),
                    composer, 432);
            composer.startReplaceGroup(1130120567);
            composer.endReplaceGroup();
            boolean devkitInstalled = devkitVersion != null;
            Checks.checkParam((String) devkitCatalogVersion.getValue(), "version");
            PackCards.tryPanel(devkitInstalled, devkitDetails,
                    StringUtil.containsText("priviren.pack.android-devkit", "free-starter", false)
                    ? "\u5728 /var/aether/workspace \u4e0b\u521b\u5efa demo/ \u76ee\u5f55\uff0c\u5199\u5165 report.md\uff08\u5305\u542b\u6807\u9898 \"Northwind\" \u4e0e\u5f53\u524d\u65e5\u671f\uff09\uff0c\u7136\u540e\u7528 shell_execute \u5217\u51fa demo/ \u786e\u8ba4\u6587\u4ef6\u5df2\u521b\u5efa\u3002"
                    : "\u8bfb\u53d6\u5df2\u5b89\u88c5\u6280\u80fd `/var/aether/skills/` \u4e0b\u4e0e\u672c\u5305\u76f8\u5173\u7684 SKILL.md\uff0c\u6309\u5176\u8bf4\u660e\u5b8c\u6210\u4e00\u4e2a\u4ea7\u751f\u6587\u4ef6\u7c7b\u4ea7\u7269\u7684\u793a\u4f8b\u4efb\u52a1\u3002",
                    app, composer, 0);
            Widgets.spacer(composer, UiCalls.height(base, gap));
            // The banner takes the current purchase status value, read again from secondary. It
            // sits 14 below the second try panel and 16 above the footer.
            PackCards.statusBanner((PurchaseStatus) purchaseStatus.getValue(), composer, 0);
            Widgets.spacer(composer, UiCalls.height(base, 16));
            TextStyle footerStyle = ((Typography) composer.consume(typeKey)).getBodyLarge();
            Texts.text("\u8bf4\u660e\uff1a\u53ef\u4fe1\u7b7e\u540d\u3001\u6b63\u5f0f\u4ed8\u8d39\u53d1\u5e03\u4e0e\u771f\u5b9e\u652f\u4ed8\u9700\u5728\u540e\u7eed\u9636\u6bb5\uff08\u53d7\u5b89\u5168/\u653f\u7b56\u95e8\u69db\u7ea6\u675f\uff09\u3002\u6d4b\u8bd5\u7ed3\u7b97\u53ea\u6709\u5728\u9694\u79bb\u7684\u6d4b\u8bd5\u670d\u52a1\u5668\u4e0a\u53ef\u7528\uff1b\u751f\u4ea7\u73af\u5883\u4f1a\u62d2\u7edd\u3002",
                    null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, composer,
                    6, 0, 65530);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 8 shows a refresh row followed by one row per model entry. Each entry row is a box that
     * holds a list item, with a selectable menu overlaid on it.
     */
    private final Object buildRefreshableList(Object receiver, Object composerArg, Object flagsArg) {
        ColumnScope scope = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Checks.checkParam(scope, "$this$SettingsSection");
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            Set inputTags = ModelCapabilities.INPUT_TAGS;
            State refreshing = (State) this.state;
            // The label and the click handler both follow the refreshing State. While it is true
            // the row shows the busy label and gets a null handler.
            String refreshLabel = ((Boolean) refreshing.getValue()).booleanValue() ? "Refreshing\u2026" : "Refresh model list";
            composer.startReplaceGroup(857419018);
            boolean isRefreshing = (Boolean) refreshing.getValue();
            Object empty = Markers.EMPTY;
            ModelSettings settings = (ModelSettings) this.host;
            Function0 onRefresh;
            if (isRefreshing) {
                onRefresh = null;
            } else {
                composer.startReplaceGroup(857421790);
                WorkScope workScope = (WorkScope) this.items;
                // The refresh action is rebuilt when the WorkScope, the settings or the fetcher
                // instance changes. It also captures the refreshing State so it can act on it.
                boolean changed = composer.changedInstance(workScope) | composer.changedInstance(settings);
                ModelFetcher fetcher = (ModelFetcher) this.extra;
                boolean fetcherChanged = changed | composer.changedInstance(fetcher);
                Object rememberedRefresh = composer.rememberedValue();
                if (fetcherChanged || rememberedRefresh == empty) {
                    RefreshAction action = new RefreshAction(workScope, refreshing, settings, fetcher, 29);
                    composer.updateRememberedValue(action);
                    rememberedRefresh = action;
                }
                onRefresh = (Function0) rememberedRefresh;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            List entries = (List) this.detail;
            entries.isEmpty();
            // The refresh row always draws its divider, since at least one entry row may follow.
            // Its icon comes from the shared RefreshSlots.ICON.
            Widgets.listItem(refreshLabel, null, null, null, 0L, onRefresh, false, true, 0L, RefreshSlots.ICON, null, 0.0F, composer, 806879232, 0, 3358);
            Iterator iterator = entries.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index counts up from 0. It turns negative only if the counter wraps past
                // Integer.MAX_VALUE, and then CollectionUtil.indexOverflow is called and an
                // exception follows.
                if (index < 0) {
                    CollectionUtil.indexOverflow();
                    throw null;
                }
                ModelEntry entry = (ModelEntry) next;
                Modifier fadeModifier = Modifier.Companion;
                // fullWidth and fadeModifier both start from the empty Modifier.Companion. A
                // hidden entry adds alpha 0.45 to the second, and the two are chained, so hidden
                // rows draw at 45 percent opacity.
                Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(fadeModifier, 1.0F);
                if (entry.hidden) {
                    fadeModifier = Drawing.alpha(fadeModifier, 0.45F);
                }
                Modifier itemModifier = fullWidth.then(fadeModifier);
                composer.startReplaceGroup(-509948080);
                boolean entryChanged = composer.changedInstance(entry);
                Object rememberedClick = composer.rememberedValue();
                State selectedKey = (State) this.versionState;
                // The click action is rebuilt when the entry instance changes. It pairs the entry
                // with the selected key State held in versionState.
                if (entryChanged || rememberedClick == empty) {
                    rememberedClick = new ModelClick(entry, selectedKey, 0);
                    composer.updateRememberedValue(rememberedClick);
                }
                Function0 onClick = (Function0) rememberedClick;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-510001067);
                Function1 onLongPress = (Function1) this.callback;
                // The long-click action is rebuilt when the long-press handler or the entry
                // changes. It wraps the Function1 from callback with the entry.
                boolean longPressChanged = composer.changed(onLongPress) | composer.changedInstance(entry);
                Object rememberedLongClick = composer.rememberedValue();
                if (longPressChanged || rememberedLongClick == empty) {
                    rememberedLongClick = new ModelLongClick(onLongPress, entry, 4);
                    composer.updateRememberedValue(rememberedLongClick);
                }
                Function0 onLongClick = (Function0) rememberedLongClick;
                composer.endReplaceGroup();
                Modifier clickableModifier = androidx.compose.foundation.a_2.g(itemModifier, onClick, onLongClick);
                MeasurePolicy boxPolicy = BoxLayouts.policy(Alignments.TOP_START, false);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = UiKit.materialize(composer, clickableModifier);
                UiNode.FACTORY.getClass();
                Function0 create = NodeOps.CREATE;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(create);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeOps.SET_POLICY, boxPolicy);
                NodeUpdater.set(composer, NodeOps.SET_LOCALS, locals);
                Function2 setKeyHash = NodeOps.SET_KEY_HASH;
                if (composer.getInserting() || !Checks.same(composer.rememberedValue(), keyHash)) {
                    Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                NodeUpdater.set(composer, NodeOps.SET_MODIFIER, materialized);
                // A null inputs or outputs list from entry.info() is replaced by EmptyLists.EMPTY.
                // This way the tag scan and the badges never see null.
                List inputs = entry.info().inputs;
                List outputs = EmptyLists.EMPTY;
                if (inputs == null) {
                    inputs = outputs;
                }
                List declaredOutputs = entry.info().outputs;
                if (declaredOutputs != null) {
                    outputs = declaredOutputs;
                }
                // True when any input or output tag belongs to the flagged capability sets.
                boolean hasFlaggedTag;
                // The labelled breaks are early exits. Take empty inputs and outputs [a, b] where
                // only b is in OUTPUT_TAGS: the input block is passed over and the output loop
                // reads a, then b, and leaves with true. When no tag matches, both loops run out
                // and the final assignment gives false.
                check: {
                    checkInputs: {
                        if (!inputs.isEmpty()) {
                            Iterator tagIterator = inputs.iterator();
                            String tag;
                            do {
                                if (!tagIterator.hasNext()) {
                                    break checkInputs;
                                }
                                tag = (String) tagIterator.next();
                            } while (!ModelCapabilities.INPUT_TAGS.contains(tag));
                            hasFlaggedTag = true;
                            break check;
                        }
                    }
                    checkOutputs: {
                        if (!outputs.isEmpty()) {
                            Iterator tagIterator = outputs.iterator();
                            String tag;
                            do {
                                if (!tagIterator.hasNext()) {
                                    break checkOutputs;
                                }
                                tag = (String) tagIterator.next();
                            } while (!ModelCapabilities.OUTPUT_TAGS.contains(tag));
                            hasFlaggedTag = true;
                            break check;
                        }
                    }
                    hasFlaggedTag = false;
                }
                String displayName = entry.info().displayName;
                StringBuilder builder = new StringBuilder();
                builder.append(entry.info().id);
                // The subtitle is the entry id, with a bullet and "Hidden" appended for hidden
                // entries. For example, id m1 hidden gives "m1 • Hidden".
                if (entry.hidden) {
                    builder.append(" \u2022 Hidden");
                }
                String subtitle = builder.toString();
                // Every row but the last draws a divider. With three entries the last index is 2,
                // so rows 0 and 1 get one.
                boolean showDivider = index != CollectionUtil.lastIndex(entries);
                float rowHeight = 72;
                // The row is 72 tall. Its trailing content is a CapabilityBadges built from the
                // flag and the two tag lists computed above.
                Widgets.listItem(displayName, subtitle, null, null, 0L, null, true, showDivider, 0L, ComposeUtil.composable(694693960, new CapabilityBadges(hasFlaggedTag, inputs, outputs, 3), composer), null,
                        rowHeight, composer, 807075840, 48, 1308);
                // A row is selected when the selected key State's string equals the entry key
                // under Checks.same. No entry matches while the State holds a key absent from the
                // list.
                boolean selected = Checks.same((String) selectedKey.getValue(), entry.key);
                composer.startReplaceGroup(1249375147);
                Object rememberedSelect = composer.rememberedValue();
                // The select action is remembered without keys, built once around the selected key
                // State for this loop position.
                if (rememberedSelect == empty) {
                    rememberedSelect = new SelectModel(selectedKey, 6);
                    composer.updateRememberedValue(rememberedSelect);
                }
                Function0 onSelect = (Function0) rememberedSelect;
                composer.endReplaceGroup();
                // The selectable's content is a MenuContent carrying the settings, the entry, the
                // selected key State and the State in secondary.
                Selectors.selectable(selected, onSelect, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                        ComposeUtil.composable(1915773766, new MenuContent(settings, entry, selectedKey, (State) this.secondary), composer), composer, 48, 48);
                composer.endNode();
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 9 shows a restore header, then a weighted scrolling column. The column holds a backups
     * section, an optional error line and a 24 tall spacer.
     */
    private final Object buildRestoreBrowser(Object receiver, Object composerArg, Object flagsArg) {
        ColumnScope scope = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Checks.checkParam(scope, "$this$SettingsScaffold");
        // The same changed-flag arithmetic as the catalog list applies, asking the composer about
        // the scope itself.
        if ((((flags & 6) == 0 ? flags | (composer.changed(scope) ? 4 : 2) : flags) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            RestoreState restore = (RestoreState) this.items;
            composer.startReplaceGroup(1264032969);
            String query = (String) this.extra;
            boolean queryChanged = composer.changed(query);
            List backups = (List) this.host;
            boolean backupsChanged = queryChanged | composer.changedInstance(backups);
            BackupClient client = (BackupClient) this.callback;
            boolean changed = backupsChanged | composer.changedInstance(client) | composer.changedInstance(restore);
            Object rememberedSelect = composer.rememberedValue();
            // The select action is rebuilt when the query, the backups list, the client or the
            // restore state changes, or while the slot still holds the EMPTY marker.
            if (changed || rememberedSelect == Markers.EMPTY) {
                RestoreSelect select = new RestoreSelect(query, backups, client, restore, 19);
                composer.remember(select);
                rememberedSelect = select;
            }
            Function1 onSelect = (Function1) rememberedSelect;
            composer.endReplaceGroup();
            // The header gets the restore state's current selection, the backup list and the
            // remembered select action.
            UiParts.restoreHeader(restore.selection, backups, onSelect, composer, 0);
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            // The column fills the width and takes its weight from the scaffold scope without
            // fill. It scrolls with a remembered scroll state.
            Modifier scrollModifier = Scrolling.vertical(scope.weighted(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), false), Scrolling.rememberState(composer));
            MeasurePolicy columnPolicy = ColumnLayouts.policy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiKit.materialize(composer, scrollModifier);
            UiNode.FACTORY.getClass();
            Function0 create = NodeOps.CREATE;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeOps.SET_POLICY, columnPolicy);
            NodeUpdater.set(composer, NodeOps.SET_LOCALS, locals);
            Function2 setKeyHash = NodeOps.SET_KEY_HASH;
            if (composer.getInserting() || !Checks.same(composer.rememberedValue(), keyHash)) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeOps.SET_MODIFIER, materialized);
            String header = Strings.get(R.string.restore_browse_header, composer);
            State found = (State) this.state;
            // The footer string is chosen by the found list held in state. An empty list takes the
            // empty footer and any other list the normal one.
            Widgets.section(header, Strings.get(((List) found.getValue()).isEmpty() ? R.string.restore_browse_footer_empty
                    : R.string.restore_browse_footer, composer), null, null,
                    ComposeUtil.composable(-162186319, new MenuContent((State) this.versionState, found, (BackupClient) this.callback, restore, (State) this.secondary), composer), composer, 24576, 12);
            // detail holds an optional error string. When it is non-null it is drawn full width,
            // padded 16 by 8, in the scheme's error colour.
            String error = (String) ((State) this.detail).getValue();
            composer.startReplaceGroup(-961473866);
            if (error != null) {
                TextStyle bodyLarge = ((Typography) composer.consume(TypographyLocal.KEY)).getBodyLarge();
                long errorColor = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.KEY));
                Texts.text(error,
                        UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 16,
                        8), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 48, 0, 65528);
            }
            composer.endReplaceGroup();
            Widgets.spacer(composer, UiCalls.height(base, 24));
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each call reads kind and dispatches to one layout. Kinds 3, 5, 7, 8 and 9 go to the private
     * build methods and the others are laid out inline. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        // The fields are copied into locals once, so the inline branches can cast them to their
        // own types by name.
        androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
        Object empty = Markers.EMPTY;
        Unit done = Unit.INSTANCE;
        Object callback = this.callback;
        Object detail = this.detail;
        Object secondary = this.secondary;
        Object items = this.items;
        Object state = this.state;
        Object extra = this.extra;
        Object versionState = this.versionState;
        Object host = this.host;
        switch (this.kind) {
            case 1:
                {
                    // Kind 1 is a lazy voice list filling the scaffold area inside its padding,
                    // with the same changed-flag test on the padding.
                    PaddingValues padding = (PaddingValues) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    Checks.checkParam(padding, "padding");
                    if ((((6 & flags) == 0 ? flags | (composer.changed(padding) ? 4 : 2) : flags) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipCurrentGroup();
                    } else {
                        // The system voice label is resolved before the remember keys. A change in
                        // that string rebuilds the list content.
                        String systemVoice = Strings.get(R.string.voice_provider_system, composer);
                        Modifier listModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                        composer.startReplaceGroup(638744615);
                        State selectedVoice = (State) state;
                        boolean selectedChanged = composer.changed(selectedVoice);
                        ArrayList voices = (ArrayList) items;
                        // The content is rebuilt when the selected voice State, the voices list
                        // instance, versionState, the VoiceSettings, the installed set or the
                        // system voice label changes.
                        boolean changed = selectedChanged | composer.changedInstance(voices) | composer.changed((State) versionState) | composer.changed((VoiceSettings) host);
                        Set installed = (Set) extra;
                        boolean allChanged = changed | composer.changedInstance(installed) | composer.changed(systemVoice);
                        Object rememberedContent = composer.rememberedValue();
                        if (allChanged || rememberedContent == empty) {
                            State secondaryState = (State) secondary;
                            State versionValue = (State) versionState;
                            VoiceSettings voiceSettings = (VoiceSettings) host;
                            State detailState = (State) detail;
                            State callbackState = (State) callback;
                            // VoiceList captures the three remaining States as well, which are not
                            // keys.
                            rememberedContent = new VoiceList(voices, secondaryState, versionValue, voiceSettings, installed, systemVoice, selectedVoice, detailState, callbackState);
                            composer.updateRememberedValue(rememberedContent);
                        }
                        Function1 content = (Function1) rememberedContent;
                        composer.endReplaceGroup();
                        LazyLists.column(listModifier, null, null, false, null, null, null, false, null, content, composer, 0, 510);
                    }
                    return done;
                }
            case 2:
                {
                    // Kind 2 is a model catalog sheet, 85 percent of the height and padded for the
                    // system bars. It holds a title, a search field, a count line, a divider and a
                    // weighted lazy list.
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    Checks.checkParam(scope, "$this$ModalBottomSheet");
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipCurrentGroup();
                    } else {
                        Modifier sheetModifier = InsetPadding.systemBars(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(base, 0.85F));
                        MeasurePolicy columnPolicy = ColumnLayouts.policy(Arrangements.TOP, Alignments.START, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = UiKit.materialize(composer, sheetModifier);
                        UiNode.FACTORY.getClass();
                        Function0 create = NodeOps.CREATE;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(create);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeOps.SET_POLICY, columnPolicy);
                        NodeUpdater.set(composer, NodeOps.SET_LOCALS, locals);
                        Function2 setKeyHash = NodeOps.SET_KEY_HASH;
                        if (composer.getInserting() || !Checks.same(composer.rememberedValue(), keyHash)) {
                            Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeOps.SET_MODIFIER, materialized);
                        String title = Strings.get(R.string.bot_model, composer);
                        TextStyle titleMedium = ((Typography) composer.consume(TypographyLocal.KEY)).getTitleMedium();
                        FontWeights titleWeight = FontWeights.STRONG;
                        float horizontalPadding = 20;
                        Texts.text(title, UiCalls.padding(base, horizontalPadding, 8), 0L, 0L, null, titleWeight, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, titleMedium, composer, 196656, 0, 65500);
                        State query = (State) state;
                        String queryText = (String) query.getValue();
                        Modifier fieldModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base,
                                1.0F), horizontalPadding, 4);
                        composer.startReplaceGroup(-781345174);
                        boolean queryChanged = composer.changed(query);
                        Object rememberedSetter = composer.rememberedValue();
                        // Unlike the kind 3 setter, this one is keyed on the query State. A
                        // different State instance builds a new setter.
                        if (queryChanged || rememberedSetter == empty) {
                            rememberedSetter = new StringSetter(query, 0);
                            composer.updateRememberedValue(rememberedSetter);
                        }
                        Function1 onQueryChange = (Function1) rememberedSetter;
                        composer.endReplaceGroup();
                        OutlinedFields.field(queryText, onQueryChange, fieldModifier, false, false, null, null, SearchSlots.LABEL, null, null, null, null, null, false,
                                null, null, null, true, 0, 0, null, null, null, composer, 12583296, 12582912, 0, 8257400);
                        // The count line sums two fields over the groups. For example, groups with
                        // visible 3 and 5 and totals 10 and 7 give 8 and 17, formatted into the
                        // bot_model_catalog_count string.
                        Iterable groups = (List) items;
                        Checks.checkParam(groups, "sections");
                        int visible = 0;
                        for (CatalogGroup group : (Iterable<CatalogGroup>) groups) {
                            visible += group.visibleCount;
                        }
                        Integer visibleCount = visible;
                        int total = 0;
                        for (CatalogGroup group : (Iterable<CatalogGroup>) groups) {
                            total += group.totalCount;
                        }
                        String countText = Strings.format(R.string.bot_model_catalog_count, new Object[]{visibleCount, total}, composer);
                        TextStyle labelMedium = ((Typography) composer.consume(TypographyLocal.KEY)).getLabelMedium();
                        CompositionLocal colorKey = ColorLocal.KEY;
                        long countColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey));
                        Texts.text(countText, UiCalls.padding(base, horizontalPadding, 6), countColor, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 48, 0, 65528);
                        // The divider uses outlineVariant at half alpha under the count line.
                        Dividers.horizontal(null, 0.0F, ColorUtil.withAlpha(ColorRoles.outlineVariant((ColorScheme) composer.consume(colorKey)), 0.5F), composer, 0, 3);
                        if (!(1.0F > 0.0)) {
                            Errors.illegalArgument("invalid weight; must be greater than zero");
                        }
                        float weight = Ranges.atMost(1.0F, Float.MAX_VALUE);
                        // This weight uses fill. The list takes exactly the height left under the
                        // fixed rows, unlike the unfilled weight in kind 3.
                        Modifier listModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(new LayoutWeightElement(weight, true), 1.0F);
                        composer.startReplaceGroup(-781309832);
                        List models = (List) extra;
                        // The rows are rebuilt when the models list instance, the query, the
                        // selection State, the selected id, the select handler or the details
                        // handler changes.
                        boolean modelsChanged = composer.changedInstance(models) | composer.changed(query);
                        State selection = (State) versionState;
                        boolean selectionChanged = modelsChanged | composer.changed(selection);
                        String selectedId = (String) secondary;
                        boolean selectedChanged = selectionChanged | composer.changed(selectedId);
                        Function1 onSelect = (Function1) detail;
                        boolean selectChanged = selectedChanged | composer.changed(onSelect);
                        Function1 onDetails = (Function1) callback;
                        boolean changed = selectChanged | composer.changed(onDetails);
                        Object rememberedRows = composer.rememberedValue();
                        if (changed || rememberedRows == empty) {
                            rememberedRows = new ModelRows(models, query, selection, selectedId, onSelect, onDetails, 0);
                            composer.updateRememberedValue(rememberedRows);
                        }
                        Function1 rows = (Function1) rememberedRows;
                        composer.endReplaceGroup();
                        // The lazy column uses the LazyListState held in host. Its scroll position
                        // lives with the caller and not with this lambda.
                        LazyLists.column(listModifier, (LazyListState) host, null, false, null, null, null, false, null, rows, composer, 0, 508);
                        composer.endNode();
                    }
                    return done;
                }
            case 3:
                return buildModelPickerSheet(receiver, composerArg, flagsArg);
            case 4:
                {
                    // Kind 4 is a choice sheet with a title, a remote connector row, and a local
                    // connector row shown only when a runtime is present.
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    Checks.checkParam(scope, "$this$ModalBottomSheet");
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipCurrentGroup();
                    } else {
                        Modifier sheetModifier = InsetPadding.navigationBars(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base,
                                1.0F), 0.0F, 0.0F, 0.0F, 24, 7));
                        MeasurePolicy columnPolicy = ColumnLayouts.policy(Arrangements.TOP, Alignments.START, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = UiKit.materialize(composer, sheetModifier);
                        UiNode.FACTORY.getClass();
                        Function0 create = NodeOps.CREATE;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(create);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeOps.SET_POLICY, columnPolicy);
                        NodeUpdater.set(composer, NodeOps.SET_LOCALS, locals);
                        Function2 setKeyHash = NodeOps.SET_KEY_HASH;
                        if (composer.getInserting() || !Checks.same(composer.rememberedValue(), keyHash)) {
                            Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeOps.SET_MODIFIER, materialized);
                        String title = Strings.get(R.string.connectors_add_choice_title, composer);
                        TextStyle titleMedium = ((Typography) composer.consume(TypographyLocal.KEY)).getTitleMedium();
                        Texts.text(title, UiCalls.padding(base, 16, 8), 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 48, 0, 65532);
                        String remoteTitle = Strings.get(R.string.connectors_add_remote, composer);
                        String remoteHint = Strings.get(R.string.connectors_add_remote_hint, composer);
                        ImageVector remoteIcon = ConnectorIcons.remote();
                        composer.startReplaceGroup(1959463822);
                        Object rememberedRemote = composer.rememberedValue();
                        State stateValue = (State) state;
                        // The remote action is remembered without keys. Later passes keep the
                        // lambda built from the first set of State objects.
                        if (rememberedRemote == empty) {
                            State secondaryState = (State) secondary;
                            State detailState = (State) detail;
                            State versionValue = (State) versionState;
                            State callbackState = (State) callback;
                            State hostState = (State) host;
                            rememberedRemote = new AddRemoteAction(stateValue, versionValue, secondaryState, detailState, callbackState, hostState, 3);
                            composer.updateRememberedValue(rememberedRemote);
                        }
                        Function0 onAddRemote = (Function0) rememberedRemote;
                        composer.endReplaceGroup();
                        LocalRuntime runtime = (LocalRuntime) items;
                        // The remote row draws a divider only when the local row follows, which
                        // happens when items holds a non-null runtime.
                        Widgets.listItem(remoteTitle, remoteHint, null, remoteIcon, 0L, onAddRemote, false, runtime != null, 0L, null, null, 0.0F, composer, 196608, 0, 3924);
                        composer.startReplaceGroup(1959477247);
                        if (runtime != null) {
                            String localTitle = Strings.get(R.string.connectors_add_local, composer);
                            String localHint = Strings.get(R.string.connectors_add_local_hint, composer);
                            ImageVector localIcon = PackCards.localIcon();
                            composer.startReplaceGroup(1959487019);
                            Object rememberedLocal = composer.rememberedValue();
                            // The local action is also built once, from the state and extra
                            // States.
                            if (rememberedLocal == empty) {
                                State extraState = (State) extra;
                                rememberedLocal = new AddLocalAction(6, stateValue, extraState);
                                composer.updateRememberedValue(rememberedLocal);
                            }
                            Function0 onAddLocal = (Function0) rememberedLocal;
                            composer.endReplaceGroup();
                            Widgets.listItem(localTitle, localHint, null, localIcon, 0L, onAddLocal, false, false, 0L, null, null, 0.0F, composer, 12779520, 0, 3924);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    return done;
                }
            case 5:
                return buildCatalogList(receiver, composerArg, flagsArg);
            case 7:
                return buildPackCards(receiver, composerArg, flagsArg);
            case 8:
                return buildRefreshableList(receiver, composerArg, flagsArg);
            case 9:
                return buildRestoreBrowser(receiver, composerArg, flagsArg);
            default:
                {
                    // The default branch stacks the account, background, developer, connectors,
                    // logs and products sections, followed by a 24 tall spacer.
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    Checks.checkParam(scope, "$this$SettingsScaffold");
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipCurrentGroup();
                    } else {
                        String accountName = (String) host;
                        Function0 onAccount = (Function0) extra;
                        // The account section has a fixed escaped title. Its content pairs the
                        // account name in host with the handler in extra.
                        SettingsSections.section("\u8d26\u53f7", null, ComposeUtil.composable(868102599, new AccountContent(accountName, onAccount, 1), composer), composer, 390, 2);
                        String backgroundHeader = Strings.get(R.string.bg_section_header, composer);
                        String backgroundFooter = Strings.get(R.string.bg_section_footer, composer);
                        Function0 onBackground = (Function0) state;
                        SettingsSections.section(backgroundHeader, backgroundFooter, ComposeUtil.composable(-40961794, new NavRow(onBackground, 19), composer), composer, 384, 0);
                        composer.startReplaceGroup(1673382357);
                        float gutter = Dimens.GUTTER;
                        WidthClass widthClass = (WidthClass) items;
                        WidthClass compact = WidthClass.COMPACT;
                        // The developer and connectors sections appear only when the width class
                        // is not COMPACT. Each sits in its own replace group with the same test,
                        // so the slots of either section stay apart.
                        if (widthClass != compact) {
                            String developerTitle = Strings.get(R.string.developer_title, composer);
                            Function0 onDeveloper = (Function0) versionState;
                            SettingsSections.section(developerTitle, null, ComposeUtil.composable(1470499618, new NavRow(onDeveloper, 20), composer), composer, 384, 2);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1673412031);
                        if (widthClass != compact) {
                            String connectorsTitle = Strings.get(R.string.connectors_title, composer);
                            Function0 onConnectors = (Function0) secondary;
                            SettingsSections.section(connectorsTitle, null, ComposeUtil.composable(-958011495, new NavRow(onConnectors, 21), composer), composer, 384, 2);
                        }
                        composer.endReplaceGroup();
                        String logsTitle = Strings.get(R.string.settings_section_logs, composer);
                        Function0 onLogs = (Function0) detail;
                        SettingsSections.section(logsTitle, null, ComposeUtil.composable(1044396031, new NavRow(onLogs, 22), composer), composer, 384, 2);
                        String productsTitle = Strings.get(R.string.settings_products, composer);
                        Function0 onProducts = (Function0) callback;
                        SettingsSections.section(productsTitle, null, ComposeUtil.composable(2129753856, new NavRow(onProducts, 23), composer), composer, 384, 2);
                        Widgets.spacer(composer, UiCalls.height(base, 24));
                    }
                    return done;
                }
        }
    }

    /**
     * Builds kind 8. items is the WorkScope, host the settings and extra the fetcher. detail is
     * the entry list, state the refreshing flag and callback the long-press handler. versionState
     * is the selected key and secondary the State passed to each menu.
     */
    public SettingsContent(WorkScope items, ModelSettings host, ModelFetcher extra, List detail, State state, Function1 callback, State versionState, State secondary) {
        this.kind = 8;
        this.items = items;
        this.host = host;
        this.extra = extra;
        this.detail = detail;
        this.state = state;
        this.callback = callback;
        this.versionState = versionState;
        this.secondary = secondary;
    }

    /**
     * Builds kind 4. items is the runtime that decides whether the local row is shown, and the
     * seven States are captured by the two add actions.
     */
    public SettingsContent(LocalRuntime items, State state, State versionState, State secondary, State detail, State callback, State host, State extra) {
        this.kind = 4;
        this.items = items;
        this.state = state;
        this.versionState = versionState;
        this.secondary = secondary;
        this.detail = detail;
        this.callback = callback;
        this.host = host;
        this.extra = extra;
    }

    /**
     * Stores kind as given and the arguments in the order listed. The branch for that kind must
     * find the types it casts to in each field.
     */
    public SettingsContent(State state, Object items, Object host, List extra, Object versionState, Serializable secondary, Function2 detail, Object callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.items = items;
        this.host = host;
        this.extra = extra;
        this.versionState = versionState;
        this.secondary = secondary;
        this.detail = detail;
        this.callback = callback;
    }

    /**
     * Builds kind 1. state is the selected voice, items the voice list, host the VoiceSettings and
     * extra the installed set. The other three States reach VoiceList.
     */
    public SettingsContent(State state, ArrayList items, State versionState, VoiceSettings host, Set extra, State secondary, State detail, State callback) {
        this.kind = 1;
        this.state = state;
        this.items = items;
        this.versionState = versionState;
        this.host = host;
        this.extra = extra;
        this.secondary = secondary;
        this.detail = detail;
        this.callback = callback;
    }

    /**
     * Builds kind 9. items is the restore state, host the backup list, extra the query and
     * callback the client. state, versionState, secondary and detail hold the found list, two menu
     * States and the error.
     */
    public SettingsContent(RestoreState items, List host, String extra, BackupClient callback, State state, State versionState, State secondary, State detail) {
        this.kind = 9;
        this.items = items;
        this.host = host;
        this.extra = extra;
        this.callback = callback;
        this.state = state;
        this.versionState = versionState;
        this.secondary = secondary;
        this.detail = detail;
    }

    /**
     * A second general form with kind as its last argument. It takes every field as Object in a
     * different order from the one above.
     */
    public SettingsContent(Object items, Object host, Object extra, Object state, Object versionState, Object secondary, Object detail, Object callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.host = host;
        this.extra = extra;
        this.state = state;
        this.versionState = versionState;
        this.secondary = secondary;
        this.detail = detail;
        this.callback = callback;
    }

    /**
     * Builds kind 3. items is the model list, state the selection, host the selected id and extra
     * the picker. secondary and detail are the select and expand handlers, callback the close
     * handler and versionState the search query.
     */
    public SettingsContent(List items, State state, String host, PickerModel extra, Function1 secondary, Function0 detail, Function0 callback, State versionState) {
        this.kind = 3;
        this.items = items;
        this.state = state;
        this.host = host;
        this.extra = extra;
        this.secondary = secondary;
        this.detail = detail;
        this.callback = callback;
        this.versionState = versionState;
    }
}
