/*
 * Renders one message screen as a Compose lambda that takes padding, a Composer and a change mask.
 * When isLoadingState holds false, it emits only a full-size padded box with an ArcDrawer inside.
 * Otherwise it reads every MutableState field and pairs each value with a remembered callback that
 * writes back into the same state or states. It also builds three Thunk actions from the whole
 * state bundle, then hands everything to MarkdownUi.MarkdownMessageContent. The per-field setters
 * are created once per slot, while the three actions are rebuilt whenever theme, text, scope,
 * isStreaming or onAction change.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.State;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class MarkdownMessage implements TripleFunction {
    /**
     * Only forwarded, unchanged, as an argument of the content call.
     */
    public final boolean isSelectable;
    /**
     * Used both as a recomposition key for the three actions and as a value captured by them; a
     * new instance rebuilds all three.
     */
    public final WalletViewModel theme;
    public final boolean isStreaming;
    public final boolean showActions;
    public final boolean isExpanded;
    /**
     * Key for all three actions: a new string rebuilds them, so their captured text always matches
     * what is shown.
     */
    public final String text;
    /**
     * Captured only by the second and third actions, and part of both keys, so a new scope
     * instance rebuilds them.
     */
    public final CoroutineScope markdownRenderer;
    /**
     * Forwarded into the second and third actions and compared with changed(), so swapping the
     * callback rebuilds both.
     */
    public final Thunk onAction;
    /**
     * Read inside composition, so a write to it recomposes this lambda and switches between the
     * box branch and the content branch.
     */
    public final MutableState isLoadingState;
    /**
     * Each state from here down is shared with the creator: invoke reads it for display, and the
     * callbacks built there write to the same object.
     */
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState startIndexState;
    public final MutableState endIndexState;
    public final MutableState selectedItemState;
    public final MutableState selectedSetState;
    public final MutableState speakerState;
    public final MutableState nameState;
    public final MutableState labelState;
    public final MutableState colorState;
    public final MutableState textColorState;
    public final MutableState firstLabelState;
    public final MutableState secondLabelState;
    public final MutableState timestampState;
    public final MutableState durationState;
    public final MutableState widthState;
    public final MutableState heightState;
    public final MutableState offsetState;
    public final MutableState alphaState;
    public final MutableState visibleState;

    /**
     * Stores every reference as is; nothing is copied or validated, so the states must already
     * hold values of the types invoke casts to.
     */
    public MarkdownMessage(boolean isSelectable, WalletViewModel theme, boolean isStreaming, boolean showActions, boolean isExpanded, String text, CoroutineScope markdownRenderer, Thunk onAction, MutableState isLoadingState, MutableState titleState, MutableState subtitleState, MutableState startIndexState, MutableState endIndexState, MutableState selectedItemState, MutableState selectedSetState, MutableState speakerState, MutableState nameState, MutableState labelState, MutableState colorState, MutableState textColorState, MutableState firstLabelState, MutableState secondLabelState, MutableState timestampState, MutableState durationState, MutableState widthState, MutableState heightState, MutableState offsetState, MutableState alphaState, MutableState visibleState) {
        this.isSelectable = isSelectable;
        this.theme = theme;
        this.isStreaming = isStreaming;
        this.showActions = showActions;
        this.isExpanded = isExpanded;
        this.text = text;
        this.markdownRenderer = markdownRenderer;
        this.onAction = onAction;
        this.isLoadingState = isLoadingState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.startIndexState = startIndexState;
        this.endIndexState = endIndexState;
        this.selectedItemState = selectedItemState;
        this.selectedSetState = selectedSetState;
        this.speakerState = speakerState;
        this.nameState = nameState;
        this.labelState = labelState;
        this.colorState = colorState;
        this.textColorState = textColorState;
        this.firstLabelState = firstLabelState;
        this.secondLabelState = secondLabelState;
        this.timestampState = timestampState;
        this.durationState = durationState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.offsetState = offsetState;
        this.alphaState = alphaState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object padding, Object composer2, Object intValueRef) {
        PaddingValues padding2 = (PaddingValues) padding;
        Composer composer = (Composer) composer2;
        int changed = ((Number) intValueRef).intValue();
        // Fails fast when padding is null, before any composer group is opened.
        AppUtilsKt2.checkParameterNotNull(padding2, "padding");
        // Bits 1–2 (mask 6) say whether the caller already knows if padding changed; if neither is
        // set, the composer is asked and 4 (different) or 2 (same) is OR-ed in, e.g. 0 with equal
        // padding becomes 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding2) ? 4 : 2;
        }
        // The body is skipped only if bits 0, 1, 2 and 4 read exactly 18 and the composer allows
        // skipping; a mask of 2 gives 2 & 19 = 2, so the body still runs.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Opened once and closed in both branches, at the box's end or right at the start of
            // the content branch, so group nesting is balanced whichever branch runs.
            composer.startReplaceableGroup(1556232596);
            if (!((Boolean) this.isLoadingState.getValue()).booleanValue()) {
                // Fills the whole size first and then insets by the scaffold padding, so the box
                // covers only the padded area.
                Modifier boxModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), padding2);
                IntMeasureDefinition measurePolicy = BoxLayouts.boxMeasurePolicy(LayoutTokens.TopStart, false);
                // The composite key hash is computed up front so that it can be stored on the node
                // below and compared on later passes.
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                ContextChain2 currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, boxModifier);
                ComposeHelpers.INSTANCE.getClass();
                Function0 intValueListener = ComposeNodeSetters.nodeConstructor;
                // On first insertion a new layout node is created through the node constructor; on
                // recomposition the existing node is reused, so its setters must run again in the
                // same order.
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(intValueListener);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, measurePolicy);
                NodeUpdater.set(composer, ComposeNodeSetters.localScopeSetter, currentCompositionLocalScope);
                Function2 intValueListener2 = ComposeNodeSetters.compositeKeyHashSetter;
                // The hash is written only on insertion or when the remembered copy differs, which
                // avoids a redundant write on every recomposition.
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                    ComposerUtils.setCompositeKeyHash(hashCode, composer, hashCode, intValueListener2);
                }
                NodeUpdater.set(composer, ComposeNodeSetters.modifierSetter, rememberModifierScoped);
                // The ArcDrawer is the only child, emitted while the node is open so that it lands
                // inside the box.
                ArcDrawer.draw(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Closes the outer group before any remember calls, so the groups that follow sit
                // beside it rather than inside it.
                composer.endReplaceGroup();
                MutableState mutableState2 = this.titleState;
                String str = (String) mutableState2.getValue();
                composer.startReplaceableGroup(1556242100);
                // rememberedValue returns ThemeDefaults2.defaultSpacing for an empty slot; only
                // then is the setter built and stored, and with no keys the same instance is
                // reused on every later pass.
                Object rememberedValue = composer.rememberedValue();
                Object appServices3 = ThemeDefaults2.defaultSpacing;
                if (rememberedValue == appServices3) {
                    rememberedValue = new StateSetter3(mutableState2, 25);
                    composer.updateRememberedValue(rememberedValue);
                }
                UnaryFunction unaryFunction = (UnaryFunction) rememberedValue;
                composer.endReplaceGroup();
                MutableState mutableState22 = this.subtitleState;
                String str2 = (String) mutableState22.getValue();
                composer.startReplaceableGroup(1556244085);
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == appServices3) {
                    rememberedValue2 = new StateSetter3(mutableState22, 28);
                    composer.updateRememberedValue(rememberedValue2);
                }
                UnaryFunction unaryFunction2 = (UnaryFunction) rememberedValue2;
                composer.endReplaceGroup();
                MutableState mutableState3 = this.startIndexState;
                // Both indexes are unboxed through Number, so these states must never hold null,
                // or intValue throws.
                int intValue = ((Number) mutableState3.getValue()).intValue();
                MutableState mutableState4 = this.endIndexState;
                int intValue2 = ((Number) mutableState4.getValue()).intValue();
                composer.startReplaceableGroup(1556247718);
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == appServices3) {
                    // One two-argument callback updates start and end together, so a selection
                    // range is written as a pair.
                    rememberedValue3 = new PairStateUpdater(4, mutableState3, mutableState4);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function2 function2 = (Function2) rememberedValue3;
                composer.endReplaceGroup();
                MutableState mutableState5 = this.selectedItemState;
                SelectedItemValue selectedItem = (SelectedItemValue) mutableState5.getValue();
                composer.startReplaceableGroup(1556250649);
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == appServices3) {
                    rememberedValue4 = new StateSetter3(mutableState5, 29);
                    composer.updateRememberedValue(rememberedValue4);
                }
                UnaryFunction unaryFunction3 = (UnaryFunction) rememberedValue4;
                composer.endReplaceGroup();
                MutableState mutableState6 = this.selectedSetState;
                Set set = (Set) mutableState6.getValue();
                composer.startReplaceableGroup(1556253177);
                Object rememberedValue5 = composer.rememberedValue();
                if (rememberedValue5 == appServices3) {
                    rememberedValue5 = new StateSetterLambda(mutableState6, 0);
                    composer.updateRememberedValue(rememberedValue5);
                }
                UnaryFunction unaryFunction4 = (UnaryFunction) rememberedValue5;
                composer.endReplaceGroup();
                MutableState mutableState7 = this.speakerState;
                SpeakerInfo speakerInfo = (SpeakerInfo) mutableState7.getValue();
                composer.startReplaceableGroup(1556255929);
                Object rememberedValue6 = composer.rememberedValue();
                if (rememberedValue6 == appServices3) {
                    MutableState mutableState8 = this.nameState;
                    MutableState mutableState9 = this.labelState;
                    MutableState mutableState10 = this.colorState;
                    MutableState mutableState11 = this.textColorState;
                    // The speaker callback also receives the name, label, color and textColor
                    // states, so one speaker choice can reach all five.
                    rememberedValue6 = new BranchingLambda(mutableState7, mutableState8, mutableState9, mutableState10, mutableState11);
                    composer.updateRememberedValue(rememberedValue6);
                }
                UnaryFunction unaryFunction5 = (UnaryFunction) rememberedValue6;
                composer.endReplaceGroup();
                // labelState is viewed as a read-only State here; the writes to it happen only
                // through the callbacks.
                State valueHolder2 = this.labelState;
                String str3 = (String) valueHolder2.getValue();
                composer.startReplaceableGroup(1556266279);
                Object rememberedValue7 = composer.rememberedValue();
                MutableState mutableState12 = this.colorState;
                State valueHolder22 = this.nameState;
                MutableState mutableState13 = this.textColorState;
                if (rememberedValue7 == appServices3) {
                    // Label edits go through a four-state updater over name, label, color and
                    // textColor rather than a single setter.
                    rememberedValue7 = new QuadStateUpdater(valueHolder22, valueHolder2, mutableState12, mutableState13, 3);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Function2 function22 = (Function2) rememberedValue7;
                composer.endReplaceGroup();
                String str4 = (String) mutableState13.getValue();
                composer.startReplaceableGroup(1556274125);
                Object rememberedValue8 = composer.rememberedValue();
                if (rememberedValue8 == appServices3) {
                    // Color and textColor are written together by one two-argument callback,
                    // mirroring the start and end pair above.
                    rememberedValue8 = new PairStateUpdater(2, mutableState12, mutableState13);
                    composer.updateRememberedValue(rememberedValue8);
                }
                Function2 function23 = (Function2) rememberedValue8;
                composer.endReplaceGroup();
                String str5 = (String) valueHolder22.getValue();
                MutableState mutableState14 = this.firstLabelState;
                String str6 = (String) mutableState14.getValue();
                MutableState mutableState15 = this.secondLabelState;
                String str7 = (String) mutableState15.getValue();
                composer.startReplaceableGroup(1556281804);
                Object rememberedValue9 = composer.rememberedValue();
                if (rememberedValue9 == appServices3) {
                    rememberedValue9 = new PairStateUpdater(3, mutableState14, mutableState15);
                    composer.updateRememberedValue(rememberedValue9);
                }
                Function2 function24 = (Function2) rememberedValue9;
                composer.endReplaceGroup();
                MutableState mutableState16 = this.timestampState;
                // Timestamp and duration stay boxed Longs, so a null value passes through to the
                // content call unchanged.
                Long l = (Long) mutableState16.getValue();
                composer.startReplaceableGroup(1556285946);
                Object rememberedValue10 = composer.rememberedValue();
                if (rememberedValue10 == appServices3) {
                    rememberedValue10 = new StateSetter3(mutableState16, 26);
                    composer.updateRememberedValue(rememberedValue10);
                }
                UnaryFunction unaryFunction6 = (UnaryFunction) rememberedValue10;
                composer.endReplaceGroup();
                MutableState mutableState17 = this.durationState;
                Long l2 = (Long) mutableState17.getValue();
                composer.startReplaceableGroup(1556288344);
                Object rememberedValue11 = composer.rememberedValue();
                if (rememberedValue11 == appServices3) {
                    rememberedValue11 = new StateSetter3(mutableState17, 27);
                    composer.updateRememberedValue(rememberedValue11);
                }
                UnaryFunction unaryFunction7 = (UnaryFunction) rememberedValue11;
                composer.endReplaceGroup();
                // Keyed on the theme instance and text; the action captures seventeen states plus
                // theme and text, but not label, textColor, secondLabel or isLoading.
                composer.startReplaceableGroup(1556293378);
                WalletViewModel walletViewModel = this.theme;
                boolean changedInstance = composer.changedInstance(walletViewModel);
                String str8 = this.text;
                // The checks are combined with bitwise | rather than ||, so every changed() call
                // runs and updates its slot on each pass, even after an earlier check already
                // reported a change.
                boolean changed2 = changedInstance | composer.changed(str8);
                Object rememberedValue12 = composer.rememberedValue();
                if (changed2 || rememberedValue12 == appServices3) {
                    MutableState mutableState18 = this.colorState;
                    MutableState mutableState19 = this.firstLabelState;
                    String str9 = this.text;
                    MutableState mutableState20 = this.titleState;
                    MutableState mutableState21 = this.subtitleState;
                    MutableState mutableState22ref = this.startIndexState;
                    MutableState mutableState23 = this.endIndexState;
                    MutableState mutableState24 = this.selectedItemState;
                    MutableState mutableState25 = this.selectedSetState;
                    MutableState mutableState26 = this.widthState;
                    MutableState mutableState27 = this.heightState;
                    MutableState mutableState28 = this.offsetState;
                    MutableState mutableState29 = this.alphaState;
                    MutableState mutableState30 = this.visibleState;
                    MutableState mutableState32 = this.nameState;
                    MutableState mutableState215 = this.timestampState;
                    MutableState mutableState216 = this.durationState;
                    rememberedValue12 = new StateBundleAction(mutableState20, mutableState21, mutableState22ref, mutableState23, mutableState24, mutableState25, mutableState26, mutableState27, mutableState28, mutableState29, mutableState30, this.speakerState, mutableState32, mutableState18, mutableState19, mutableState215, mutableState216, walletViewModel, str9);
                    composer.updateRememberedValue(rememberedValue12);
                }
                Thunk thunk = (Thunk) rememberedValue12;
                composer.endReplaceGroup();
                // This group holds two remembered actions and stays open until just before the
                // content call.
                composer.startReplaceableGroup(1556295080);
                CoroutineScope coroutineScope = this.markdownRenderer;
                // Like the first action's keys, but it also tracks the scope, the isStreaming flag
                // and, on the next line, onAction.
                boolean changedInstance2 = composer.changedInstance(coroutineScope) | composer.changedInstance(walletViewModel) | composer.changed(str8) | composer.changed(this.isStreaming);
                Thunk thunk2 = this.onAction;
                boolean changed3 = changedInstance2 | composer.changed(thunk2);
                Object rememberedValue13 = composer.rememberedValue();
                if (changed3 || rememberedValue13 == appServices3) {
                    MutableState mutableState33 = this.colorState;
                    MutableState mutableState34 = this.firstLabelState;
                    CoroutineScope coroutineScope2 = this.markdownRenderer;
                    boolean z = this.isStreaming;
                    Thunk thunk3 = this.onAction;
                    String str10 = this.text;
                    MutableState mutableState35 = this.titleState;
                    MutableState mutableState36 = this.subtitleState;
                    MutableState mutableState37 = this.startIndexState;
                    MutableState mutableState38 = this.endIndexState;
                    MutableState mutableState39 = this.selectedItemState;
                    MutableState mutableState40 = this.selectedSetState;
                    MutableState mutableState42 = this.widthState;
                    MutableState mutableState43 = this.heightState;
                    MutableState mutableState44 = this.offsetState;
                    MutableState mutableState45 = this.alphaState;
                    MutableState mutableState46 = this.visibleState;
                    MutableState mutableState47 = this.nameState;
                    MutableState mutableState48 = this.timestampState;
                    MutableState mutableState49 = this.durationState;
                    rememberedValue13 = new ScopedStateBundleAction(coroutineScope2, walletViewModel, z, thunk3, str10, mutableState35, mutableState36, mutableState37, mutableState38, mutableState39, mutableState40, mutableState42, mutableState43, mutableState44, mutableState45, mutableState46, this.speakerState, mutableState47, mutableState33, mutableState34, mutableState48, mutableState49);
                    composer.updateRememberedValue(rememberedValue13);
                }
                Thunk thunk4 = (Thunk) rememberedValue13;
                // The text check goes through StringBuilders.changedWithKey and is then OR-ed with
                // the scope, theme and onAction checks to decide on a rebuild.
                boolean changedWithKey = StringBuilders.changedWithKey(1556299014, composer, str8, false) | composer.changedInstance(coroutineScope) | composer.changedInstance(walletViewModel) | composer.changed(thunk2);
                Object rememberedValue14 = composer.rememberedValue();
                if (changedWithKey || rememberedValue14 == appServices3) {
                    // The lightest action captures only text, scope, theme and onAction, with no
                    // MutableState.
                    rememberedValue14 = new ActionLambda8(str8, coroutineScope, walletViewModel, thunk2, 2);
                    composer.updateRememberedValue(rememberedValue14);
                }
                Thunk thunk5 = (Thunk) rememberedValue14;
                composer.endReplaceGroup();
                boolean z2 = this.isExpanded;
                // changed & 14 passes on padding's bits 1–3, so the callee sees the same padding
                // change status; e.g. a mask of 18 forwards 2 (same).
                MarkdownUi.MarkdownMessageContent(padding2, str, unaryFunction, str2, unaryFunction2, this.isSelectable, intValue, intValue2, function2, selectedItem, unaryFunction3, set, unaryFunction4, speakerInfo, unaryFunction5, str3, function22, str4, function23, str5, str6, str7, function24, l, unaryFunction6, l2, unaryFunction7, walletViewModel, this.isStreaming, this.showActions, z2, thunk, thunk4, thunk5, composer, changed & 14 | 0x6006180, 102261126, 1597824, 0);
            }
        }
        // Returns Unit because the lambda interface expects an object result.
        return Unit.INSTANCE;
    }
}
