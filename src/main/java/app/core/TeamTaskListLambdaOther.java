// Kinds of TeamTaskListLambda (app/core/TeamTaskListLambda.java, an R8-merged lazy-list content class behind a kind
// switch) that no file in the sources constructs, moved here unchanged: kind 3 (the reorderable model-group row, built
// only by NavRouteContentOther, waiting for the Reorderable library's ReorderableItem: ReorderScope, ReorderContext,
// ReorderableDefaults, CardHeader, StringLambda in no file), kind 4 (a swipe-to-dismiss sync list: SyncJsonHelper,
// SwipeDefaults, LambdaDispatch3, DismissLambda, SwipeStateLambda, SwipeEffect in no file) and the default branch (a
// team task row: TaskActionLambda in no file, AppUtils.TeamTaskRow in AppUtilsTeamTasks.kt). They belong to
// TeamTaskListLambda and move back there once these compile.
package app.core;
import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import androidx.compose.foundation.layout.LayoutWeightElement;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamTaskEntity;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;

public final class TeamTaskListLambdaOther implements Function4 {
    public final Object context;
    public final Object items;
    public final Object extraState;
    public final Object selectedState;
    public final int kind;

    /**
     * Always kind 3. Items holds the string, context the settings store, extraState the reorder
     * context and selectedState the state.
     */
    public TeamTaskListLambdaOther(ReorderContext reorderContext, MutableState mutableState2, SettingsStore settingsStore, String str) {
        this.kind = 3;
        this.items = str;
        this.selectedState = mutableState2;
        this.context = settingsStore;
        this.extraState = reorderContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Modifier.Companion modifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 2, 4 and any other value are lazy list item bodies taking (item scope, index,
        // composer, flags). Kind 1 takes (onClose, onOpenChat, composer, flags) and kind 3 takes
        // (reorder scope, Boolean, composer, flags).
        switch (this.kind) {
            case 3: {
                ReorderScope reorderScope = (ReorderScope) obj;
                ((Boolean) obj2).getClass();
                Composer chatOnOpen3 = (Composer) obj3;
                int changedFlags3 = ((Number) obj4).intValue();

                AppUtilsKt2.checkParameterNotNull(reorderScope, "$this$ReorderableItem");
                // Unlike the list items, only bits 0 and 7 are tested here; argument change bits
                // are not checked before skipping.
                if ((changedFlags3 & 0x81) == 128 && chatOnOpen3.getSkipping()) {
                    chatOnOpen3.skipToGroupEnd();
                } else {
                    ComposableLambdaImpl composableLambda = ReorderableDefaults.headlineContent;
                    String str = (String) this.items;
                    // The supporting text and the trailing content are composable lambdas with
                    // fixed keys, built from the same string, state and settings store.
                    ComposableLambdaImpl supporting = CardColors.composableLambda(1668708707, new StringLambda(str, 21), chatOnOpen3);
                    ComposableLambdaImpl composableLambda2 = ReorderableDefaults.leadingContent;
                    ReorderContext reorderContext = (ReorderContext) this.extraState;
                    SettingsStore settingsStore = (SettingsStore) this.context;
                    MutableState state = (MutableState) this.selectedState;
                    CardHeader.render(composableLambda, null, null, supporting, composableLambda2, CardColors.composableLambda(-1678302747, new ComposeContent2(reorderContext, state, settingsStore, str), chatOnOpen3), null, 0.0f, 0.0f, chatOnOpen3,
                            224262, 454);
                }

                return unit;
            }
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index3 = ((Number) obj2).intValue();
                Composer chatOnOpen4 = (Composer) obj3;
                int changedFlags4 = ((Number) obj4).intValue();
                int flags3;
                if ((changedFlags4 & 6) == 0) {
                    flags3 = changedFlags4 | (chatOnOpen4.changed(lazyItemScope3) ? 4 : 2);
                } else {
                    flags3 = changedFlags4;
                }
                if ((changedFlags4 & 0x30) == 0) {
                    flags3 |= chatOnOpen4.changed(index3) ? 32 : 16;
                }
                if (!chatOnOpen4.shouldExecute((flags3 & 0x93) != 146, flags3 & 1)) {
                    chatOnOpen4.skipToGroupEnd();
                    return unit;
                }
                // swipeState here is the list item, not a swipe value; the dismiss state itself is
                // stateHolder.
                SyncJsonHelper swipeState = (SyncJsonHelper) ((List) this.items).get(index3);
                chatOnOpen4.startReplaceableGroup(366558529);
                float threshold = SwipeDefaults.threshold;
                SwipeState swipeState2 = SwipeState.Settled;
                LambdaDispatch3 kSwipeDismissTarget = LambdaDispatch3.NONE;
                chatOnOpen4.startReplaceableGroup(-1853326336);
                ProvidableCompositionLocal provider = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
                Density density = (Density) chatOnOpen4.consume(provider);
                boolean densityChanged = chatOnOpen4.changed(density);
                Object thresholdValue = chatOnOpen4.rememberedValue();
                // The threshold function depends on screen density, so it is rebuilt when the
                // density changes.
                if (densityChanged || thresholdValue == empty) {
                    thresholdValue = new DensityLambda(1, density);
                    chatOnOpen4.updateRememberedValue(thresholdValue);
                }
                UnaryFunction positionalThreshold = (UnaryFunction) thresholdValue;
                chatOnOpen4.endReplaceableGroup();
                Density density2 = (Density) chatOnOpen4.consume(provider);
                Object[] objArr = new Object[0];
                BinaryOperators saver = BinaryOperators.PICK_STATE_B;
                DismissLambda dismissLambda = new DismissLambda(density2, kSwipeDismissTarget, positionalThreshold, 15);
                MultiAdapter provider2 = new MultiAdapter(saver, 11, dismissLambda);

                // The initial-state factory is rebuilt when the start value, density, dismiss
                // target or threshold function changes.
                boolean stateChanged = chatOnOpen4.changed(swipeState2) | chatOnOpen4.changed(density2) | chatOnOpen4.changed(kSwipeDismissTarget) | chatOnOpen4.changed(positionalThreshold);
                Object initValue = chatOnOpen4.rememberedValue();
                if (stateChanged || initValue == empty) {
                    initValue = new SwipeStateLambda(swipeState2, density2, kSwipeDismissTarget, positionalThreshold, 4);
                    chatOnOpen4.updateRememberedValue(initValue);
                }
                // No input keys are given, so the saved state is kept across recompositions and
                // restores instead of being reset when inputs change.
                StateHolder stateHolder = (StateHolder) ComposeSupport.rememberSaveableInternal(objArr, provider2, null, (Thunk) initValue, chatOnOpen4, 0, 4);
                SwipeState swipeState3 = (SwipeState) ((MutableState) stateHolder.swipe.currentValue).getValue();
                chatOnOpen4.startReplaceableGroup(1535847138);

                // The effect is rebuilt for a new item as well as for a new holder, scope or tool
                // state, so it never acts on a stale item.
                boolean effectChanged = chatOnOpen4.changedInstance(stateHolder) | chatOnOpen4.changedInstance((CoroutineScope) this.context) | chatOnOpen4.changedInstance((ToolState) this.selectedState) | chatOnOpen4.changedInstance(swipeState);
                Object effectValue = chatOnOpen4.rememberedValue();
                if (effectChanged || effectValue == empty) {
                    CoroutineScope scope = (CoroutineScope) this.context;
                    ToolState toolState = (ToolState) this.selectedState;
                    effectValue = new SwipeEffect(stateHolder, scope, toolState, swipeState, null);
                    chatOnOpen4.updateRememberedValue(effectValue);
                }
                Function2 effect = (Function2) effectValue;
                chatOnOpen4.endReplaceableGroup();
                // The effect is keyed on the current swipe value, so it restarts each time the box
                // settles to a different value.
                CoroutineLauncher.launchedEffect(chatOnOpen4, effect, swipeState3);

                Modifier modifier2P = UiCalls.padding(modifier, 16, 0.0f, 2);
                ComposableLambdaImpl listContent = ListDefaults.content;
                UnaryFunction itemAction = (UnaryFunction) this.extraState;
                SwipeDefaults.swipeBox(stateHolder, modifier2P, false, false, false, CardColors.composableLambda(-1756520246, new ComposeLambda11(swipeState, 14, itemAction), chatOnOpen4), chatOnOpen4, 1576368);
                chatOnOpen4.endReplaceableGroup();

                return unit;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope4 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index4 = ((Number) obj2).intValue();
                Composer chatOnOpen5 = (Composer) obj3;
                int changedFlags5 = ((Number) obj4).intValue();
                int flags4;
                if ((changedFlags5 & 6) == 0) {
                    flags4 = changedFlags5 | (chatOnOpen5.changed(lazyItemScope4) ? 4 : 2);
                } else {
                    flags4 = changedFlags5;
                }
                if ((changedFlags5 & 0x30) == 0) {
                    flags4 |= chatOnOpen5.changed(index4) ? 32 : 16;
                }
                if (!chatOnOpen5.shouldExecute((flags4 & 0x93) != 146, flags4 & 1)) {
                    chatOnOpen5.skipToGroupEnd();
                    return unit;
                }
                TeamTaskEntity entity = (TeamTaskEntity) ((List) this.items).get(index4);
                chatOnOpen5.startReplaceableGroup(-331900762);

                String toBotId = entity.getToBotId();

                String memberName = (String) ((Map) this.context).get(toBotId);
                // A missing or blank name is treated as a deleted member and shown with the
                // team_task_member_deleted text.
                if (memberName == null || StringUtils.isBlank(memberName)) {
                    memberName = null;
                }

                chatOnOpen5.startReplaceableGroup(1374768968);
                String string = memberName == null ? AppUiHelpers.getStringRes(R.string.team_task_member_deleted, chatOnOpen5) : memberName;
                // The default action is stored once and never replaced.
                Object defaultValue = GroupHelpers.nextGroupRemembered(1374779834, chatOnOpen5, false);
                if (defaultValue == empty) {
                    defaultValue = FactoryProvider.defaultAction;
                    chatOnOpen5.updateRememberedValue(defaultValue);
                }
                Thunk defaultAction = (Thunk) defaultValue;
                chatOnOpen5.endReplaceableGroup();

                chatOnOpen5.startReplaceableGroup(1374781388);
                UnaryFunction primaryAction = (UnaryFunction) this.selectedState;
                boolean changed0 = chatOnOpen5.changed(primaryAction) | chatOnOpen5.changed(entity);
                Object value0 = chatOnOpen5.rememberedValue();
                if (changed0 || value0 == empty) {
                    // Action kinds 0 and 2 both call primaryAction, and kind 1 calls
                    // secondaryAction. Each is rebuilt when its callback or the entity changes.
                    value0 = new TaskActionLambda(primaryAction, entity, 0);
                    chatOnOpen5.updateRememberedValue(value0);
                }
                Thunk action0 = (Thunk) value0;
                chatOnOpen5.endReplaceableGroup();

                chatOnOpen5.startReplaceableGroup(1374783276);
                UnaryFunction secondaryAction = (UnaryFunction) this.extraState;
                boolean changed1 = chatOnOpen5.changed(secondaryAction) | chatOnOpen5.changed(entity);
                Object value1 = chatOnOpen5.rememberedValue();
                if (changed1 || value1 == empty) {
                    value1 = new TaskActionLambda(secondaryAction, entity, 1);
                    chatOnOpen5.updateRememberedValue(value1);
                }
                Thunk action1 = (Thunk) value1;
                chatOnOpen5.endReplaceableGroup();

                chatOnOpen5.startReplaceableGroup(1374785196);
                boolean changed2 = chatOnOpen5.changed(primaryAction) | chatOnOpen5.changed(entity);
                Object value2 = chatOnOpen5.rememberedValue();
                if (changed2 || value2 == empty) {
                    value2 = new TaskActionLambda(primaryAction, entity, 2);
                    chatOnOpen5.updateRememberedValue(value2);
                }
                Thunk action2 = (Thunk) value2;
                chatOnOpen5.endReplaceableGroup();
                AppUtils.TeamTaskRow(entity, string, null, null, defaultAction, action0, action1, null, action2, 2, false, true, chatOnOpen5, 805334400, 54, 128);
                chatOnOpen5.endReplaceableGroup();

                return unit;
            }
        }
    }
}
