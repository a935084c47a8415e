/*
 * Composable lambda with two bodies, selected by branchIndex, which each constructor fixes. Branch
 * 0 renders a button whose click handler is a remembered FilterApplier. Branch 1 renders the
 * session list's top bar together with several remembered action objects. Both bodies skip when
 * Compose reports no change, and every remembered object is rebuilt only when one of its keyed
 * inputs changes or its slot is still empty. The shared argN holder fields carry different types
 * in each branch and are cast in invoke according to branchIndex, so what a field means depends on
 * which constructor ran.
 */
package app.core;
import androidx.compose.runtime.State;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableBranch implements Function2 {
    /**
     * Set to 0 by the filter-button constructor and to 1 by the top-bar constructor; any value
     * other than 0 falls through to the top-bar body.
     */
    public final int branchIndex;
    /**
     * arg0 to arg2 hold ModelConfig, ModelEntry3 and SettingsStore in branch 0, and
     * AnimationSequence, the item list and SessionListViewModel in branch 1.
     */
    public final Object arg0Holder;
    public final Object arg1Holder;
    public final Object arg2Holder;
    /**
     * A Thunk handed to FilterApplier in branch 0 and to topBar in branch 1; it is not the Compose
     * Composer, which arrives as invoke's first argument.
     */
    public final Thunk composer;
    public final MutableState showSearchState;
    public final MutableState searchTextState;
    public final MutableState countState;
    public final MutableState flagState;
    public final MutableState selectedSetState;
    public final MutableState extraState;
    public final MutableState ownerState;
    /**
     * arg3 to arg7 are MutableStates in branch 0, but in branch 1 they hold the CoroutineScope,
     * ScrollTarget, two Thunks and the AlertBuilder.
     */
    public final Object arg3Holder;
    public final Object arg4Holder;
    public final Object arg5Holder;
    public final Object arg6Holder;
    public final Object arg7Holder;

    /**
     * Sets branchIndex to 0; all sixteen inputs are later passed into the FilterApplier that
     * invoke builds.
     */
    public ComposableBranch(ModelConfig modelConfig, ModelEntry3 modelEntry, SettingsStore settingsStore, Thunk composer, MutableState showSearchState, MutableState searchTextState, MutableState countState, MutableState flagState, MutableState selectedSetState, MutableState extraState, MutableState ownerState, MutableState arg3Holder, MutableState arg4Holder, MutableState arg5Holder, MutableState arg6Holder, MutableState arg7Holder) {
        this.branchIndex = 0;
        this.arg0Holder = modelConfig;
        this.arg1Holder = modelEntry;
        this.arg2Holder = settingsStore;
        this.composer = composer;
        this.showSearchState = showSearchState;
        this.searchTextState = searchTextState;
        this.countState = countState;
        this.flagState = flagState;
        this.selectedSetState = selectedSetState;
        this.extraState = extraState;
        this.ownerState = ownerState;
        this.arg3Holder = arg3Holder;
        this.arg4Holder = arg4Holder;
        this.arg5Holder = arg5Holder;
        this.arg6Holder = arg6Holder;
        this.arg7Holder = arg7Holder;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Unit unit = Unit.INSTANCE;
        Object arg6 = this.arg6Holder;
        Object arg5 = this.arg5Holder;
        Object arg7 = this.arg7Holder;
        Object arg4 = this.arg4Holder;
        Object arg3 = this.arg3Holder;
        Object arg2 = this.arg2Holder;
        // emptySlot is the value that rememberedValue is compared against to detect that a slot
        // has nothing stored yet.
        Object emptySlot = ThemeDefaults2.defaultSpacing;
        Object arg1 = this.arg1Holder;
        Object arg0 = this.arg0Holder;
        switch (this.branchIndex) {
            case 0:
                Composer composer = (Composer) composerObject;
                // When the low two bits equal 2 and the composer is skipping, no input has
                // changed, so the whole group is skipped; for example, flags 6 gives 6 & 3 = 2.
                if ((((Number) flagsObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-283783637);
                    // The non-short-circuit | makes every changed and changedInstance call run, so
                    // each key is recorded on every composition, not just up to the first change.
                    boolean changed = composer.changedInstance((ModelConfig) arg0) | composer.changedInstance((ModelEntry3) arg1) | composer.changedInstance((SettingsStore) arg2) | composer.changed(this.composer);
                    Object cached = composer.rememberedValue();
                    Object onClick;
                    // The stored FilterApplier is reused only when no key changed and a value
                    // already exists; otherwise a new one is built and stored, so the click
                    // handler always captures the current config, entry, store and thunk.
                    if (!changed && cached != emptySlot) {
                        onClick = cached;
                    } else {
                        onClick = new FilterApplier((ModelConfig) arg0, (ModelEntry3) arg1, (SettingsStore) arg2, this.composer, this.showSearchState, this.searchTextState, this.countState, this.flagState, this.selectedSetState, this.extraState, this.ownerState, (MutableState) arg3, (MutableState) arg4, (MutableState) arg5, (MutableState) arg6, (MutableState) arg7);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    // The trailing integers travel with the composer as Compose's bitmask
                    // arguments for button, so they must stay in step with the arguments passed.
                    Buttons.button((Thunk) onClick, UiCalls.padding(Modifier.Companion, 0.0f, 0.0f, 8, 0.0f, 11), false, null, null, null, null, null, null, ToggleStyles.primary, composer, 805306416, 508);
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) flagsObject).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AnimationSequence animationSequence = (AnimationSequence) arg0;
                    boolean finished = (Boolean) animationSequence.finishedState.getValue();
                    Modifier.Companion base = Modifier.Companion;
                    // While the animation has not finished, the modifier adds a graphics layer
                    // driven by the sequence; once finishedState is true, the plain Modifier is
                    // used.
                    Modifier modifier = finished ? base : androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(base, new GraphicsLayerBlock2(animationSequence, 0));
                    List categoryNames = SessionListKt.categoryNames;
                    // The search text reaches the top bar only while search is shown; otherwise it
                    // is null.
                    String searchText = ((Boolean) this.showSearchState.getValue()).booleanValue() ? (String) this.searchTextState.getValue() : null;
                    int count = ((Number) this.countState.getValue()).intValue();
                    boolean flag = (Boolean) this.flagState.getValue();
                    State selectedSet = this.selectedSetState;
                    // selectedCount and selectedTotal both read the size of the same selection
                    // set.
                    int selectedCount = ((Set) selectedSet.getValue()).size();
                    int selectedTotal = ((Set) selectedSet.getValue()).size();
                    List items = (List) arg1;
                    // Compares the selection size with the item count: 3 selected of 3 items gives
                    // true and 2 of 3 gives false. An empty selection over an empty list also
                    // gives true.
                    boolean allSelected = selectedTotal == items.size();
                    composer2.startReplaceGroup(-1730891416);
                    SessionListViewModel viewModel = (SessionListViewModel) arg2;
                    Thunk onListAction;
                    // With no items, the list action is null and its inner group and remembered
                    // slot are not entered at all.
                    if (!items.isEmpty()) {
                        composer2.startReplaceGroup(-1730889965);
                        boolean changed2 = composer2.changedInstance(viewModel);
                        Object cached2 = composer2.rememberedValue();
                        // A new SessionListAction is built only when the view model instance
                        // changes or the slot is still empty.
                        if (changed2 || cached2 == emptySlot) {
                            cached2 = new SessionListAction(viewModel, 2);
                            composer2.updateRememberedValue(cached2);
                        }
                        onListAction = (Thunk) cached2;
                        composer2.endReplaceGroup();
                    } else {
                        onListAction = null;
                    }
                    composer2.endReplaceGroup();
                    // Each remembered value sits in its own replace group with a fixed key, so a
                    // slot keeps its value even when the optional list-action group before it is
                    // skipped.
                    composer2.startReplaceGroup(-1730917285);
                    CoroutineScope scope = (CoroutineScope) arg3;
                    ScrollTarget scrollTarget = (ScrollTarget) arg4;
                    // Keyed on both scope and scrollTarget, so a change to either one rebuilds the
                    // ScrollAction.
                    boolean changed3 = composer2.changedInstance(scope) | composer2.changed(scrollTarget);
                    Object cached3 = composer2.rememberedValue();
                    if (changed3 || cached3 == emptySlot) {
                        cached3 = new ScrollAction(scope, scrollTarget, 0);
                        composer2.updateRememberedValue(cached3);
                    }
                    Thunk scrollAction = (Thunk) cached3;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-1730907648);
                    AlertBuilder alertBuilder = (AlertBuilder) arg7;
                    boolean changed4 = composer2.changedInstance(alertBuilder);
                    Object cached4 = composer2.rememberedValue();
                    if (changed4 || cached4 == emptySlot) {
                        // Rebuilt only when the alert builder changes; extraState is the same
                        // MutableState on every pass, so it is not used as a key.
                        cached4 = new AlertAction(alertBuilder, this.extraState, 2);
                        composer2.updateRememberedValue(cached4);
                    }
                    Thunk alertAction = (Thunk) cached4;
                    // closes the previous group and opens the next one
                    Object cached5 = BackupUtils.switchGroup(-1730902677, composer2, false);
                    // This slot has no keys: the toggle runner is built once, while the slot is
                    // empty, and is kept across recompositions.
                    if (cached5 == emptySlot) {
                        cached5 = new ActionToggleRunner(this.ownerState, 21);
                        composer2.updateRememberedValue(cached5);
                    }
                    Thunk toggleAction = (Thunk) cached5;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-1730895509);
                    // listAction3 and listAction4 are separate SessionListActions on the same view
                    // model, each in its own group, and each is rebuilt only when the view model
                    // instance changes.
                    boolean changed5 = composer2.changedInstance(viewModel);
                    Object cached6 = composer2.rememberedValue();
                    if (changed5 || cached6 == emptySlot) {
                        cached6 = new SessionListAction(viewModel, 3);
                        composer2.updateRememberedValue(cached6);
                    }
                    Thunk listAction3 = (Thunk) cached6;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-1730893530);
                    boolean changed6 = composer2.changedInstance(viewModel);
                    Object cached7 = composer2.rememberedValue();
                    if (changed6 || cached7 == emptySlot) {
                        cached7 = new SessionListAction(viewModel, 4);
                        composer2.updateRememberedValue(cached7);
                    }
                    Thunk listAction4 = (Thunk) cached7;
                    composer2.endReplaceGroup();
                    // arg5 and arg6 are the two Thunks taken by the second constructor; the
                    // remembered actions built above fill the remaining callback slots.
                    importApiStatus2.topBar(searchText, scrollAction, count, this.composer, (Thunk) arg5, (Thunk) arg6, alertAction, toggleAction, modifier, flag, selectedCount, allSelected, listAction3, listAction4, onListAction, composer2, 12582912, 0, 0);
                }
                return unit;
        }
    }

    /**
     * Sets branchIndex to 1; the argN holders receive the top-bar inputs instead of MutableStates.
     */
    public ComposableBranch(AnimationSequence animationSequence, List items, SessionListViewModel sessionListViewModel, CoroutineScope scope, ScrollTarget scrollTarget, Thunk composer, Thunk arg5Holder, Thunk arg6Holder, AlertBuilder alertBuilder, MutableState showSearchState, MutableState searchTextState, MutableState countState, MutableState flagState, MutableState selectedSetState, MutableState extraState, MutableState ownerState) {
        this.branchIndex = 1;
        this.arg0Holder = animationSequence;
        this.arg1Holder = items;
        this.arg2Holder = sessionListViewModel;
        this.arg3Holder = scope;
        this.arg4Holder = scrollTarget;
        this.composer = composer;
        this.arg5Holder = arg5Holder;
        this.arg6Holder = arg6Holder;
        this.arg7Holder = alertBuilder;
        this.showSearchState = showSearchState;
        this.searchTextState = searchTextState;
        this.countState = countState;
        this.flagState = flagState;
        this.selectedSetState = selectedSetState;
        this.extraState = extraState;
        this.ownerState = ownerState;
    }
}
