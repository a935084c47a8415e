// Branches of BranchingLambda (app/core/BranchingLambda.java, an R8-merged lambda class behind a branch switch) that no
// file constructs and that wait for classes in no file: 1 (a text field's editor state: EditorBuilder, EditorSnapshot,
// EditorSource, InputState), 2 (a bot's file import: ImportCoroutine), 4 (a chat list's items: ItemTypeLambda,
// ChatViewModel2), 6 (ChannelJob, CacheTask), 9 (Compose's mouse-wheel scroll handling: DragTracker, InputOwner,
// StateHolder3 and the library copy MouseWheelScrollDelta), 13 (FloatValueHolder) and 14 (BottomItemContent). They belong
// to BranchingLambda and move back there, bodies unchanged but for name joins, once these compile (dispatch, session 13).
// Branches 9 and 15 (copies of foundation code) stand in BranchingLambdaLibraryCopies.java. Formerly (dispatch2): branch 15 (a copy of Compose foundation's text field cursor drawing: ProgressIndicator, SelectionRanges,
// TabDefaults, in no file), built only by the excluded SettingsLambda4Other.
package app.core;
import androidx.compose.ui.unit.Density;
import com.priviren.app.compose.DpCalls;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.collections.EmptySet;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.lazy.LazyListScope;
import app.chat.ListItemContent;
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

public final class BranchingLambdaOther implements UnaryFunction {
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object third;

    /**
     * Fixes branch 13: the density object converts units, the width comes from fifth, and the
     * results go to the second, third and fourth states.
     */
    public BranchingLambdaOther(Density first, MutableState second, FloatValueHolder fifth, MutableState third, MutableState fourth) {
        this.branch = 13;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes branch 4; extraState is accepted but never stored.
     */
    public BranchingLambdaOther(MutableState second, ChatViewModel2 first, UnaryFunction fourth, Context fifth, MutableState third, MutableState extraState) {
        this.branch = 4;
        this.second = second;
        this.first = first;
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
            case 1:
                EditorBuilder editorBuilder = (EditorBuilder) arg;
                // Branch 1: the snapshot may be null, and then the value, state and layout
                // constraints on the builder are all set to null rather than left unchanged.
                EditorSnapshot editorSnapshot = ((EditorSource) second).value;
                editorBuilder.textValue = (TextFieldValue) first;
                editorBuilder.keyboardOptions = (KeyboardOptions) third;
                editorBuilder.actionLambda = (ActionLambda) fourth;
                editorBuilder.inputState = (InputState) fifth;
                editorBuilder.snapshotValue = editorSnapshot != null ? editorSnapshot.currentValue : null;
                editorBuilder.snapshotState = editorSnapshot != null ? editorSnapshot.currentState : null;
                // Layout constraints are read as a composition local through the snapshot, so they
                // reflect the composition that produced it.
                editorBuilder.layoutConstraints = editorSnapshot != null ? (LayoutConstraints) SkillUiUtils.readCompositionLocal(editorSnapshot, CompositionLocals.layoutConstraints) : null;
                return unit;
            case 2:
                Uri uri = (Uri) arg;
                // Branch 2: the import runs only when the picked uri is non-null and a bot is
                // selected with an id; in every other case this branch does nothing.
                TeamBotEntity teamBotEntity = (TeamBotEntity) ((MutableState) second).getValue();
                String id = teamBotEntity != null ? teamBotEntity.getId() : null;
                if (uri != null && id != null) {
                    CoroutineLauncher.launch((CoroutineScope) first, null, null, new ImportCoroutine(id, (Context) fourth, uri, (FileResolver) fifth, (MutableState) third, null), 3);
                }
                return unit;
            case 4:
                LazyListScope lazyListScope2 = (LazyListScope) arg;
                AppUtilsKt2.checkParameterNotNull(lazyListScope2, "$this$LazyRow");
                float minWidth = ChatScreenKt.sheetMinWidth;
                // Branch 4: the list is read from the state once. The item count, key adapter,
                // type lambda and renderer all share that same list object, so the count and the
                // item lookups agree.
                List list = (List) ((MutableState) second).getValue();
                Projection projection = new Projection(6);
                int size = list.size();
                LambdaAdapter lambdaAdapter = new LambdaAdapter(projection, 9, list);
                ItemTypeLambda itemTypeLambda = new ItemTypeLambda(9, list);
                ComposableLambdaImpl composableLambda4 = new ComposableLambdaImpl(802480018, true, new ListItemRenderer(list, (ChatViewModel2) first, (MutableState) second, (UnaryFunction) fourth, (Context) fifth, (MutableState) third));
                lazyListScope2.items(size, lambdaAdapter, itemTypeLambda, composableLambda4);
                return unit;
            case 6:
                Offset packedOffset = (Offset) arg;
                ((MutableState) second).setValue(Boolean.TRUE);
                Marker9 marker9 = new Marker9();
                CoroutineLauncher.launch((CoroutineScope) fourth, null, null, new ChannelJob((CacheTask) fifth, marker9, null), 3);
                ((MutableState) third).setValue(marker9);
                ((UnaryFunction) first).invoke(packedOffset);
                return unit;
            // Branch 9 (foundation's MouseWheelScrollingLogic.dispatchMouseWheelScroll delta lambda) stands in
            // BranchingLambdaLibraryCopies.java.
            case 9:
                throw new IllegalStateException("BranchingLambda branch " + this.branch + " stands in BranchingLambdaLibraryCopies");
            case 13:
                Offset packedOffset3 = (Offset) arg;
                // Branch 13: the high 32 bits of the packed offset hold the x float and the low 32
                // bits hold y. Both are converted to dp and repacked the same way as a size.
                float offsetX = Float.intBitsToFloat((int) (packedOffset3.getPackedValue() >> 32));
                Density density = (Density) first;
                float widthDp = DpCalls.toDp(density, offsetX);
                long packed = packedOffset3.getPackedValue();
                float heightDp = DpCalls.toDp(density, Float.intBitsToFloat((int) (packed & 4294967295L)));
                // width in the high 32 bits, height in the low 32 bits
                long packedSize = ((long) Float.floatToRawIntBits(widthDp) << 32) | (Float.floatToRawIntBits(heightDp) & 4294967295L);
                PackedSize size5 = new PackedSize(packedSize);
                ((MutableState) second).setValue(size5);
                FloatValueHolder widthHolder = (FloatValueHolder) fifth;
                // The width check uses the unconverted x. Example: a holder width of 400 and an x
                // of 250 give true; a width of 0 always gives false.
                Boolean isWide = widthHolder.floatValue() > 0.0f && Float.intBitsToFloat((int) (packed >> 32)) > widthHolder.floatValue() / 2.0f;
                ((MutableState) third).setValue(isWide);
                SessionListKt.setToggle((MutableState) fourth, true);
                return unit;
            case 14:
                LazyListScope lazyListScope5 = (LazyListScope) arg;
                AppUtilsKt2.checkParameterNotNull(lazyListScope5, "$this$LazyColumn");
                // Branch 14: items are added in display order. The header always comes first, the
                // middle item appears only when the list in first is non-empty, and the fixed
                // empty item always comes last.
                lazyListScope5.item(null, null, (Function3) new ComposableLambdaImpl(571433233, true, new ListItemContent((List) second, (UnaryFunction) third, 4)));
                List list5 = (List) first;
                if (!list5.isEmpty()) {
                    lazyListScope5.item(null, null, (Function3) new ComposableLambdaImpl(-1398793834, true, new BottomItemContent(list5, (UnaryFunction) fourth, (UnaryFunction) fifth, 1)));
                }
                lazyListScope5.item(null, null, (Function3) ComposableSingletons.emptyItem);
                return unit;
            // Branch 15 (foundation's TextFieldCursorKt.cursor drawWithContent lambda) stands in BranchingLambdaLibraryCopies.java.
            case 15:
                throw new IllegalStateException("BranchingLambda branch " + this.branch + " stands in BranchingLambdaLibraryCopies");
            default:
                throw new IllegalStateException("BranchingLambda branch " + this.branch);
        }
    }
}

// The rest of BranchingLambda's own file (its branches 0-15, branches 1, 2, 4, 6, 9, 13 and 14 being the stubs that
// point above, and the constructors that only they use), moved here unchanged: the build holds the default branch (16, the workflow list's items for SettingsLambda case
// 23) and its constructor. No file in the build constructs these branches; they move back, bodies unchanged but for
// name joins, once something constructs them.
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
