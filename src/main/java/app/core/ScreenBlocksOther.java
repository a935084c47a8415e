// Kinds of ScreenBlocks (app/core/ScreenBlocks.java, R8-merged composable blocks behind a kind switch) that no file
// constructs, moved here unchanged with the kind-7 constructor: 2 the API-key field of a provider form, 3 the backup
// history summary, 4 the speech-model downloads sheet, 5 and 7 menu items, 6 a workflow's node-run screen, 11 the
// context-window and max-output fields, 12 the reset section, 17 a modal sheet's body, 20 the skill import sheet,
// 21 the emoji picker, 22 the speech-language sheet, 23 an image preview, 25 the usage ledger card (24, the
// voice-correction section, is back in ScreenBlocks for the system permissions page) and the default branch (a node-run card). They wait for classes in no file (WorkflowViewModel,
// WorkflowUiState, BackupHistory, DownloadQueue, EmojiSet, FailureBox and the lambda classes they build) and
// move back into ScreenBlocks, bodies unchanged, once those compile and a file constructs them.
package app.core;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import app.chat.Requirements;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.font.FontWeight;
import com.priviren.app.backup.BackupHistory;
import kotlin.enums.EnumEntries;
import kotlin.collections.builders.ListBuilder;
import androidx.compose.ui.graphics.vector.PathBuilder;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.priviren.app.R;
import com.priviren.app.data.db.WorkflowNodeRunEntity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;
import com.priviren.app.compose.UiCalls;

/**
 * Each instance draws one composable block chosen by kind, and invoke casts the three untyped
 * fields to whatever that kind expects. The same field therefore holds a String for one kind and a
 * callback, state or model object for another. A wrong type is not caught when the instance is
 * built: it surfaces as a ClassCastException only when the block is composed. Every branch takes
 * its receiver scope, the Composer and the changed flags from the three arguments of invoke, in
 * that order.
 */
public final class ScreenBlocksOther implements ComposableBlock {
    /**
     * Picks the branch in invoke. A value with no case of its own falls into the default node-run
     * card, which casts holder to WorkflowNodeRunEntity and owner and extra to String. So a kind
     * such as 0, 1, 8 or 9 passed to invoke is drawn as that card, not by the switch further down.
     */
    public final int kind;
    /**
     * Its type depends on kind: the change callback for 2, a Context for 4 and 7, the menu's
     * expanded state for 5, a workflow reference for 6, the max-token state for 11, a Function0
     * for 12, 17 and 22, a MutableState for 20, the confirm callback for 21, the rendered-image
     * state for 23, SharedPreferences for 25 and the run entity for the default card.
     */
    public final Object holder;
    /**
     * Its type depends on kind: the field text for 2, a BackupHistory for 3, the downloads state
     * for 4, the first menu action for 5, the selected id for 6, the target string for 7, a
     * ProviderModel for 11, a SettingsRepo for 12, the title for 17 and the default card, a
     * callback for 20, the emoji state for 21, the language list for 22, the formula source for 23
     * and a UsageSummary for 25.
     */
    public final Object owner;
    /**
     * Its type depends on kind: the lock state for 2, a Function0 for 3, a DownloadQueue for 4,
     * the second menu action for 5, the node id filter for 6, a MutableState for 7, the
     * context-window state for 11, a ModelDraft for 12, body content for 17, the importing state
     * for 20, the cancel callback for 21, the selection state for 22, a TextSpec for 23, the
     * dismissed state for 25 and the subtitle for the default card.
     */
    public final Object extra;

    /**
     * General constructor. The caller must pass holder, owner and extra in the types that the
     * chosen kind later casts them to, as the field notes list. Nothing is checked here, so a
     * mismatch shows up only at composition.
     */
    public ScreenBlocksOther(int kind, Object holder, Object owner, Object extra, boolean marker) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Kind-7 constructor. It puts state in extra, context in holder and target in owner, which are
     * the slots the kind-7 branch reads when it builds its OpenAction.
     */
    public ScreenBlocksOther(MutableState state, Context context, String target) {
        kind = 7;
        this.extra = state;
        this.holder = context;
        this.owner = target;
    }

    /**
     * Dispatches on kind. Kinds 2 to 7 and the default card are composed inline; the other listed
     * kinds go to private builders. Every path returns Unit.INSTANCE, so the block can stand
     * wherever a composable lambda returning Unit is expected.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 2:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
                    // The group is skipped only when the changed flags report nothing relevant and
                    // the composer is in a skipping pass; otherwise the block composes again. Most
                    // branches and builders below open with this same test.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion base = Modifier.Companion;
                        Modifier padded = UiCalls.padding(base, 16);
                        // The outer column stacks its children from the top, aligned to the start
                        // edge.
                        MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierOps.materialize(composer, padded);
                        LayoutNodes.companion.getClass();
                        Function0 factory = NodeSetters.constructor;
                        // This opens a layout node, and the same sequence recurs through the file.
                        // startReusableNode is called first; the node is created when inserting
                        // and reused otherwise; then the measure policy, the composition locals,
                        // the key hash and the modifier are set, in that order. The content
                        // follows, and endNode closes the node. Each startReusableNode needs
                        // exactly one endNode on every path, or the composer's slot table stops
                        // matching the tree.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, NodeSetters.setPolicy, columnPolicy);
                        NodeUpdates.set(composer, NodeSetters.setLocals, locals);
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        // The key hash is written only on first insertion or when the remembered
                        // value differs from the current composite key hash, so a node whose hash
                        // has not changed skips the write.
                        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, NodeSetters.setModifier, materialized);
                        // The field can be edited only while the state in extra is off. Once isOn
                        // reports true, the field receives false here.
                        boolean editable = !Composables.isOn((MutableState) this.extra);
                        // Masks the typed key with a fixed character, so the value is not shown as
                        // plain text on screen.
                        PasswordVisualTransformation mask = new PasswordVisualTransformation('\u2022');
                        Modifier fieldModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                        ComposableContent label = FieldLabels.label;
                        // owner supplies the current text and holder receives each edit. The
                        // trailing integers are the Compose flag words for this argument list, so
                        // adding or moving an argument means they no longer line up.
                        OutlinedFields.field((String) this.owner, (Function1) this.holder, fieldModifier, editable, false, null, label, null, null, null, null, null, null,
                                false, mask, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0, 8241072);
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$SettingsScaffold");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Title of the summary card. The lines that follow build an optional
                        // subtitle from the history's categories, then draw up to three cards.
                        String summaryTitle = Strings.resource(R.string.backup_history_summary, composer);
                        BackupHistory history = (BackupHistory) this.owner;
                        List categories = history.categories;
                        // An empty category list is treated the same as no list, so the subtitle
                        // is left out instead of showing nothing after its label.
                        if (categories.isEmpty()) {
                            categories = null;
                        }
                        // Replace groups bracket each conditional or looped call, so the composer
                        // can swap that part when a different path is taken. Every start in this
                        // branch has a matching end on every path.
                        composer.startReplaceGroup(22344662);
                        ArrayList labels;
                        if (categories == null) {
                            labels = null;
                        } else {
                            labels = new ArrayList<>();
                            for (String key : (List<String>) categories) {
                                BackupCategory.companion.getClass();
                                // Each stored key is looked up as a BackupCategory. A key that
                                // matches a category is shown by its localized label; any other
                                // key is shown as it is. For example, with one recognised key and
                                // one unrecognised key, the joined text holds the first key's
                                // label and then the second key verbatim, separated by ", ".
                                BackupCategory category = HorizontalArrangement.categoryOf(key);
                                composer.startReplaceGroup(22346776);
                                String localized;
                                if (category == null) {
                                    localized = null;
                                } else {
                                    localized = Strings.resource(Composables.labelRes(category), composer);
                                }
                                composer.endReplaceGroup();
                                if (localized != null) {
                                    key = localized;
                                }
                                labels.add(key);
                            }
                        }
                        composer.endReplaceGroup();
                        String joined;
                        if (labels != null) {
                            joined = Lists.joinToString(labels, ", ", null, null, null, 62);
                        } else {
                            joined = null;
                        }
                        composer.startReplaceGroup(22350761);
                        // With no categories, included stays null and the summary card gets no
                        // subtitle. Otherwise the joined labels fill the format of the included
                        // resource.
                        String included = joined == null ? null : Strings.formatResource(R.string.backup_history_included, new Object[]{joined}, composer);
                        composer.endReplaceGroup();
                        // The summary card is always drawn, with a CardContent over the history
                        // and the Function0 in extra. The destinations card appears only when
                        // history.destinations is not empty, and it receives the Function1 in
                        // holder. The log card always follows, then a 24 spacer.
                        SettingsUi.card(summaryTitle, included, null, null, Composables.composableLambda(375721537, new CardContent(history, 2, (Function0) this.extra), composer), composer, 24576, 12);
                        composer.startReplaceGroup(22430239);
                        if (!history.destinations.isEmpty()) {
                            SettingsUi.card(Strings.resource(R.string.backup_history_destinations, composer), null, null, null,
                                    Composables.composableLambda(-223729764, new CardContent(history, 3, (Function1) this.holder), composer), composer, 24576, 14);
                        }
                        composer.endReplaceGroup();
                        SettingsUi.card(Strings.resource(R.string.backup_history_log, composer), null, null, null,
                                Composables.composableLambda(1151181176, new LogContent(3, history), composer), composer, 24576, 14);
                        SettingsUi.spacer(composer, UiCalls.height(Modifier.Companion, 24));
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$ModalBottomSheet");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion base = Modifier.Companion;
                        Modifier sheetModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base,
                                1.0F), 16, 0.0F, 2);
                        float bottom;
                        // The same 24 serves as the sheet's bottom padding and, further down, as
                        // the vertical padding around the empty-list text.
                        float emptyPadding = bottom = 24;
                        Modifier padded = UiCalls.padding(sheetModifier, 0.0F, 0.0F, 0.0F, bottom, 7);
                        MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierOps.materialize(composer, padded);
                        LayoutNodes.companion.getClass();
                        Function0 factory = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = NodeSetters.setPolicy;
                        NodeUpdates.set(composer, setPolicy, columnPolicy);
                        Function2 setLocals = NodeSetters.setLocals;
                        NodeUpdates.set(composer, setLocals, locals);
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Function2 setModifier = NodeSetters.setModifier;
                        NodeUpdates.set(composer, setModifier, materialized);
                        Alignment.Vertical centerVertical = Alignments.centerVertical;
                        Modifier headerModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                        MeasurePolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertical, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierOps.materialize(composer, headerModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, rowPolicy);
                        NodeUpdates.set(composer, setLocals, rowLocals);
                        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            GroupHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, setModifier, rowMaterialized);
                        String title = Strings.resource(R.string.browser_downloads_title, composer);
                        TextStyle titleStyle = ((Typography) composer.consume(TypeLocals.LOCAL)).getTitleMedium();
                        FontWeight semiBold = Weights.semiBold;
                        // The weight must be positive, and coerceMax caps it at Float.MAX_VALUE;
                        // the constant 1 passes. A weight of 1 lets the title take the rest of the
                        // row, which pushes the clear button to the end.
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        TextBlocks.text(title, new LayoutWeightElement(Labels.coerceMax(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, semiBold, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65500);
                        // This group wraps the optional clear button. It is ended after the
                        // labelled block, whichever way control leaves that block.
                        composer.startReplaceGroup(-1449706514);
                        MutableState downloads = (MutableState) this.owner;
                        List items = (List) downloads.getValue();
                        Object empty = Remembered.EMPTY;
                        DownloadQueue queue = (DownloadQueue) this.extra;
                        // The clear action appears once any download is no longer in progress.
                        clearButton: {
                            // Walks the items until one is not DOWNLOADING; if every item is still
                            // downloading, the labelled break skips the button. An empty list
                            // never enters the walk, so it shows no button either. Example: states
                            // DOWNLOADING, DOWNLOADING show no button; DOWNLOADING followed by any
                            // other state stops at the second item and shows the button.
                            if (items == null || !items.isEmpty()) {
                                Iterator iterator = items.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break clearButton;
                                    }
                                } while (((DownloadItem) iterator.next()).state == DownloadState.DOWNLOADING);
                                composer.startReplaceGroup(-1449702761);
                                boolean queueChanged = composer.changedInstance(queue);
                                Object remembered = composer.rememberedValue();
                                // The ClearDownloads callback is rebuilt only when the queue
                                // instance changes; otherwise the remembered one is reused across
                                // recompositions.
                                if (queueChanged || remembered == empty) {
                                    remembered = new ClearDownloads(queue, 0);
                                    composer.updateRememberedValue(remembered);
                                }
                                Function0 onClear = (Function0) remembered;
                                composer.endReplaceGroup();
                                Buttons.textButton(onClear, null, false, null, null, null, null, null, null, DownloadLabels.clearAll, composer, 805306368, 510);
                            }
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        // The list is read from the state again. When it is empty a muted hint is
                        // shown; otherwise a lazy column is drawn, and its item content is a
                        // ToggleAction over the downloads state, the queue and the context,
                        // rebuilt when any of the three changes.
                        if (((List) downloads.getValue()).isEmpty()) {
                            composer.startReplaceGroup(-1866629723);
                            String emptyText = Strings.resource(R.string.browser_downloads_empty, composer);
                            TextStyle bodyStyle = ((Typography) composer.consume(TypeLocals.LOCAL)).getBodyMedium();
                            long muted = ((ThemeColors) composer.consume(ColorLocal.LOCAL)).muted;
                            TextBlocks.text(emptyText, UiCalls.padding(base, 0.0F, emptyPadding, 1), muted, 0L, null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1866293559);
                            composer.startReplaceGroup(-1030033458);
                            boolean invalid = composer.changed(downloads) | composer.changedInstance(queue);
                            Context context = (Context) this.holder;
                            boolean invalid2 = invalid | composer.changedInstance(context);
                            Object remembered = composer.rememberedValue();
                            if (invalid2 || remembered == empty) {
                                ToggleAction listContent = new ToggleAction(7, downloads, queue, context, false);
                                composer.updateRememberedValue(listContent);
                                remembered = listContent;
                            }
                            Function1 content = (Function1) remembered;
                            composer.endReplaceGroup();
                            LazyLists.column(null, null, null, false, null, null, null, false, null, content, composer, 0, 511);
                            composer.endReplaceGroup();
                        }
                        // Closes the sheet's outer column; the header row was already closed by
                        // the earlier endNode.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$AetherMenu");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Each menu item is added only when its action is non-null, so a caller
                        // can hide either item by passing null.
                        composer.startReplaceGroup(694970346);
                        Object empty = Remembered.EMPTY;
                        MutableState expanded = (MutableState) this.holder;
                        Function0 firstAction = (Function0) this.owner;
                        if (firstAction != null) {
                            ComposableContent firstIcon = MenuContent.primaryIcon;
                            composer.startReplaceGroup(694976045);
                            boolean actionChanged = composer.changed(firstAction);
                            Object remembered = composer.rememberedValue();
                            if (actionChanged || remembered == empty) {
                                // Pairs the first action with the menu's expanded state. The
                                // remembered instance is replaced only when the action changes,
                                // not when a different state object is passed in.
                                remembered = new MenuAction(firstAction, expanded, 3);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            MenuItems.menuItem(firstIcon, onClick, null, MenuContent.primaryLabel, null, false, null, null, null, composer, 3078, 500);
                        }
                        composer.endReplaceGroup();
                        Function0 secondAction = (Function0) this.extra;
                        if (secondAction != null) {
                            ComposableContent secondIcon = MenuContent.secondaryIcon;
                            composer.startReplaceGroup(694988843);
                            boolean actionChanged = composer.changed(secondAction);
                            Object remembered = composer.rememberedValue();
                            if (actionChanged || remembered == empty) {
                                // The second item is built the same way, with its own kind code
                                // for MenuAction.
                                remembered = new MenuAction(secondAction, expanded, 4);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            MenuItems.menuItem(secondIcon, onClick, null, MenuContent.secondaryLabel, null, false, null, null, null, composer, 3078, 500);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(padding, "padding");
                    // Here the receiver is PaddingValues, not a column scope. If the caller has
                    // not already reported whether padding changed, the composer is asked. The
                    // group is skipped only if padding is unchanged and the composer is skipping.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The column fills the screen, applies the scaffold's padding and then
                        // scrolls vertically with a remembered scroll state.
                        Modifier scrolling = Scrolls.verticalScroll(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F),
                                padding), Scrolls.rememberScroll(composer));
                        MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierOps.materialize(composer, scrolling);
                        LayoutNodes.companion.getClass();
                        Function0 factory = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, NodeSetters.setPolicy, columnPolicy);
                        NodeUpdates.set(composer, NodeSetters.setLocals, locals);
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, NodeSetters.setModifier, materialized);
                        composer.startReplaceGroup(-1804366281);
                        composer.startReplaceGroup(-58207930);
                        WorkflowRef workflow = (WorkflowRef) this.holder;
                        // With no workflow, only a placeholder card is shown, and both open
                        // replace groups are ended here. The other path ends the inner group at
                        // once and the outer group after the spacer, so each path stays balanced.
                        if (workflow == null) {
                            SettingsUi.card(null, null, null, null, Placeholders.noWorkflow, composer, 24576, 15);
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        } else {
                            composer.endReplaceGroup();
                            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                            CoreUtils.checkParameterNotNull(context, "appContext");
                            WorkflowFactory workflowFactory = new WorkflowFactory(context, workflow);
                            StoreOwner storeOwner = OwnerLocals.current(composer);
                            if (storeOwner == null) {
                                // A ViewModelStoreOwner must be provided above this block; without
                                // one, composition stops here with this exception.
                                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            }
                            // Creation extras come from the owner's default factory when the owner
                            // offers one, and otherwise are empty. The WorkflowFactory built from
                            // the context and the workflow is what creates the view model.
                            CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                            WorkflowViewModel viewModel = (WorkflowViewModel) ViewModels.obtain(Classes.kotlinClass(WorkflowViewModel.class), storeOwner, null, workflowFactory, extras, composer);
                            MutableState state = UiValues.collectState(viewModel.state, composer);
                            Iterable runs = ((WorkflowUiState) state.getValue()).runs;
                            ArrayList matching = new ArrayList<>();
                            // Keeps only the runs whose nodeId equals the node id in extra, in
                            // their original order.
                            for (Object run : runs) {
                                if (((RunItem) run).nodeId.equals((String) this.extra)) {
                                    matching.add(run);
                                }
                            }
                            String selectedId = (String) this.owner;
                            // An empty selected id never counts as selected, even if selectedIds
                            // contains an empty string.
                            boolean isSelected = selectedId.length() > 0 && ((WorkflowUiState) state.getValue()).selectedIds.contains(selectedId);
                            RunSelection selection = ((WorkflowUiState) state.getValue()).selection;
                            SettingsUi.card(null, null, null, null, Composables.composableLambda(1267241442, new RunContent(isSelected, selectedId, matching, selection, viewModel, state), composer), composer,
                                    24576, 15);
                            String message = ((WorkflowUiState) state.getValue()).message;
                            composer.startReplaceGroup(-58126419);
                            // The message card is shown only while the state carries a message; it
                            // gets a MessageContent over that message and the view model.
                            if (message != null) {
                                SettingsUi.card(null, null, null, null, Composables.composableLambda(747861566, new MessageContent(message, viewModel, 1), composer), composer, 24576, 15);
                            }
                            composer.endReplaceGroup();
                            SettingsUi.spacer(composer, UiCalls.height(Modifier.Companion, 24));
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$AetherMenu");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableContent icon = FileMenu.icon;
                        composer.startReplaceGroup(351877925);
                        MutableState state = (MutableState) this.extra;
                        boolean stateChanged = composer.changed(state);
                        Context context = (Context) this.holder;
                        boolean invalid = stateChanged | composer.changedInstance(context);
                        String target = (String) this.owner;
                        boolean invalid2 = invalid | composer.changed(target);
                        Object remembered = composer.rememberedValue();
                        // The open callback is rebuilt whenever the state, the context or the
                        // target changes, so it always holds the current three values.
                        if (invalid2 || remembered == Remembered.EMPTY) {
                            remembered = new OpenAction(context, target, state, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        MenuItems.menuItem(icon, onClick, null, FileMenu.label, null, false, null, null, null, composer, 3078, 500);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                return buildContextWindowFields(scopeArg, composerArg, changedArg);
            case 12:
                return buildResetSection(scopeArg, composerArg, changedArg);
            case 17:
                return buildModalSheetContent(scopeArg, composerArg, changedArg);
            case 20:
                return buildSkillImportSheet(scopeArg, composerArg, changedArg);
            case 21:
                return buildEmojiPickerSheet(scopeArg, composerArg, changedArg);
            case 22:
                return buildSpeechLangSheet(scopeArg, composerArg, changedArg);
            case 23:
                return buildImagePreview(scopeArg, composerArg, changedArg);
            case 25:
                return buildUsageLedgerCard(scopeArg, composerArg, changedArg);
            default:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Default branch: a card holding a row, which contains a weighted title and
                    // subtitle column and then a status chip. Below the row come an optional error
                    // line and an optional result block.
                    CoreUtils.checkParameterNotNull(scope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion base = Modifier.Companion;
                        Modifier cardModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base,
                                1.0F), 16);
                        Arrangement.Vertical top = Arrangements.top;
                        Alignment.Horizontal start = Alignments.startHorizontal;
                        MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierOps.materialize(composer, cardModifier);
                        LayoutNodes.companion.getClass();
                        Function0 factory = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = NodeSetters.setPolicy;
                        NodeUpdates.set(composer, setPolicy, columnPolicy);
                        Function2 setLocals = NodeSetters.setLocals;
                        NodeUpdates.set(composer, setLocals, locals);
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Function2 setModifier = NodeSetters.setModifier;
                        NodeUpdates.set(composer, setModifier, materialized);
                        Alignment.Vertical centerVertical = Alignments.centerVertical;
                        MeasurePolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertical, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        // The row takes the bare modifier, so within the padded column it is sized
                        // by its content.
                        Modifier rowMaterialized = ModifierOps.materialize(composer, base);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, rowPolicy);
                        NodeUpdates.set(composer, setLocals, rowLocals);
                        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            GroupHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, setModifier, rowMaterialized);
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        // The inner text column takes a weight of 1 in the row, so the status chip
                        // after it keeps its own width at the end.
                        LayoutWeightElement element = new LayoutWeightElement(Labels.coerceMax(1.0F, Float.MAX_VALUE), true);
                        MeasurePolicy textColumnPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
                        int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                        Modifier textMaterialized = ModifierOps.materialize(composer, element);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, textColumnPolicy);
                        NodeUpdates.set(composer, setLocals, textLocals);
                        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), textKeyHash)) {
                            GroupHelpers.updateKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, setModifier, textMaterialized);
                        FontWeight semiBold = Weights.semiBold;
                        TextBlocks.text((String) this.owner, null, 0L, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 196608, 0, 131038);
                        long subtitleSize = UiValues.sp(12);
                        CompositionLocal colorKey = ColorLocal.LOCAL;
                        long muted = ((ThemeColors) composer.consume(colorKey)).muted;
                        TextBlocks.text((String) this.extra, null, muted, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3072, 0, 131058);
                        // Closes the text column. The chip that follows is still inside the row,
                        // which the next endNode closes.
                        composer.endNode();
                        WorkflowNodeRunEntity run = (WorkflowNodeRunEntity) this.holder;
                        // A null run passes null to the chip, and the chip decides how a node with
                        // no run record is shown.
                        StatusChips.chip(run != null ? run.getStatus() : null, composer, 0);
                        composer.endNode();
                        String error;
                        if (run != null) {
                            error = run.getError();
                        } else {
                            error = null;
                        }
                        composer.startReplaceGroup(-855317487);
                        // The error line appears below the row, in the theme's danger color, only
                        // when the run has an error.
                        if (error != null) {
                            long danger = ((ThemeColors) composer.consume(colorKey)).danger;
                            long errorSize = UiValues.sp(12);
                            TextBlocks.text(error, UiCalls.padding(base, 0.0F, 6, 0.0F, 0.0F, 13), danger, errorSize,
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                                    131056);
                        }
                        composer.endReplaceGroup();
                        String resultJson = run != null ? run.getResultJson() : null;
                        composer.startReplaceGroup(-855308575);
                        if (resultJson != null) {
                            // Pretty-print JSON results; anything else, or a parse failure, shows the raw text.
                            Object formatted;
                            try {
                                String trimmed = TextOps.trimStart(resultJson).toString();
                                // Only the start of the trimmed text chooses the parser, but the
                                // untrimmed string is what gets parsed. Example: "  [1,2]" trims
                                // to "[1,2]", so it goes to JSONArray and is written back with an
                                // indent of 2, one element per line. Text that starts with neither
                                // bracket is shown unchanged.
                                if (TextParse.startsWith(trimmed, "{", false)) {
                                    formatted = new JSONObject(resultJson).toString(2);
                                } else if (TextParse.startsWith(trimmed, "[", false)) {
                                    formatted = new JSONArray(resultJson).toString(2);
                                } else {
                                    formatted = resultJson;
                                }
                            } catch (Throwable failure) {
                                // A parse exception is caught and wrapped as a failure value, so
                                // it does not escape composition.
                                formatted = UiValues.failure(failure);
                            }
                            // When formatting failed, the raw result string is shown; otherwise
                            // the formatted or unchanged text is shown.
                            String shown = (String) (!(formatted instanceof FailureBox) ? formatted : resultJson);
                            GenericFontFamily monospace = FontFamilies.monospace;
                            long resultSize = UiValues.sp(12);
                            long resultColor = ((ThemeColors) composer.consume(ColorLocal.LOCAL)).muted;
                            // The result is drawn in monospace, muted and at 12 sp, padded 6 above
                            // like the error line.
                            TextBlocks.text(shown, UiCalls.padding(base, 0.0F, 6, 0.0F, 0.0F, 13), resultColor, resultSize,
                                    null, null, monospace, 0L, null, null, 0L, 2, false, 8, 0, null, null, composer, 3120, 3120,
                                    120752);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 11: two numeric fields, for the context window and for max output tokens. Each shows
     * the model's own value as its placeholder, and a warning appears when the typed output limit
     * is above the model's.
     */
    private final Object buildContextWindowFields(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SettingsCardBlock");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Labels.sectionLabel(Strings.resource(R.string.modeldetail_context_window, composer), null, composer, 0);
            MutableState contextWindow = (MutableState) this.extra;
            String contextWindowValue = (String) contextWindow.getValue();
            composer.startReplaceGroup(-489235868);
            Object setter = composer.rememberedValue();
            Object empty = Remembered.EMPTY;
            // The setter is remembered without keys. It is created once for this slot and keeps
            // writing to the state it was first built with.
            if (setter == empty) {
                setter = new StateSetter(contextWindow, 17);
                composer.updateRememberedValue(setter);
            }
            Function1 onContextWindowChange = (Function1) setter;
            composer.endReplaceGroup();
            ProviderModel model = (ProviderModel) this.owner;
            Integer defaultContext = model.contextWindow;
            String contextHint;
            if (defaultContext != null) {
                contextHint = defaultContext.toString();
            } else {
                contextHint = null;
            }
            composer.startReplaceGroup(-489232926);
            // When the model has a context window, that number is the placeholder; a value of
            // 128000 shows "128000". A null value falls back to the provider-default string.
            String contextPlaceholder = contextHint == null ? Strings.resource(R.string.modeldetail_provider_default, composer) : contextHint;
            composer.endReplaceGroup();
            TextFields.field(contextWindowValue, onContextWindowChange, null, contextPlaceholder, false, true, false, false, 0, new KeyboardSpec(null, 3, 0, 123), null, null, null, null,
                    null, null, 0.0F, composer, 805503024, 0, 130516);
            Modifier.Companion base = Modifier.Companion;
            Labels.sectionLabel(UiShortcuts.spacedString(base, 12, composer, R.string.model_entry_max_output_tokens, composer), null, composer, 0);
            MutableState maxTokens = (MutableState) this.holder;
            String maxTokensValue = (String) maxTokens.getValue();
            composer.startReplaceGroup(-489216346);
            Object maxSetter = composer.rememberedValue();
            if (maxSetter == empty) {
                maxSetter = new StateSetter(maxTokens, 18);
                composer.updateRememberedValue(maxSetter);
            }
            Function1 onMaxTokensChange = (Function1) maxSetter;
            composer.endReplaceGroup();
            Integer defaultMax = model.maxOutputTokens;
            String maxHint;
            if (defaultMax != null) {
                maxHint = defaultMax.toString();
            } else {
                maxHint = null;
            }
            composer.startReplaceGroup(-489213340);
            String maxPlaceholder = maxHint == null ? Strings.resource(R.string.modeldetail_provider_default, composer) : maxHint;
            composer.endReplaceGroup();
            TextFields.field(maxTokensValue, onMaxTokensChange, null, maxPlaceholder, false, true, false, false, 0, new KeyboardSpec(null, 3, 0, 123), null, null, null, null,
                    null, null, 0.0F, composer, 805503024, 0, 130516);
            // Warn when the entered limit is above what the provider allows.
            Integer entered = TextParse.toIntOrNull(TextOps.trim((String) maxTokens.getValue()).toString());
            // The warning needs both the trimmed input to parse as an int and the model to declare
            // a maximum. Example: with a maximum of 8192, the input " 10000 " trims to 10000,
            // which is above 8192, so the warning names 8192. An input of "8192", "abc" or an
            // empty field shows nothing.
            if (entered != null && defaultMax != null && entered.intValue() > defaultMax.intValue()) {
                SettingsUi.spacer(composer, UiCalls.height(base, 6));
                String warning = Strings.formatResource(R.string.modeldetail_max_tokens_exceeds_warning, new Object[]{defaultMax}, composer);
                TextStyle warningStyle = ((Typography) composer.consume(TypeLocals.LOCAL)).getBodySmall();
                // The warning uses the danger color at 0.8 alpha and the small body style.
                TextBlocks.text(warning, null, Palette.withAlpha(((ThemeColors) composer.consume(ColorLocal.LOCAL)).danger, 0.8F), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, warningStyle, composer, 0, 0, 65530);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 12: a single reset row in the danger color. Its ResetAction bundles the repo, the draft
     * and the done callback, and it is rebuilt when any of the three changes.
     */
    private final Object buildResetSection(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = Strings.resource(R.string.model_entry_reset_to_default, composer);
            long danger = ((ThemeColors) composer.consume(ColorLocal.LOCAL)).danger;
            composer.startReplaceGroup(1467680442);
            SettingsRepo repo = (SettingsRepo) this.owner;
            boolean repoChanged = composer.changedInstance(repo);
            ModelDraft draft = (ModelDraft) this.extra;
            boolean draftChanged = repoChanged | composer.changedInstance(draft);
            Function0 onDone = (Function0) this.holder;
            boolean invalid = draftChanged | composer.changed(onDone);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Remembered.EMPTY) {
                remembered = new ResetAction(repo, draft, onDone, 3);
                composer.updateRememberedValue(remembered);
            }
            Function0 onReset = (Function0) remembered;
            composer.endReplaceGroup();
            SettingsUi.actionRow(label, null, null, null, 0L, onReset, false, false, danger, null, null, 0.0F, composer, 14155776, 0, 3614);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 17: a general sheet body. owner supplies the title, extra supplies the content, and an
     * outlined done button calls the Function0 in holder.
     */
    private final Object buildModalSheetContent(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$ModalBottomSheet");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion base = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            float side = 20;
            // Padding is 20 on both sides, then 24 at the top and 28 at the bottom.
            Modifier sheetModifier = UiCalls.padding(UiCalls.padding(fullWidth, side, 0.0F, 2),
                    0.0F, 24, 0.0F, 28, 5);
            MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, sheetModifier);
            LayoutNodes.companion.getClass();
            Function0 factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.setPolicy, columnPolicy);
            NodeUpdates.set(composer, NodeSetters.setLocals, locals);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
                GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdates.set(composer, NodeSetters.setModifier, materialized);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            TextStyle titleStyle = ((Typography) composer.consume(TypeLocals.LOCAL)).getTitleMedium();
            FontWeight semiBold = Weights.semiBold;
            TextBlocks.text((String) this.owner, null, 0L, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    196608, 0, 65502);
            SettingsUi.spacer(composer, UiCalls.height(base, 14));
            Integer flags = 6;
            ((ComposableContent) extra).invoke(columnScope, composer, flags);
            // side (20) is reused here as the height of the gap above the button.
            SettingsUi.spacer(composer, UiCalls.height(base, side));
            Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            ComposableContent doneLabel = ButtonLabels.done;
            Buttons.outlined((Function0) holder, buttonModifier, false, null, null, null, null, null, null, doneLabel, composer, 805306416, 508);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 20: a column with two full-width tappable rows, each laid out as an icon, a 16 gap and
     * a label, with a divider between them.
     */
    private final Object buildSkillImportSheet(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$ModalBottomSheet");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion base = Modifier.Companion;
            Modifier sheetModifier = UiCalls.padding(base, 0.0F, 0.0F, 0.0F, 32, 7);
            MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, sheetModifier);
            LayoutNodes.companion.getClass();
            Function0 factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.setPolicy;
            NodeUpdates.set(composer, setPolicy, columnPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            NodeUpdates.set(composer, setLocals, locals);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
                GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdates.set(composer, setModifier, materialized);
            Modifier fileRowWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            composer.startReplaceGroup(732020728);
            Object dismissRemembered = composer.rememberedValue();
            Object empty = Remembered.EMPTY;
            MutableState importing = (MutableState) this.extra;
            // The first row's DismissAction is remembered without keys, so it stays bound to the
            // two states it was first built with.
            if (dismissRemembered == empty) {
                dismissRemembered = new DismissAction(24, importing, (MutableState) this.holder);
                composer.updateRememberedValue(dismissRemembered);
            }
            Function0 onFileClick = (Function0) dismissRemembered;
            composer.endReplaceGroup();
            // The whole full-width row is the click target; it is padded 20 horizontally and 14
            // vertically.
            Modifier fileClickable = UiCalls.clickable(fileRowWidth, false, null, onFileClick, 15);
            float horizontal = 20;
            float vertical = 14;
            Modifier fileRowModifier = UiCalls.padding(fileClickable, horizontal, vertical);
            Alignment.Vertical centerVertical = Alignments.centerVertical;
            Arrangement.Horizontal start = Arrangements.start;
            MeasurePolicy fileRowPolicy = RowLayouts.rowPolicy(start, centerVertical, composer, 48);
            int fileKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap fileLocals = composer.getCurrentCompositionLocalMap();
            Modifier fileMaterialized = ModifierOps.materialize(composer, fileRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setPolicy, fileRowPolicy);
            NodeUpdates.set(composer, setLocals, fileLocals);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), fileKeyHash)) {
                GroupHelpers.updateKeyHash(fileKeyHash, composer, fileKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, fileMaterialized);
            ImageVector fileIcon = ImportIcons.file();
            float iconSize = 22;
            IconViews.icon(fileIcon, null, UiCalls.size(base, iconSize), 0L, composer, 432, 8);
            float iconGap = 16;
            SettingsUi.spacer(composer, UiCalls.width(base, iconGap));
            String fileLabel = Strings.resource(R.string.skill_import_modal_title, composer);
            CompositionLocal typeKey = TypeLocals.LOCAL;
            TextBlocks.text(fileLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typeKey)).getLabelMedium(), composer,
                    0, 0, 65534);
            composer.endNode();
            // The divider is inset by the same 20 as the rows.
            Dividers.divider(UiCalls.padding(base, horizontal, 0.0F, 2), 0.0F, 0L, composer, 6, 6);
            Modifier skillsRowWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            composer.startReplaceGroup(732046551);
            Function0 onSkills = (Function0) this.owner;
            boolean skillsChanged = composer.changed(onSkills);
            Object skillsRemembered = composer.rememberedValue();
            // The second row's ImportAction is rebuilt when the callback in owner changes. It also
            // receives the importing state that the first row uses.
            if (skillsChanged || skillsRemembered == empty) {
                skillsRemembered = new ImportAction(onSkills, importing, 1);
                composer.updateRememberedValue(skillsRemembered);
            }
            Function0 onSkillsClick = (Function0) skillsRemembered;
            composer.endReplaceGroup();
            Modifier skillsRowModifier = UiCalls.padding(UiCalls.clickable(skillsRowWidth, false, null, onSkillsClick,
                    15), horizontal, vertical);
            MeasurePolicy skillsRowPolicy = RowLayouts.rowPolicy(start, centerVertical, composer, 48);
            int skillsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap skillsLocals = composer.getCurrentCompositionLocalMap();
            Modifier skillsMaterialized = ModifierOps.materialize(composer, skillsRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setPolicy, skillsRowPolicy);
            NodeUpdates.set(composer, setLocals, skillsLocals);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), skillsKeyHash)) {
                GroupHelpers.updateKeyHash(skillsKeyHash, composer, skillsKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, skillsMaterialized);
            IconViews.icon(IconButtons.skillsIcon(), null, UiCalls.size(base, iconSize), 0L, composer, 432, 8);
            SettingsUi.spacer(composer, UiCalls.width(base, iconGap));
            TextBlocks.text(Strings.resource(R.string.skill_aether_skills_modal, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, ((Typography) composer.consume(typeKey)).getLabelMedium(), composer, 0, 0, 65534);
            composer.endNode();
            // Closes the sheet column, after both rows have been closed.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 21: an emoji picker with a preview circle, a grid of choices, a free-text field and
     * cancel and confirm buttons. All of these read or write the emoji state in owner.
     */
    private final Object buildEmojiPickerSheet(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$ModalBottomSheet");
        // The same skip test as elsewhere, written in negated form with the skip in the else
        // branch.
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            Modifier.Companion base = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            float sideGap = 20;
            Modifier sheetModifier = UiCalls.padding(UiCalls.padding(fullWidth, sideGap, 0.0F, 2),
                    0.0F, 0.0F, 0.0F, 28, 7);
            MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, sheetModifier);
            LayoutNodes.companion.getClass();
            Function0 factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.setPolicy;
            NodeUpdates.set(composer, setPolicy, columnPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            NodeUpdates.set(composer, setLocals, locals);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
                GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdates.set(composer, setModifier, materialized);
            String title = Strings.resource(R.string.soul_icon_emoji_title, composer);
            long titleSize = UiValues.sp(17);
            FontWeight semiBold = Weights.semiBold;
            CompositionLocal colorKey = ColorLocal.LOCAL;
            TextBlocks.text(title, null, ((ThemeColors) composer.consume(colorKey)).heading, titleSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131026);
            SettingsUi.spacer(composer, UiCalls.height(base, 16));
            Alignment.Horizontal centerHorizontal = Alignments.centerHorizontal;
            // The 56 preview is centred horizontally, clipped to a circle and filled with the
            // theme tint.
            Modifier circle = ModifierOps.clip(UiCalls.size(new HorizontalAlignElement(centerHorizontal), 56), Shapes.circle);
            long tint = ((ThemeColors) composer.consume(colorKey)).tint;
            RoundedCornerShape roundShape = Composables.roundShape;
            Modifier circleBackground = UiCalls.background(circle, tint, roundShape);
            Alignment center = Alignments.centerBox;
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(center, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ModifierOps.materialize(composer, circleBackground);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setPolicy, boxPolicy);
            NodeUpdates.set(composer, setLocals, boxLocals);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), boxKeyHash)) {
                GroupHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, boxMaterialized);
            MutableState emoji = (MutableState) this.owner;
            String current = (String) emoji.getValue();
            // An empty value shows a fixed fallback character, so the circle never appears blank.
            TextBlocks.text(current.length() == 0 ? "\u2728" : current, null, 0L, UiValues.sp(30), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131062);
            composer.endNode();
            SettingsUi.spacer(composer, UiCalls.height(base, sideGap));
            composer.startReplaceGroup(1387961);
            // Emoji grid, eight per row.
            Iterator rows = Lists.chunked(8, EmojiSet.all).iterator();
            Alignment.Vertical rowAlign;
            Object empty;
            // empty and rowAlign are assigned on every pass, including the last one that breaks
            // out, so both are set when the field and buttons after the loop use them.
            while (true) {
                boolean hasNext = rows.hasNext();
                empty = Remembered.EMPTY;
                rowAlign = Alignments.rowVertical;
                if (!hasNext) {
                    break;
                }
                Iterable row = (List) rows.next();
                Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                MeasurePolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.spaceBetween, rowAlign, composer, 6);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ModifierOps.materialize(composer, rowModifier);
                LayoutNodes.companion.getClass();
                Function0 rowFactory = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, NodeSetters.setPolicy, rowPolicy);
                NodeUpdates.set(composer, NodeSetters.setLocals, rowLocals);
                Function2 rowKeySetter = NodeSetters.setKeyHash;
                if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    GroupHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowKeySetter);
                }
                NodeUpdates.set(composer, NodeSetters.setModifier, rowMaterialized);
                composer.startReplaceGroup(-1972650246);
                for (String candidate : (Iterable<String>) row) {
                    Modifier cell = ModifierOps.clip(UiCalls.size(base, 40), Shapes.circle);
                    composer.startReplaceGroup(-1972642150);
                    // The cell that matches the current value gets the selected color, and every
                    // other cell a transparent background. Because the state is read per cell, a
                    // pick moves the highlight at the next recomposition.
                    long cellColor = CoreUtils.areEqual(candidate, (String) emoji.getValue()) ? ((ThemeColors) composer.consume(ColorLocal.LOCAL)).selected : Palette.transparent;
                    composer.endReplaceGroup();
                    Modifier cellBackground = UiCalls.background(cell, cellColor, roundShape);
                    composer.startReplaceGroup(1433110833);
                    boolean candidateChanged = composer.changed(candidate);
                    Object remembered = composer.rememberedValue();
                    // Each cell's PickAction is keyed on its candidate, so a cell slot reused for
                    // a different emoji gets a new callback.
                    if (candidateChanged || remembered == empty) {
                        remembered = new PickAction(candidate, emoji, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onPick = (Function0) remembered;
                    composer.endReplaceGroup();
                    Modifier clickableCell = UiCalls.clickable(cellBackground, false, null, onPick, 15);
                    MeasurePolicy cellPolicy = BoxLayouts.boxPolicy(center, false);
                    int cellKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap cellLocals = composer.getCurrentCompositionLocalMap();
                    Modifier cellMaterialized = ModifierOps.materialize(composer, clickableCell);
                    LayoutNodes.companion.getClass();
                    Function0 cellFactory = NodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(cellFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, NodeSetters.setPolicy, cellPolicy);
                    NodeUpdates.set(composer, NodeSetters.setLocals, cellLocals);
                    Function2 cellKeySetter = NodeSetters.setKeyHash;
                    if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), cellKeyHash)) {
                        GroupHelpers.updateKeyHash(cellKeyHash, composer, cellKeyHash, cellKeySetter);
                    }
                    NodeUpdates.set(composer, NodeSetters.setModifier, cellMaterialized);
                    TextBlocks.text(candidate, null, 0L, UiValues.sp(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3072, 0, 131062);
                    composer.endNode();
                }
                composer.endReplaceGroup();
                composer.endNode();
                SettingsUi.spacer(composer, UiCalls.height(base, 8));
            }
            // Ends the group that wraps the whole grid loop, which lets the number of rows differ
            // between compositions.
            composer.endReplaceGroup();
            float fieldGap = 12;
            SettingsUi.spacer(composer, UiCalls.height(base, fieldGap));
            String typed = (String) emoji.getValue();
            Modifier fieldModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            composer.startReplaceGroup(1428179);
            Object setter = composer.rememberedValue();
            if (setter == empty) {
                // Typing writes to the same state as the grid, so a typed value also updates the
                // preview and the highlight.
                setter = new TextSetter(emoji, 16);
                composer.updateRememberedValue(setter);
            }
            Function1 onTextChange = (Function1) setter;
            composer.endReplaceGroup();
            OutlinedFields.field(typed, onTextChange, fieldModifier, false, false, null, SheetTexts.placeholder, null, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
            SettingsUi.spacer(composer, UiCalls.height(base, sideGap));
            MeasurePolicy buttonsPolicy = RowLayouts.rowPolicy(Arrangements.spacedBy(fieldGap), rowAlign, composer, 6);
            int buttonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonsMaterialized = ModifierOps.materialize(composer, base);
            LayoutNodes.companion.getClass();
            Function0 buttonsFactory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(buttonsFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.setPolicy, buttonsPolicy);
            NodeUpdates.set(composer, NodeSetters.setLocals, buttonsLocals);
            Function2 buttonsKeySetter = NodeSetters.setKeyHash;
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), buttonsKeyHash)) {
                GroupHelpers.updateKeyHash(buttonsKeyHash, composer, buttonsKeyHash, buttonsKeySetter);
            }
            NodeUpdates.set(composer, NodeSetters.setModifier, buttonsMaterialized);
            WeightScope weights = WeightScope.INSTANCE;
            // Both buttons get a weight of 1, so they split the row equally, with 12 between them.
            Modifier cancelModifier = weights.weight(base, true);
            ComposableContent cancelLabel = SheetTexts.cancel;
            Buttons.outlined((Function0) extra, cancelModifier, false, null, null, null, null, null, null, cancelLabel, composer, 805306368, 508);
            boolean hasEmoji;
            // Confirm is enabled only while the value is not empty, so the fallback preview alone
            // cannot be confirmed.
            if (((String) emoji.getValue()).length() > 0) {
                hasEmoji = true;
            } else {
                hasEmoji = false;
            }
            Modifier confirmModifier = weights.weight(base, true);
            composer.startReplaceGroup(-863210921);
            Function1 onConfirm = (Function1) this.holder;
            boolean confirmChanged = composer.changed(onConfirm);
            Object confirmRemembered = composer.rememberedValue();
            if (confirmChanged || confirmRemembered == empty) {
                // ConfirmAction combines the confirm callback in holder with the emoji state, and
                // it is rebuilt when the callback changes.
                confirmRemembered = new ConfirmAction(onConfirm, emoji, 4);
                composer.updateRememberedValue(confirmRemembered);
            }
            Function0 onConfirmClick = (Function0) confirmRemembered;
            composer.endReplaceGroup();
            Buttons.filled(onConfirmClick, confirmModifier, hasEmoji, null, null, null, null, null, null, SheetTexts.confirm, composer, 805306368, 504);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 22: a language sheet with a title and then either an empty hint or a lazy list of the
     * languages in owner.
     */
    private final Object buildSpeechLangSheet(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$ModalBottomSheet");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion base = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, fullWidth);
            LayoutNodes.companion.getClass();
            Function0 factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.setPolicy, columnPolicy);
            NodeUpdates.set(composer, NodeSetters.setLocals, locals);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
                GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdates.set(composer, NodeSetters.setModifier, materialized);
            String title = Strings.resource(R.string.speech_lang_picker_title, composer);
            long titleSize = UiValues.sp(16);
            FontWeight semiBold = Weights.semiBold;
            long titleColor = ThemeAccess.colors(composer).titleText;
            float horizontal = 20;
            float vertical = 12;
            TextBlocks.text(title, UiCalls.padding(base, horizontal, vertical), titleColor, titleSize, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199728, 0, 131024);
            List languages = (List) this.owner;
            // With no languages, a hint line takes the place of the list.
            if (languages.isEmpty()) {
                composer.startReplaceGroup(-1340653652);
                String emptyText = Strings.resource(R.string.speech_lang_picker_empty, composer);
                long emptySize = UiValues.sp(13);
                long hintColor = ThemeAccess.colors(composer).hintText;
                TextBlocks.text(emptyText, UiCalls.padding(base, horizontal, 8), hintColor, emptySize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1340264230);
                Modifier listModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                composer.startReplaceGroup(-2121442311);
                boolean languagesChanged = composer.changedInstance(languages);
                MutableState selected = (MutableState) this.extra;
                boolean invalid = languagesChanged | composer.changed(selected);
                Function0 onDismiss = (Function0) this.holder;
                boolean invalid2 = invalid | composer.changed(onDismiss);
                Object remembered = composer.rememberedValue();
                // LanguageList is rebuilt when the list instance, the selection state or the
                // dismiss callback changes.
                if (invalid2 || remembered == Remembered.EMPTY) {
                    remembered = new LanguageList(languages, onDismiss, selected, 5);
                    composer.updateRememberedValue(remembered);
                }
                Function1 content = (Function1) remembered;
                composer.endReplaceGroup();
                LazyLists.column(listModifier, null, null, false, null, null, null, false, null, content, composer, 6, 510);
                composer.endReplaceGroup();
            }
            // vertical (12) is reused as the gap at the bottom of the sheet.
            SettingsUi.spacer(composer, UiCalls.height(base, vertical));
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 23: shows the rendered image when the state in holder has one, and otherwise the source
     * text in owner.
     */
    private final Object buildImagePreview(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$BoxWithConstraints");
        // The receiver is BoxWithConstraintsScope, and it is checked for changes the same way as
        // the padding receiver of kind 6.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RenderedImage rendered = (RenderedImage) ((MutableState) holder).getValue();
            if (rendered != null) {
                // Rendered formula, scaled down to fit the available width.
                composer.startReplaceGroup(-20535588);
                float density = ((Density) composer.consume(UiLocals.density)).getDensity();
                Bitmap bitmap = rendered.bitmap;
                // Dividing the pixel size by the density gives values comparable with maxWidth.
                // Example: a 900×300 bitmap at density 3 is 300×100; with a maxWidth of 240 the
                // scale is 0.8, so the image is drawn at 240×80. An image that already fits keeps
                // its size and is never scaled up.
                float width = bitmap.getWidth() / density;
                float height = bitmap.getHeight() / density;
                float scale;
                if (Float.compare(width, UiCalls.maxWidth(scope)) > 0) {
                    scale = UiCalls.maxWidth(scope) / width;
                } else {
                    scale = 1.0F;
                }
                // The content description is "math: " followed by the source text.
                Images.image(new BitmapSource(bitmap), "math: " + (String) owner, UiCalls.size(Modifier.Companion, width * scale, height * scale),
                        Scales.fit, composer, 24576, 232);
                composer.endReplaceGroup();
            } else {
                // Not rendered: show the source text in a slightly smaller monospace font.
                composer.startReplaceGroup(-19879411);
                long fontSize = TextLocals.fontSize(composer);
                UiValues.checkUnit(fontSize);
                // Keeps the unit part of the current font size and multiplies its number by 0.95,
                // so 16 in a given unit becomes 15.2 in the same unit.
                long smaller = UiValues.packUnit(0xff00000000L & fontSize, Units.value(fontSize) * 0.95F);
                GenericFontFamily monospace = FontFamilies.monospace;
                TextSpec spec = (TextSpec) this.extra;
                // The text color is taken from the TextSpec in extra.
                AlignValue align = new AlignValue(3);
                TextBlocks.text((String) owner, null, spec.color, smaller, null, null, monospace, 0L, null, align, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 130482);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 25: today's usage card. It shows the amount spent against the limit, an optional
     * progress bar, count lines, notices and, for a fresh ledger, a setup card.
     */
    private final Object buildUsageLedgerCard(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$Card");
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            Modifier.Companion base = Modifier.Companion;
            Modifier padded = UiCalls.padding(base, 16);
            MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            LayoutNodes.companion.getClass();
            Function0 factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.setPolicy;
            NodeUpdates.set(composer, setPolicy, columnPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            NodeUpdates.set(composer, setLocals, locals);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
                GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdates.set(composer, setModifier, materialized);
            String title = Strings.formatResource(R.string.usage_ledger_card_title,
                    new Object[]{Strings.resource(R.string.usage_ledger_period_today, composer)}, composer);
            TextStyle titleStyle = ((Typography) composer.consume(TypeLocals.LOCAL)).getTitleSmall();
            FontWeight semiBold = Weights.semiBold;
            TextBlocks.text(title, null, 0L, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65502);
            float gap = 8;
            SettingsUi.spacer(composer, UiCalls.height(base, gap));
            Alignment.Vertical centerVertical = Alignments.centerVertical;
            MeasurePolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertical, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierOps.materialize(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setPolicy, rowPolicy);
            NodeUpdates.set(composer, setLocals, rowLocals);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), rowKeyHash)) {
                GroupHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, rowMaterialized);
            int scale = Money.scale;
            UsageSummary summary = (UsageSummary) this.owner;
            long spent = summary.spent;
            // The spent amount is formatted by Money.format and drawn large and bold.
            TextBlocks.text(Money.format(spent), null, 0L, UiValues.sp(22), null, Weights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131030);
            SettingsUi.spacer(composer, UiCalls.width(base, gap));
            Long limit = summary.limit;
            String limitText;
            // A negative limit shows the block-all text, a set limit its formatted amount, and no
            // limit the unset text. Example: -1 shows the block-all string, 500 shows
            // Money.format(500), and null shows the unset string. The chosen text is then prefixed
            // with "/ ".
            if ((limit != null ? limit.longValue() : 0L) < 0L) {
                limitText = GroupEnds.groupString(composer, 645619891, R.string.usage_ledger_hard_block_all, composer, false);
            } else if (limit != null) {
                composer.startReplaceGroup(645623835);
                composer.endReplaceGroup();
                limitText = Money.format(limit);
            } else {
                limitText = GroupEnds.groupString(composer, 645625808, R.string.usage_ledger_unset_limit, composer, false);
            }
            String limitLabel = TextJoin.concat("/ ", limitText);
            long limitSize = UiValues.sp(14);
            CompositionLocal colorKey = ColorLocal.LOCAL;
            TextBlocks.text(limitLabel, null, ((ThemeColors) composer.consume(colorKey)).muted, limitSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131058);
            composer.endNode();
            composer.startReplaceGroup(-842988740);
            // The hint below the amounts appears only when no limit is set.
            if (limit == null) {
                String hint = UiShortcuts.gapString(base, 4, composer, R.string.usage_ledger_unset_hint, composer);
                long hintSize = UiValues.sp(12);
                TextBlocks.text(hint, null, ((ThemeColors) composer.consume(colorKey)).muted, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131058);
            }
            composer.endReplaceGroup();
            // Share of the hard limit (or else the soft limit) already spent, clamped to [0, 1].
            Number progress = null;
            Long softLimit = summary.softLimit;
            progressCheck: {
                long cap;
                // The cap is the limit when one is set, and otherwise the soft limit; with neither
                // there is no bar. A cap of 0 or less gives no bar, and that includes a negative
                // limit even when a soft limit exists. Example: spending 450 against a limit of
                // 500 gives 0.9; spending 600 gives 1.2, clamped to 1.0.
                if (limit != null) {
                    cap = limit;
                } else {
                    if (softLimit == null) {
                        break progressCheck;
                    }
                    cap = softLimit;
                }
                if (cap > 0L) {
                    progress = Labels.clamp((float) ((double) spent / cap), 0.0F, 1.0F);
                }
            }
            composer.startReplaceGroup(-842977555);
            if (progress != null) {
                float fraction = progress.floatValue();
                SettingsUi.spacer(composer, UiCalls.height(base, 10));
                composer.startReplaceGroup(645648228);
                // The progress lambda is remembered per fraction value and rebuilt when the
                // fraction changes.
                boolean fractionChanged = composer.changed(fraction);
                Object remembered = composer.rememberedValue();
                if (fractionChanged || remembered == Remembered.EMPTY) {
                    remembered = new ProgressValue(fraction, 2);
                    composer.updateRememberedValue(remembered);
                }
                Function0 progressValue = (Function0) remembered;
                composer.endReplaceGroup();
                Modifier barModifier = UiCalls.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 6);
                long barColor;
                // At or above 1 the bar uses the danger color. Below that, it uses the fixed color
                // when a soft limit exists and the fraction is at least 0.8, and the primary color
                // otherwise. Example: limit 500, soft limit 400, spent 450 gives 0.9 and the fixed
                // color; the same numbers with no soft limit give primary.
                if (fraction >= 1.0F) {
                    composer.startReplaceGroup(645652804);
                    barColor = ((ThemeColors) composer.consume(colorKey)).danger;
                    composer.endReplaceGroup();
                } else if (softLimit != null && fraction >= 0.8F) {
                    composer.startReplaceGroup(645655344);
                    composer.endReplaceGroup();
                    barColor = CoreUtils.color(4294286859L);
                } else {
                    composer.startReplaceGroup(645657542);
                    barColor = ColorRoles.primary((ColorScheme) composer.consume(colorKey));
                    composer.endReplaceGroup();
                }
                ProgressBars.bar(progressValue, barModifier, barColor, 0L, 0, 0.0F, null, composer, 48, 120);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-842962484);
            int unpriced = summary.unpriced;
            // The unpriced count is shown only when it is above zero, formatted into its resource,
            // in semi-bold and a fixed color.
            if (unpriced > 0) {
                SettingsUi.spacer(composer, UiCalls.height(base, gap));
                String badge = Strings.formatResource(R.string.usage_ledger_unpriced_badge, new Object[]{unpriced}, composer);
                long badgeSize = UiValues.sp(12);
                TextBlocks.text(badge, null, CoreUtils.color(4290007817L), badgeSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 200064, 0, 131026);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-842950458);
            int pending = summary.pending;
            // The pending count is shown the same way, only when it is above zero, in the muted
            // color.
            if (pending > 0) {
                SettingsUi.spacer(composer, UiCalls.height(base, 4));
                String pendingText = Strings.formatResource(R.string.usage_ledger_pending, new Object[]{pending}, composer);
                long pendingSize = UiValues.sp(12);
                TextBlocks.text(pendingText, null, ((ThemeColors) composer.consume(colorKey)).muted, pendingSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131058);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-842939030);
            // Notices are collected in a fixed order: a mode other than "normal", the retention
            // over-cap flag, a gap count above zero, and a failed migration. Any number of them,
            // from none to all four, can appear together.
            List notices = ListBuilders.create();
            if (!CoreUtils.areEqual(summary.mode, "normal")) {
                notices.add(UsageNotice.DEGRADED);
            }
            if (summary.overCap) {
                notices.add(UsageNotice.RETENTION_OVER_CAP);
            }
            int gaps = summary.gaps;
            if (gaps > 0) {
                notices.add(UsageNotice.GAP);
            }
            if (summary.migrationFailed) {
                notices.add(UsageNotice.MIGRATION_FAILED);
            }
            ListIterator iterator = ListBuilders.build(notices).listIterator(0);
            while (true) {
                ListIterator cursor = (ListIterator) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                UsageNotice notice = (UsageNotice) cursor.next();
                SettingsUi.spacer(composer, UiCalls.height(base, 6));
                int ordinal = notice.ordinal();
                String noticeText;
                // The text is chosen by ordinal: 0 for degraded, 1 for retention, 2 for gap (with
                // the gap count) and 3 for migration; any other ordinal throws through
                // missingBranch. This relies on UsageNotice declaring its constants in that order,
                // so reordering them changes which text each notice gets.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw GroupHelpers.missingBranch(-842935211, composer, false);
                            }
                            composer.startReplaceGroup(-842917346);
                            // Every notice text gets the same fixed prefix and is drawn in the
                            // same fixed color.
                            noticeText = "\u26a0\ufe0f " + Strings.resource(R.string.usage_ledger_notice_migration, composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-842923826);
                            noticeText = "\u26a0\ufe0f " + Strings.formatResource(R.string.usage_ledger_notice_gap, new Object[]{gaps}, composer);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-842927554);
                        noticeText = "\u26a0\ufe0f " + Strings.resource(R.string.usage_ledger_notice_retention, composer);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-842932579);
                    noticeText = "\u26a0\ufe0f " + Strings.resource(R.string.usage_ledger_notice_degraded, composer);
                    composer.endReplaceGroup();
                }
                long noticeSize = UiValues.sp(12);
                TextBlocks.text(noticeText, null, CoreUtils.color(4290007817L), noticeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3456, 0, 131058);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-842909159);
            // The setup card appears only for a fresh ledger: no limit, no soft limit, zero
            // records, and the dismissed state still false. Its CardContent receives the
            // SharedPreferences and the dismissed state.
            if (limit == null && softLimit == null && summary.records == 0) {
                MutableState dismissed = (MutableState) this.extra;
                if (!(Boolean) dismissed.getValue()) {
                    float cardGap = 12;
                    SettingsUi.spacer(composer, UiCalls.height(base, cardGap));
                    CardColorSpec cardColors = CardColors.of(CoreUtils.color(4294965222L), composer, 6);
                    Cards.card(null, Shapes.rounded(cardGap), cardColors, null, null,
                            Composables.composableLambda(-452331360, new CardContent((SharedPreferences) this.holder, 26, dismissed), composer), composer, 196608, 25);
                }
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Kinds 0, 8, 9, 10, 15, 16, 18 and 19 of ScreenBlocks.invoke and their builders, moved here unchanged when
    // kind 1 (the appearance screen's language section) came into the build (13 and 14 are back): no file in the build
    // constructs them, and they wait for classes in no file (Labels, TextFields, SettingsRepo, SegmentButtons, ResLabel,
    // SelectAction, ModelDraft, ShareIcons, SaveIcons, IconButtons.entryRow...).
    private final Object invokeMovedFromScreenBlocks(Object scopeArg, Object composerArg, Object changedArg) {
        // Any kind without a case in this switch returns null, where invoke would draw the default
        // card.
        switch (this.kind) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$SettingsCardBlock");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Kind 0: a labelled text field, with its value from owner, edits sent to
                        // holder and the placeholder taken from extra.
                        Labels.sectionLabel(Strings.resource(R.string.add_provider_custom_api_base_optional, composer), null, composer, 0);
                        String placeholder = (String) this.extra;
                        TextFields.field((String) this.owner, (Function1) this.holder, null, placeholder, false, true, false, false, 0, null, null, null,
                                null, null, null, null, 0.0F, composer, 196608, 0, 131028);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                return buildImageActions(scopeArg, composerArg, changedArg);
            case 9:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState entries = (MutableState) this.owner;
                        // Kind 9: one row per memory file entry, read from the state in owner,
                        // with dividers between consecutive rows.
                        Iterator iterator = ((List) entries.getValue()).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            Function0 onRemove = null;
                            // index counts the rows; it can only turn negative after int overflow,
                            // and that case throws.
                            if (index < 0) {
                                CollectionErrors.indexOverflow();
                                throw null;
                            }
                            MemoryFileInfo entry = (MemoryFileInfo) item;
                            composer.startReplaceGroup(-287811871);
                            Function2 onOpen = (Function2) this.extra;
                            boolean invalid = composer.changed(onOpen) | composer.changed(entry);
                            Object remembered = composer.rememberedValue();
                            Object empty = Remembered.EMPTY;
                            // The open callback combines the Function2 in extra with the entry,
                            // and it is rebuilt when either of them changes.
                            if (invalid || remembered == empty) {
                                remembered = new ActionHandler2(onOpen, 17, entry);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1227617223);
                            // Global entries get no remove callback, so entryRow receives null for
                            // them.
                            if (!entry.isGlobal) {
                                composer.startReplaceGroup(-287808682);
                                boolean entryChanged = composer.changed(entry);
                                Object removeRemembered = composer.rememberedValue();
                                if (entryChanged || removeRemembered == empty) {
                                    removeRemembered = new ActionHandler2(entry, 18, (MutableState) this.holder);
                                    composer.updateRememberedValue(removeRemembered);
                                }
                                onRemove = (Function0) removeRemembered;
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                            IconButtons.entryRow(entry, onClick, onRemove, composer, 0);
                            composer.startReplaceGroup(-1227613542);
                            // A divider follows every row but the last; with three entries,
                            // dividers come after the first and the second. The size is read from
                            // the state again on each pass.
                            if (index < ((List) entries.getValue()).size() - 1) {
                                Dividers.divider(UiCalls.padding(Modifier.Companion, 16, 0.0F, 0.0F, 0.0F, 14), 0.0F,
                                        Palette.withAlpha(ColorRoles.outline((ColorScheme) composer.consume(ColorLocal.LOCAL)), 0.5F), composer, 6, 2);
                            }
                            composer.endReplaceGroup();
                            index = nextIndex;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                return buildCustomModelFields(scopeArg, composerArg, changedArg);
            case 15:
                return buildVoiceServicesSection(scopeArg, composerArg, changedArg);
            case 16:
                return buildProviderEnabledSection(scopeArg, composerArg, changedArg);
            case 18:
                return buildSegmentedRow(scopeArg, composerArg, changedArg);
            case 19:
                return buildSegmentedRowAlt(scopeArg, composerArg, changedArg);
            default:
                return null;
        }
    }

    private final Object buildImageActions(Object scopeArg, Object composerArg, Object changedArg) {
        // Kind 8: an overlay with an optional caption chip above a pill-shaped bar of copy, share
        // and save buttons.
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // There is no skip test in this builder: it composes its whole content on every call, and
        // the changed flags are read but not used.
        CoreUtils.checkParameterNotNull(scope, "$this$AnimatedVisibility");
        Modifier.Companion base = Modifier.Companion;
        Modifier outerModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, 24, 7);
        Alignment overlay = Alignments.overlayBox;
        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(overlay, false);
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ModifierOps.materialize(composer, outerModifier);
        LayoutNodes.companion.getClass();
        Function0 factory = NodeSetters.constructor;
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Function2 setPolicy = NodeSetters.setPolicy;
        NodeUpdates.set(composer, setPolicy, boxPolicy);
        Function2 setLocals = NodeSetters.setLocals;
        NodeUpdates.set(composer, setLocals, locals);
        Function2 setKeyHash = NodeSetters.setKeyHash;
        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), keyHash)) {
            GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        Function2 setModifier = NodeSetters.setModifier;
        NodeUpdates.set(composer, setModifier, materialized);
        Alignment.Horizontal centerHorizontal = Alignments.centerHorizontal;
        MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, centerHorizontal, composer, 48);
        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ModifierOps.materialize(composer, base);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, setPolicy, columnPolicy);
        NodeUpdates.set(composer, setLocals, columnLocals);
        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), columnKeyHash)) {
            GroupHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        NodeUpdates.set(composer, setModifier, columnModifier);
        composer.startReplaceGroup(1322928426);
        ImageGalleryItem image = (ImageGalleryItem) this.owner;
        String caption = image.caption;
        // The caption chip appears only for a caption that is not blank; a null, empty or
        // whitespace-only caption draws nothing.
        if (caption != null && !TextOps.isBlank(caption)) {
            float bottomPadding;
            float horizontalPadding = bottomPadding = 12;
            Modifier captionModifier = UiCalls.padding(UiCalls.background(UiCalls.padding(base,
                    0.0F, 0.0F, 0.0F, bottomPadding, 7), Palette.withAlpha(Palette.black, 0.55F), Shapes.rounded(14)), horizontalPadding, 6);
            MeasurePolicy captionPolicy = BoxLayouts.boxPolicy(overlay, false);
            int captionKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap captionLocals = composer.getCurrentCompositionLocalMap();
            Modifier captionMaterialized = ModifierOps.materialize(composer, captionModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setPolicy, captionPolicy);
            NodeUpdates.set(composer, setLocals, captionLocals);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), captionKeyHash)) {
                GroupHelpers.updateKeyHash(captionKeyHash, composer, captionKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, captionMaterialized);
            long white = Palette.white;
            long captionSize = UiValues.sp(12);
            FontWeight medium = Weights.medium;
            TextBlocks.text(image.caption, null, white, captionSize, null, medium, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120,
                    120786);
            composer.endNode();
        }
        composer.endReplaceGroup();
        float spacing = 32;
        RoundedCornerShape pill = Shapes.rounded(spacing);
        // The bar has a pill-shaped background with a thin translucent white border and padding of
        // 20 and 12, and its icons are spaced 32 apart.
        Modifier barModifier = UiCalls.padding(ConnectorUi.withBorder(UiCalls.background(base,
                CoreUtils.color(4282730330L), pill), 1, Palette.withAlpha(Palette.white, 0.15F), pill), 20, 12);
        MeasurePolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.spacedBy(spacing), Alignments.centerVertical, composer, 54);
        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ModifierOps.materialize(composer, barModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, setPolicy, rowPolicy);
        NodeUpdates.set(composer, setLocals, rowLocals);
        if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), rowKeyHash)) {
            GroupHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        NodeUpdates.set(composer, setModifier, rowMaterialized);
        ImageVector copyIcon = IconCache.contentCopy;
        // The copy icon's vector is built once and stored in IconCache.contentCopy; later
        // compositions reuse the cached vector instead of tracing the path again.
        if (copyIcon == null) {
            ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = FillTypes.defaultType;
            SolidColor brush = UiCalls.solidColor(Palette.black);
            PathBuilder path = UiShortcuts.startPath(16.0F, 1.0F, 4.0F, 1.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(14.0F);
            path.horizontalLineToRelative(2.0F);
            path.lineTo(4.0F, 3.0F);
            path.horizontalLineToRelative(12.0F);
            path.lineTo(16.0F, 1.0F);
            path.close();
            path.moveTo(19.0F, 5.0F);
            path.lineTo(8.0F, 5.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(14.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(11.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(21.0F, 7.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            UiShortcuts.closeAndLine(path, 19.0F, 21.0F, 8.0F, 21.0F);
            UiShortcuts.lineBox(path, 8.0F, 7.0F, 11.0F, 14.0F);
            UiCalls.addPath(builder, path.getNodes(), 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            copyIcon = builder.build();
            IconCache.contentCopy = copyIcon;
        }
        String copyLabel = Strings.resource(R.string.image_action_copy, composer);
        composer.startReplaceGroup(-833758281);
        Context context = (Context) this.extra;
        boolean contextChanged = composer.changedInstance(context);
        kotlinx.coroutines.CoroutineScope viewer = (kotlinx.coroutines.CoroutineScope) this.holder;
        boolean copyInvalid = contextChanged | composer.changedInstance(viewer) | composer.changedInstance(image);
        Object copyAction = composer.rememberedValue();
        Object empty = Remembered.EMPTY;
        if (copyInvalid || copyAction == empty) {
            copyAction = new ContextAction(context, viewer, image, 26);
            composer.updateRememberedValue(copyAction);
        }
        Function0 onCopy = (Function0) copyAction;
        composer.endReplaceGroup();
        IconButtons.actionButton(copyIcon, copyLabel, onCopy, composer, 0);
        composer.startReplaceGroup(-833753987);
        // The sharing flag is remembered once, starting at false, and is handed to the share
        // action.
        Object sharingState = composer.rememberedValue();
        if (sharingState == empty) {
            sharingState = UiValues.mutableState(Boolean.FALSE);
            composer.updateRememberedValue(sharingState);
        }
        MutableState sharing = (MutableState) sharingState;
        composer.endReplaceGroup();
        ImageVector shareIcon = ShareIcons.share();
        String shareLabel = Strings.resource(R.string.image_action_share, composer);
        composer.startReplaceGroup(-833744603);
        boolean shareInvalid = composer.changedInstance(viewer) | composer.changedInstance(context) | composer.changedInstance(image);
        Object shareAction = composer.rememberedValue();
        if (shareInvalid || shareAction == empty) {
            shareAction = new StateAction(viewer, sharing, context, image, 15);
            composer.updateRememberedValue(shareAction);
        }
        Function0 onShare = (Function0) shareAction;
        composer.endReplaceGroup();
        IconButtons.actionButton(shareIcon, shareLabel, onShare, composer, 0);
        String savedToast = Strings.resource(R.string.image_saved_to_album_toast, composer);
        String failedToast = Strings.resource(R.string.image_save_failed_toast, composer);
        ImageVector saveIcon = SaveIcons.save();
        String saveLabel = Strings.resource(R.string.image_action_save, composer);
        composer.startReplaceGroup(-833712847);
        // Both toast strings are resolved during composition and are part of the keys, so new
        // string values produce a new save action.
        boolean saveInvalid = composer.changedInstance(viewer) | composer.changedInstance(context) | composer.changedInstance(image) | composer.changed(savedToast) | composer.changed(failedToast);
        Object saveAction = composer.rememberedValue();
        if (saveInvalid || saveAction == empty) {
            saveAction = new MessageAction(viewer, context, image, savedToast, failedToast, 7);
            composer.updateRememberedValue(saveAction);
        }
        Function0 onSave = (Function0) saveAction;
        composer.endReplaceGroup();
        IconButtons.actionButton(saveIcon, saveLabel, onSave, composer, 0);
        BackupUtils.writeFlags(composer, true, true, true);
        return Unit.INSTANCE;
    }

    /**
     * Kind 10: a model-id field and a display-name field for a model draft.
     */
    private final Object buildCustomModelFields(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SettingsCardBlock");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Labels.sectionLabel(Strings.resource(R.string.add_custom_model_model_id, composer), null, composer, 0);
            MutableState modelId = (MutableState) this.extra;
            String modelIdValue = (String) modelId.getValue();
            composer.startReplaceGroup(-489277806);
            ModelDraft draft = (ModelDraft) this.owner;
            boolean draftChanged = composer.changedInstance(draft);
            Object remembered = composer.rememberedValue();
            Object empty = Remembered.EMPTY;
            // FieldUpdate takes the draft and the model-id state, and it is rebuilt when the draft
            // instance changes.
            if (draftChanged || remembered == empty) {
                remembered = new FieldUpdate(draft, 14, modelId);
                composer.updateRememberedValue(remembered);
            }
            Function1 onModelIdChange = (Function1) remembered;
            composer.endReplaceGroup();
            // !draft.builtIn is passed to the field, so that argument is true only for drafts that
            // are not built in. The text style is the body style copied with a monospace family.
            TextFields.field(modelIdValue, onModelIdChange, null, null, false, true, !draft.builtIn, false, 0, null, null, null, null,
                    FontStyleSpec.copyOf(((Typography) composer.consume(TypeLocals.LOCAL)).getBodyMedium(), 0L, 0L, null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777183), null, null,
                    0.0F, composer, 196608, 0, 122780);
            Labels.sectionLabel(UiShortcuts.spacedString(Modifier.Companion, 12, composer, R.string.model_entry_display_name, composer), null, composer, 0);
            MutableState displayName = (MutableState) this.holder;
            String displayNameValue = (String) displayName.getValue();
            composer.startReplaceGroup(-489262046);
            Object setter = composer.rememberedValue();
            // The display-name setter is remembered without keys and stays bound to the first
            // state it saw.
            if (setter == empty) {
                setter = new StateSetter(displayName, 15);
                composer.updateRememberedValue(setter);
            }
            Function1 onDisplayNameChange = (Function1) setter;
            composer.endReplaceGroup();
            TextFields.field(displayNameValue, onDisplayNameChange, null, null, false, true, false, false, 0, null, null, null, null, null, null, null, 0.0F,
                    composer, 196656, 0, 131036);
        }
        return Unit.INSTANCE;
    }

    private final Object buildVoiceServicesSection(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = Strings.resource(R.string.voice_services_section, composer);
            composer.startReplaceGroup(857376603);
            Function1 callback = (Function1) this.holder;
            boolean callbackChanged = composer.changed(callback);
            ProviderInstance provider = (ProviderInstance) this.owner;
            boolean invalid = callbackChanged | composer.changedInstance(provider);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Remembered.EMPTY) {
                remembered = new ActionHandler2(callback, 27, provider);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The warning badge appears only when the repo in extra flags this provider's id;
            // otherwise null is passed.
            SettingsUi.actionRow(label, null, null, null, 0L, onClick, false, false, 0L, ((SettingsRepo) extra).isFlagged(provider.id) ? Badges.warning : null, null, 0.0F, composer,
                    12582912, 0, 3422);
        }
        return Unit.INSTANCE;
    }

    private final Object buildProviderEnabledSection(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SettingsSection");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = Strings.resource(R.string.provider_detail_enabled, composer);
            Set defaults = ProviderSets.DEFAULTS;
            MutableState enabled = (MutableState) this.holder;
            boolean isEnabled = (Boolean) enabled.getValue();
            composer.startReplaceGroup(857346704);
            SettingsRepo repo = (SettingsRepo) this.owner;
            boolean repoChanged = composer.changedInstance(repo);
            ProviderInstance provider = (ProviderInstance) this.extra;
            boolean invalid = repoChanged | composer.changedInstance(provider);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Remembered.EMPTY) {
                // ToggleAction is rebuilt when the repo or the provider changes, and it also
                // receives the enabled state that the switch shows.
                remembered = new ToggleAction(repo, provider, enabled, 28);
                composer.updateRememberedValue(remembered);
            }
            Function1 onToggle = (Function1) remembered;
            composer.endReplaceGroup();
            SettingsUi.switchRow(label, null, isEnabled, onToggle, null, null, 0L, false, false, composer, 100663296, 242);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 18: a single-choice segmented row over pairs of a TargetMode and a label resource id,
     * taken from owner.
     */
    private final Object buildSegmentedRow(Object scopeArg, Object composerArg, Object changedArg) {
        SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SingleChoiceSegmentedButtonRow");
        int flags = (changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed;
        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List choices = (List) this.owner;
            Iterator iterator = choices.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionErrors.indexOverflow();
                    throw null;
                }
                Pair pair = (Pair) item;
                TargetMode choice = (TargetMode) pair.getFirst();
                int labelRes = ((Number) pair.getSecond()).intValue();
                // A segment is selected when its choice is the same object as extra, so exactly
                // one segment is selected when extra is one of the listed choices, and none is
                // selected otherwise.
                boolean selected = (TargetMode) extra == choice;
                composer.startReplaceGroup(-52204503);
                Function1 onSelect = (Function1) this.holder;
                boolean invalid = composer.changed(onSelect) | composer.changed(choice);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Remembered.EMPTY) {
                    remembered = new SelectAction(onSelect, choice, 7);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                SegmentedButtonDefaults shapes = SegmentShapes.INSTANCE;
                // itemShape gets the segment's position and the total count, so with three choices
                // the segments at indices 0, 1 and 2 of 3 each get the shape for their place in
                // the row.
                SegmentButtons.segment(scope, selected, onClick, SegmentShapes.itemShape(index, choices.size(), composer), null, false, null, null, null, null,
                        Composables.composableLambda(830970917, new ResLabel(labelRes, 1), composer), composer, flags & 0xe, 6);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 19: the same segmented row over RepeatMode choices. Only the cast type and the group
     * and lambda keys differ from kind 18, so a change to one row usually belongs in both.
     */
    private final Object buildSegmentedRowAlt(Object scopeArg, Object composerArg, Object changedArg) {
        SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        CoreUtils.checkParameterNotNull(scope, "$this$SingleChoiceSegmentedButtonRow");
        int flags = (changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed;
        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List choices = (List) this.owner;
            Iterator iterator = choices.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionErrors.indexOverflow();
                    throw null;
                }
                Pair pair = (Pair) item;
                RepeatMode choice = (RepeatMode) pair.getFirst();
                int labelRes = ((Number) pair.getSecond()).intValue();
                boolean selected = (RepeatMode) extra == choice;
                composer.startReplaceGroup(-52134615);
                Function1 onSelect = (Function1) this.holder;
                boolean invalid = composer.changed(onSelect) | composer.changed(choice);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Remembered.EMPTY) {
                    remembered = new SelectAction(onSelect, choice, 8);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                SegmentedButtonDefaults shapes = SegmentShapes.INSTANCE;
                SegmentButtons.segment(scope, selected, onClick, SegmentShapes.itemShape(index, choices.size(), composer), null, false, null, null, null, null,
                        Composables.composableLambda(-176313955, new ResLabel(labelRes, 2), composer), composer, flags & 0xe, 6);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }

}
