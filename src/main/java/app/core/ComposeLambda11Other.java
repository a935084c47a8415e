// Kinds of ComposeLambda11 (app/core/ComposeLambda11.java, R8-merged composable lambdas behind a kind switch) that no file
// constructs, moved here unchanged with the (MutableState, Object, int) constructor: 0-3, 5-9, 11, 12 (cards, rows and
// fields of the settings, soul, editor, connector and backup screens), 15 the move-to sheet, 17 a top-bar action, 18 the
// backup destinations, 19 and 24 animated and clickable modifiers, 22 the soul counter, 25 a text field's content, 26 the
// usage ledger card and the default branch (a workflow run's cancel action). They wait for classes in no file
// (EditorViewModel, EditorUiState, SoulStatus, BackupRun, BackupFileEntry, CardCallback, the other lambda classes they
// build) and move back into ComposeLambda11, bodies unchanged, once those compile and a file constructs them.
package app.core;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import androidx.compose.foundation.IndicationInstance;
import androidx.compose.foundation.IndicationModifier;
import app.chat.WorkflowRunViewModel;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import com.priviren.app.R;
import com.priviren.app.data.db.WorkflowRunEntity;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

/**
 * One TripleFunction whose behaviour is chosen by kind. invoke receives a receiver or slot
 * argument, the Composer and the changed flags. Each branch casts target and extra to the types it
 * needs, so a mismatch between kind and those types shows up only as a ClassCastException inside
 * that branch.
 */
public final class ComposeLambda11Other implements TripleFunction {
    /**
     * Branch selector read by both invoke and invokeMoved. A kind without its own case falls to
     * the default branch of the switch being run, and the two defaults do different things.
     */
    public final int kind;
    /**
     * Second captured value; each branch casts it to its own type. Kinds 0, 5, 9, 12 and the
     * default read it as a MutableState, kind 11 as a String, kind 1 as a BackupLog and kind 8 as
     * a CardCallback.
     */
    public final Object extra;
    /**
     * First captured value, cast per branch. It is a BackupSizeSummary in kind 0, a LineList in
     * kind 1, a BackupRun in kinds 2 and 3, a Context in kind 11 and a view model in kind 7 and
     * the default branch.
     */
    public final Object target;

    /**
     * Only sets the three fields; nothing is checked or copied.
     */
    public ComposeLambda11Other(final Object target, final int kind, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Sets the same fields as the other constructor with the arguments in a different order: the
     * state comes first and kind last. The differing position of the int is what tells the two
     * overloads apart.
     */
    public ComposeLambda11Other(final MutableState extra, final Object target, final int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Follows the composable lambda calling pattern. p2 is the Composer and p3 the changed bitmask
     * boxed as a Number; p1 is a receiver or slot content, and kinds that take none ignore it.
     * Most kinds return Unit, but kinds 8, 19 and 24 return a Modifier.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final Modifier.Companion operator = Modifier.Companion;
        // Sentinel compared by identity with rememberedValue() to detect a slot that has never
        // been written. Remembered objects are therefore built only on first composition, or when
        // a keyed input reports a change.
        final Object empty = ThemeDefaults2.EMPTY;
        final Unit unit = Unit.INSTANCE;
        final Object target = this.target;
        final Object extra = this.extra;
        switch (this.kind) {
            case 0: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                // Skip test used by most kinds: the body is skipped only when the force bit 0x1 is
                // clear, 0x10 is set and the composer reports skipping. For example, p3 = 0x10
                // while skipping ends here, but p3 = 0x11 always composes the body.
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final String label = AppUiHelpers.stringResource(R.string.backup_history_size, composer2);
                    final BackupSizeSummary summary = (BackupSizeSummary)target;
                    final String size = UiHelpers.formatSize(summary.totalSize);
                    final int skipped = summary.skippedCount;
                    final List files = summary.files;
                    // The third argument is true exactly when another row will follow below: a
                    // skipped count above zero or a non-empty file list. With no skipped files and
                    // no entries it is false.
                    UiHelpers.summaryRow(label, size, skipped > 0 || !files.isEmpty(), composer2, 0);
                    // The replace group around the conditional row keeps the slots of the file
                    // rows below in the same place whether or not the skipped row is drawn this
                    // time.
                    composer2.startReplaceGroup(-623770968);
                    if (skipped > 0) {
                        // The label depends on the int held in extra: -1 selects the not-included
                        // wording and any other value the too-large wording. The value column is
                        // the file-count string formatted with the skipped count, e.g. 3.
                        UiHelpers.summaryRow(AppUiHelpers.stringResource(((Number)((MutableState)extra).getValue()).intValue() == -1
                                ? R.string.backup_result_files_not_included
                                : R.string.backup_result_excluded_too_large, composer2),
                                AppUiHelpers.formattedStringResource(R.string.backup_history_file_count, new Object[] { skipped }, composer2),
                                !files.isEmpty(), composer2, 0);
                    }
                    composer2.endReplaceGroup();
                    // Counts positions by hand while iterating. index turns negative only after
                    // the int counter wraps past Integer.MAX_VALUE; then throwIndexOverflow runs,
                    // and the throw null after it ends that path.
                    final Iterator iterator = files.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        final int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionOverflow.throwIndexOverflow();
                            throw null;
                        }
                        // Each file row's second argument compares its position with
                        // CollectionOverflow.lastIndex(files). Rows before that index get true.
                        UiHelpers.fileEntryRow((BackupFileEntry)next, index < CollectionOverflow.lastIndex(files), composer2, 0);
                        index = nextIndex;
                    }
                }
                return unit;
            }
            case 1: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                // Same skip test as the other kinds, inverted: the body runs unless the flags
                // report no change and the composer is skipping.
                if ((changedFlags & 0x11) != 0x10 || !composer2.getSkipping()) {
                    final Modifier padded = UiCalls.padding(operator, 16);
                    final MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer2, 0);
                    // Composite key hash for this position, folded from long to int. Further down
                    // it is written to the node only when inserting or when it differs from the
                    // remembered value.
                    final int concurrentCompositionKey = Long.hashCode(composer2.getCompositeKeyHashCode());
                    final CompositionLocalMap currentLocalMap = composer2.getCurrentCompositionLocalMap();
                    final Modifier modifier = ComposeUtils.materializeModifier(composer2, padded);
                    final Function0 function0 = ComposeNodeKeys.CONSTRUCTOR;
                    // Emits one column layout node: the node is created on first insertion and
                    // reused afterwards. The setters below must run after startNode and before any
                    // child, and the endNode at the bottom closes it.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(function0);
                    }
                    else {
                        composer2.useNode();
                    }
                    // Measure policy and then locals are passed to ComposeUpdater.set. The key
                    // hash is tested inline against the next remembered slot before applyKeyHash
                    // runs, so the order of these calls fixes which slot each reads.
                    ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MEASURE_POLICY, columnPolicy);
                    ComposeUpdater.set(composer2, ComposeNodeKeys.SET_LOCALS, currentLocalMap);
                    final Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
                    if (composer2.getInserting() || !UiSupport.areEqual(composer2.rememberedValue(), concurrentCompositionKey)) {
                        CompositionHelpers.applyKeyHash(concurrentCompositionKey, composer2, concurrentCompositionKey, setKeyHash);
                    }
                    ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MODIFIER, modifier);
                    // Error lines and note lines sit in two separate replace groups. A change in
                    // how many errors there are therefore does not shift the slots used by the
                    // note texts.
                    composer2.startReplaceGroup(-663044527);
                    // Walks the LineList from index 0 and draws each line in the scheme's error
                    // colour with the bodySmall style.
                    final ListIterator iterator = ((LineList)target).listIterator(0);
                    while (true) {
                        final ListIterator lines = (ListIterator)iterator;
                        if (!lines.hasNext()) {
                            break;
                        }
                        final String line = (String)lines.next();
                        // Typography and colour scheme are read from their composition locals once
                        // per line, inside the loop, rather than hoisted.
                        final TextStyle bodySmall = ((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodySmall();
                        final long color = ColorRoles.error((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                        com.priviren.app.compose.UiText.Text(line, UiCalls.padding(operator, 0.0f, 2, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer2, 48, 0, 65528);
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-663033668);
                    // Notes come from the BackupLog in extra and are drawn like the errors, but in
                    // onSurfaceVariant.
                    for (final String line : (List<String>)((BackupLog)extra).notes) {
                        final TextStyle bodySmall = ((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodySmall();
                        final long color = ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                        com.priviren.app.compose.UiText.Text(line, UiCalls.padding(operator, 0.0f, 2, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer2, 48, 0, 65528);
                    }
                    composer2.endReplaceGroup();
                    // Closes the column node opened above; the skip path below returns without
                    // ever opening one.
                    composer2.endNode();
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
            }
            case 2: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final String statusLabel = AppUiHelpers.stringResource(R.string.backup_history_status, composer2);
                    final BackupRun run = (BackupRun)target;
                    // The status row draws its value through a remembered composable lambda built
                    // around the run. Key -1187155353 must stay fixed so that lambda is found in
                    // the same slot on recomposition.
                    UiSupport.detailRow(statusLabel, null, null, false, UiHelpers.rememberLambda(-1187155353, new StatusBadgeContent(4, run), composer2), composer2, 24576, 14);
                    final String startedLabel = AppUiHelpers.stringResource(R.string.backup_history_started, composer2);
                    final long startedAt = run.startedAt;
                    UiSupport.detailRow(startedLabel, UiHelpers.formatTime(startedAt), null, false, null, composer2, 0, 28);
                    final Number finishedAt = run.finishedAt;
                    Number duration;
                    // finishedAt is a nullable Number. A run without it has no duration, and the
                    // duration row below is left out.
                    if (finishedAt != null) {
                        duration = finishedAt.longValue() - startedAt;
                    }
                    else {
                        duration = null;
                    }
                    composer2.startReplaceGroup(-828025208);
                    if (duration != null) {
                        final long millis = duration.longValue();
                        final String durationLabel = AppUiHelpers.stringResource(R.string.backup_history_duration, composer2);
                        // Duration is cut to whole seconds. 45,800 ms gives 45 and the
                        // seconds-only form "45s"; 125,000 ms gives 125 seconds, which prints as
                        // "2m 5s". A negative difference is below 60, so it also takes the
                        // seconds-only path.
                        final long seconds = millis / 1000;
                        String durationText;
                        if (seconds < 60L) {
                            durationText = Messages.concat(seconds, "s");
                        }
                        else {
                            final long minute = 60;
                            durationText = seconds / minute + "m " + seconds % minute + "s";
                        }
                        UiSupport.detailRow(durationLabel, durationText, null, false, null, composer2, 0, 28);
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-828018744);
                    final long size = run.sizeBytes;
                    // The size row appears only for a positive byte count; zero hides it.
                    if (size > 0L) {
                        UiSupport.detailRow(AppUiHelpers.stringResource(R.string.backup_history_size, composer2), UiHelpers.formatSize(size), null, false, null, composer2, 0, 28);
                    }
                    composer2.endReplaceGroup();
                    // Always drawn; the encrypted flag picks the yes or no string.
                    UiSupport.detailRow(AppUiHelpers.stringResource(R.string.backup_history_encrypted, composer2),
                            AppUiHelpers.stringResource(run.encrypted ? R.string.common_yes : R.string.common_no, composer2), null, false, null, composer2, 0, 28);
                    composer2.startReplaceGroup(-828002501);
                    final String fileName = run.fileName;
                    if (fileName != null) {
                        UiSupport.detailRow(AppUiHelpers.stringResource(R.string.backup_history_file, composer2), fileName, null, false, null, composer2, 0, 28);
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-827997988);
                    String message = run.message;
                    final int excluded = run.excludedCount;
                    // The excluded row gets extra as its click action only when there are excluded
                    // file names to show. Its fourth argument is whether a message is set, checked
                    // before "interrupted" is cleared below.
                    if (excluded > 0) {
                        UiSupport.detailRow(AppUiHelpers.stringResource(R.string.backup_history_excluded, composer2),
                                AppUiHelpers.formattedStringResource(R.string.backup_history_file_count, new Object[] { excluded }, composer2),
                                !run.excludedFiles.isEmpty() ? (Function0)extra : null, message != null, null, composer2, 0, 16);
                    }
                    composer2.endReplaceGroup();
                    // A message equal to "interrupted" is treated as no message, so no error text
                    // is drawn for it. The excluded row above has already received true for it.
                    if (message == null || message.equals("interrupted")) {
                        message = null;
                    }
                    if (message != null) {
                        final TextStyle bodySmall = ((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodySmall();
                        final long color = ColorRoles.error((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                        // The message spans the full width with padding 14, in the error colour.
                        com.priviren.app.compose.UiText.Text(message, UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(operator, 1.0f), 14), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer2, 48, 0, 65528);
                    }
                }
                return unit;
            }
            case 3: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    // Lists the run's files with the same manual index and overflow guard as kind
                    // 0.
                    final List files = ((BackupRun)target).files;
                    final Iterator iterator = files.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        final int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionOverflow.throwIndexOverflow();
                            throw null;
                        }
                        final BackupFileEntry entry = (BackupFileEntry)next;
                        final boolean showDivider = index < CollectionOverflow.lastIndex(files);
                        // An outer group wraps both the null branch and the remembered-callback
                        // branch, so the slots after it line up whichever branch runs.
                        composer2.startReplaceGroup(-827940820);
                        final UnaryFunction onOpen = (UnaryFunction)extra;
                        Function0 click;
                        if (onOpen == null) {
                            click = null;
                        }
                        else {
                            composer2.startReplaceGroup(1365916506);
                            // The click callback is rebuilt when either the open action or the
                            // entry reports a change. Otherwise the remembered one is reused,
                            // which keeps the row's click argument the same across recompositions.
                            final boolean changed2 = composer2.changed(onOpen) | composer2.changed(entry);
                            Object remembered = composer2.rememberedValue();
                            if (changed2 || remembered == empty) {
                                remembered = new FileClickCallback(onOpen, 12, entry);
                                composer2.updateRememberedValue(remembered);
                            }
                            click = (Function0)remembered;
                            composer2.endReplaceGroup();
                        }
                        composer2.endReplaceGroup();
                        UiSupport.backupFileRow(entry, showDivider, click, composer2, 0);
                        index = nextIndex;
                    }
                }
                return unit;
            }
            case 5: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else if ((Boolean)((MutableState)extra).getValue()) {
                    composer2.startReplaceGroup(325617582);
                    ProgressIndicators.circular(UiCalls.size(operator, 16), ColorRoles.onPrimary((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS)), 2, 0L, 0, composer2, 390, 24);
                    SettingsWidgets.spacer(composer2, UiCalls.width(operator, 8));
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.stringResource(R.string.connectors_oauth_waiting, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    composer2.endReplaceGroup();
                }
                else {
                    composer2.startReplaceGroup(326004803);
                    final ConnectorStatus active = ConnectorStatus.ACTIVE;
                    // target is compared by identity with ConnectorStatus.ACTIVE. Active gives the
                    // reauthorize text; any other status, null included, gives the authorize text.
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.stringResource((ConnectorStatus)target == active ? R.string.connectors_oauth_reauthorize
                            : R.string.connectors_oauth_authorize, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    composer2.endReplaceGroup();
                }
                return unit;
            }
            case 6: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                // shouldExecute takes whether the flags report a change and the force bit. When it
                // returns false the body is skipped.
                if (composer2.shouldExecute((changedFlags & 0x11) != 0x10, changedFlags & 1)) {
                    Object remembered = composer2.rememberedValue();
                    // The MenuBuilder is created once per slot and reused. Its items are cleared
                    // before target fills it again, so each composition renders only the items
                    // added this time, without duplicates from earlier passes.
                    if (remembered == empty) {
                        remembered = new MenuBuilder();
                        composer2.updateRememberedValue(remembered);
                    }
                    final MenuBuilder builder = (MenuBuilder)remembered;
                    builder.items.clear();
                    ((UnaryFunction)target).invoke(builder);
                    // extra supplies the MenuStyle; the builder draws its items with it.
                    builder.render((MenuStyle)extra, composer2, 0);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    // All four flags come from separate getValue reads of the same state. A later
                    // state change therefore recomposes this lambda and refreshes all four
                    // together.
                    final MutableState uiState = (MutableState)extra;
                    final EditorMode mode = ((EditorUiState)uiState.getValue()).mode;
                    final boolean canUndo = ((EditorUiState)uiState.getValue()).canUndo;
                    final boolean canRedo = ((EditorUiState)uiState.getValue()).canRedo;
                    final boolean hasChanges = ((EditorUiState)uiState.getValue()).hasChanges;
                    composer2.startReplaceGroup(-636646226);
                    final EditorViewModel viewModel = (EditorViewModel)target;
                    // The mode callback is keyed only on the view model instance. The three action
                    // callbacks are also keyed on the state object, and each is built with its own
                    // index 0, 1 or 2.
                    final boolean changed2 = composer2.changedInstance(viewModel);
                    Object o3 = composer2.rememberedValue();
                    if (changed2 || o3 == empty) {
                        o3 = new EditorModeSelector(viewModel, 0);
                        composer2.updateRememberedValue(o3);
                    }
                    final UnaryFunction onModeChange = (UnaryFunction)o3;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-636643738);
                    final boolean changed3 = composer2.changedInstance(viewModel) | composer2.changed(uiState);
                    Object o4 = composer2.rememberedValue();
                    if (changed3 || o4 == empty) {
                        o4 = new EditorActionCallback(viewModel, uiState, 0);
                        composer2.updateRememberedValue(o4);
                    }
                    final Function0 firstAction = (Function0)o4;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-636640408);
                    final boolean changed4 = composer2.changedInstance(viewModel) | composer2.changed(uiState);
                    Object o5 = composer2.rememberedValue();
                    if (changed4 || o5 == empty) {
                        o5 = new EditorActionCallback(viewModel, uiState, 1);
                        composer2.updateRememberedValue(o5);
                    }
                    final Function0 secondAction = (Function0)o5;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-636637091);
                    final boolean changed5 = composer2.changedInstance(viewModel) | composer2.changed(uiState);
                    Object o6 = composer2.rememberedValue();
                    if (changed5 || o6 == empty) {
                        o6 = new EditorActionCallback(viewModel, uiState, 2);
                        composer2.updateRememberedValue(o6);
                    }
                    final Function0 thirdAction = (Function0)o6;
                    composer2.endReplaceGroup();
                    // The toolbar gets plain values plus callbacks whose identity stays the same
                    // until their keys change.
                    EditorToolbar.toolbar(mode, canUndo, canRedo, hasChanges, onModeChange, firstAction, secondAction, thirdAction, composer2, 0);
                }
                return unit;
            }
            case 8: {
                final Composer composer2 = (Composer)p2;
                ((Number)p3).intValue();
                // Returns an IndicationModifier rather than Unit. The changed flags are read but
                // not used, and no skip test is made, because a value must be produced on every
                // call.
                composer2.startReplaceGroup(-353972293);
                // The factory in target builds an indication instance for the CardCallback in
                // extra. The IndicationModifier wrapping it is rebuilt only when that instance
                // compares unequal to the previous one.
                final IndicationInstance instance = ((IndicationFactory)target).rememberInstance((CardCallback)extra, composer2);
                final boolean changed2 = composer2.changed(instance);
                Object remembered = composer2.rememberedValue();
                if (changed2 || remembered == empty) {
                    remembered = new IndicationModifier(instance);
                    composer2.updateRememberedValue(remembered);
                }
                final IndicationModifier indicationModifier = (IndicationModifier)remembered;
                composer2.endReplaceGroup();
                return indicationModifier;
            }
            case 9: {
                // p1 is inner content, and it is always invoked after the optional hint.
                final Function2 inner = (Function2)p1;
                final Composer composer2 = (Composer)p2;
                int changedFlags = ((Number)p3).intValue();
                // When the caller left the parameter bits (0x6) unset, they are computed here: 4
                // if the inner lambda is a different instance than last time, 2 if it is the same.
                // Bits already set by the caller are kept as given.
                if ((6 & changedFlags) == 0) {
                    changedFlags |= composer2.changedInstance(inner) ? 4 : 2;
                }
                // Skips only when the inner lambda is unchanged (0x2), nothing forces
                // recomposition and the composer is skipping. Flags 0x12 can skip, while 0x14 or
                // 0x13 always compose.
                if ((changedFlags & 0x13) == 0x12 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    composer2.startReplaceGroup(-1158718366);
                    // The hint is drawn only while the text in extra is empty. It uses target's
                    // style with onSurface at 0.6 alpha, limited to one line.
                    if (((String)((MutableState)extra).getValue()).length() == 0) {
                        final String hint = AppUiHelpers.stringResource(R.string.voice_hold_to_talk, composer2);
                        final long hintColor = Color2.withAlpha(ThemeColors.current(composer2).onSurface, 0.6f);
                        com.priviren.app.compose.UiText.Text(hint, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                                AppTextStyle.copy((TextStyle)target, hintColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214), composer2, 0, 3072,
                                57342);
                    }
                    composer2.endReplaceGroup();
                    // Passes on only the parameter bits (0xe), so the inner lambda learns whether
                    // it changed; flags 0x15 pass 0x4.
                    inner.invoke(composer2, 0xe & changedFlags);
                }
                return unit;
            }
            case 11: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    composer2.startReplaceGroup(-168829468);
                    final Context context = (Context)target;
                    final boolean changed2 = composer2.changedInstance(context);
                    final String value = (String)extra;
                    // The click callback is rebuilt when the Context instance or the String value
                    // reports a change.
                    final boolean changed3 = changed2 | composer2.changed(value);
                    Object remembered = composer2.rememberedValue();
                    if (changed3 || remembered == empty) {
                        remembered = new ContextCallback(context, 1, value);
                        composer2.updateRememberedValue(remembered);
                    }
                    final Function0 click = (Function0)remembered;
                    composer2.endReplaceGroup();
                    IconButtons.iconButton(click, null, false, null, null, ContextActionContent.ICON, composer2, 196608, 30);
                }
                return unit;
            }
            case 12: {
                final SingleChoiceSegmentedButtonRowScope rowScope = (SingleChoiceSegmentedButtonRowScope)p1;
                final Composer composer2 = (Composer)p2;
                int changedFlags = ((Number)p3).intValue();
                // Same parameter-bit computation as kind 9, but it compares the row scope with
                // changed instead of by instance.
                if ((6 & changedFlags) == 0) {
                    changedFlags |= composer2.changed(rowScope) ? 4 : 2;
                }
                if ((changedFlags & 0x13) == 0x12 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final SelectionState selection = (SelectionState)target;
                    // Each button is selected when selection.selectedIndex() equals its position
                    // 0, 1 or 2; selectedIndex is called again for each button.
                    final boolean firstSelected = selection.selectedIndex() == 0;
                    composer2.startReplaceGroup(-710723197);
                    Object o3 = composer2.rememberedValue();
                    final MutableState selectedState = (MutableState)extra;
                    // These three callbacks are remembered with no keys. Each is built once per
                    // slot from the selection and state present at that time, and then reused.
                    if (o3 == empty) {
                        o3 = new SegmentSelectCallback(selection, selectedState, 0);
                        composer2.updateRememberedValue(o3);
                    }
                    final Function0 onFirst = (Function0)o3;
                    composer2.endReplaceGroup();
                    final SegmentedButtonDefaults segmentShapes = SegmentShapes.INSTANCE;
                    // The count 3 matches the three buttons drawn here, and each call passes its
                    // own position. Adding or removing a button means changing every count.
                    final SegmentShape firstShape = SegmentShapes.itemShape(0, 3, composer2);
                    final ComposableLambda firstLabel = SegmentLabels.FIRST;
                    // Keeps only the row scope's change bits (0xe), combined with the constant
                    // 0x180. The same flags go to all three buttons.
                    final int flags = changedFlags & 0xe | 0x180;
                    SegmentedButtons.segmentedButton(rowScope, firstSelected, onFirst, firstShape, null, false, null, null, null, null, firstLabel, composer2, flags, 6);
                    final boolean secondSelected = selection.selectedIndex() == 1;
                    composer2.startReplaceGroup(-710714621);
                    Object o4 = composer2.rememberedValue();
                    if (o4 == empty) {
                        o4 = new SegmentSelectCallback(selection, selectedState, 1);
                        composer2.updateRememberedValue(o4);
                    }
                    final Function0 onSecond = (Function0)o4;
                    composer2.endReplaceGroup();
                    SegmentedButtons.segmentedButton(rowScope, secondSelected, onSecond, SegmentShapes.itemShape(1, 3, composer2), null, false, null, null, null, null, SegmentLabels.SECOND, composer2, flags, 6);
                    final boolean thirdSelected = selection.selectedIndex() == 2;
                    composer2.startReplaceGroup(-710706077);
                    Object o5 = composer2.rememberedValue();
                    if (o5 == empty) {
                        o5 = new SegmentSelectCallback(selection, selectedState, 2);
                        composer2.updateRememberedValue(o5);
                    }
                    final Function0 onThird = (Function0)o5;
                    composer2.endReplaceGroup();
                    SegmentedButtons.segmentedButton(rowScope, thirdSelected, onThird, SegmentShapes.itemShape(2, 3, composer2), null, false, null, null, null, null, SegmentLabels.THIRD, composer2, flags, 6);
                }
                return unit;
            }
            // Kinds 15 to 26 listed here go to private methods that take the same three arguments
            // and return their result unchanged.
            case 15:
                return moveToSheet(p1, p2, p3);
            case 17:
                return topBarAction(p1, p2, p3);
            case 18:
                return backupDestinations(p1, p2, p3);
            case 19:
                return animatedModifier(p1, p2, p3);
            case 22:
                return soulCounter(p1, p2, p3);
            case 24:
                return clickableModifier(p1, p2, p3);
            case 25:
                return textFieldContent(p1, p2, p3);
            case 26:
                return usageLedgerCard(p1, p2, p3);
            // Catches every kind not listed above, including 4, 13, 14, 20 and 21, which
            // invokeMoved handles instead.
            default: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final SimpleDateFormat dateFormat = RunFormats.DATE_FORMAT;
                    final WorkflowRunEntity run = (WorkflowRunEntity)((MutableState)extra).getValue();
                    // Only a run that has not finished yet shows the action.
                    if ((run != null && run.getFinishedAt() == null ? run : null) != null) {
                        // The cancel callback is keyed on the view model instance, so it is
                        // rebuilt only when a different WorkflowRunViewModel is passed in.
                        composer2.startReplaceGroup(1175648821);
                        final WorkflowRunViewModel viewModel = (WorkflowRunViewModel)target;
                        final boolean changed2 = composer2.changedInstance(viewModel);
                        Object remembered = composer2.rememberedValue();
                        if (changed2 || remembered == empty) {
                            remembered = new RunCancelCallback(8, viewModel);
                            composer2.updateRememberedValue(remembered);
                        }
                        final Function0 click = (Function0)remembered;
                        composer2.endReplaceGroup();
                        // The button label is a fixed composable lambda, and the flags and default
                        // mask are constants.
                        ComposeUtils.textButton(click, null, false, null, null, null, null, null, null, RunActionContent.LABEL, composer2, 805306368, 510);
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Builds sheet content in one column: a titleMedium heading, an action row, and then either an
     * empty message or a rounded list of move targets.
     */
    private final Object moveToSheet(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        final int changed2 = ((Number)changed).intValue();
        if ((changed2 & 0x11) == 0x10 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            final Modifier.Companion emptyModifier = Modifier.Companion;
            final Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            final float padding = 16;
            final Modifier bottomPadding = UiCalls.padding(fillMaxWidth, 0.0f, 0.0f, 0.0f, padding, 7);
            final MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer2, 0);
            final int concurrentCompositionKey = Long.hashCode(composer2.getCompositeKeyHashCode());
            final CompositionLocalMap currentLocalMap = composer2.getCurrentCompositionLocalMap();
            final Modifier modifier = ComposeUtils.materializeModifier(composer2, bottomPadding);
            final Function0 function0 = ComposeNodeKeys.CONSTRUCTOR;
            // Same node emission as kind 1: create or reuse the node, then policy, locals, key
            // hash and modifier, before any child is drawn.
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(function0);
            }
            else {
                composer2.useNode();
            }
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MEASURE_POLICY, columnPolicy);
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_LOCALS, currentLocalMap);
            final Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            if (composer2.getInserting() || !UiSupport.areEqual(composer2.rememberedValue(), concurrentCompositionKey)) {
                CompositionHelpers.applyKeyHash(concurrentCompositionKey, composer2, concurrentCompositionKey, setKeyHash);
            }
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MODIFIER, modifier);
            final String string = AppUiHelpers.stringResource(R.string.move_to_sheet_title, composer2);
            final ProvidableCompositionLocal typographyKey = TypographyLocal.LOCAL_TYPOGRAPHY;
            final TextStyle titleMedium = ((Typography) composer2.consume(typographyKey)).getTitleMedium();
            com.priviren.app.compose.UiText.Text(string, UiCalls.padding(emptyModifier, padding, 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer2, 0x30, 0, 65532);
            composer2.startReplaceGroup(-2021211810);
            // target is the move action. The action-row callback and the list content are both
            // rebuilt only when it reports a change.
            final UnaryFunction unaryFunction = (UnaryFunction)this.target;
            final boolean changed3 = composer2.changed(unaryFunction);
            Object o4 = composer2.rememberedValue();
            final Object empty = ThemeDefaults2.EMPTY;
            if (changed3 || o4 == empty) {
                o4 = new MoveTargetCallback(2, unaryFunction);
                composer2.updateRememberedValue(o4);
            }
            final Function0 rootCallback = (Function0)o4;
            composer2.endReplaceGroup();
            AnimationFactory.actionRow(rootCallback, composer2, 0);
            final MutableState targets = (MutableState)this.extra;
            // extra holds the target list. An empty list shows the empty text, otherwise a lazy
            // column. Each branch has its own group key, so the two never share slots.
            if (((List)targets.getValue()).isEmpty()) {
                composer2.startReplaceGroup(1767055583);
                final String emptyText = AppUiHelpers.stringResource(R.string.move_to_sheet_empty, composer2);
                final TextStyle bodyMedium = ((Typography) composer2.consume(typographyKey)).getBodyMedium();
                final long s = ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                com.priviren.app.compose.UiText.Text(emptyText, UiCalls.padding(emptyModifier, padding), s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer2, 0x30, 0, 65528);
                composer2.endReplaceGroup();
            }
            else {
                composer2.startReplaceGroup(1767415803);
                // Padded horizontally, filled to full width, clipped to a rounded shape of radius
                // 16 and then given the surface-container background. Clipping before background
                // keeps the colour inside the rounded corners.
                final Modifier list = UiCalls.background(ComposeUtils.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(UiCalls.padding(emptyModifier, padding, 0.0f, 2), 1.0f), ShapeValue.rounded(padding)), ColorRoles.surfaceContainer((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS)), UiHelpers.RECTANGLE);
                composer2.startReplaceGroup(-2021153338);
                final boolean changed4 = composer2.changed(unaryFunction);
                Object o2 = composer2.rememberedValue();
                // The list content holds the targets state itself rather than a copy of its list,
                // so it is keyed only on the move action and reads whatever the list is when the
                // lazy column runs it.
                if (changed4 || o2 == empty) {
                    o2 = new MoveTargetListContent(targets, unaryFunction, 2);
                    composer2.updateRememberedValue(o2);
                }
                final UnaryFunction listContent = (UnaryFunction)o2;
                composer2.endReplaceGroup();
                LazyLists.lazyColumn(list, null, null, false, null, null, null, false, null, listContent, composer2, 0, 510);
                composer2.endReplaceGroup();
            }
            // Closes the column opened above; both branches of the list choice end before it.
            composer2.endNode();
        }
        return Unit.INSTANCE;
    }

    private final Object topBarAction(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        final int changed2 = ((Number)changed).intValue();
        if ((changed2 & 0x11) == 0x10 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            // The click callback is rebuilt when either the action in target or the String in
            // extra reports a change.
            composer2.startReplaceGroup(-1730689144);
            final UnaryFunction onBack = (UnaryFunction)this.target;
            final boolean changed3 = composer2.changed(onBack);
            final String s = (String)this.extra;
            final boolean changed4 = changed3 | composer2.changed(s);
            Object o = composer2.rememberedValue();
            if (changed4 || o == ThemeDefaults2.EMPTY) {
                o = new ArgumentCallback(onBack, s, 3);
                composer2.updateRememberedValue(o);
            }
            final Function0 click = (Function0)o;
            composer2.endReplaceGroup();
            IconButtons.iconButton(click, null, false, null, null, TopBarActionContent.ICON, composer2, 0x30000, 30);
        }
        return Unit.INSTANCE;
    }

    private final Object backupDestinations(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        final int changed2 = ((Number)changed).intValue();
        if ((changed2 & 0x11) == 0x10 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            // extra holds the remote list; an empty list shows only the none text, padded by 16.
            final State remotes = (MutableState)this.extra;
            if (((List)remotes.getValue()).isEmpty()) {
                composer2.startReplaceGroup(-1627627663);
                final String g0 = AppUiHelpers.stringResource(R.string.backup_dest_none, composer2);
                final long s = ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                com.priviren.app.compose.UiText.Text(g0, UiCalls.padding(Modifier.Companion, 16), s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 48, 0, 131064);
                composer2.endReplaceGroup();
            }
            else {
                composer2.startReplaceGroup(-1627367418);
                final Iterator iterator = ((List)remotes.getValue()).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final int nextIndex = index + 1;
                    // Same overflow guard as the other index loops: index goes negative only after
                    // the counter wraps.
                    if (index < 0) {
                        CollectionOverflow.throwIndexOverflow();
                        throw null;
                    }
                    final Object[] array = new Object[2];
                    final RcloneRemote rcloneRemote = (RcloneRemote)next;
                    final String name = rcloneRemote.name;
                    final Locale locale = Locale.ROOT;
                    // The type is upper-cased with Locale.ROOT, so the result does not depend on
                    // the device language. For example, "drive" becomes "DRIVE" on any device. The
                    // path goes to StringUtils.trimEnd with '/' as the character to strip.
                    array[0] = rcloneRemote.type.toUpperCase(locale);
                    final char[] array2 = { '/' };
                    array[1] = StringUtils.trimEnd(rcloneRemote.path, array2);
                    final String h0 = AppUiHelpers.formattedStringResource(R.string.backup_dest_row_subtitle, array, composer2);
                    composer2.startReplaceGroup(-1274286889);
                    final ProviderRegistry providerRegistry = (ProviderRegistry)this.target;
                    // Keyed on both the registry and the remote by instance; a new remote object
                    // rebuilds the callback even when its fields are equal.
                    final boolean changed4 = composer2.changedInstance(providerRegistry) | composer2.changedInstance(rcloneRemote);
                    Object o = composer2.rememberedValue();
                    if (changed4 || o == ThemeDefaults2.EMPTY) {
                        o = new RemoteSelectCallback(providerRegistry, 29, rcloneRemote);
                        composer2.updateRememberedValue(o);
                    }
                    final UnaryFunction click = (UnaryFunction)o;
                    composer2.endReplaceGroup();
                    // The divider test reads the state's list again and compares this row's index
                    // with lastIndex of that list.
                    final boolean showDivider = index < CollectionOverflow.lastIndex((List)remotes.getValue());
                    SettingsWidgets.navigationRow(name, h0, rcloneRemote.icon, click, null, null, 0L, false, showDivider, composer2, 0, 240);
                    index = nextIndex;
                }
                composer2.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

    private final Object animatedModifier(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Returns a Modifier built by extra from a colour provider. The colour follows a derived
        // state over target through an animation.
        composer2.startReplaceGroup(759876635);
        Object o = composer2.rememberedValue();
        final Object empty = ThemeDefaults2.EMPTY;
        if (o == empty) {
            // The derived state is remembered with no key, so it keeps using the function target
            // held on first composition.
            o = ComposeSupport.derivedStateOf((Function0)this.target);
            composer2.updateRememberedValue(o);
        }
        final State state = (State)o;
        Object o2 = composer2.rememberedValue();
        if (o2 == empty) {
            // The animation holder starts from the state's first colour. Because it is created
            // only once, later colours reach it only through the effect below.
            final Color2 startColor = new Color2(((Color2)state.getValue()).value);
            final EasingValues easing = ColorAnimationDefaults.EASING;
            final Color2 targetColor = new Color2(ColorAnimationDefaults.TARGET_COLOR);
            o2 = new MutableValueFlow(startColor, easing, targetColor, 8);
            composer2.updateRememberedValue(o2);
        }
        final MutableValueFlow mutableValueFlow = (MutableValueFlow)o2;
        final Unit unit = Unit.INSTANCE;
        // The effect lambda is rebuilt when the holder instance changes. The effect itself is
        // launched with Unit as its key.
        final boolean changed2 = composer2.changedInstance(mutableValueFlow);
        Object o3 = composer2.rememberedValue();
        if (changed2 || o3 == empty) {
            o3 = new ColorAnimationEffect(state, mutableValueFlow, null);
            composer2.updateRememberedValue(o3);
        }
        TaskScheduler.launchedEffect(composer2, (Function2)o3, unit);
        final Animatable3 animatable3 = mutableValueFlow.animatable;
        final boolean changed3 = composer2.changed(animatable3);
        Object o4 = composer2.rememberedValue();
        if (changed3 || o4 == empty) {
            // The provider reads the animatable and is rebuilt only when that animatable reports a
            // change.
            o4 = new AnimatedColorProvider(0, animatable3);
            composer2.updateRememberedValue(o4);
        }
        final Function0 colorProvider = (Function0)o4;
        // extra is called on every composition to turn the provider into a modifier; the result is
        // returned directly.
        final Modifier modifier2 = (Modifier)((UnaryFunction)this.extra).invoke(colorProvider);
        composer2.endReplaceGroup();
        return modifier2;
    }

    private final Object soulCounter(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        final int changed2 = ((Number)changed).intValue();
        if ((changed2 & 0x11) == 0x10 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            final Modifier.Companion emptyModifier = Modifier.Companion;
            final Modifier n = UiCalls.padding(emptyModifier, 12, 8);
            final MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer2, 0);
            final int concurrentCompositionKey = Long.hashCode(composer2.getCompositeKeyHashCode());
            final CompositionLocalMap currentLocalMap = composer2.getCurrentCompositionLocalMap();
            final Modifier modifier = ComposeUtils.materializeModifier(composer2, n);
            final Function0 function0 = ComposeNodeKeys.CONSTRUCTOR;
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(function0);
            }
            else {
                composer2.useNode();
            }
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MEASURE_POLICY, columnPolicy);
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_LOCALS, currentLocalMap);
            final Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            if (composer2.getInserting() || !UiSupport.areEqual(composer2.rememberedValue(), concurrentCompositionKey)) {
                CompositionHelpers.applyKeyHash(concurrentCompositionKey, composer2, concurrentCompositionKey, setKeyHash);
            }
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MODIFIER, modifier);
            // extra holds the edited text. It is read here for the field and read again below for
            // the counts.
            final MutableState ng0 = (MutableState)this.extra;
            final String s = (String)ng0.getValue();
            composer2.startReplaceGroup(1157384343);
            Object o = composer2.rememberedValue();
            // The setter is remembered with no key and writes every edit into that same state.
            if (o == ThemeDefaults2.EMPTY) {
                o = new StateSetter(ng0, 20);
                composer2.updateRememberedValue(o);
            }
            final UnaryFunction unaryFunction = (UnaryFunction)o;
            composer2.endReplaceGroup();
            final Modifier i2 = UiCalls.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 240, 0.0f, 2);
            // Copies bodyMedium with a monospace font family; the mask passed tells copy which
            // fields to keep.
            final TextStyle a2 = AppTextStyle.copy(((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodyMedium(), 0L, 0L, null, FontFamilies.MONOSPACE, 0L, 0, 0L, null, null, 16777183);
            final ComposableLambda placeholder = SoulFieldSlots.PLACEHOLDER;
            final State text = ng0;
            SettingsComposables.outlinedTextField(s, unaryFunction, i2, false, false, a2, null, placeholder, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer2, 12583344, 0, 0, 8388440);
            SettingsWidgets.spacer(composer2, UiCalls.height(emptyModifier, 6));
            final State statusState = (State)this.target;
            final SoulStatus soulStatus = (SoulStatus)statusState.getValue();
            // Any status other than ValidStatus gets the fixed colour from colorOf; a valid status
            // gets onSurfaceVariant.
            final boolean valid = soulStatus instanceof ValidStatus;
            composer2.startReplaceGroup(1157402864);
            final long long1 = !valid ? UiSupport.colorOf(4291956537L) : ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
            composer2.endReplaceGroup();
            String str;
            final SoulStatus soulStatus2 = (SoulStatus)statusState.getValue();
            // The message depends on the status subtype. ValidStatus shows a count,
            // OverLimitChinese and EnglishOverLimit show an over-limit text, and any other subtype
            // throws from unexpectedBranch.
            if (soulStatus2 instanceof ValidStatus) {
                composer2.startReplaceGroup(1519981027);
                final String s3 = (String)text.getValue();
                composer2.startReplaceGroup(201196663);
                // The count comes from ChatSender.countSoul on the current text. A count of 0
                // gives the zero text; otherwise countsChars picks the character or word wording,
                // with 10000 or 6250 as its second argument.
                final SoulCount soulCount = ChatSender.countSoul(s3);
                composer2.startReplaceGroup(1794222132);
                final int count = soulCount.count;
                if (count == 0) {
                    str = AppUiHelpers.stringResource(R.string.soul_count_zero, composer2);
                    // Both paths close the three groups opened just above. The zero path closes
                    // two here and one after the branch; the other path closes one before
                    // choosing, one after it and one more below. Changing one path alone
                    // unbalances the groups.
                    composer2.endReplaceGroup();
                    composer2.endReplaceGroup();
                }
                else {
                    composer2.endReplaceGroup();
                    if (soulCount.countsChars) {
                        composer2.startReplaceGroup(-213593553);
                        str = AppUiHelpers.formattedStringResource(R.string.soul_count_chars, new Object[] { count, 10000 }, composer2);
                        composer2.endReplaceGroup();
                    }
                    else {
                        composer2.startReplaceGroup(-213492369);
                        str = AppUiHelpers.formattedStringResource(R.string.soul_count_words, new Object[] { count, 6250 }, composer2);
                        composer2.endReplaceGroup();
                    }
                    composer2.endReplaceGroup();
                }
                composer2.endReplaceGroup();
            }
            else if (soulStatus2 instanceof OverLimitChinese) {
                composer2.startReplaceGroup(1157421047);
                // The two over-limit texts pass the same numbers in different orders: here (count,
                // 10000, 6250), and in the English branch (count, 6250, 10000).
                str = AppUiHelpers.formattedStringResource(R.string.soul_over_limit_chinese, new Object[] { ((OverLimitChinese)soulStatus2).count, 10000, 6250 }, composer2);
                composer2.endReplaceGroup();
            }
            else {
                if (!(soulStatus2 instanceof EnglishOverLimit)) {
                    throw CompositionHelpers.unexpectedBranch(1157408249, composer2, false);
                }
                composer2.startReplaceGroup(1157427575);
                str = AppUiHelpers.formattedStringResource(R.string.soul_over_limit_english, new Object[] { ((EnglishOverLimit)soulStatus2).count, 6250, 10000 }, composer2);
                composer2.endReplaceGroup();
            }
            com.priviren.app.compose.UiText.Text(str, null, long1, ComposeSupport.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
            final SoulCounterState counterState = ChatSender.state;
            // countSoul runs again on the same text to get the cost. The hint appears only for a
            // positive count and the warning only above 6000, so 6000 shows the hint alone and
            // 6001 both.
            final SoulCount costCount = ChatSender.countSoul((String)text.getValue());
            composer2.startReplaceGroup(1157445699);
            final int b4 = costCount.count;
            if (b4 > 0) {
                SettingsWidgets.spacer(composer2, UiCalls.height(emptyModifier, 2));
                final boolean countsChars = costCount.countsChars;
                final int cost = costCount.cost;
                String h3;
                if (countsChars) {
                    composer2.startReplaceGroup(1521214796);
                    h3 = AppUiHelpers.formattedStringResource(R.string.soul_cost_hint_chars, new Object[] { b4, cost }, composer2);
                    composer2.endReplaceGroup();
                }
                else {
                    composer2.startReplaceGroup(1521486604);
                    h3 = AppUiHelpers.formattedStringResource(R.string.soul_cost_hint_words, new Object[] { b4, cost }, composer2);
                    composer2.endReplaceGroup();
                }
                final long k = ComposeSupport.sp(12);
                com.priviren.app.compose.UiText.Text(h3, null, ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS)), k, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(1157473142);
            if (b4 > 6000) {
                final String m2 = Messages.spacedString(emptyModifier, 4, composer2, R.string.soul_cost_warning, composer2);
                final long l = ComposeSupport.sp(12);
                com.priviren.app.compose.UiText.Text(m2, null, UiSupport.colorOf(4292124695L), l, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
            }
            composer2.endReplaceGroup();
            // Closes the column. The text field, the status line and the optional hint and warning
            // are all its children.
            composer2.endNode();
        }
        return Unit.INSTANCE;
    }

    private final Object clickableModifier(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Returns a pointer-input modifier, not Unit. The flags are read but unused, and every
        // remembered value sits inside this one group.
        composer2.startReplaceGroup(-102778667);
        Object h = composer2.rememberedValue();
        final Object a = ThemeDefaults2.EMPTY;
        if (h == a) {
            // A coroutine scope tied to this slot, created once and reused for the gesture
            // handler.
            h = TaskScheduler.rememberScope(composer2);
            composer2.updateRememberedValue(h);
        }
        final CoroutineScope closeable2 = (CoroutineScope)h;
        Object o = composer2.rememberedValue();
        if (o == a) {
            // A state initialised to null, shared by the disposer and the gesture handler.
            o = ComposeSupport.mutableStateOf(null);
            composer2.updateRememberedValue(o);
        }
        final MutableState state = (MutableState)o;
        // Keeps the latest target callback in a state, so the handler can reach the newest one
        // without being rebuilt when only the callback changes.
        final MutableState b0 = ComposeSupport.rememberUpdatedState((UnaryFunction)this.target, composer2);
        final CardCallback cardCallback = (CardCallback)this.extra;
        final boolean changed2 = composer2.changed(cardCallback);
        Object o2 = composer2.rememberedValue();
        if (changed2 || o2 == a) {
            o2 = new DragDisposer(state, cardCallback);
            composer2.updateRememberedValue(o2);
        }
        // The disposable effect is keyed on cardCallback, and its remembered disposer is rebuilt
        // when that callback changes.
        TaskScheduler.disposableEffect(cardCallback, (UnaryFunction)o2, composer2);
        final Modifier.Companion emptyModifier = Modifier.Companion;
        final boolean changed4 = composer2.changedInstance(closeable2);
        final boolean changed5 = composer2.changed(cardCallback);
        final boolean changed6 = composer2.changed(b0);
        Object o3 = composer2.rememberedValue();
        // The handler is rebuilt when the scope instance, the card callback or the updated-state
        // object reports a change. b0 is the same state object across recompositions, so a new
        // target alone does not rebuild it.
        if (changed4 || changed5 || changed6 || o3 == a) {
            final DragGestureHandler handler = new DragGestureHandler(3, state, b0, closeable2, cardCallback);
            composer2.updateRememberedValue(handler);
            o3 = handler;
        }
        // pointerInput is keyed on cardCallback as well.
        final Modifier b1 = SurfaceStyles.pointerInput(emptyModifier, cardCallback, (PointerInputEventHandler)o3);
        composer2.endReplaceGroup();
        return b1;
    }

    private final Object textFieldContent(Object receiver, Object composer, Object changed) {
        final Function2 innerTextField = (Function2)receiver;
        final Composer composer2 = (Composer)composer;
        int n = ((Number)changed).intValue();
        // When the caller left the parameter bits unset, they are filled in from whether the inner
        // text field is a new instance (4) or the same one (2).
        if ((n & 0x6) == 0x0) {
            n |= composer2.changedInstance(innerTextField) ? 4 : 2;
        }
        if ((n & 0x13) == 0x12 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            final TextFieldDefaults decorations = TextFieldDecorations.INSTANCE;
            final MutableState ng0 = (MutableState)this.extra;
            final String s = (String)ng0.getValue();
            // No visual transformation; the content padding is 4 on the left and right and 0 on
            // top and bottom.
            final VisualTransformation visualTransform = VisualTransformation.Companion.getNone();
            final TextFieldColors colors = TextFieldDecorations.colors(6, composer2);
            final float horizontal = 4;
            final float vertical = 0;
            final PaddingValues contentPadding = UiCalls.paddingValues(horizontal, vertical, horizontal, vertical);
            final ComposableLambda placeholder = TextFieldSlots.PLACEHOLDER;
            final ComposableLambda leadingIcon = TextFieldSlots.LEADING_ICON;
            // The trailing icon lambda keeps its key fixed and holds the text state itself, so it
            // reads the current text when drawn.
            final ComposableLambda trailingIcon = UiHelpers.rememberLambda(-31255773, new TrailingIconContent(ng0, 3), composer2);
            final ComposableLambda container = UiHelpers.rememberLambda(-2013940695, new ContainerContent(7, (CardCallback)this.target), composer2);
            // n << 3 & 0x70 moves the inner field's change bits from the first-parameter slot
            // (bits 1 to 3) to the second (bits 4 to 6), because it is DecorationBox's second
            // argument: n = 0x4 becomes 0x20. target serves both as the interaction source and as
            // the container's CardCallback.
            OutlinedTextFieldDefaults.INSTANCE.DecorationBox(s, innerTextField, true, true, visualTransform, (InteractionSource)this.target, false, null, (Function2)placeholder, (Function2)leadingIcon, (Function2)trailingIcon, null, null, null, colors, contentPadding, (Function2)container, composer2, n << 3 & 0x70 | 0x36DB6D80, 14352390, 14336);
        }
        return Unit.INSTANCE;
    }

    private final Object usageLedgerCard(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        final int changed2 = ((Number)changed).intValue();
        if ((changed2 & 0x11) == 0x10 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            final Modifier.Companion emptyModifier = Modifier.Companion;
            final Modifier n = UiCalls.padding(emptyModifier, 12);
            final MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer2, 0);
            final int concurrentCompositionKey = Long.hashCode(composer2.getCompositeKeyHashCode());
            final CompositionLocalMap currentLocalMap = composer2.getCurrentCompositionLocalMap();
            final Modifier modifier = ComposeUtils.materializeModifier(composer2, n);
            final Function0 function0 = ComposeNodeKeys.CONSTRUCTOR;
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(function0);
            }
            else {
                composer2.useNode();
            }
            final Function2 setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer2, setMeasurePolicy, columnPolicy);
            final Function2 setLocals = ComposeNodeKeys.SET_LOCALS;
            ComposeUpdater.set(composer2, setLocals, currentLocalMap);
            final Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            if (composer2.getInserting() || !UiSupport.areEqual(composer2.rememberedValue(), concurrentCompositionKey)) {
                CompositionHelpers.applyKeyHash(concurrentCompositionKey, composer2, concurrentCompositionKey, setKeyHash);
            }
            final Function2 setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposeUpdater.set(composer2, setModifier, modifier);
            // The title string is formatted with the literal "2.00" as its argument, in semi-bold
            // at 13 sp.
            com.priviren.app.compose.UiText.Text(AppUiHelpers.formattedStringResource(R.string.usage_ledger_suggestion_title, new Object[] { "2.00" }, composer2), null, 0L, ComposeSupport.sp(13), null, FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131030);
            final String m = Messages.spacedString(emptyModifier, 6, composer2, R.string.usage_ledger_suggestion_body, composer2);
            final long l = ComposeSupport.sp(12);
            com.priviren.app.compose.UiText.Text(m, null, ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS)), l, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
            SettingsWidgets.spacer(composer2, UiCalls.height(emptyModifier, 8));
            // A second node, a row inside the column, reuses the same node constructor and
            // setters. Its key hash is read again here because the composer's position has moved
            // since the column was opened.
            final MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, Alignments.TOP, composer2, 0);
            final int concurrentCompositionKey2 = Long.hashCode(composer2.getCompositeKeyHashCode());
            final CompositionLocalMap currentLocalMap2 = composer2.getCurrentCompositionLocalMap();
            final Modifier modifier2 = ComposeUtils.materializeModifier(composer2, emptyModifier);
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(function0);
            }
            else {
                composer2.useNode();
            }
            ComposeUpdater.set(composer2, setMeasurePolicy, rowPolicy);
            ComposeUpdater.set(composer2, setLocals, currentLocalMap2);
            if (composer2.getInserting() || !UiSupport.areEqual(composer2.rememberedValue(), concurrentCompositionKey2)) {
                CompositionHelpers.applyKeyHash(concurrentCompositionKey2, composer2, concurrentCompositionKey2, setKeyHash);
            }
            ComposeUpdater.set(composer2, setModifier, modifier2);
            composer2.startReplaceGroup(1440619380);
            final SharedPreferences sharedPreferences = (SharedPreferences)this.target;
            final boolean changed3 = composer2.changedInstance(sharedPreferences);
            Object o3 = composer2.rememberedValue();
            if (changed3 || o3 == ThemeDefaults2.EMPTY) {
                // The toggle callback is keyed on the SharedPreferences instance only; the state
                // in extra is captured when the callback is built.
                o3 = new PreferenceToggleCallback(sharedPreferences, (MutableState)this.extra, 2);
                composer2.updateRememberedValue(o3);
            }
            final Function0 click = (Function0)o3;
            composer2.endReplaceGroup();
            ComposeUtils.textButton(click, null, false, null, null, null, null, null, null, LedgerButtonContent.LABEL, composer2, 805306368, 510);
            // The first endNode closes the row and the second the column, in the reverse of the
            // order they were opened.
            composer2.endNode();
            composer2.endNode();
        }
        return Unit.INSTANCE;
    }

    // Moved from ComposeLambda11 (p35, bodies unchanged): 20 a session section header (ItemSpec), 21 a screen's content
    // (ContentCards, ScreenData, ScreenCardContent), 4 the compact progress header (ControllerCallback, HeaderCards), 13 and
    // 14 (RowWeights, ActionButtonLabels, SwipeContent, SwipeItemState): these wait for classes in no file.
    private final Object sectionHeader(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        final int changed2 = ((Number)changed).intValue();
        if ((changed2 & 0x11) == 0x10 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            int title;
            // Maps the section ordinal to its title: 0 pinned, 1 today, 2 yesterday, 3 this week,
            // 4 this month, 5 earlier. Any other ordinal throws NoWhenBranchMatchedException, so a
            // new enum constant needs a case here.
            switch (((SessionSection)this.target).ordinal()) {
                case 5 -> {
                    title = R.string.sessionlist_section_earlier;
                }
                case 4 -> {
                    title = R.string.sessionlist_section_this_month;
                }
                case 3 -> {
                    title = R.string.sessionlist_section_this_week;
                }
                case 2 -> {
                    title = R.string.sessionlist_section_yesterday;
                }
                case 1 -> {
                    title = R.string.sessionlist_section_today;
                }
                case 0 -> {
                    title = R.string.sessionlist_section_pinned;
                }
                default -> throw new kotlin.NoWhenBranchMatchedException();
            }
            final String g0 = AppUiHelpers.stringResource(title, composer2);
            // The ItemSpec in extra goes to headerModifier, which builds the header's modifier.
            final Modifier l = ComposeUtils.headerModifier(Modifier.Companion, (ItemSpec)this.extra, 0);
            SessionListKt.sectionHeader(g0, l, composer2, 0);
        }
        return Unit.INSTANCE;
    }

    private final Object screenContent(Object receiver, Object composer, Object changed) {
        final PaddingValues paddingValues = (PaddingValues)receiver;
        final Composer composer2 = (Composer)composer;
        final int n = ((Number)changed).intValue();
        // The change bits are computed inline. When the caller left them unset they come from
        // changed(paddingValues), and the body skips only when the padding is unchanged, nothing
        // forces it and the composer is skipping.
        if ((((n & 6) == 0 ? n | (composer2.changed(paddingValues) ? 4 : 2) : n) & 0x13) == 0x12 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            final Modifier.Companion emptyModifier = Modifier.Companion;
            // Fills the screen, insets by the passed padding and then scrolls vertically. Because
            // padding comes before verticalScroll, the insets stay outside the scrolling area.
            final Modifier scrolling = ScrollSupport.verticalScroll(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), paddingValues), ScrollSupport.rememberScrollState(composer2));
            final float horizontal = 16;
            final Modifier n2 = UiCalls.padding(scrolling, horizontal, 0.0f, 2);
            final MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer2, 0);
            final int concurrentCompositionKey = Long.hashCode(composer2.getCompositeKeyHashCode());
            final CompositionLocalMap currentLocalMap = composer2.getCurrentCompositionLocalMap();
            final Modifier modifier = ComposeUtils.materializeModifier(composer2, n2);
            final Function0 function0 = ComposeNodeKeys.CONSTRUCTOR;
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(function0);
            }
            else {
                composer2.useNode();
            }
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MEASURE_POLICY, columnPolicy);
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_LOCALS, currentLocalMap);
            final Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            if (composer2.getInserting() || !UiSupport.areEqual(composer2.rememberedValue(), concurrentCompositionKey)) {
                CompositionHelpers.applyKeyHash(concurrentCompositionKey, composer2, concurrentCompositionKey, setKeyHash);
            }
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MODIFIER, modifier);
            // The first spacer reuses horizontal, so its height is 16.
            SettingsWidgets.spacer(composer2, UiCalls.height(emptyModifier, horizontal));
            ContentCards.content((ScreenData)this.target, composer2, 0);
            SettingsWidgets.spacer(composer2, UiCalls.height(emptyModifier, 20));
            final long cardColor = ColorRoles.surfaceContainerHigh((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
            final RoundedCornerShape shape = UiCalls.roundedCornerShape(12);
            // The card fills the width, radius 12, and is clickable with extra as the action.
            SurfaceComposables.surface(UiCalls.clickable(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), false, null, (Function0)this.extra, 15), shape, cardColor, 0L, 0.0f, 0.0f, null, ScreenCardContent.CONTENT, composer2, 12582912, 120);
            SettingsWidgets.spacer(composer2, UiCalls.height(emptyModifier, 32));
            composer2.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Second dispatcher for kinds 4, 13, 14, 20 and 21, with the same arguments as invoke; any
     * other kind returns Unit without composing. invoke sends these five kinds to its default
     * branch, so they run here only when invokeMoved is the method called.
     */
    public final Object invokeMoved(final Object p1, final Object p2, final Object p3) {
        final Modifier.Companion operator = Modifier.Companion;
        final Object empty = ThemeDefaults2.EMPTY;
        final Unit unit = Unit.INSTANCE;
        final Object target = this.target;
        final Object extra = this.extra;
        switch (this.kind) {
            case 4: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    composer2.startReplaceGroup(912531371);
                    final ChatViewModel controller = (ChatViewModel)extra;
                    // The header callback is keyed on the ChatViewModel instance in extra.
                    final boolean changed2 = composer2.changedInstance(controller);
                    Object remembered = composer2.rememberedValue();
                    if (changed2 || remembered == empty) {
                        remembered = new ControllerCallback(controller, 12);
                        composer2.updateRememberedValue(remembered);
                    }
                    final Function0 click = (Function0)remembered;
                    composer2.endReplaceGroup();
                    HeaderCards.card((CompactProgress)target, click, composer2, 0);
                }
                return unit;
            }
            case 13: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(operator, 1.0f);
                    final float horizontal = 16;
                    final float vertical = 8;
                    final Modifier padded = UiCalls.padding(fillWidth, horizontal, vertical);
                    // The row's children are spaced 8 apart, and the row gets padding 16
                    // horizontal and 8 vertical.
                    final MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(vertical), Alignments.TOP, composer2, 6);
                    final int concurrentCompositionKey = Long.hashCode(composer2.getCompositeKeyHashCode());
                    final CompositionLocalMap currentLocalMap = composer2.getCurrentCompositionLocalMap();
                    final Modifier modifier = ComposeUtils.materializeModifier(composer2, padded);
                    final Function0 function0 = ComposeNodeKeys.CONSTRUCTOR;
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(function0);
                    }
                    else {
                        composer2.useNode();
                    }
                    ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MEASURE_POLICY, rowPolicy);
                    ComposeUpdater.set(composer2, ComposeNodeKeys.SET_LOCALS, currentLocalMap);
                    final Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
                    if (composer2.getInserting() || !UiSupport.areEqual(composer2.rememberedValue(), concurrentCompositionKey)) {
                        CompositionHelpers.applyKeyHash(concurrentCompositionKey, composer2, concurrentCompositionKey, setKeyHash);
                    }
                    ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MODIFIER, modifier);
                    final RowWeights rowWeights = RowWeights.INSTANCE;
                    // Both buttons get an equal fill weight, so they split the row width evenly.
                    // target is the first button's click and extra the second's.
                    final Modifier firstWeight = rowWeights.fillWeight(operator, true);
                    // The int overload of RoundedCornerShape takes a percent, so 50 rounds each
                    // end fully.
                    final RoundedCornerShape firstShape = RoundedCornerShapeKt.RoundedCornerShape(50);
                    final PaddingValues firstPadding = UiCalls.paddingValues(horizontal, vertical, horizontal, vertical);
                    final ComposableLambda primaryLabel = ActionButtonLabels.PRIMARY;
                    Buttons.button((Function0)target, firstWeight, false, firstShape, null, null, null, firstPadding, null, primaryLabel, composer2, 817889280, 372);
                    final Modifier secondWeight = rowWeights.fillWeight(operator, true);
                    final RoundedCornerShape secondShape = RoundedCornerShapeKt.RoundedCornerShape(50);
                    final PaddingValues secondPadding = UiCalls.paddingValues(horizontal, vertical, horizontal, vertical);
                    final ComposableLambda secondaryLabel = ActionButtonLabels.SECONDARY;
                    Buttons.button((Function0)extra, secondWeight, false, secondShape, null, null, null, secondPadding, null, secondaryLabel, composer2, 817889280, 372);
                    composer2.endNode();
                }
                return unit;
            }
            case 14: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final long color = ColorRoles.surfaceContainerHigh((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                    final RoundedCornerShape shape = UiCalls.roundedCornerShape(12);
                    // A full-width surface with radius 12. Its content is a remembered lambda
                    // built from the swipe state in target and the action in extra.
                    SurfaceComposables.surface(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(operator, 1.0f), shape, color, 0L, 0.0f, 0.0f, null,
                            UiHelpers.rememberLambda(-1413228977, new SwipeContent((SwipeItemState)target, 24, (UnaryFunction)extra), composer2), composer2, 12582918, 120);
                }
                return unit;
            }
            case 20:
                return sectionHeader(p1, p2, p3);
            case 21:
                return screenContent(p1, p2, p3);
            // Every kind not listed here returns Unit and draws nothing.
            default:
                return unit;
        }
    }
}
