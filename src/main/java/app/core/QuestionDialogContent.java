/*
 * Composes the body of a paged question dialog: a scrollable column holding the current question,
 * an optional countdown bar, and a footer row with a back button, page position and remaining
 * time. Answers live in snapshot maps keyed by page index, so the handlers built here work on the
 * entry for whichever page pageIdx points at. The column node is opened first and the row is
 * nested inside it, so two endNode calls close them in reverse order. Handlers are remembered and
 * rebuilt only when their inputs change.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.core.QuestionGate.ViewModelState;
import kotlin.Unit;

public final class QuestionDialogContent implements Function2 {
    /**
     * Share of the time still left; it is compared against 0.2 to pick the warning color and is
     * fed to the progress bar.
     */
    public final float fraction;
    /**
     * Page index to the set of options chosen on that page; a missing entry reads as an empty set.
     */
    public final SnapshotStateMap membersByRoom;
    public final MutableIntState pageIdx;
    /**
     * Total number of pages; with one page the back button is never shown, and the footer shows a
     * fixed string resource instead of a position.
     */
    public final int pageCount;
    /**
     * Page-keyed map that, together with the request, decides whether the current page passes its
     * rule check.
     */
    public final SnapshotStateMap selectedByRoom;
    /**
     * Page index to the free text typed on that page; a missing entry reads as an empty string.
     */
    public final SnapshotStateMap textByRoom;
    /**
     * Milliseconds left; a value of zero or below switches the footer to the timed-out text.
     */
    public final MutableLongState timeLeftMs;
    /**
     * When false, no progress bar is drawn and the footer shows the no-limit text.
     */
    public final boolean timed;
    public final ViewModelState request;

    public QuestionDialogContent(ViewModelState request, SnapshotStateMap membersByRoom, SnapshotStateMap textByRoom, MutableIntState pageIdx, SnapshotStateMap selectedByRoom, boolean timed, float fraction, int pageCount, MutableLongState timeLeftMs) {
        this.request = request;
        this.membersByRoom = membersByRoom;
        this.textByRoom = textByRoom;
        this.pageIdx = pageIdx;
        this.selectedByRoom = selectedByRoom;
        this.timed = timed;
        this.fraction = fraction;
        this.pageCount = pageCount;
        this.timeLeftMs = timeLeftMs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body runs unless the caller reports its inputs unchanged and the composer is
        // skipping; in that case the whole group is skipped.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier scrollModifier = AppUtils.scrollModifierWithFling(UiCalls.heightIn(Modifier.Companion, 0.0f, 460, 1), AppUtils.rememberDefaultScrollState(composer));
            MeasurePolicy columnPolicy = BoxAlignment.columnMeasurePolicy(Alignments.spacedBy(14), LayoutTokens.columnAlignment, composer, 6);
            int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, scrollModifier);
            // Opens the column node. A new node is created on first composition and reused
            // afterwards, then its measure policy, local map, key hash and modifier are applied.
            composer.startReusableNode();
            Function0 compositionLocalDefaults = ComposeNodeSetters.nodeFactory;
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, compositionLocalMap);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids needless node updates.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                ComposerUtils.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            // The prompt is picked by the current page index, so pageIdx must index a valid entry
            // of questions.
            QuestionPrompt questionPrompt = (QuestionPrompt) this.request.questions.get(this.pageIdx.getIntValue());
            Set set = (Set) this.membersByRoom.get(Integer.valueOf(this.pageIdx.getIntValue()));
            if (set == null) {
                set = EmptySet.INSTANCE;
            }
            boolean zIsRuleValid = AppUtils3.isRuleValid(this.request, this.selectedByRoom, this.pageIdx.getIntValue());
            String str = (String) this.textByRoom.get(Integer.valueOf(this.pageIdx.getIntValue()));
            if (str == null) {
                str = "";
            }
            // Custom input is offered only when the prompt allows it and also has at least one
            // option; a custom prompt with no options gives false.
            boolean z_custom = questionPrompt.custom && !questionPrompt.options.isEmpty();
            composer.startReplaceGroup(-1057487177);
            // A new handler is built when any key differs from the last composition or the slot
            // still holds the empty marker; otherwise the remembered one is reused.
            boolean toggleChanged = composer.changedInstance(questionPrompt) | composer.changed(this.membersByRoom) | composer.changed(this.pageIdx) | composer.changed(this.selectedByRoom);
            Object toggleAction = composer.rememberedValue();
            // Value compared against each remembered slot to detect that nothing has been stored
            // there yet.
            Object empty = ThemeDefaults2.defaultSpacing;
            if (toggleChanged || toggleAction == empty) {
                toggleAction = new LabelToggleAction(questionPrompt, this.membersByRoom, this.selectedByRoom, this.pageIdx);
                composer.updateRememberedValue(toggleAction);
            }
            UnaryFunction toggleHandler = (UnaryFunction) toggleAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1057471793);
            boolean selectionChanged = composer.changed(this.selectedByRoom) | composer.changed(this.pageIdx) | composer.changedInstance(questionPrompt) | composer.changed(this.membersByRoom);
            Object selectionAction = composer.rememberedValue();
            if (selectionChanged || selectionAction == empty) {
                selectionAction = new LabelToggleAction(this.selectedByRoom, questionPrompt, this.membersByRoom, this.pageIdx);
                composer.updateRememberedValue(selectionAction);
            }
            UnaryFunction selectionHandler = (UnaryFunction) selectionAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1057465715);
            boolean textChanged = composer.changed(this.textByRoom) | composer.changed(this.pageIdx);
            Object textAction = composer.rememberedValue();
            if (textChanged || textAction == empty) {
                // The text handler is keyed only on the text map and the page state, not on the
                // prompt.
                textAction = new SwitchLambda(this.textByRoom, 26, this.pageIdx);
                composer.updateRememberedValue(textAction);
            }
            UnaryFunction textHandler = (UnaryFunction) textAction;
            composer.endReplaceGroup();
            // Draws the question with the current selection, rule result, typed text and the three
            // handlers, passing 0 as its changed flags.
            AppUtils3.questionDialog(questionPrompt, set, zIsRuleValid, str, z_custom, toggleHandler, selectionHandler, textHandler, composer, 0);
            composer.startReplaceGroup(-1057463219);
            // The progress bar is drawn only for timed dialogs, but the surrounding group is
            // opened either way so the slot layout stays the same.
            if (this.timed) {
                composer.startReplaceGroup(-1057460599);
                boolean fractionChanged = composer.changed(this.fraction);
                Object progress = composer.rememberedValue();
                if (fractionChanged || progress == empty) {
                    // The provider is rebuilt whenever fraction changes, so the bar always reads
                    // the current value.
                    progress = new ClampedFloatProvider(this.fraction, 2);
                    composer.updateRememberedValue(progress);
                }
                Function0 progressProvider = (Function0) progress;
                composer.endReplaceGroup();
                float f = 4;
                Modifier progressModifier = UiCalls.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), f);
                long barColor;
                // Less than a fifth of the time left switches to the warning color.
                if (this.fraction < 0.2f) {
                    composer.startReplaceGroup(1578676119);
                    barColor = ColorRoles.tertiary((ColorScheme) composer.consume(ColorLocal.provider));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1578768437);
                    barColor = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.provider));
                    composer.endReplaceGroup();
                }
                ArcDrawer.drawProgress(progressProvider, progressModifier, barColor, 0L, 0, 0.0f, null, composer, 48, 120);
            }
            composer.endReplaceGroup();
            Alignment.Vertical rowAlignment = LayoutTokens.rowAlignment;
            // Opens a second node, a row nested inside the column and set up the same way, which
            // forms the footer.
            MeasurePolicy rowPolicy = RememberHelper.rowMeasurePolicy(Alignments.startArrangement, rowAlignment, composer, 48);
            int currentCompositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, compositionLocalMap2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash2)) {
                ComposerUtils.updateCompositeKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped2);
            composer.startReplaceGroup(1100580401);
            // The back button appears only from the second page on and only when there is more
            // than one page. With pageCount 3, index 0 shows none, while index 1 shows the button
            // followed by a spacer 6 wide.
            if (this.pageCount > 1 && this.pageIdx.getIntValue() > 0) {
                composer.startReplaceGroup(1100583357);
                boolean pageChanged = composer.changed(this.pageIdx);
                Object previous = composer.rememberedValue();
                if (pageChanged || previous == empty) {
                    // Previous-page action bound to the page state, rebuilt when that state object
                    // changes.
                    previous = new ReadSpeedAction(this.pageIdx, 4);
                    composer.updateRememberedValue(previous);
                }
                Function0 onPrevious = (Function0) previous;
                composer.endReplaceGroup();
                ComposeUtils.showOptionsMenuPlain(onPrevious, null, false, null, null, null, null, UiCalls.paddingValues(4, 0.0f, 2), null, DialogSingletons.previousPageContent, composer, 817889280, 382);
                AetherUiUtils.ColumnBox(composer, UiCalls.width(Modifier.Companion, 6));
            }
            composer.endReplaceGroup();
            String progressText;
            if (this.pageCount > 1) {
                composer.startReplaceGroup(-241333387);
                // The position is shown one-based: index 1 of 3 pages is formatted with 2 and 3.
                progressText = StringResources.formatted(R.string.question_dialog_progress, new Object[]{this.pageIdx.getIntValue() + 1, this.pageCount}, composer);
                composer.endReplaceGroup();
            } else {
                progressText = BackupUtils.writeChain(composer, -241207000, R.string.question_dialog_paused, composer, false);
            }
            ProvidableCompositionLocal typographyLocal = TypographyLocal.provider;
            TextStyle textStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
            ProvidableCompositionLocal producerFactory = ColorLocal.provider;
            UiText.Text(progressText, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(producerFactory)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            if (!(1.0F > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A spacer with weight 1 takes the leftover width, so the time text sits at the far
            // end of the row.
            AetherUiUtils.ColumnBox(composer, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true));
            String timeText;
            // Three footer cases: untimed, time used up (zero or negative), or a
            // minutes-and-seconds countdown.
            if (!this.timed) {
                timeText = BackupUtils.writeChain(composer, 1100611401, R.string.question_dialog_no_time_limit, composer, false);
            } else if (this.timeLeftMs.getLongValue() <= 0L) {
                timeText = BackupUtils.writeChain(composer, 1100614725, R.string.question_dialog_timed_out, composer, false);
            } else {
                composer.startReplaceGroup(-240585822);
                // Milliseconds are truncated to whole seconds and then split; 125900 ms gives 125
                // s, which is formatted with 2 and 5.
                long seconds = this.timeLeftMs.getLongValue() / 1000;
                timeText = StringResources.formatted(R.string.question_dialog_time_left, new Object[]{seconds / 60, seconds % 60}, composer);
                composer.endReplaceGroup();
            }
            TextStyle textStyle2 = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
            long timeColor;
            // The time text takes the warning color under the same 0.2 threshold as the bar, but
            // only when timed, since fraction is ignored otherwise.
            if (this.timed && this.fraction < 0.2f) {
                composer.startReplaceGroup(-240060744);
                timeColor = ColorRoles.tertiary((ColorScheme) composer.consume(producerFactory));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-239968147);
                timeColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(producerFactory));
                composer.endReplaceGroup();
            }
            UiText.Text(timeText, null, timeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65530);
            // Closes the row first and then the column, matching the order in which they were
            // opened.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
