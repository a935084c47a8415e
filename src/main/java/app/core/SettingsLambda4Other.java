// Kinds 3, 4, 6, 7, 9-13, 15, 18 and the default of SettingsLambda4 (app/core/SettingsLambda4.java, an R8-merged
// three-argument composable lambda behind a `kind` switch), with the constructors that fix kinds 9, 10 and 12 and the
// int-first one. No file constructs these kinds (0, 1, 2, 5, 8, 14, 16 and 17 are built, by ComposeContent2,
// ChatListBuilder, ModelDetailContent and RootfsScreen), and each needs classes or members that no file holds: 3 the
// backup history (ShowAllLambda, DelayedStart, backupHistoryRow); 4 the backup categories (BackupSummaryHolder,
// EntryList, SelectionToggler, categoryRow...); 6 a file action (isTextual/isSpreadsheet, AppBarDialogLambda1);
// 7 a sheet's bar (CloseAction, ShareAction, NavIcons, SettingsRows); 9 and 10 the model-switch sheet and menu
// (ModelEntry2, ModelIcon, ModelMenuAction, ModelMenuContent, ProviderExpansionLambda); 11 the provider presets
// (AddPreset, ImportConfigAction, DownloadIconCache); 12 and 13 the restore dialogs (RestoreUi, RestoreEntryLambda,
// RestoreServersDialog, RestoreServersState); 15 an API-key switch row (SettingsRows); 18 the text input (TextFieldValue2,
// TextInputCallback, WindowInfo2, HandwritingNode, a library copy); the default the token HUD (BackupRunState,
// TokenUsageHud). They move back, bodies unchanged but for name joins, once something constructs them.
package app.core;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.text.TextRange;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;
import androidx.compose.foundation.layout.LayoutWeightElement;
import com.priviren.app.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import com.priviren.app.compose.UiCalls;

/**
 * Renders one of several Compose UI pieces, chosen by `kind`, as a three-argument function called
 * with a receiver scope (or, for kind 18, a Modifier), a Composer and a changed-bits int. The four
 * captured values, primary, secondary, state and callback, are stored untyped, and each case casts
 * them to what it needs. A caller must therefore pair each kind with values of the matching types,
 * or the casts fail when invoke runs. Most cases first test the changed bits and
 * Composer.getSkipping to skip their body. They then build remembered click lambdas keyed on the
 * captured values and emit rows, sheets, menus or dialogs. Every case returns Unit except kind 18,
 * which returns a Modifier.
 */
public final class SettingsLambda4Other implements TripleFunction {
    /**
     * Selects the branch of invoke. The three dedicated constructors set it to 12, 10 or 9, while
     * the int-first constructor accepts any value unchecked. A value with no matching case falls
     * through to the default branch rather than failing.
     */
    public final int kind;
    /**
     * First captured value, whose type depends on kind. Examples: the shown BackupRecord list in
     * kind 3, the BackupSummaryHolder in kind 4, a Context in kind 6, the close function in kind
     * 7, the model list in kind 9, and the Brush2 in kind 18.
     */
    public final Object primary;
    /**
     * Second captured value. Examples: the full record list in kind 3, the BackupViewModel in
     * kinds 4 and 12, the FileItem in kind 6, the File in kind 7, the SnapshotStateMap of toggle
     * overrides in kind 15, and the ScreenState in kind 18.
     */
    public final Object secondary;
    /**
     * Usually a MutableState that the branch reads or hands to a lambda: the show-all flag, the
     * selected-category set, the sheet or menu visibility, the loading flag or the dialog flag.
     * Kind 6 stores an activity result launcher here, kind 15 a String key, and kind 18 a
     * TextInputCallback.
     */
    public final Object state;
    /**
     * Fourth captured value, often what an action works on. Examples: the record-open function in
     * kind 3, the run state in kind 4, a CoroutineScope in kind 6, a Context in kind 7, a
     * SettingsStore in kinds 9 and 10, an EventBus in kind 15, and the TextFieldValue2 in kind 18.
     */
    public final Object callback;

    /**
     * General constructor that stores the kind without checking it. The two MutableState slots and
     * the two Object slots must already hold the types the chosen case casts them to. Nothing is
     * validated until invoke runs, so a mismatch shows up only as a ClassCastException during
     * composition.
     */
    public SettingsLambda4Other(int kind, MutableState state, MutableState callback, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.state = state;
        this.callback = callback;
    }


    /**
     * Fixes kind 12. state is the loading flag and primary the state holding the entry list.
     * secondary and callback are the BackupViewModel and RcloneRemote that key the remembered
     * per-row action.
     */
    public SettingsLambda4Other(MutableState state, MutableState primary, BackupViewModel secondary, RcloneRemote callback, MutableState ignored) {
        this.kind = 12;
        this.state = state;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
    }


    /**
     * Fixes kind 10, the dropdown menu for one model entry. state is the menu's expanded flag,
     * which both menu actions receive. secondary reaches only the action of the extra item shown
     * for custom entries.
     */
    public SettingsLambda4Other(SettingsStore callback, ModelEntry2 primary, MutableState state, MutableState secondary) {
        this.kind = 10;
        this.callback = callback;
        this.primary = primary;
        this.state = state;
        this.secondary = secondary;
    }


    /**
     * Fixes kind 9, the model-switch sheet. primary is the list iterated as ManagedModel rows and
     * callback the SettingsStore. state is the sheet's visibility, and secondary is a second state
     * passed with it to each row's select lambda.
     */
    public SettingsLambda4Other(List primary, SettingsStore callback, MutableState state, MutableState secondary) {
        this.kind = 9;
        this.primary = primary;
        this.callback = callback;
        this.state = state;
        this.secondary = secondary;
    }

    /**
     * Dispatches on kind. p0 is cast to that case's receiver scope, p1 to the Composer and p2 to
     * the changed bits. Each case keeps its startReplaceGroup/endReplaceGroup and
     * startReusableNode/endNode calls balanced on every path, as the Compose slot table requires;
     * returning or throwing out of an open group would leave it unbalanced.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Compared against composer.rememberedValue() to tell a slot that has never been filled
        // from one holding a lambda. Whenever the slot equals it, or a key has changed, a fresh
        // object is built and written back with updateRememberedValue.
        Object empty = ThemeDefaults2.defaultSpacing;
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object secondary = this.secondary;
        Object state = this.state;
        Object primary = this.primary;
        Object result;
        // Kinds are matched exactly. Any value not listed, including 0, 1, 2, 5, 8, 14, 16 and 17,
        // takes the default branch and has its fields cast as the HUD's inputs.
        switch (this.kind) {
            // History rows inside a settings section. There is one row per shown record, followed
            // by a show-all row when the list is collapsed and the full history is longer than
            // what is shown.
            case 3: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                // Skips the body only when the changed bits masked with 0x11 equal 16 and the
                // composer also reports that it may skip. In every other case the whole section
                // recomposes.
                if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                    // One group around the row loop, so a changing number of rows stays inside a
                    // single replaceable region.
                    composer.startReplaceGroup(1088542246);
                    List records = (List) primary;
                    Iterator iterator = records.iterator();
                    int index = 0;
                    MutableState showAll = (MutableState) state;
                    List allRecords = (List) secondary;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // index becomes negative only after passing Integer.MAX_VALUE. This guard
                        // therefore fires only on int overflow, and it throws rather than
                        // rendering rows with a wrong index.
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        BackupRecord record = (BackupRecord) item;
                        // Every row except the last gets a divider, and the last one gets it too
                        // when the show-all row follows. Example: 3 of 10 records shown with
                        // showAll false puts dividers on indexes 0, 1 and 2. With showAll true,
                        // index 2 gets none.
                        boolean showDivider = index < ListFactory.lastIndex(records) || !(Boolean) showAll.getValue() && allRecords.size() > records.size();
                        composer.startReplaceGroup(1800539138);
                        UnaryFunction onOpen = (UnaryFunction) callback;
                        // The open lambda is rebuilt when either the callback or this row's record
                        // changes, so a reused slot never opens a stale record. The
                        // non-short-circuit | keeps both changed() calls running, because each one
                        // records its value in the slot table.
                        boolean invalid = composer.changed(onOpen) | composer.changedInstance(record);
                        Object open = composer.rememberedValue();
                        if (invalid || open == empty) {
                            open = new DelayedStart(onOpen, 11, record);
                            composer.updateRememberedValue(open);
                        }
                        Function0 onClick = (Function0) open;
                        composer.endReplaceGroup();
                        // The row gets the record, the divider flag just computed and the
                        // remembered click lambda.
                        ActionParser.backupHistoryRow(record, showDivider, onClick, composer, 0);
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    // Same test as the last row's divider: the row appears only while collapsed
                    // and only when the full list is longer. If both lists have equal size, no
                    // show-all row appears.
                    if (!(Boolean) showAll.getValue() && allRecords.size() > records.size()) {
                        ImageVector icon = ListIcons.showAllIcon();
                        long color = AppUtilsKt2.shiftToHighBits(4287401889L);
                        // The label is formatted with the full list size (10 in the 3-of-10
                        // example), not with the number of hidden records.
                        String label = StringResources.stringResourceFormatted(R.string.backup_history_show_all, new Object[]{allRecords.size()}, composer);
                        composer.startReplaceGroup(1088562086);
                        Object expand = composer.rememberedValue();
                        // Remembered without keys. The lambda is built on first composition and
                        // reused afterwards, keeping the showAll state it was first given.
                        if (expand == empty) {
                            expand = new ShowAllLambda(showAll, 17);
                            composer.updateRememberedValue(expand);
                        }
                        Function0 onShowAll = (Function0) expand;
                        composer.endReplaceGroup();
                        ActionParser.actionRow(icon, color, label, true, onShowAll, false, null, composer, 224304, 64);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                result = unit;
                break;
            }
            // Backup category rows. Category.entries is filtered to the categories the holder
            // lists as available, and each row shows an optional size detail, a selected flag and
            // a toggle.
            case 4: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                    EntryList categories = Category.entries;
                    // Filtering walks Category.entries and keeps its order. Rows therefore follow
                    // enum order, whatever order availableCategories uses.
                    ArrayList visible = new ArrayList<>();
                    Iterator iterator = categories.iterator();
                    BackupSummaryHolder holder = (BackupSummaryHolder) primary;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        Category category = (Category) item;
                        if (holder.availableCategories.contains(category)) {
                            visible.add(item);
                        }
                    }
                    int index = 0;
                    for (Object item : visible) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        Category category = (Category) item;
                        BackupManifest manifest = holder.manifest;
                        String key = category.key;
                        // The summary is looked up by the category's key. A missing entry leaves
                        // detail null, and the row receives that null as its detail.
                        BackupSummary summary = (BackupSummary) manifest.summaries.get(key);
                        String title = StringResources.stringResource(ActionParser.categoryTitleRes(category), composer);
                        // This group opens before the null check and closes after it, so both the
                        // null and the non-null path pass through exactly one group.
                        composer.startReplaceGroup(1893931146);
                        String detail;
                        if (summary == null) {
                            detail = null;
                        } else {
                            composer.startReplaceGroup(658791648);
                            Integer itemCount = summary.itemCount;
                            long bytes = summary.bytes;
                            Integer chatCount = summary.chatCount;
                            int count = summary.count;
                            Integer ruleCount = summary.providerRuleCount;
                            // The format is picked by first match: CHATS with a chat count, SKILLS
                            // with an item count, MCP_SERVERS, PROVIDERS with more than zero
                            // rules, other PROVIDERS, and everything else. A CHATS summary whose
                            // chatCount is null matches none of the earlier tests and falls to the
                            // generic items format.
                            if (category == Category.CHATS && chatCount != null) {
                                composer.startReplaceGroup(1048473455);
                                // The chats format receives the chat count, the item count (null
                                // read as 0) and the byte total as rendered by formatBytes.
                                detail = StringResources.stringResourceFormatted(R.string.backup_count_chats,
                                        new Object[]{chatCount, itemCount != null ? itemCount.intValue() : 0, ActionParser.formatBytes(bytes)}, composer);
                                composer.endReplaceGroup();
                            } else if (category == Category.SKILLS && itemCount != null) {
                                composer.startReplaceGroup(1048480074);
                                detail = StringResources.stringResourceFormatted(R.string.backup_count_skills,
                                        new Object[]{count, itemCount, ActionParser.formatBytes(bytes)}, composer);
                                composer.endReplaceGroup();
                            } else if (category == Category.MCP_SERVERS) {
                                composer.startReplaceGroup(1048485943);
                                detail = StringResources.stringResourceFormatted(R.string.backup_count_servers,
                                        new Object[]{count, ActionParser.formatBytes(bytes)}, composer);
                                composer.endReplaceGroup();
                            } else if (category == Category.PROVIDERS && (ruleCount != null ? ruleCount.intValue() : 0) > 0) {
                                composer.startReplaceGroup(1048491291);
                                detail = StringResources.stringResourceFormatted(R.string.backup_count_providers_rules,
                                        new Object[]{count, ruleCount != null ? ruleCount.intValue() : 0, ActionParser.formatBytes(bytes)}, composer);
                                composer.endReplaceGroup();
                            } else if (category == Category.PROVIDERS) {
                                composer.startReplaceGroup(1048497625);
                                detail = StringResources.stringResourceFormatted(R.string.backup_count_providers,
                                        new Object[]{count, ActionParser.formatBytes(bytes)}, composer);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1048500789);
                                detail = StringResources.stringResourceFormatted(R.string.backup_count_items,
                                        new Object[]{count, ActionParser.formatBytes(bytes)}, composer);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        // Icon and color come from the category itself, independent of the
                        // summary.
                        ImageVector icon = ActionParser.categoryIcon(category);
                        long color = ActionParser.categoryColor(category);
                        // The row is selected when the category is in the Set held by state. The
                        // toggle lambda is built from the view model and the category.
                        boolean selected = ((Set) ((MutableState) state).getValue()).contains(category);
                        // All rows are disabled while isRunning reports true for the run state
                        // held in callback.
                        boolean enabled = !ActionParser.isRunning((MutableState) callback);
                        // Divider on every visible row except the last, measured against the
                        // filtered list rather than Category.entries.
                        boolean showDivider = index < ListFactory.lastIndex(visible);
                        composer.startReplaceGroup(-1226935733);
                        BackupViewModel viewModel = (BackupViewModel) secondary;
                        // The toggle lambda is rebuilt when the view model instance or the
                        // category changes.
                        boolean invalid = composer.changedInstance(viewModel) | composer.changed(category);
                        Object toggle = composer.rememberedValue();
                        if (invalid || toggle == empty) {
                            toggle = new SelectionToggler(viewModel, category, 1);
                            composer.updateRememberedValue(toggle);
                        }
                        UnaryFunction onToggle = (UnaryFunction) toggle;
                        composer.endReplaceGroup();
                        ActionParser.categoryRow(title, icon, color, selected, onToggle, detail, enabled, showDivider, composer, 0, 0);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                result = unit;
                break;
            }
            // Top app bar actions for one file. The first action is always shown, a text action is
            // added for text-like files, and then comes either an image action or a launcher-based
            // file action.
            case 6: {
                Transformer2 rowScope = (Transformer2) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(rowScope, "$this$TopAppBar");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(269349227);
                    Context context = (Context) primary;
                    boolean contextChanged = composer.changedInstance(context);
                    FileItem fileItem = (FileItem) secondary;
                    boolean invalid = contextChanged | composer.changed(fileItem);
                    Object action = composer.rememberedValue();
                    // First action, built from the context and the file item and rebuilt when
                    // either one changes.
                    if (invalid || action == empty) {
                        action = new FileActionTask(context, fileItem, 3);
                        composer.updateRememberedValue(action);
                    }
                    Function0 onPrimary = (Function0) action;
                    composer.endReplaceGroup();
                    TopBarActions.iconAction(onPrimary, null, false, null, null, AppBarDialogLambda1.primaryActionIcon, composer, 196608, 30);
                    // Outer group around the optional text action, so whether it is present stays
                    // inside one replaceable region.
                    composer.startReplaceGroup(269368528);
                    // Breaking out of this labeled block skips the text action. The action is
                    // shown for HTML, Markdown or textual files, and otherwise for a json
                    // extension or a spreadsheet.
                    textAction: {
                        if (!fileItem.isHtml() && !fileItem.isMarkdown() && !fileItem.isTextual()) {
                            // Lowercasing with Locale.ROOT makes the json test case-insensitive
                            // and independent of the device locale. A file whose extension is JSON
                            // therefore matches.
                            String extension = FileUtils.getExtension(fileItem.file).toLowerCase(Locale.ROOT);
                            AppUtilsKt2.requireNonNullNamed(extension, "toLowerCase(...)");
                            if (!extension.equals("json") && !fileItem.isSpreadsheet()) {
                                break textAction;
                            }
                        }
                        composer.startReplaceGroup(269374315);
                        boolean textInvalid = composer.changedInstance(context) | composer.changed(fileItem);
                        Object textActionTask = composer.rememberedValue();
                        if (textInvalid || textActionTask == empty) {
                            textActionTask = new FileActionTask(context, fileItem, 4);
                            composer.updateRememberedValue(textActionTask);
                        }
                        Function0 onText = (Function0) textActionTask;
                        composer.endReplaceGroup();
                        TopBarActions.iconAction(onText, null, false, null, null, AppBarDialogLambda1.textActionIcon, composer, 196608, 30);
                    }
                    composer.endReplaceGroup();
                    // Exactly one of the image or file actions is shown. Each branch has its own
                    // outer group key, so switching between them replaces the slot content instead
                    // of reusing the other branch's slots.
                    if (fileItem.isImage()) {
                        composer.startReplaceGroup(-239072595);
                        composer.startReplaceGroup(269386027);
                        CoroutineScope coroutineScope = (CoroutineScope) callback;
                        boolean imageInvalid = composer.changedInstance(coroutineScope) | composer.changedInstance(context) | composer.changed(fileItem);
                        Object imageAction = composer.rememberedValue();
                        if (imageInvalid || imageAction == empty) {
                            // The image action also captures the coroutine scope from callback. It
                            // is rebuilt when the scope, the context or the file changes.
                            imageAction = new ActionDispatcher(coroutineScope, context, fileItem, 23);
                            composer.updateRememberedValue(imageAction);
                        }
                        Function0 onImage = (Function0) imageAction;
                        composer.endReplaceGroup();
                        TopBarActions.iconAction(onImage, null, false, null, null, AppBarDialogLambda1.imageActionIcon, composer, 196608, 30);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-238281630);
                        composer.startReplaceGroup(269411891);
                        ManagedActivityResultLauncher contextState = (ManagedActivityResultLauncher) state;
                        boolean fileInvalid = composer.changedInstance(contextState) | composer.changed(fileItem);
                        Object fileAction = composer.rememberedValue();
                        if (fileInvalid || fileAction == empty) {
                            // Non-image files use the activity result launcher stored in state.
                            // This lambda is rebuilt when the launcher or the file changes, not
                            // when the context does.
                            fileAction = new ActionHandler2(contextState, 4, fileItem);
                            composer.updateRememberedValue(fileAction);
                        }
                        Function0 onFile = (Function0) fileAction;
                        composer.endReplaceGroup();
                        TopBarActions.iconAction(onFile, null, false, null, null, AppBarDialogLambda1.fileActionIcon, composer, 196608, 30);
                        composer.endReplaceGroup();
                    }
                }
                result = unit;
                break;
            }
            // Animated bar for a file: a close button, the file name filling the remaining width,
            // and a share button. There is no skip check, so every invocation recomposes the whole
            // bar.
            case 7: {
                AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) p0;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(animatedScope, "$this$AnimatedVisibility");
                Modifier.Companion base = Modifier.Companion;
                Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                WeakHashMap insetsCache = WindowInsetsHolder.cache;
                WindowInsetsHolder insets = LayoutTokensHelper.current(composer);
                WindowInsetsHolder insets2 = LayoutTokensHelper.current(composer);
                // The full-width modifier is wrapped together with the navigation-bar and IME
                // inset values read from the current WindowInsetsHolder.
                Modifier withInsets = ComposeUtils.pointerInputModifier(fillWidth, new MaxMeasurePolicy(insets.navigationBars, insets2.ime));
                float padding = 12;
                // Adds the padding of 12 on top of the inset-aware modifier before the row is laid
                // out.
                Modifier padded = UiCalls.padding(UiCalls.padding(withInsets, padding,
                        0.0F, 2), 0.0F, padding, 0.0F, 6, 5);
                Alignment.Vertical centerVertically = LayoutTokens.centerVertically;
                // Row measure policy with start arrangement and vertical centering, obtained
                // through the cached helper so it is not rebuilt on each pass.
                MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.start, centerVertically, composer, 48);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposeUtils.rememberModifierScoped(composer, padded);
                ComposeHelpers.helperInstance.getClass();
                Function0 factory = ComposeNodeSetters.factory;
                // Inline layout node: createNode on first composition and useNode on
                // recomposition, after which the measure policy, composition locals, key hash and
                // modifier are applied. The endNode after the share button closes it.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
                Updater.set(composer, ComposeNodeSetters.setDensity, localMap);
                Function2 setKeyHash = ComposeNodeSetters.setCompositionLocals;
                // The composite key hash is written only when inserting or when it differs from
                // the remembered value, which avoids a redundant update on every recomposition.
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                    ComposerUtils.setIfChanged(keyHash, composer, keyHash, setKeyHash);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                ImageVector closeIcon = NavIcons.closeIcon();
                composer.startReplaceGroup(789376294);
                Function0 onClose = (Function0) primary;
                boolean closeChanged = composer.changed(onClose);
                Object close = composer.rememberedValue();
                if (closeChanged || close == empty) {
                    // The close lambda also captures state, but it is keyed only on onClose. A
                    // different state instance on its own does not rebuild it.
                    close = new CloseAction(onClose, (MutableState) state, 21);
                    composer.updateRememberedValue(close);
                }
                Function0 onCloseClick = (Function0) close;
                composer.endReplaceGroup();
                IconButtons.iconButton(closeIcon, "Close", onCloseClick, composer, 48);
                AetherUiUtils.spacer(composer, UiCalls.width(base, 8));
                File file = (File) secondary;
                String name = file.getName();
                AppUtilsKt2.requireNonNullNamed(name, "getName(...)");
                long textColor = Color2.withAlpha(Color2.white, 0.9F);
                long fontSize = AppUtilsKt.intToPackedFloat(13);
                // Weight 1 always passes this check. The weight element then gives the file name
                // all the width left between the two buttons, with fill enabled.
                if (!(1.0F > 0.0)) {
                    IllegalArgument.raise("invalid weight; must be greater than zero");
                }
                // The file name is drawn in white at 0.9 alpha with font size 13.
                TextUtils.textField(name, new LayoutWeightElement(AetherUiKt.coerceAtLeast(1.0F, Float.MAX_VALUE), true), textColor, fontSize, null, null, null,
                        0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3456, 3072, 122864);
                ImageVector shareIcon = SettingsRows.shareIcon();
                composer.startReplaceGroup(789396236);
                Context context = (Context) callback;
                // The share lambda is keyed on the context and the file instance and rebuilt when
                // either one changes.
                boolean shareInvalid = composer.changedInstance(context) | composer.changedInstance(file);
                Object share = composer.rememberedValue();
                if (shareInvalid || share == empty) {
                    share = new ShareAction(context, file);
                    composer.updateRememberedValue(share);
                }
                Function0 onShare = (Function0) share;
                composer.endReplaceGroup();
                IconButtons.iconButton(shareIcon, "Share", onShare, composer, 48);
                // Closes the row node opened before the close button. Any child added after this
                // point would land outside the bar.
                composer.endNode();
                result = unit;
                break;
            }
            // Model-switch sheet: a titled column with a placeholder when the model list is empty,
            // then one clickable row per model showing its icon, name and a provider/capability
            // subtitle.
            case 9: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$ModalBottomSheet");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion base = Modifier.Companion;
                    // The column gets only a bottom padding of 32.
                    Modifier sheetPadding = UiCalls.padding(base, 0.0F, 0.0F, 0.0F, 32, 7);
                    ColumnArrangement arrangement = AlignmentValues.center;
                    Alignment.Horizontal horizontal = LayoutTokens.horizontalAlignment;
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, horizontal, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, sheetPadding);
                    ComposeHelpers.helperInstance.getClass();
                    Function0 factory = ComposeNodeSetters.factory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                    Updater.set(composer, ComposeNodeSetters.setDensity, localMap);
                    Function2 setKeyHash = ComposeNodeSetters.setCompositionLocals;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.setIfChanged(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    MaterialStyle typographyKey = TypographyLocal.key;
                    TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).titleStyle;
                    TextOverflow overflow = TextOverflow.ellipsis;
                    float horizontalPadding = 20;
                    float verticalPadding = 12;
                    // The title uses the typography's titleStyle with ellipsis overflow and is
                    // padded 20 horizontally and 12 vertically.
                    TextUtils.textField("切换当前模型",
                            UiCalls.padding(base, horizontalPadding, verticalPadding), 0L, 0L, null, overflow, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196662, 0, 65500);
                    composer.startReplaceGroup(1428835700);
                    List models = (List) primary;
                    // The placeholder is drawn only for an empty list. Its group closes before the
                    // loop group opens, so the two are separate regions, and for an empty list the
                    // loop group stays empty.
                    if (models.isEmpty()) {
                        TextStyle labelStyle = ((Typography) composer.consume(typographyKey)).labelStyle;
                        long textColor = ((ColorScheme) composer.consume(ColorLocal.key)).textColor;
                        TextUtils.textField("没有已启用的模型",
                                UiCalls.padding(base, horizontalPadding, verticalPadding), textColor, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 54, 0, 65528);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1428849934);
                    for (ManagedModel model : (List<ManagedModel>) models) {
                        Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                        composer.startReplaceGroup(977646667);
                        SettingsStore settingsStore = (SettingsStore) callback;
                        boolean storeChanged = composer.changedInstance(settingsStore);
                        MutableState sheetVisible = (MutableState) state;
                        // The select lambda is rebuilt when the store, the sheet state or the
                        // model changes. The second state taken from secondary is captured but is
                        // not one of the keys.
                        boolean invalid = storeChanged | composer.changed(sheetVisible) | composer.changedInstance(model);
                        Object select = composer.rememberedValue();
                        if (invalid || select == empty) {
                            select = new AppBarActionLambda1(settingsStore, model, sheetVisible, (MutableState) secondary);
                            composer.updateRememberedValue(select);
                        }
                        Function0 onSelect = (Function0) select;
                        composer.endReplaceGroup();
                        // The whole row is clickable and padded 20 by 12, the same spacing as the
                        // title.
                        Modifier rowModifier = UiCalls.padding(UiCalls.clickable(fillWidth,
                                false, null, onSelect, 15), horizontalPadding, verticalPadding);
                        Alignment.Vertical centerVertically = LayoutTokens.centerVertically;
                        MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.start, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                        ComposeHelpers.helperInstance.getClass();
                        Function0 rowFactory = ComposeNodeSetters.factory;
                        // Row node. The inner text column below reuses the same factory and
                        // setters, and the two endNode calls at the end of each iteration close
                        // them.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        Function2 setLocalMap = ComposeNodeSetters.setDensity;
                        Updater.set(composer, setLocalMap, rowLocalMap);
                        Function2 setRowKeyHash = ComposeNodeSetters.setCompositionLocals;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposerUtils.setIfChanged(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                        }
                        Function2 setModifier = ComposeNodeSetters.setModifier;
                        Updater.set(composer, setModifier, rowMaterialized);
                        // The model's icon is chosen by its iconKey.
                        ModelIcon.show(model.iconKey, null, null, false, null, null, composer, 48);
                        // The spacer width reuses the 12 used as vertical padding.
                        AetherUiUtils.spacer(composer, UiCalls.width(base, verticalPadding));
                        ColumnMeasurePolicy textPolicy = ColumnPolicies.columnMeasurePolicy(AlignmentValues.center, horizontal, composer, 0);
                        int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier textMaterialized = ComposeUtils.rememberModifierScoped(composer, base);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, textPolicy);
                        Updater.set(composer, setLocalMap, textLocalMap);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), textKeyHash)) {
                            ComposerUtils.setIfChanged(textKeyHash, composer, textKeyHash, setRowKeyHash);
                        }
                        Updater.set(composer, setModifier, textMaterialized);
                        MaterialStyle rowTypographyKey = TypographyLocal.key;
                        TextStyle bodyStyle = ((Typography) composer.consume(rowTypographyKey)).bodyStyle;
                        MaterialStyle colorsKey = ColorLocal.key;
                        // The display name is drawn in the scheme's accent color with the body
                        // style.
                        long accentColor = ((ColorScheme) composer.consume(colorsKey)).accentColor;
                        TextUtils.textField(model.displayName, null, accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                                0, 0, 65530);
                        // The subtitle is providerName, then " · ", then the capabilities joined
                        // by " ｜ ". Example: provider P with [vision, tools] gives "P · vision ｜
                        // tools", and empty capabilities give "P · ".
                        String capabilities = Collections2.joinToString(model.capabilities, " ｜ ", null, null, null, 62);
                        String subtitle = ComposerUtils.appendAll(new StringBuilder(), model.providerName, " · ", capabilities);
                        TextStyle captionStyle = ((Typography) composer.consume(rowTypographyKey)).captionStyle;
                        TextUtils.textField(subtitle, null, ((ColorScheme) composer.consume(colorsKey)).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, captionStyle, composer, 0, 0, 65530);
                        // The first endNode closes the text column and the second closes the row.
                        composer.endNode();
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // Closes the sheet column opened before the title.
                    composer.endNode();
                }
                result = unit;
                break;
            }
            // Dropdown menu for one model entry. One item is always shown, and a second is added
            // only when the entry is custom.
            case 10: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$DropdownMenu");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModelEntry2 modelEntry = (ModelEntry2) primary;
                    // The item text and the item's fourth-argument content are remembered
                    // composable blocks built from the entry, each under its own fixed key.
                    ComposableBlock itemText = ActionParser.rememberComposable(528552726, new ProviderExpansionLambda(modelEntry, 2), composer);
                    composer.startReplaceGroup(-1150844630);
                    SettingsStore settingsStore = (SettingsStore) callback;
                    boolean invalid = composer.changedInstance(settingsStore) | composer.changedInstance(modelEntry);
                    Object action = composer.rememberedValue();
                    MutableState menuExpanded = (MutableState) state;
                    if (invalid || action == empty) {
                        // The click lambda is keyed on the store and the entry, and it also
                        // receives the menu's expanded state.
                        action = new ModelMenuAction(settingsStore, modelEntry, menuExpanded, 1);
                        composer.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer.endReplaceGroup();
                    MenuItems.dropdownItem(itemText, onClick, null, ActionParser.rememberComposable(2038354457, new ProviderExpansionLambda(modelEntry, 3), composer), null, false, null, null, null, composer,
                            3078, 500);
                    // Custom entries get an extra item whose text and icon come from
                    // ModelMenuContent. Its lambda is keyed only on the entry, while also
                    // capturing the expanded state and secondary.
                    if (modelEntry.isCustom) {
                        ComposableBlock extraText = ModelMenuContent.itemText;
                        composer.startReplaceGroup(-1150792792);
                        boolean entryChanged = composer.changedInstance(modelEntry);
                        Object extraAction = composer.rememberedValue();
                        if (entryChanged || extraAction == empty) {
                            extraAction = new ProviderActionTask(modelEntry, menuExpanded, (MutableState) secondary, 10);
                            composer.updateRememberedValue(extraAction);
                        }
                        Function0 onExtra = (Function0) extraAction;
                        composer.endReplaceGroup();
                        MenuItems.dropdownItem(extraText, onExtra, null, ModelMenuContent.itemIcon, null, false, null, null, null, composer, 3078, 500);
                    }
                }
                result = unit;
                break;
            }
            // Add-provider sheet: a title, one row per preset, a divider, then an import row with
            // a download icon.
            case 11: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$ModalBottomSheet");
                if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                    Modifier.Companion base = Modifier.Companion;
                    Modifier sheetPadding = UiCalls.padding(base, 0.0F, 0.0F, 0.0F, 32, 7);
                    ColumnArrangement arrangement = AlignmentValues.center;
                    Alignment.Horizontal horizontal = LayoutTokens.horizontalAlignment;
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, horizontal, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, sheetPadding);
                    ComposeHelpers.helperInstance.getClass();
                    Function0 factory = ComposeNodeSetters.factory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                    Updater.set(composer, ComposeNodeSetters.setDensity, localMap);
                    Function2 setKeyHash = ComposeNodeSetters.setCompositionLocals;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.setIfChanged(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyLocal.key)).titleStyle;
                    TextOverflow overflow = TextOverflow.ellipsis;
                    float horizontalPadding = 20;
                    float verticalPadding = 12;
                    TextUtils.textField("添加供应商", UiCalls.padding(base, horizontalPadding, verticalPadding), 0L, 0L, null,
                            overflow, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196662, 0, 65500);
                    composer.startReplaceGroup(1964973041);
                    Iterator iterator = ((List) primary).iterator();
                    Alignment.Vertical centerVertically = LayoutTokens.centerVertically;
                    MutableState sheetVisible = (MutableState) state;
                    while (iterator.hasNext()) {
                        AddPreset preset = (AddPreset) iterator.next();
                        Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                        // preset.enabled is passed to the row's clickable. It also picks the title
                        // color and the trailing content further down.
                        boolean enabled = preset.enabled;
                        composer.startReplaceGroup(-1628600300);
                        UnaryFunction onAddProvider = (UnaryFunction) callback;
                        // The add lambda is keyed on the callback and the preset, and it also
                        // captures the sheet visibility state.
                        boolean invalid = composer.changed(onAddProvider) | composer.changed(preset);
                        Object add = composer.rememberedValue();
                        if (invalid || add == empty) {
                            add = new ProviderActionTask(onAddProvider, preset, sheetVisible, 13);
                            composer.updateRememberedValue(add);
                        }
                        Function0 onAdd = (Function0) add;
                        composer.endReplaceGroup();
                        Modifier rowModifier = UiCalls.padding(UiCalls.clickable(fillWidth, enabled, null, onAdd,
                                14), horizontalPadding, 10);
                        MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.start, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                        ComposeHelpers.helperInstance.getClass();
                        Function0 rowFactory = ComposeNodeSetters.factory;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        Function2 setLocalMap = ComposeNodeSetters.setDensity;
                        Updater.set(composer, setLocalMap, rowLocalMap);
                        Function2 setRowKeyHash = ComposeNodeSetters.setCompositionLocals;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposerUtils.setIfChanged(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                        }
                        Function2 setModifier = ComposeNodeSetters.setModifier;
                        Updater.set(composer, setModifier, rowMaterialized);
                        // A brand badge of size 40, followed by a spacer 14 wide.
                        BrandIcons.BrandBadge(preset.brand, 40, composer, 48);
                        AetherUiUtils.spacer(composer, UiCalls.width(base, 14));
                        if (!(1.0F > 0.0)) {
                            IllegalArgument.raise("invalid weight; must be greater than zero");
                        }
                        // Weight 1 always passes the check above. The weighted text column then
                        // takes the space between the badge and the trailing content.
                        LayoutWeightElement element = new LayoutWeightElement(AetherUiKt.coerceAtLeast(1.0F, Float.MAX_VALUE), true);
                        ColumnMeasurePolicy textPolicy = ColumnPolicies.columnMeasurePolicy(AlignmentValues.center, horizontal, composer, 0);
                        int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier textMaterialized = ComposeUtils.rememberModifierScoped(composer, element);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, textPolicy);
                        Updater.set(composer, setLocalMap, textLocalMap);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), textKeyHash)) {
                            ComposerUtils.setIfChanged(textKeyHash, composer, textKeyHash, setRowKeyHash);
                        }
                        Updater.set(composer, setModifier, textMaterialized);
                        TextStyle bodyStyle = AppHelpers2.typography(composer).bodyStyle;
                        boolean available = preset.enabled;
                        long titleColor;
                        // Available presets get the accent color; the rest get the text color at
                        // half alpha. Each color choice sits in its own group.
                        if (available) {
                            composer.startReplaceGroup(-1202737706);
                            titleColor = AppHelpers2.colors(composer).accentColor;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1202624804);
                            titleColor = Color2.withAlpha(AppHelpers2.colors(composer).textColor, 0.5F);
                            composer.endReplaceGroup();
                        }
                        TextUtils.textField(preset.title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                        String subtitle = preset.subtitle;
                        // The subtitle falls back to the badge text when it is null. For example,
                        // a null subtitle with badge B shows B.
                        String detail = subtitle == null ? preset.badge : subtitle;
                        TextStyle captionStyle = AppHelpers2.typography(composer).captionStyle;
                        TextUtils.textField(detail, null, Color2.withAlpha(AppHelpers2.colors(composer).textColor, 0.6F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                captionStyle, composer, 0, 0, 65530);
                        // Closes the text column, so the trailing arrow or label that follows sits
                        // directly in the row.
                        composer.endNode();
                        // Available presets get an arrow icon sized 20 (the horizontal padding
                        // value reused) and tinted at half alpha. The others get a fixed label at
                        // 0.6 alpha.
                        if (available) {
                            composer.startReplaceGroup(-966653707);
                            ImageVector arrowIcon = AppHelpers2.getKeyboardArrowRightIcon();
                            long tint = Color2.withAlpha(AppHelpers2.colors(composer).textColor, 0.5F);
                            PreferenceTextKt.PreferenceText(arrowIcon, null, UiCalls.size(base, horizontalPadding), tint, composer, 432, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-966258333);
                            TextStyle supportingStyle = AppHelpers2.typography(composer).supportingStyle;
                            long tint = Color2.withAlpha(AppHelpers2.colors(composer).textColor, 0.6F);
                            TextUtils.textField("已存在", null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, supportingStyle, composer, 6, 0, 65530);
                            composer.endReplaceGroup();
                        }
                        // Closes the preset row. Every iteration opens and closes two nodes.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // The divider between presets and the import row is padded 20 horizontally and
                    // 6 vertically.
                    Dividers.horizontalDivider(UiCalls.padding(base, horizontalPadding, 6), 0.0F, 0L, composer, 6, 6);
                    Modifier importWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                    composer.startReplaceGroup(1965053856);
                    ManagedActivityResultLauncher importLauncher = (ManagedActivityResultLauncher) secondary;
                    boolean launcherChanged = composer.changedInstance(importLauncher);
                    Object importAction = composer.rememberedValue();
                    // The import lambda is keyed only on the launcher, and it also captures the
                    // sheet state.
                    if (launcherChanged || importAction == empty) {
                        importAction = new ImportConfigAction(importLauncher, sheetVisible, 3);
                        composer.updateRememberedValue(importAction);
                    }
                    Function0 onImport = (Function0) importAction;
                    composer.endReplaceGroup();
                    Modifier importModifier = UiCalls.padding(UiCalls.clickable(importWidth, false, null, onImport, 15),
                            horizontalPadding, verticalPadding);
                    MeasurePolicy importPolicy = RememberHelper.rememberCachedValue(AlignmentValues.start, centerVertically, composer, 48);
                    int importKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap importLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier importMaterialized = ComposeUtils.rememberModifierScoped(composer, importModifier);
                    ComposeHelpers.helperInstance.getClass();
                    Function0 importFactory = ComposeNodeSetters.factory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(importFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, importPolicy);
                    Updater.set(composer, ComposeNodeSetters.setDensity, importLocalMap);
                    Function2 setImportKeyHash = ComposeNodeSetters.setCompositionLocals;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), importKeyHash)) {
                        ComposerUtils.setIfChanged(importKeyHash, composer, importKeyHash, setImportKeyHash);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, importMaterialized);
                    // The download icon is built once and cached
                    ImageVector downloadIcon = DownloadIconCache.fileDownload;
                    // A null field means the icon has not been built yet. The 24 by 24 vector is
                    // then assembled once and stored in the static field that all instances share.
                    if (downloadIcon == null) {
                        ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Filled.FileDownload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = IconIdGen.defaultFillType;
                        SolidColor solidColorBrush = UiCalls.solidColor(Color2.black);
                        // Two closed subpaths. The first runs from (19,9) through (15,3) and (9,3)
                        // to (5,9), then down to (12,16) and back to (19,9). The second is the bar
                        // from (5,18) to (19,20).
                        HeadersBuilder path = new HeadersBuilder(2);
                        path.moveTo(19.0F, 9.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.verticalLineTo(3.0F);
                        path.horizontalLineTo(9.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineTo(5.0F);
                        path.lineToRelative(7.0F, 7.0F);
                        path.lineToRelative(7.0F, -7.0F);
                        path.close();
                        path.moveTo(5.0F, 18.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineTo(5.0F);
                        path.close();
                        UiCalls.addPath(imageVectorBuilder, path.nodes, 0, "", solidColorBrush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                        downloadIcon = imageVectorBuilder.build();
                        DownloadIconCache.fileDownload = downloadIcon;
                    }
                    // The download icon is tinted with the scheme's text color.
                    PreferenceTextKt.PreferenceText(downloadIcon, null, null, ((ColorScheme) composer.consume(ColorLocal.key)).textColor, composer, 48, 4);
                    AetherUiUtils.spacer(composer, UiCalls.width(base, 14));
                    TextUtils.textField("导入配置（JSON / ZIP）", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, ((Typography) composer.consume(TypographyLocal.key)).bodyStyle, composer, 6, 0, 65534);
                    // Closes the import row, then the sheet column.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                result = unit;
                break;
            }
            // Restore browse section with three states: loading text while the flag in state is
            // true, an empty message when the entry list is empty, and otherwise one row per
            // entry.
            case 12: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if ((Boolean) ((MutableState) state).getValue()) {
                    composer.startReplaceGroup(1888466552);
                    RestoreUi.loadingText(StringResources.stringResource(R.string.backup_dest_loading, composer), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    State entries = (MutableState) primary;
                    // The empty check reads the current list from the state, so a later non-empty
                    // value recomposes into the row branch.
                    if (((List) entries.getValue()).isEmpty()) {
                        composer.startReplaceGroup(-1586973692);
                        String message = StringResources.stringResource(R.string.restore_browse_empty, composer);
                        TextStyle labelStyle = ((Typography) composer.consume(TypographyLocal.key)).labelStyle;
                        long textColor = ((ColorScheme) composer.consume(ColorLocal.key)).textColor;
                        TextUtils.textField(message, UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                                14), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1586618339);
                        Iterator iterator = ((List) entries.getValue()).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                ListFactory.throwIndexOverflow();
                                throw null;
                            }
                            // Any non-null element fails the cast to the expected element type
                            if (item != null) {
                                throw new ClassCastException();
                            }
                            // Divider on every entry except the last; the list state is read again
                            // for the bound.
                            boolean showDivider = index < ListFactory.lastIndex((List) entries.getValue());
                            composer.startReplaceGroup(-544515414);
                            // The row action is keyed on null, the view model and the remote, so
                            // it is rebuilt only when one of those two instances changes.
                            boolean invalid = composer.changed((Object) null) | composer.changedInstance((BackupViewModel) secondary) | composer.changedInstance((RcloneRemote) callback);
                            Object action = composer.rememberedValue();
                            if (invalid || action == empty) {
                                action = new RestoreEntryLambda(29);
                                composer.updateRememberedValue(action);
                            }
                            Function0 onClick = (Function0) action;
                            composer.endReplaceGroup();
                            RestoreUi.restoreEntryRow(0, composer, onClick, showDivider);
                            index = nextIndex;
                        }
                        composer.endReplaceGroup();
                    }
                }
                result = unit;
                break;
            }
            // Restore-servers body. While dialogVisible is true it shows the servers dialog;
            // otherwise it shows a footer section whose content is a remembered block built from
            // callback, onRestore and the dialog state.
            case 13: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsScaffold");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Outer group opened before the branch. Each branch ends it exactly once, and
                    // the footer branch ends it before emitting the footer, so the footer sits
                    // outside this group.
                    composer.startReplaceGroup(-259350652);
                    MutableState dialogVisible = (MutableState) state;
                    boolean showDialog = (Boolean) dialogVisible.getValue();
                    UnaryFunction onRestore = (UnaryFunction) secondary;
                    if (showDialog) {
                        composer.startReplaceGroup(-259342112);
                        Object dismiss = composer.rememberedValue();
                        // The dismiss lambda is remembered without keys. It is built once and
                        // keeps the dialog state it first captured.
                        if (dismiss == empty) {
                            dismiss = new StateResetLambda(dialogVisible, 18);
                            composer.updateRememberedValue(dismiss);
                        }
                        Function0 onDismiss = (Function0) dismiss;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-259329602);
                        RestoreServersState servers = (RestoreServersState) primary;
                        // The confirm handler is keyed on the servers state and onRestore, and it
                        // also receives the dialog state.
                        boolean invalid = composer.changedInstance(servers) | composer.changed(onRestore);
                        Object confirm = composer.rememberedValue();
                        if (invalid || confirm == empty) {
                            confirm = new ActionLambda(servers, onRestore, dialogVisible, 0);
                            composer.updateRememberedValue(confirm);
                        }
                        UnaryFunction onConfirm = (UnaryFunction) confirm;
                        composer.endReplaceGroup();
                        // The dialog receives the servers state, both lambdas and false as its
                        // third argument.
                        RestoreServersDialog.show(servers, onDismiss, false, onConfirm, composer, 432, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.endReplaceGroup();
                        AetherUiUtils.footerSection(null, StringResources.stringResource(R.string.backup_restore_servers_footer, composer), null, null,
                                ActionParser.rememberComposable(833148628, new FooterContentLambda((MutableState) callback, onRestore, dialogVisible, 1), composer), composer, 24576, 13);
                    }
                }
                result = unit;
                break;
            }
            // API-key switch rows: one row per entry in the state-held list, checked from an
            // override map with each entry's default as the fallback.
            case 15: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    State entries = (State) primary;
                    Iterator iterator = ((List) entries.getValue()).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        ApiKeyEntry apiKeyEntry = (ApiKeyEntry) item;
                        String label = apiKeyEntry.label;
                        SnapshotStateMap keyedStore = (SnapshotStateMap) secondary;
                        Boolean stored = (Boolean) keyedStore.get(apiKeyEntry.id);
                        // Checked uses the map value for the entry's id when one is present, and
                        // defaultValue otherwise. Example: default true with a stored false shows
                        // off; with nothing stored, it shows on.
                        boolean checked = stored != null ? stored.booleanValue() : apiKeyEntry.defaultValue;
                        composer.startReplaceGroup(-1582058962);
                        // The handler is keyed on the map, the entry, the event bus and the string
                        // key. Any change among them builds a new handler and stores it in the
                        // slot.
                        boolean entryChanged = composer.changed(keyedStore) | composer.changed(apiKeyEntry);
                        EventBus eventBus = (EventBus) callback;
                        boolean busChanged = entryChanged | composer.changedInstance(eventBus);
                        String key = (String) state;
                        boolean invalid = busChanged | composer.changed(key);
                        Object toggle = composer.rememberedValue();
                        if (invalid || toggle == empty) {
                            ChatActionHandler handler = new ChatActionHandler(keyedStore, apiKeyEntry, eventBus, key, 21);
                            composer.updateRememberedValue(handler);
                            toggle = handler;
                        }
                        UnaryFunction onToggle = (UnaryFunction) toggle;
                        composer.endReplaceGroup();
                        // Divider on every entry except the last, measured against the current
                        // list size.
                        boolean showDivider = index < ((List) entries.getValue()).size() - 1;
                        // The row's enabled flag comes from the entry, independent of its checked
                        // state.
                        SettingsRows.toggleRow(label, apiKeyEntry.subtitle, apiKeyEntry.enabled, checked, onToggle, null, showDivider, composer, 0);
                        index = nextIndex;
                    }
                }
                result = unit;
                break;
            }
            // Modifier factory. It returns a draw-with-content modifier on the given modifier
            // while its conditions hold, and the empty Modifier.Companion otherwise. It is the
            // only case whose result is not Unit.
            case 18: {
                Modifier modifier = (Modifier) p0;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                composer.startReplaceGroup(-84507373);
                // AuroraBlob is remembered per inspection-mode value, so toggling
                // LocalInspectionMode builds a new one.
                boolean inspectionMode = (Boolean) composer.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode());
                boolean modeChanged = composer.changed(inspectionMode);
                Object remembered = composer.rememberedValue();
                if (modeChanged || remembered == empty) {
                    remembered = new AuroraBlob(inspectionMode);
                    composer.updateRememberedValue(remembered);
                }
                AuroraBlob auroraBlob = (AuroraBlob) remembered;
                Brush2 brush = (Brush2) primary;
                // 16L marks an unspecified color
                int colorSpecified = brush instanceof SolidColor && ((SolidColor) brush).color == 16L ? 0 : 1;
                ScreenState screenState;
                TextFieldValue2 textValue;
                Modifier drawModifier;
                // All four conditions must hold: the window is focused, screenState is loading,
                // the selection is collapsed, and the brush is not the unspecified solid color.
                // Short-circuiting assigns screenState and textValue only when the earlier checks
                // pass, and both are used only inside this branch.
                if ((Boolean) ((ProgressListener) (WindowInfo2) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalWindowInfo())).windowFocused.getValue() && (screenState = (ScreenState) secondary).isLoading()
                        && TextRange.isCollapsed((textValue = (TextFieldValue2) callback).selection) && colorSpecified != 0) {
                    composer.startReplaceGroup(-707487962);
                    TextRange textRange = new TextRange(textValue.selection);
                    boolean blobChanged = composer.changedInstance(auroraBlob);
                    Object effect = composer.rememberedValue();
                    if (blobChanged || effect == empty) {
                        effect = new HandwritingNode(auroraBlob, null);
                        composer.updateRememberedValue(effect);
                    }
                    Function2 block = (Function2) effect;
                    // The launched effect is keyed on the text and the selection range, so it
                    // restarts when either changes. Its block is remembered per AuroraBlob.
                    CoroutineLauncher.launchedEffect(textValue.text, textRange, block, composer);
                    boolean inputsChanged = composer.changedInstance(auroraBlob) | composer.changedInstance((TextInputCallback) state) | composer.changed(textValue) | composer.changedInstance(screenState);
                    // The draw lambda is rebuilt when the brush, the blob, the input callback, the
                    // text value or the screen state changes.
                    boolean invalid = composer.changed(brush) | inputsChanged;
                    Object draw = composer.rememberedValue();
                    if (invalid || draw == empty) {
                        draw = new BranchingLambda(auroraBlob, (TextInputCallback) state, (TextFieldValue2) this.callback, screenState, (Brush2) this.primary, 15);
                        composer.updateRememberedValue(draw);
                    }
                    drawModifier = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(modifier, (UnaryFunction) draw);
                    composer.endReplaceGroup();
                } else {
                    // An empty group with its own key, so switching between the two branches
                    // replaces a group instead of misaligning slots.
                    composer.startReplaceGroup(-705473241);
                    composer.endReplaceGroup();
                    drawModifier = Modifier.Companion;
                }
                // Closes the group opened at the start of this case.
                composer.endReplaceGroup();
                result = drawModifier;
                break;
            }
            // Every other kind renders the token HUD inside AnimatedVisibility. It is fed the run
            // state, a visibility flag, a progress int and the Integer in primary, and with no
            // skip check each call recomposes it.
            default: {
                AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) p0;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(animatedScope, "$this$AnimatedVisibility");
                BackupRunState runState = (BackupRunState) ((MutableState) state).getValue();
                boolean visible = (Boolean) ((MutableState) secondary).getValue();
                // Progress is read as a Number and narrowed to int.
                int progress = ((Number) ((MutableState) callback).getValue()).intValue();
                TokenUsageHud.show(runState, (Integer) primary, visible, progress, composer, 0);
                result = unit;
                break;
            }
        }
        // Unit for every case except 18, which returns its modifier.
        return result;
    }
}
