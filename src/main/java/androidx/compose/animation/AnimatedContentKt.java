/*
 * Shows animated content for a changing target state inside one layout node. AnimatedContent
 * remembers a transition state for the target object and hands it to a, with the default alignment
 * and a remembered identity key function in the branch that runs. a keeps a snapshot list of the
 * states on screen and a map from each state to a remembered content lambda. It then derives a
 * DragState from the transition function, decides whether size animation is active, and emits one
 * movable group per listed state inside a reusable node. c builds a DragState with a zero float
 * and a ContentHolder2 built from true and the default measure.
 */
package androidx.compose.animation;
import androidx.compose.runtime.ScopeUpdateScope;

import app.core.AbstractWebElement;
import app.core.AlignmentKey;
import app.core.AnimatedContentUpdate;
import app.core.AnimatedSelectionContent;
import app.core.AnimationUtils;
import app.core.AppUtilsKt2;
import app.core.ArrayUtils;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.core.ChildState;
import app.core.ChildTransition;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.core.ComposableLambdas;
import app.core.ComposeNodeSetters;
import app.core.ComposeSupport;
import app.core.ComposeUtils;
import app.core.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.CompositionLocalDefaults;
import app.core.ContentHolder2;
import app.core.ContentRecompose;
import app.core.ContentStateHolder;
import app.core.ContentTransitionState;
import app.core.DefaultMeasure;
import app.core.DensityScope;
import app.core.DragState;
import app.core.EmptyModifier;
import kotlin.jvm.functions.Function2;
import app.core.IdentityFunctions;
import app.core.KeyHashUpdater;
import app.core.LayoutDirection;
import app.core.LayoutTokens;
import app.core.Modifier2;
import androidx.compose.runtime.MutableState;
import app.core.ScopeState;
import app.core.SizeMeasure;
import app.core.SnapshotReader;
import app.core.StateRecord;
import app.core.TransitionContext;
import app.core.TransitionSource;
import app.core.UnaryFunction;
import app.core.Updater;

import java.util.ListIterator;

public abstract class AnimatedContentKt {
    // Both 32-bit halves hold Integer.MIN_VALUE.
    public static final long a_4 = (Integer.MIN_VALUE & 4294967295L) | ((long) Integer.MIN_VALUE << 32);

    /**
     * Composable body behind AnimatedContent. The int i carries the caller's per-parameter change
     * flags: parameter k owns the 3-bit field at mask 6 shifted left by 3k (6, 48, 384, 3072,
     * 24576, 196608). A zero field means the composer must be asked, which sets 4 for changed or 2
     * for unchanged. All fields are merged into i2 before anything is remembered.
     */
    public static final void a(ChildState state, Modifier2 modifier2, UnaryFunction unaryFunction, AlignmentKey alignmentKey, UnaryFunction unaryFunction2, ComposableLambdaImpl composableLambda4, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(511725103);
        if ((i & 6) == 0) {
            i2 = (composer.changed(state) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(unaryFunction) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(alignmentKey) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(unaryFunction2) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changedInstance(composableLambda4) ? 131072 : 65536;
        }
        // 74899 selects bit 0 plus the low "unchanged" bit of each of the six fields, and 74898 is
        // their value when all six report unchanged and bit 0 is clear; only then may the composer
        // skip. Example: a changed state puts 4 in the first field, the masked value becomes
        // 74896, and the body runs.
        if (composer.shouldExecute((74899 & i2) != 74898, i2 & 1)) {
            Object empty = StateRecord.NoSnapshotWriteInProgress;
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.layoutDirectionLocal);
            // i4 is the state parameter's field; value 4 means a different ChildState was passed,
            // which forces the three remembered values below to be rebuilt for it.
            int i4 = i2 & 14;
            boolean z = i4 == 4;
            Object objRememberedValue = composer.rememberedValue();
            // Rebuilt when the state changed or when the slot still holds the empty sentinel, as
            // on first composition.
            if (z || objRememberedValue == empty) {
                objRememberedValue = new ContentTransitionState(state, alignmentKey, layoutDirection);
                composer.updateRememberedValue(objRememberedValue);
            }
            ContentTransitionState contentState = (ContentTransitionState) objRememberedValue;
            boolean z2 = i4 == 4;
            Object objRememberedValue2 = composer.rememberedValue();
            if (z2 || objRememberedValue2 == empty) {
                // The on-screen list starts with only the transition's current state.
                Object[] initialStates = {state.transitionState.getCurrentState()};
                SnapshotStateList changeList = new SnapshotStateList();
                objRememberedValue2 = changeList;
                changeList.addAll(ArrayUtils.asList(initialStates));
                composer.updateRememberedValue(objRememberedValue2);
            }
            SnapshotStateList mutableScatterSet = (SnapshotStateList) objRememberedValue2;
            boolean z3 = i4 == 4;
            Object objRememberedValue3 = composer.rememberedValue();
            if (z3 || objRememberedValue3 == empty) {
                objRememberedValue3 = new SnapshotReader();
                composer.updateRememberedValue(objRememberedValue3);
            }
            SnapshotReader contentMap = (SnapshotReader) objRememberedValue3;
            // If the current state has dropped out of the list, the list is reset to hold just
            // that state, so the current content is emitted.
            if (!mutableScatterSet.contains(state.transitionState.getCurrentState())) {
                mutableScatterSet.clear();
                mutableScatterSet.add(state.transitionState.getCurrentState());
            }
            MutableState mutableState3 = state.targetState;
            // Once the transition has settled (current equals target), the list collapses to the
            // single current state and the lambda map may be cleared so it is rebuilt. Only at
            // this point are the new alignment and layout direction copied into contentState, so a
            // running transition keeps the values it started with.
            if (AppUtilsKt2.objectsEqual(state.transitionState.getCurrentState(), mutableState3.getValue())) {
                if (mutableScatterSet.size() != 1 || !AppUtilsKt2.objectsEqual(mutableScatterSet.get(0), state.transitionState.getCurrentState())) {
                    mutableScatterSet.clear();
                    mutableScatterSet.add(state.transitionState.getCurrentState());
                }
                if (contentMap.size != 1 || contentMap.contains(state.transitionState.getCurrentState())) {
                    contentMap.clear();
                }
                contentState.alignment = alignmentKey;
                contentState.layoutDirection = layoutDirection;
            }
            // A new target not yet listed replaces the entry whose key, from unaryFunction2,
            // equals the target's key, keeping that position and so its movable group; otherwise
            // it is appended. Example: list [A] and target B with a different key gives [A, B]; if
            // B shares A's key the list becomes [B].
            if (!AppUtilsKt2.objectsEqual(state.transitionState.getCurrentState(), mutableState3.getValue()) && !mutableScatterSet.contains(mutableState3.getValue())) {
                ListIterator it = mutableScatterSet.listIterator();
                int i5 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i5 = -1;
                        break;
                    }
                    if (AppUtilsKt2.objectsEqual(unaryFunction2.invoke(it.next()), unaryFunction2.invoke(mutableState3.getValue()))) {
                        break;
                    }
                    i5++;
                }
                if (i5 == -1) {
                    mutableScatterSet.add(mutableState3.getValue());
                } else {
                    mutableScatterSet.set(i5, mutableState3.getValue());
                }
            }
            // Lambdas are reused when the map already has both the target and current states;
            // otherwise the map is rebuilt with one remembered lambda per listed state. Each
            // branch opens a replace group with its own key so the slot table stays aligned
            // between them.
            if (contentMap.contains(mutableState3.getValue()) && contentMap.contains(state.transitionState.getCurrentState())) {
                composer.startReplaceGroup(1969054067);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1966468977);
                contentMap.clear();
                int size = mutableScatterSet.size();
                for (int i6 = 0; i6 < size; i6++) {
                    Object obj3 = mutableScatterSet.get(i6);
                    // Each lambda is an AnimatedSelectionContent holding the state it renders
                    // along with the shared state, transition function, contentState, list and
                    // content.
                    contentMap.put(obj3, ComposableLambdas.rememberComposableLambda(-23915175, new AnimatedSelectionContent(state, obj3, unaryFunction, contentState, mutableScatterSet, composableLambda4), composer));
                }
                composer.endGroup(false);
            }
            ChildTransition childTransition = state.childTransition();
            // The DragState comes from invoking unaryFunction on contentState and is recomputed
            // only when contentState or the child transition instance changes.
            boolean zChanged = composer.changed(contentState);
            boolean zChanged2 = composer.changed(childTransition) | zChanged;
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue4 == empty) {
                objRememberedValue4 = (DragState) unaryFunction.invoke(contentState);
                composer.updateRememberedValue(objRememberedValue4);
            }
            DragState dragState = (DragState) objRememberedValue4;
            boolean zChanged3 = composer.changed(contentState);
            Object objRememberedValue5 = composer.rememberedValue();
            // Size-animation flag, remembered per contentState and starting false.
            if (zChanged3 || objRememberedValue5 == empty) {
                objRememberedValue5 = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue5);
            }
            MutableState sizeAnimationActive = (MutableState) objRememberedValue5;
            MutableState contentHolderState = ComposeSupport.rememberStateOf(dragState.contentHolder, composer);
            ChildState childState = contentState.childState;
            // The flag clears when the child transition settles and is set while the transition
            // runs with a non-null content holder; with a running transition and a null holder it
            // keeps its previous value.
            if (AppUtilsKt2.objectsEqual(childState.transitionState.getCurrentState(), childState.targetState.getValue())) {
                sizeAnimationActive.setValue(Boolean.FALSE);
            } else if (contentHolderState.getValue() != null) {
                sizeAnimationActive.setValue(Boolean.TRUE);
            }
            boolean booleanValue = (Boolean) sizeAnimationActive.getValue();
            Modifier2 modifier2D = EmptyModifier.INSTANCE;
            SizeMeasure sizeMeasure;
            // While active, an animated size is remembered from the child transition with the
            // default density. The extra modifier (withoutTint when the holder is null or enabled,
            // otherwise the empty modifier) is rebuilt only when that size object changes. While
            // inactive, no size is passed on and contentState.measuredSize is cleared.
            if (booleanValue) {
                composer.startReplaceGroup(1353180665);
                DensityScope densityScope = AbstractWebElement.defaultDensity;
                sizeMeasure = AnimationUtils.rememberAnimatedSize(contentState.childState, densityScope, null, composer, 0, 2);
                boolean zChanged4 = composer.changed(sizeMeasure);
                Object objRememberedValue6 = composer.rememberedValue();
                if (zChanged4 || objRememberedValue6 == empty) {
                    ContentHolder2 contentHolder = (ContentHolder2) contentHolderState.getValue();
                    if (contentHolder == null || contentHolder.enabled) {
                        modifier2D = ComposeUtils.withoutTint(modifier2D);
                    }
                    composer.updateRememberedValue(modifier2D);
                    objRememberedValue6 = modifier2D;
                }
                modifier2D = (Modifier2) objRememberedValue6;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1353446707);
                composer.endGroup(false);
                sizeMeasure = null;
                contentState.measuredSize = null;
            }
            // The caller's modifier comes first, then the optional modifier, then the size element
            // that reads the animated size, the holder state and contentState.
            Modifier2 modifierThen = modifier2.then(modifier2D.then(new AnimatedContentTransitionScopeImpl$SizeModifierElement<>(sizeMeasure, contentHolderState, contentState)));
            Object objRememberedValue7 = composer.rememberedValue();
            // Remembered with no key, so the holder is built once for this call site and keeps the
            // contentState it was first given.
            if (objRememberedValue7 == empty) {
                objRememberedValue7 = new ContentStateHolder(contentState);
                composer.updateRememberedValue(objRememberedValue7);
            }
            ContentStateHolder contentStateHolder = (ContentStateHolder) objRememberedValue7;
            int currentCompoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentComposerNode = composer.currentComposerNode();
            Modifier2 rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierThen);
            CompositionLocalDefaults nodeFactory = ComposeNodeSetters.nodeFactory;
            // Emits one reusable layout node, created on first insert and reused afterwards; its
            // content-state holder, composition locals, key hash and modifier are then set through
            // the updater.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setContentState, contentStateHolder);
            Updater.set(composer, ComposeNodeSetters.setComposerNode, currentComposerNode);
            // The key hash is written on insert or when it differs from the value held in the
            // current slot.
            if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompoundKeyHash)) {
                KeyHashUpdater.update(currentCompoundKeyHash, composer, currentCompoundKeyHash, ComposeNodeSetters.setKeyHash);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, rememberModifierScoped);
            composer.startReplaceGroup(-860173498);
            // Each listed state is emitted inside a movable group keyed by unaryFunction2, so a
            // content keeps its composition when its position in the list changes; a state without
            // a lambda gets an empty replace group.
            int size2 = mutableScatterSet.size();
            for (int i7 = 0; i7 < size2; i7++) {
                Object obj4 = mutableScatterSet.get(i7);
                composer.startMovableGroup(-2026002954, unaryFunction2.invoke(obj4));
                Function2 td = (Function2) contentMap.get(obj4);
                if (td == null) {
                    composer.startReplaceGroup(1618454323);
                } else {
                    composer.startReplaceGroup(-2026001778);
                    td.invoke(composer, 0);
                }
                composer.endGroup(false);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // endGroup(true) closes the node opened by startReusableNode, after the replace group
            // holding the children.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it is given an AnimatedContentUpdate holding every
        // argument, so a recomposition reruns a with the same inputs.
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new AnimatedContentUpdate(state, modifier2, unaryFunction, alignmentKey, unaryFunction2, composableLambda4, i));
        }
    }

    /**
     * Public entry point. i holds per-parameter change fields as in a, and i2 is a defaults mask
     * whose bit 2 means the modifier was omitted. In the branch that runs, the alignmentKey and
     * unaryFunction2 arguments are not used: a receives LayoutTokens.defaultAlignment and a
     * remembered identity key function.
     */
    public static final void AnimatedContent(Object obj, Modifier2 modifier2, UnaryFunction unaryFunction, AlignmentKey alignmentKey, String str, UnaryFunction unaryFunction2, ComposableLambdaImpl composableLambda4, Composer composer, int i, int i2) {
        int i3;
        composer.startRestartGroup(1501828832);
        if ((i & 6) == 0) {
            // Bit 8 of i chooses an identity comparison (changedInstance) over an equality
            // comparison for the target object.
            i3 = (((i & 8) == 0 ? composer.changed(obj) : composer.changedInstance(obj)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i5 = i2 & 2;
        Modifier2 modifier22;
        // An omitted modifier gets field value 48, which includes the unchanged bit the skip test
        // looks for, and EmptyModifier is substituted before use.
        if (i5 != 0) {
            i3 |= 48;
            modifier22 = modifier2;
        } else if ((i & 48) == 0) {
            modifier22 = modifier2;
            i3 |= composer.changed(modifier2) ? 32 : 16;
        } else {
            modifier22 = modifier2;
        }
        // The alignment and key-function fields are forced to 3072 and 196608 in the same way,
        // since their values are replaced by defaults.
        int i6 = ((i & 384) == 0 ? i3 | (composer.changedInstance(unaryFunction) ? 256 : 128) : i3) | 3072;
        int i7 = ((i & 24576) == 0 ? i6 | (composer.changed(str) ? 16384 : 8192) : i6) | 196608;
        if ((1572864 & i) == 0) {
            i7 |= composer.changedInstance(composableLambda4) ? 1048576 : 524288;
        }
        UnaryFunction unaryFunction4;
        AlignmentKey alignmentKey2;
        // 599186 is the all-unchanged pattern for the seven fields with bit 0 clear; any other
        // masked value makes the body run.
        if (composer.shouldExecute((599187 & i7) != 599186, i7 & 1)) {
            if (i5 != 0) {
                modifier22 = EmptyModifier.INSTANCE;
            }
            Object empty = StateRecord.NoSnapshotWriteInProgress;
            AlignmentKey defaultAlignment = LayoutTokens.defaultAlignment;
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == empty) {
                objRememberedValue = IdentityFunctions.IDENTITY;
                composer.updateRememberedValue(objRememberedValue);
            }
            unaryFunction4 = (UnaryFunction) objRememberedValue;
            // The target object's field stays in place, and the label's field, bits 13 to 15, is
            // shifted right by 9 into the second parameter's slot.
            ChildState rememberTransitionState = AnimationUtils.rememberTransitionState(obj, str, composer, (i7 & 14) | ((i7 >> 9) & 112), 0);
            int i8 = i7 >> 3;
            // The flags are remapped to a's parameter order. i7 & 8176 keeps the modifier,
            // transition and alignment fields where they are, i8 & 57344 moves the key-function
            // field down one slot, i8 & 458752 moves the content field down one slot, and the
            // label's field is dropped.
            a(rememberTransitionState, modifier22, unaryFunction, defaultAlignment, unaryFunction4, composableLambda4, composer, (i8 & 458752) | ((i7 & 8176) | (57344 & i8)));
            alignmentKey2 = defaultAlignment;
        } else {
            composer.skipToGroupEnd();
            unaryFunction4 = unaryFunction2;
            alignmentKey2 = alignmentKey;
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new ContentRecompose(obj, modifier22, unaryFunction, alignmentKey2, str, unaryFunction4, composableLambda4, i, i2));
        }
    }

    /**
     * Builds a DragState for the given context and source with 0.0f and a ContentHolder2
     * constructed with true and DefaultMeasure.DEFAULT.
     */
    public static final DragState c(TransitionContext transitionContext, TransitionSource transitionSource) {
        DefaultMeasure defaultMeasure = DefaultMeasure.DEFAULT;
        return new DragState(transitionContext, transitionSource, 0.0f, new ContentHolder2(true, defaultMeasure));
    }
}
