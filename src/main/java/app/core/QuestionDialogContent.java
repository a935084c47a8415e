package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.Set;

/**
 * Renders the current page of a question request; per-page answers, text and member sets are kept
 * in state maps keyed by the page index.
 */
public final class QuestionDialogContent implements Function2 {
    public final float fraction;
    public final StateMap membersByRoom;
    public final ObservableIntState pageIdx;
    public final int pageCount;
    public final StateMap selectedByRoom;
    public final StateMap textByRoom;
    public final LongParcel timeLeftMs;
    public final boolean timed;
    public final QuestionRequest request;

    public QuestionDialogContent(QuestionRequest request, StateMap membersByRoom, StateMap textByRoom, ObservableIntState pageIdx, StateMap selectedByRoom, boolean timed, float fraction, int pageCount, LongParcel timeLeftMs) {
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
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier2 scrollModifier = AppUtils.scrollModifierWithFling(androidx.compose.foundation.layout.c.i(EmptyModifier.INSTANCE, 0.0f, 460, 1), AppUtils.rememberDefaultScrollState(composer));
            MeasurePolicy columnPolicy = BoxAlignment.columnMeasurePolicy(Alignments.spacedBy(14), LayoutTokens.columnAlignment, composer, 6);
            // The compound key hash is captured before the node is opened, so the column node
            // stores the hash of its own position.
            int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeLayoutEntry compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier2 modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, scrollModifier);
            composer.startReusableNode();
            CompositionLocalDefaults compositionLocalDefaults = ComposeNodeSetters.nodeFactory;
            // A new layout node is created only on first insertion; on recomposition the existing
            // node is reused and its setters are reapplied.
            if (composer.inserting) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, compositionLocalMap);
            NodeSetter nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The hash is written only on insertion or when the remembered value differs, which
            // avoids redundant node updates.
            if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                ComposerUtils.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            // pageIdx must lie within request.questions; nothing here checks the range.
            QuestionPrompt questionPrompt = (QuestionPrompt) this.request.questions.get(this.pageIdx.readValue());
            Set set = (Set) this.membersByRoom.get(Integer.valueOf(this.pageIdx.readValue()));
            // A page with no selection yet gets an empty set, and a page with no text gets an
            // empty string, so the dialog never receives null.
            if (set == null) {
                set = EmptySet.INSTANCE;
            }
            boolean zIsRuleValid = AppUtils3.isRuleValid(this.request, this.selectedByRoom, this.pageIdx.readValue());
            String str = (String) this.textByRoom.get(Integer.valueOf(this.pageIdx.readValue()));
            if (str == null) {
                str = "";
            }
            // Custom input is enabled only when the prompt allows it and also has at least one
            // option.
            boolean z_custom = questionPrompt.custom && !questionPrompt.options.isEmpty();
            composer.startReplaceGroup(-1057487177);
            // Each handler below is rebuilt whenever one of the values it captures changes, so an
            // edit always lands in the current page's state.
            boolean toggleChanged = composer.changedInstance(questionPrompt) | composer.changed(this.membersByRoom) | composer.changed(this.pageIdx) | composer.changed(this.selectedByRoom);
            Object toggleAction = composer.rememberedValue();
            EmptySentinel empty = ThemeDefaults2.defaultSpacing;
            if (toggleChanged || toggleAction == empty) {
                toggleAction = new LabelToggleAction(questionPrompt, this.membersByRoom, this.selectedByRoom, this.pageIdx);
                composer.updateRememberedValue(toggleAction);
            }
            UnaryFunction toggleHandler = (UnaryFunction) toggleAction;
            composer.end(false);
            composer.startReplaceGroup(-1057471793);
            boolean selectionChanged = composer.changed(this.selectedByRoom) | composer.changed(this.pageIdx) | composer.changedInstance(questionPrompt) | composer.changed(this.membersByRoom);
            Object selectionAction = composer.rememberedValue();
            if (selectionChanged || selectionAction == empty) {
                selectionAction = new LabelToggleAction(this.selectedByRoom, questionPrompt, this.membersByRoom, this.pageIdx);
                composer.updateRememberedValue(selectionAction);
            }
            UnaryFunction selectionHandler = (UnaryFunction) selectionAction;
            composer.end(false);
            composer.startReplaceGroup(-1057465715);
            boolean textChanged = composer.changed(this.textByRoom) | composer.changed(this.pageIdx);
            Object textAction = composer.rememberedValue();
            if (textChanged || textAction == empty) {
                textAction = new SwitchLambda(this.textByRoom, 26, this.pageIdx);
                composer.updateRememberedValue(textAction);
            }
            UnaryFunction textHandler = (UnaryFunction) textAction;
            composer.end(false);
            AppUtils3.questionDialog(questionPrompt, set, zIsRuleValid, str, z_custom, toggleHandler, selectionHandler, textHandler, composer, 0);
            composer.startReplaceGroup(-1057463219);
            // Only timed requests draw the progress bar; the bar and the time text read the same
            // fraction.
            if (this.timed) {
                composer.startReplaceGroup(-1057460599);
                boolean fractionChanged = composer.changed(this.fraction);
                Object progress = composer.rememberedValue();
                if (fractionChanged || progress == empty) {
                    progress = new ClampedFloatProvider(this.fraction, 2);
                    composer.updateRememberedValue(progress);
                }
                thunk progressProvider = (thunk) progress;
                composer.end(false);
                float f = 4;
                // The bar spans the full width at a height of 4.
                Modifier2 progressModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.e(EmptyModifier.INSTANCE, 1.0f), f);
                long barColor;
                // Less than a fifth of the time left switches to the warning color.
                if (this.fraction < 0.2f) {
                    composer.startReplaceGroup(1578676119);
                    barColor = ((TextStyleSet) composer.consume(ColorLocal.provider)).warningColor;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1578768437);
                    barColor = ((TextStyleSet) composer.consume(ColorLocal.provider)).accentColor;
                    composer.end(false);
                }
                ArcDrawer.drawProgress(progressProvider, progressModifier, barColor, 0L, 0, 0.0f, null, composer, 48, 120);
            }
            composer.end(false);
            VerticalAlignment rowAlignment = LayoutTokens.rowAlignment;
            ColumnMeasure rowPolicy = RememberHelper.rowMeasurePolicy(Alignments.startArrangement, rowAlignment, composer, 48);
            int currentCompositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
            ComposeLayoutEntry compositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier2 modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, compositionLocalMap2);
            if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash2)) {
                ComposerUtils.updateCompositeKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped2);
            composer.startReplaceGroup(1100580401);
            // The previous-page button appears only on a multi-page request past the first page;
            // the 6-wide box after it spaces it from the progress text.
            if (this.pageCount > 1 && this.pageIdx.readValue() > 0) {
                composer.startReplaceGroup(1100583357);
                boolean pageChanged = composer.changed(this.pageIdx);
                Object previous = composer.rememberedValue();
                if (pageChanged || previous == empty) {
                    previous = new ReadSpeedAction(this.pageIdx, 4);
                    composer.updateRememberedValue(previous);
                }
                thunk onPrevious = (thunk) previous;
                composer.end(false);
                ComposeUtils.showOptionsMenuPlain(onPrevious, null, false, null, null, null, null, androidx.compose.foundation.layout.a_2.b(4, 0.0f, 2), null, DialogSingletons.previousPageContent, composer, 817889280, 382);
                AetherUiUtils.ColumnBox(composer, androidx.compose.foundation.layout.c.s(EmptyModifier.INSTANCE, 6));
            }
            composer.end(false);
            String progressText;
            if (this.pageCount > 1) {
                composer.startReplaceGroup(-241333387);
                // The page number is shown 1-based, so pageIdx 0 of 3 pages formats as 1 and 3.
                progressText = StringResources.formatted(R.string.question_dialog_progress, new Object[]{this.pageIdx.readValue() + 1, this.pageCount}, composer);
                composer.end(false);
            } else {
                // A single-page request shows the question_dialog_paused string in place of a page
                // count.
                progressText = BackupUtils.writeChain(composer, -241207000, R.string.question_dialog_paused, composer, false);
            }
            ProducerFactory typographyLocal = TypographyLocal.provider;
            TextStyle textStyle = ((Typography) composer.consume(typographyLocal)).statusStyle;
            ProducerFactory producerFactory = ColorLocal.provider;
            ComposeUtils2.textField(progressText, null, ((TextStyleSet) composer.consume(producerFactory)).secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            // The weight is the constant 1.0, so this check always passes; the weighted box takes
            // the remaining row width and pushes the time text to the end.
            if (!(1.0F > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            AetherUiUtils.ColumnBox(composer, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true));
            String timeText;
            if (!this.timed) {
                timeText = BackupUtils.writeChain(composer, 1100611401, R.string.question_dialog_no_time_limit, composer, false);
            } else if (this.timeLeftMs.readValue() <= 0L) {
                timeText = BackupUtils.writeChain(composer, 1100614725, R.string.question_dialog_timed_out, composer, false);
            } else {
                composer.startReplaceGroup(-240585822);
                // Integer division truncates: 125400 ms gives 125 s, shown as 2 and 5; anything
                // under 1000 ms shows 0 and 0.
                long seconds = this.timeLeftMs.readValue() / 1000;
                timeText = StringResources.formatted(R.string.question_dialog_time_left, new Object[]{seconds / 60, seconds % 60}, composer);
                composer.end(false);
            }
            TextStyle textStyle2 = ((Typography) composer.consume(typographyLocal)).statusStyle;
            long timeColor;
            // The warning color applies only when timed and under a fifth of the time, matching
            // the bar color.
            if (this.timed && this.fraction < 0.2f) {
                composer.startReplaceGroup(-240060744);
                timeColor = ((TextStyleSet) composer.consume(producerFactory)).warningColor;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-239968147);
                timeColor = ((TextStyleSet) composer.consume(producerFactory)).secondaryTextColor;
                composer.end(false);
            }
            ComposeUtils2.textField(timeText, null, timeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65530);
            // The two end calls close the row node and then the column node, in that order.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
