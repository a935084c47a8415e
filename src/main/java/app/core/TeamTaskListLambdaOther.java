// Kinds of TeamTaskListLambda (app/core/TeamTaskListLambda.java, an R8-merged lazy-list content class behind a kind
// switch) that no file in the sources constructs, moved here unchanged: kind 3 (the reorderable model-group row, built
// only by NavRouteContentOther, waiting for the Reorderable library's ReorderableItem: ReorderScope, ReorderContext,
// ReorderableDefaults, CardHeader, StringLambda in no file), kind 4 (a swipe-to-dismiss sync list: SyncJsonHelper,
// SwipeDefaults, LambdaDispatch3, DismissLambda, SwipeStateLambda, SwipeEffect in no file) and the default branch (a
// team task row: TaskActionLambda in no file, AppUtils.TeamTaskRow in AppUtilsTeamTasks.kt). They belong to
// TeamTaskListLambda and move back there once these compile.
// Moved later (the sessions-route session), unchanged: kind 0 (a file list row of path/label/source entries, built
// only by EnhancedCacheToggleOther: ItemClickLambda, a MountEntry with path/label/source (the first commit's MountEntry
// is another record) and AppHelpers.getDescriptionIcon in no file) and kind 2 with its constructor (an action-record
// row, built only by ChatScreenLambda, out: ActionRecord, ItemActionLambda and ActionRecordRow in no file).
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

/**
 * Each instance renders one list item for the row type that kind fixes. invoke reads its four
 * arguments as a receiver scope, an index or flag, the Composer and the changed-bit mask. The four
 * Object fields hold kind-specific values that invoke casts back before use, so a field given the
 * wrong type fails with a ClassCastException during composition.
 */
public final class TeamTaskListLambdaOther implements Function4 {
    /**
     * Holds a SettingsStore for kind 3, a CoroutineScope for kind 4, a ChatViewModel for kind 0, a
     * MutableState for kind 2, or a map from bot id to member name for the default kind.
     */
    public final Object context;
    /**
     * The list that the item index reads from in kinds 0, 2, 4 and the default kind; in kind 3 it
     * is the row's single string.
     */
    public final Object items;
    /**
     * Holds the ReorderContext for kind 3, an item action function for kind 4, a click
     * MutableState for kind 0, the content action's MutableState for kind 2, or the secondary task
     * action for the default kind.
     */
    public final Object extraState;
    /**
     * Holds a MutableState for kind 3, a ToolState for kind 4, the MutableState with the selected
     * index for kind 0, the select MutableState for kind 2, or the primary task action for the
     * default kind.
     */
    public final Object selectedState;
    /**
     * Picks the switch branch in invoke; any value other than 0, 2, 3 or 4 renders a team task
     * row.
     */
    public final int kind;

    /**
     * Builds the kind 3 reorderable row. The parameters land in fields with other names: the
     * string goes to items and the ReorderContext to extraState.
     */
    public TeamTaskListLambdaOther(ReorderContext reorderContext, MutableState mutableState2, SettingsStore settingsStore, String str) {
        this.kind = 3;
        this.items = str;
        this.selectedState = mutableState2;
        this.context = settingsStore;
        this.extraState = reorderContext;
    }

    /**
     * Builds a kind 2 action-record row. Each of the three MutableStates is read only when its
     * remembered callback is first created.
     */
    public TeamTaskListLambda(List items, MutableState selectedState, MutableState extraState, MutableState context) {
        this.kind = 2;
        this.items = items;
        this.selectedState = selectedState;
        this.extraState = extraState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Shared by every branch: the empty Modifier starts each modifier chain, the Composer's
        // empty sentinel marks a remembered slot that has no value yet, and every branch returns
        // the Unit.
        Modifier.Companion modifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 3: {
                // Kind 3 takes the reorder scope and a Boolean. The Boolean is only checked by
                // unboxing, so a null argument throws, but its value is never used.
                ReorderScope reorderScope = (ReorderScope) obj;
                ((Boolean) obj2).getClass();
                Composer chatOnOpen3 = (Composer) obj3;
                int changedFlags3 = ((Number) obj4).intValue();

                AppUtilsKt2.checkParameterNotNull(reorderScope, "$this$ReorderableItem");
                // The row is skipped only when the mask has bit 0x80 set, bit 0x01 clear, and the
                // Composer reports that it may skip. Otherwise CardHeader renders the headline,
                // the string as supporting text, a leading slot, and a further slot built from the
                // context, state and store.
                if ((changedFlags3 & 0x81) == 128 && chatOnOpen3.getSkipping()) {
                    chatOnOpen3.skipToGroupEnd();
                } else {
                    ComposableLambdaImpl composableLambda = ReorderableDefaults.headlineContent;
                    String str = (String) this.items;
                    ComposableLambdaImpl supporting = CardColors.composableLambda(1668708707, new StringLambda(str, 21), chatOnOpen3);
                    ComposableLambdaImpl composableLambda2 = ReorderableDefaults.leadingContent;
                    ReorderContext reorderContext = (ReorderContext) this.extraState;
                    SettingsStore settingsStore = (SettingsStore) this.context;
                    MutableState state = (MutableState) this.selectedState;
                    // The same string goes both to the supporting text and to ComposeContent2, so
                    // the value that labels the row also reaches its extra content.
                    CardHeader.render(composableLambda, null, null, supporting, composableLambda2, CardColors.composableLambda(-1678302747, new ComposeContent2(reorderContext, state, settingsStore, str), chatOnOpen3), null, 0.0f, 0.0f, chatOnOpen3,
                            224262, 454);
                }

                return unit;
            }
            case 4: {
                // Kinds 4, 0, 2 and the default kind are lazy-list item content. obj is the
                // LazyItemScope and obj2 the item index, and the item is taken from items by that
                // index, so an index past the end of the list throws.
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index3 = ((Number) obj2).intValue();
                Composer chatOnOpen4 = (Composer) obj3;
                int changedFlags4 = ((Number) obj4).intValue();
                int flags3;
                // When the caller's mask leaves the scope's state unknown (bits 6 clear), the
                // Composer is asked and bit 4 (changed) or bit 2 (same) is set. The index gets 32
                // or 16 the same way within bits 0x30.
                if ((changedFlags4 & 6) == 0) {
                    flags3 = changedFlags4 | (chatOnOpen4.changed(lazyItemScope3) ? 4 : 2);
                } else {
                    flags3 = changedFlags4;
                }
                if ((changedFlags4 & 0x30) == 0) {
                    flags3 |= chatOnOpen4.changed(index3) ? 32 : 16;
                }
                // Masking with 0x93 keeps the two parameter states plus bit 0x80. The value 146
                // means both are the same and 0x80 is set, for example 2 | 16 | 128; only then may
                // the Composer skip the item, and bit 1 forces it to run.
                if (!chatOnOpen4.shouldExecute((flags3 & 0x93) != 146, flags3 & 1)) {
                    chatOnOpen4.skipToGroupEnd();
                    return unit;
                }
                // A kind 4 item is a SyncJsonHelper. It first gets a remembered positional
                // threshold, then a saveable swipe state holder.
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
                // rememberedValue returns the empty sentinel on first composition, so the
                // threshold is built then and again each time the LocalDensity value changes.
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
                // provider2 wraps the PICK_STATE_B saver around a dismiss lambda built from the
                // current density, target and threshold, and is passed to rememberSaveable as its
                // saver.
                MultiAdapter provider2 = new MultiAdapter(saver, 11, dismissLambda);

                boolean stateChanged = chatOnOpen4.changed(swipeState2) | chatOnOpen4.changed(density2) | chatOnOpen4.changed(kSwipeDismissTarget) | chatOnOpen4.changed(positionalThreshold);
                Object initValue = chatOnOpen4.rememberedValue();
                // The initializer is rebuilt when the starting state, density, target or threshold
                // changes. rememberSaveable calls it only when no saved holder is restored.
                if (stateChanged || initValue == empty) {
                    initValue = new SwipeStateLambda(swipeState2, density2, kSwipeDismissTarget, positionalThreshold, 4);
                    chatOnOpen4.updateRememberedValue(initValue);
                }
                StateHolder stateHolder = (StateHolder) ComposeSupport.rememberSaveableInternal(objArr, provider2, null, (Thunk) initValue, chatOnOpen4, 0, 4);
                SwipeState swipeState3 = (SwipeState) ((MutableState) stateHolder.swipe.currentValue).getValue();
                chatOnOpen4.startReplaceableGroup(1535847138);

                // The effect closure is rebuilt when the holder, the coroutine scope in context,
                // the ToolState or the item instance changes, so it refers to the current item.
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
                // The effect is keyed on the swipe's current value, read just above, so it is
                // relaunched each time the swipe settles on a new value.
                CoroutineLauncher.launchedEffect(chatOnOpen4, effect, swipeState3);

                // The swipe box is padded by 16, and its content closes over the item and the
                // action function from extraState.
                Modifier modifier2P = UiCalls.padding(modifier, 16, 0.0f, 2);
                ComposableLambdaImpl listContent = ListDefaults.content;
                UnaryFunction itemAction = (UnaryFunction) this.extraState;
                SwipeDefaults.swipeBox(stateHolder, modifier2P, false, false, false, CardColors.composableLambda(-1756520246, new ComposeLambda11(swipeState, 14, itemAction), chatOnOpen4), chatOnOpen4, 1576368);
                // Closes the item's group. Every start in this branch has a matching end, which
                // the Composer needs to keep its slot table aligned.
                chatOnOpen4.endReplaceableGroup();

                return unit;
            }
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(lazyItemScope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }

                MountEntry entry = (MountEntry) ((List) this.items).get(index);
                composer.startReplaceableGroup(1019271351);

                // selected is 1 only for the row whose index equals the int in selectedState. For
                // example, the value 2 marks the third row, which gets the primary color at 12%
                // alpha; every other row is transparent.
                int selected = index == ((Number) ((MutableState) this.selectedState).getValue()).intValue() ? 1 : 0;

                Modifier otherModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);

                composer.startReplaceableGroup(-936946004);
                long bgColor = selected != 0
                        ? Color2.withAlpha(ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.LocalColors)), 0.12f)
                        : Color2.transparent;
                composer.endReplaceableGroup();

                Modifier background = UiCalls.background(otherModifier, bgColor, ActionParser.rectangleShape);

                composer.startReplaceableGroup(-936931750);
                ChatViewModel viewModel = (ChatViewModel) this.context;
                // The click handler is rebuilt when the view model or the entry changes, and it
                // also gets the MutableState from extraState.
                boolean changed = composer.changedInstance(viewModel) | composer.changed(entry);
                Object clickValue = composer.rememberedValue();
                if (changed || clickValue == empty) {
                    MutableState clickState = (MutableState) this.extraState;
                    clickValue = new ItemClickLambda(viewModel, entry, clickState, 3);
                    composer.updateRememberedValue(clickValue);
                }
                Thunk onClick = (Thunk) clickValue;
                composer.endReplaceableGroup();

                // The clickable is applied before the 12 and 8 padding, so the padding lies inside
                // the click area and the whole tinted row responds.
                Modifier clickable = UiCalls.clickable(background, false, null, onClick, 15);
                float f = 8;
                Modifier rowPadding = UiCalls.padding(clickable, 12, f);

                // Row: icon, file name column and source badge
                Alignment.Vertical rowAlignment = LayoutTokens.rowAlignment;
                // The row node is emitted by hand. A new node is created while inserting,
                // otherwise the existing one is reused. Then the measure policy, locals and
                // modifier are set, and the key hash is written only when inserting or when it
                // differs from the remembered one.
                MeasurePolicy rowMeasure = RememberHelper.rememberCachedValue(AlignmentValues.rowArrangement, rowAlignment, composer, 48);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposeUtils.materialize(composer, rowPadding);
                Function0 constructor = ComposeNodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                ComposerKt.ripple(composer, setMeasurePolicy, rowMeasure);
                Function2 setLocals = ComposeNodeSetters.setLocals;
                ComposerKt.ripple(composer, setLocals, rowLocals);
                Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                    ComposerUtils.updateHash(hashCode, composer, hashCode, setKeyHash);
                }
                Function2 setModifier = ComposeNodeSetters.setModifier;
                ComposerKt.ripple(composer, setModifier, rowModifier);

                // A 16-size icon tinted onSurface comes first, followed by ColumnBox with a
                // 10-wide modifier.
                ImageVector icon = AppHelpers.getDescriptionIcon();
                long iconTint = ColorRoles.onSurface(AppTheme.colors(composer));
                BoxHelpersKt.Icon(icon, null, UiCalls.size(modifier, 16), iconTint, composer, 432, 0);

                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, 10));
                // The weight is fixed at 1, so the check passes and coerceAtMost leaves it at 1.
                // With fill set to true, the column takes whatever width the icon, spacers and
                // badge leave free.
                if (!(1.0f > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                float weight = AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE);
                LayoutWeightElement modifier2WeightElement = new LayoutWeightElement(weight, true);

                // Column: file name and path
                MeasurePolicy columnMeasure = BoxAlignment.measurePolicy(AlignmentValues.columnArrangement, LayoutTokens.columnAlignment, composer, 0);
                // The column node repeats the row's node steps with its own measure policy and the
                // weight modifier, and the first endNode below closes it.
                int scopeHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposeUtils.materialize(composer, modifier2WeightElement);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerKt.ripple(composer, setMeasurePolicy, columnMeasure);
                ComposerKt.ripple(composer, setLocals, columnLocals);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), scopeHashCode)) {
                    ComposerUtils.updateHash(scopeHashCode, composer, scopeHashCode, setKeyHash);
                }
                ComposerKt.ripple(composer, setModifier, columnModifier);

                String str2 = entry.path;
                // The title is the segment that lastSegment returns. When that segment is empty
                // the full path is shown instead, so the title is blank only when the path is.
                String strA = StringUtils.lastSegment('/', str2, str2);
                String strA2 = strA.length() == 0 ? str2 : strA;
                long jIntToPackedFloat = ComposeSupport.intToPackedFloat(13);
                androidx.compose.ui.text.font.FontWeight emphasis = FontWeights.emphasis;
                AppUiHelpersKt.rememberSaveable(strA2, null, AppTheme.colors(composer).textPrimary, jIntToPackedFloat, null, emphasis, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                        composer, 199680, 3120, 120786);

                // The second line shows the path after removePrefix with the fixed prefix, in size
                // 11 and the onSurface color.
                String strRemovePrefix = StringUtils.removePrefix(entry.path, "/var/aether/");
                long jIntToPackedFloat2 = ComposeSupport.intToPackedFloat(11);
                AppUiHelpersKt.rememberSaveable(strRemovePrefix, null, ColorRoles.onSurface(AppTheme.colors(composer)), jIntToPackedFloat2, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        null, composer, 3072, 3120, 120818);
                composer.endNode();

                float f4 = 6;
                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, f4));

                String label = entry.label;
                // The badge shows the entry's label, or the name of its source when the label is
                // null; an empty label is shown as it is.
                String str3 = label == null ? entry.source.name : label;

                long jIntToPackedFloat3 = ComposeSupport.intToPackedFloat(10);
                long badgeColor = ColorRoles.onSurface(AppTheme.colors(composer));
                AppUiHelpersKt.rememberSaveable(str3,
                        UiCalls.padding(UiCalls.background(modifier,
                        AppTheme.colors(composer).chipBackground, UiCalls.roundedCornerShape(f)), f4, 2), badgeColor, jIntToPackedFloat3, null, emphasis, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 199680, 0, 131024);
                // This endNode closes the row; the column was already closed after its two text
                // lines.
                composer.endNode();
                composer.endReplaceableGroup();

                return unit;
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer chatOnOpen2 = (Composer) obj3;
                int changedFlags2 = ((Number) obj4).intValue();
                int flags2;
                if ((6 & changedFlags2) == 0) {
                    flags2 = changedFlags2 | (chatOnOpen2.changed(lazyItemScope2) ? 4 : 2);
                } else {
                    flags2 = changedFlags2;
                }
                if ((changedFlags2 & 0x30) == 0) {
                    flags2 |= chatOnOpen2.changed(index2) ? 32 : 16;
                }
                if (!chatOnOpen2.shouldExecute((flags2 & 0x93) != 146, flags2 & 1)) {
                    chatOnOpen2.skipToGroupEnd();
                    return unit;
                }
                // In a kind 2 row the three callbacks are remembered with no keys. Each is built
                // once per item slot from the MutableState in selectedState, extraState or
                // context, and it keeps that state for the slot's lifetime.
                ActionRecord record = (ActionRecord) ((List) this.items).get(index2);
                chatOnOpen2.startReplaceableGroup(771096431);

                chatOnOpen2.startReplaceableGroup(1825992224);
                Object selectValue = chatOnOpen2.rememberedValue();
                if (selectValue == empty) {
                    MutableState ng = (MutableState) this.selectedState;
                    selectValue = new ItemActionLambda(ng, 0);
                    chatOnOpen2.updateRememberedValue(selectValue);
                }
                UnaryFunction selectAction = (UnaryFunction) selectValue;

                Object contentValue = GroupHelpers.nextGroupRemembered(1825994387, chatOnOpen2, false);
                if (contentValue == empty) {
                    MutableState ng = (MutableState) this.extraState;
                    contentValue = new ScreenContentLambda3(ng, 25);
                    chatOnOpen2.updateRememberedValue(contentValue);
                }
                Function2 contentAction = (Function2) contentValue;

                Object contextValue = GroupHelpers.nextGroupRemembered(1825997309, chatOnOpen2, false);
                if (contextValue == empty) {
                    MutableState ng = (MutableState) this.context;
                    contextValue = new ItemActionLambda(ng, 1);
                    chatOnOpen2.updateRememberedValue(contextValue);
                }
                UnaryFunction contextAction = (UnaryFunction) contextValue;
                chatOnOpen2.endReplaceableGroup();
                // ActionRecordRow gets the record, then the select, content and context callbacks,
                // in that order.
                ActionRecordRow.render(record, selectAction, contentAction, contextAction, chatOnOpen2, 3504);

                chatOnOpen2.endReplaceableGroup();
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
                // In the default kind the item is a TeamTaskEntity, and the name of its assignee
                // is looked up in the context map by toBotId.
                TeamTaskEntity entity = (TeamTaskEntity) ((List) this.items).get(index4);
                chatOnOpen5.startReplaceableGroup(-331900762);

                String toBotId = entity.getToBotId();

                String memberName = (String) ((Map) this.context).get(toBotId);
                // A missing or blank name counts as a deleted member, so the row shows the
                // team_task_member_deleted string. For example, a bot id that is absent from the
                // map shows that string.
                if (memberName == null || StringUtils.isBlank(memberName)) {
                    memberName = null;
                }

                chatOnOpen5.startReplaceableGroup(1374768968);
                String string = memberName == null ? AppUiHelpers.getStringRes(R.string.team_task_member_deleted, chatOnOpen5) : memberName;
                // The default action is taken from FactoryProvider the first time only, because
                // its slot is filled only while empty.
                Object defaultValue = GroupHelpers.nextGroupRemembered(1374779834, chatOnOpen5, false);
                if (defaultValue == empty) {
                    defaultValue = FactoryProvider.defaultAction;
                    chatOnOpen5.updateRememberedValue(defaultValue);
                }
                Thunk defaultAction = (Thunk) defaultValue;
                chatOnOpen5.endReplaceableGroup();

                chatOnOpen5.startReplaceableGroup(1374781388);
                // action0 and action2 both wrap the primary action from selectedState, with codes
                // 0 and 2; action1 wraps the secondary action from extraState with code 1. Each is
                // rebuilt when its function or the entity changes, so a click reaches the current
                // task.
                UnaryFunction primaryAction = (UnaryFunction) this.selectedState;
                boolean changed0 = chatOnOpen5.changed(primaryAction) | chatOnOpen5.changed(entity);
                Object value0 = chatOnOpen5.rememberedValue();
                if (changed0 || value0 == empty) {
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
                // The row gets the entity, the resolved name, the default action and the three
                // task actions.
                AppUtils.TeamTaskRow(entity, string, null, null, defaultAction, action0, action1, null, action2, 2, false, true, chatOnOpen5, 805334400, 54, 128);
                chatOnOpen5.endReplaceableGroup();

                return unit;
            }
        }
    }
}
