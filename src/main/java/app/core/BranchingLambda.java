/*
 * Runs one of sixteen unrelated UI callbacks, chosen by the int branch that a constructor fixes.
 * The five Object slots hold captured values whose real types depend on the branch, and invoke
 * casts them back. Each constructor's parameter order differs from the slot names, so the case
 * that reads a slot must match the constructor that filled it. A mismatched branch or argument
 * type fails with a ClassCastException. Most branches return Unit. Branches 3 and 5 return an
 * object for a DisposableEffect, and branch 9 returns whether a scroll delta was taken.
 */
package app.core;
import androidx.compose.runtime.DisposableEffectScope;


import androidx.compose.ui.geometry.Offset;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.collections.EmptySet;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref.FloatRef;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BranchingLambda implements UnaryFunction {
    /**
     * Selects the case in invoke: 0 to 15 are explicit, and any other value runs the default
     * lazy-column branch.
     */
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object third;

    /**
     * General constructor that takes the branch from its caller; its argument order is (second,
     * third, first, fourth, fifth), not slot order.
     */
    public BranchingLambda(int i, MutableState second, MutableState third, Object first, Object fourth, Object fifth) {
        this.branch = i;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.branch) {
            case 0:
                // Branch 0: the provider instances come from the state in fourth and the selected
                // set from the state in fifth. The ValueSetter wraps that same fifth state, so
                // selection changes write back to where the set was read.
                LazyListScope lazyListScope = (LazyListScope) arg;
                // The receiver is checked first and labelled with its Kotlin receiver name, the
                // same pattern the other lazy-list and effect branches use.
                AppUtilsKt2.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
                AppHelpers3.buildSearchContent(lazyListScope, ((ProviderConfig) ((MutableState) fourth).getValue()).instances, (ArrayList) first, (Set) ((MutableState) fifth).getValue(), new ValueSetter((MutableState) fifth, 16), (MutableState) second, (MutableState) third, R.string.agent_loop_section_no_available_models, null, null, EmptySet.INSTANCE, "System");
                return unit;
            case 1:
               throw new IllegalStateException("BranchingLambda kind " + this.branch + " stands in BranchingLambdaOther");
            case 2:
               throw new IllegalStateException("BranchingLambda kind " + this.branch + " stands in BranchingLambdaOther");
            case 3:
                DisposableEffectScope context2 = (DisposableEffectScope) arg;
                AppUtilsKt2.checkParameterNotNull(context2, "$this$DisposableEffect");
                // Branch 3: one listener bound to four states is registered on the preferences.
                // The returned DisposeAction is given the same preferences and listener, which
                // pairs the effect's disposal with this registration.
                PrefsListener prefsListener = new PrefsListener((MutableState) second, (MutableState) third, (MutableState) fourth, (MutableState) fifth);
                SharedPreferences sharedPreferences = (SharedPreferences) first;
                sharedPreferences.registerOnSharedPreferenceChangeListener(prefsListener);
                return new DisposeAction(sharedPreferences, 4, prefsListener);
            case 4:
               throw new IllegalStateException("BranchingLambda kind " + this.branch + " stands in BranchingLambdaOther");
            case 5:
                DisposableEffectScope context22 = (DisposableEffectScope) arg;
                AppUtilsKt2.checkParameterNotNull(context22, "$this$DisposableEffect");
                // Branch 5: no work happens here; the effect's behaviour lives in the returned
                // ConditionalInvokeAction built from all five slots.
                return new ConditionalInvokeAction((Thunk) first, (MutableState) second, (MutableState) third, (CoroutineScope) fourth, (CacheTask) fifth);
            case 6:
               throw new IllegalStateException("BranchingLambda kind " + this.branch + " stands in BranchingLambdaOther");
            case 7:
                LazyListScope lazyListScope3 = (LazyListScope) arg;
                AppUtilsKt2.checkParameterNotNull(lazyListScope3, "$this$LazyColumn");
                List list2 = ((ModelSnapshot) ((MutableState) second).getValue()).items;
                MultiLambda multiLambda = new MultiLambda(19);
                int size2 = list2.size();
                LambdaAdapter lambdaAdapter2 = new LambdaAdapter(multiLambda, 16, list2);
                ItemTypeLambda itemTypeLambda2 = new ItemTypeLambda(12, list2);
                ComposableLambdaImpl composableLambda42 = new ComposableLambdaImpl(802480018, true, new LazyItemRenderer(list2, (ListActions) first, (UnaryFunction) fifth, (MutableState) second, (MutableState) third, (MutableState) fourth));
                lazyListScope3.items(size2, lambdaAdapter2, itemTypeLambda2, composableLambda42);
                return unit;
            case 8:
                FocusState focusState = (FocusState) arg;
                AppUtilsKt2.checkParameterNotNull(focusState, "focusState");
                // Branch 8 acts only on focus loss, with a non-blank name that differs from the
                // group's name. Example: group "A" and field "B" save a renamed copy and launch
                // the name coroutine; a field of "  " or "A" changes nothing.
                if (!focusState.isFocused()) {
                    List list3 = EmptyListHolder.EMPTY;
                    MutableState nameState = (MutableState) second;
                    if (!StringUtils.isBlank((String) nameState.getValue())) {
                        String name = (String) nameState.getValue();
                        ModelGroup modelGroup = (ModelGroup) first;
                        if (!AppUtilsKt2.objectsEqual(name, modelGroup.name)) {
                            ModelGroup modelGroupCopy = ModelGroup.copy$default(modelGroup, (String) nameState.getValue(), null, null, null, null, null, null, 253);
                            ((SettingsStore) third).saveModelGroup(modelGroupCopy);
                            CoroutineLauncher.launch((CoroutineScope) fourth, null, null, new SaveNameCoroutine((NameRepository) fifth, null), 3);
                        }
                    }
                }
                return unit;
            case 9:
               throw new IllegalStateException("BranchingLambda kind " + this.branch + " stands in BranchingLambdaOther");
            case 10:
                Offset packedOffset2 = (Offset) arg;
                // Branch 10: the reorder job is launched first and the offset is then passed on to
                // the callback in fourth.
                CoroutineLauncher.launch((CoroutineScope) first, null, null, new ReorderJob((ReorderScope) fifth, (MutableState) second, (MutableState) third, null), 3);
                ((UnaryFunction) fourth).invoke(packedOffset2);
                return unit;
            case 11:
                TargetMode submitMode = (TargetMode) arg;
                AppUtilsKt2.checkParameterNotNull(submitMode, "it");
                ((MutableState) second).setValue(submitMode);
                // Branch 11: NEW clears the third and fourth states as well as the pair below,
                // RERUN clears nothing, and every other mode clears only fifth and first. The
                // chosen mode is always stored first.
                if (submitMode == TargetMode.NEW) {
                    ((MutableState) third).setValue(null);
                    ((MutableState) fourth).setValue(null);
                }
                if (submitMode != TargetMode.RERUN) {
                    ((MutableState) fifth).setValue(null);
                    ((MutableState) first).setValue(null);
                }
                return unit;
            case 12:
                LazyListScope lazyListScope4 = (LazyListScope) arg;
                AppUtilsKt2.checkParameterNotNull(lazyListScope4, "$this$LazyColumn");
                // Branch 12 follows the same list-building pattern as branch 4, with a
                // CancelHandler as the key adapter and the wallet view model passed to the
                // renderer.
                List list4 = (List) ((MutableState) second).getValue();
                LazyItemKey lazyItemKey = new LazyItemKey(23);
                int size3 = list4.size();
                CancelHandler cancelHandler = new CancelHandler(lazyItemKey, 11, list4);
                ItemTypeLambda itemTypeLambda3 = new ItemTypeLambda(28, list4);
                ComposableLambdaImpl composableLambda43 = new ComposableLambdaImpl(802480018, true, new LazyItemRenderer(list4, (UnaryFunction) first, (WalletViewModel) fourth, (UnaryFunction) fifth, (MutableState) third));
                lazyListScope4.items(size3, cancelHandler, itemTypeLambda3, composableLambda43);
                return unit;
            case 13:
               throw new IllegalStateException("BranchingLambda kind " + this.branch + " stands in BranchingLambdaOther");
            case 14:
               throw new IllegalStateException("BranchingLambda kind " + this.branch + " stands in BranchingLambdaOther");
            case 15:
               throw new IllegalStateException("BranchingLambda kind " + this.branch + " stands in BranchingLambdaOther");
            default:
                // The default branch covers every value not listed above; it builds items from the
                // list in the second state with a FunctionAdapter key and a TypeLambda.
                LazyListScope lazyListScope6 = (LazyListScope) arg;
                AppUtilsKt2.checkParameterNotNull(lazyListScope6, "$this$LazyColumn");
                List list6 = (List) ((MutableState) second).getValue();
                FunctionAdapter functionAdapter = new FunctionAdapter(24);
                int size4 = list6.size();
                CancelHandler cancelHandler2 = new CancelHandler(functionAdapter, 23, list6);
                TypeLambda typeLambda = new TypeLambda(9, list6);
                ComposableLambdaImpl composableLambda44 = new ComposableLambdaImpl(802480018, true, new LazyItemRenderer(list6, (ItemActions) first, (Function2) fifth, (MutableState) third, (MutableState) fourth));
                lazyListScope6.items(size4, cancelHandler2, typeLambda, composableLambda44);
                return unit;
        }
    }

    /**
     * Fixes branch 10: the coroutine scope, the reorder scope and the two states feed the job, and
     * fourth receives the offset.
     */
    public BranchingLambda(CoroutineScope first, UnaryFunction fourth, ReorderScope fifth, MutableState second, MutableState third) {
        this.branch = 10;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes branch 8 with the group being renamed, the store that saves it and the state holding
     * the edited name.
     */
    public BranchingLambda(ModelGroup first, SettingsStore third, CoroutineScope fourth, MutableState second, NameRepository fifth) {
        this.branch = 8;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
    }

    /**
     * Fixes branch 12; the wallet view model goes into fourth, where that case reads it.
     */
    public BranchingLambda(MutableState second, UnaryFunction first, WalletViewModel fourth, UnaryFunction fifth, MutableState third) {
        this.branch = 12;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * Fixes branch 11; first is the last parameter, so it is paired with fifth as the states
     * cleared for non-RERUN modes.
     */
    public BranchingLambda(MutableState second, MutableState third, MutableState fourth, MutableState fifth, MutableState first) {
        this.branch = 11;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
    }

    /**
     * Caller-chosen branch, with a CloseableHolder in first and a Callback2 in fifth.
     */
    public BranchingLambda(MutableState second, CloseableHolder first, Function2 fifth, MutableState third, MutableState fourth, int i) {
        this.branch = i;
        this.second = second;
        this.first = first;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Stores the values in slot order for whatever branch the caller passes.
     */
    public BranchingLambda(Object first, Object second, Object third, Object fourth, Object fifth, int i) {
        this.branch = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
