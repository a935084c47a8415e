/*
 * Composes one lazy-list item. It takes the row at the given index from processedRows, updates the
 * shared PerfTracker counters, picks an alpha from the flags map, and emits a Box whose modifier
 * dims and animates the row. For the last visible row, that modifier also carries a remembered
 * LastRowPositioned callback. Inside the Box it branches on the row's concrete type to a matching
 * composable and builds that row's click, menu, pin, select, toggle and retry handlers. Each
 * handler is remembered and rebuilt only when the inputs it is keyed on change. Every
 * startReplaceGroup is closed by a matching end, and the node group closes before the outer group.
 */
package app.core;

import androidx.compose.foundation.layout.BoxKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerImpl;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import kotlin.text.StringsKt;
import com.priviren.app.data.model.ThinkingLevel;
import androidx.compose.animation.core.TweenSpec;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import androidx.compose.runtime.MutableState;

/**
 * Item content for one row of the chat list. Also records how many rows each screen
 * has composed and logs timing when a milestone count is reached.
 */
public final class LazyRowContent implements Function4 {
    /**
     * Rows addressed by the index the lazy list passes to invoke; that index must lie within this
     * list's bounds.
     */
    public final RowList processedRows;
    /**
     * Keys the per-key PerfTracker maps and serves as a remember key for the first-row and
     * last-row effects.
     */
    public final String itemKey;
    public final MutableState contentKey;
    public final MutableState selectedKey;
    /**
     * Holds the list whose last element marks the row that gets the extra side effect and the
     * LastRowPositioned modifier; an empty list marks no row.
     */
    public final MutableState visibleRows;
    public final MutableState expandedState;
    /**
     * Used only as a remember key and as a constructor argument for the last-row callback.
     */
    public final long seedId;
    public final Context context;
    /**
     * Looked up by the part of a message id before its first '#'. Only a Boolean.TRUE value dims a
     * row; absent or false entries leave it fully opaque.
     */
    public final Map flags;
    public final CoroutineScope scope;
    public final Function4 itemCallback;
    public final Function1 onSelect;
    public final AssistantResult viewModel;
    public final Function1 onRemove;
    public final Function1 onAction;
    /**
     * While its value is true, message rows get null click, pin and menu handlers, and list rows
     * get null toggle and click handlers.
     */
    public final MutableState collapsed;
    public final MutableState pinned;
    public final DragHandler dragHandler;
    public final ListController listController;
    /**
     * Read only by list rows; while true, their toggle handler is null even when the list is
     * collapsible.
     */
    public final MutableState scrolling;

    /**
     * Stores each argument by reference without checks, so lists, maps and state holders are read
     * live every time the item composes.
     */
    public LazyRowContent(RowList processedRows, String itemKey, MutableState contentKey, MutableState selectedKey,
            MutableState visibleRows, MutableState expandedState, long seedId, Context context, Map flags,
            CoroutineScope scope, Function4 itemCallback, Function1 onSelect, AssistantResult viewModel,
            Function1 onRemove, Function1 onAction, MutableState collapsed, MutableState pinned,
            DragHandler dragHandler, ListController listController, MutableState scrolling) {
        this.processedRows = processedRows;
        this.itemKey = itemKey;
        this.contentKey = contentKey;
        this.selectedKey = selectedKey;
        this.visibleRows = visibleRows;
        this.expandedState = expandedState;
        this.seedId = seedId;
        this.context = context;
        this.flags = flags;
        this.scope = scope;
        this.itemCallback = itemCallback;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
        this.onRemove = onRemove;
        this.onAction = onAction;
        this.collapsed = collapsed;
        this.pinned = pinned;
        this.dragHandler = dragHandler;
        this.listController = listController;
        this.scrolling = scrolling;
    }

    @Override
    public final Object invoke(Object scopeValue, Object indexValue, Object composerValue, Object changedValue) {
        LazyItemScope itemScope = (LazyItemScope) scopeValue;
        int index = ((Number) indexValue).intValue();
        ComposerImpl composer = (ComposerImpl) composerValue;
        int changed = ((Number) changedValue).intValue();
        int dirty;
        // Builds the dirty mask from the caller's flags. When the bits for the scope (6) or the
        // index (0x30) are zero, the composer is asked: 4 or 32 marks a change, and 2 or 16 marks
        // the same value. Example: changed 0 with neither argument different gives 2 | 16 = 18.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The mask 0x93 keeps bits 0x1, 0x2, 0x10 and 0x80, and the comparison is false only when
        // they equal 146 (0x92). With the 18 above, 18 & 0x93 is 18, so the second argument to
        // composer.R is true.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            RowItem rowItem = (RowItem) this.processedRows.get(index);
            composer.startReplaceGroup(885908810);
            composer.startReplaceGroup(1691121682);
            MutableState visibleRows = this.visibleRows;
            // Compared with areEqual against lastOrNull, so an empty visibleRows yields null and
            // no row counts as last.
            boolean isLastVisible = Intrinsics.areEqual(rowItem, CollectionsKt.lastOrNull((List) visibleRows.getValue()));
            EmptyValue empty = ComposerDefaults.EMPTY;
            String itemKey = this.itemKey;
            // Only the last visible row registers FirstRowEffect as a SideEffect. The effect
            // object is recreated when itemKey changes, and SideEffect runs it after every
            // successful composition of this row.
            if (isLastVisible) {
                composer.startReplaceGroup(1691124818);
                boolean keyChanged = composer.changed(itemKey);
                Object rememberedEffect = composer.rememberedValue();
                if (keyChanged || rememberedEffect == empty) {
                    rememberedEffect = new FirstRowEffect(itemKey, 1);
                    composer.updateRememberedValue(rememberedEffect);
                }
                Function0 effect = (Function0) rememberedEffect;
                composer.end(false);
                EffectsKt.SideEffect(effect, composer);
            }
            composer.end(false);
            ConcurrentHashMap screens = PerfTracker.screens;
            String simpleName = rowItem.getClass().getSimpleName();
            // Per-screen row counter, per-screen counts by row type, and time of the first row.
            ConcurrentHashMap rowCounts = PerfTracker.rowCounts;
            PerfLambda counterFactory = new PerfLambda(13);
            // computeIfAbsent on the ConcurrentHashMap creates at most one counter per itemKey,
            // even when several items compose at once; the factory's result is cast to AtomicLong.
            Object counter = rowCounts.computeIfAbsent(itemKey, new FunctionAdapter(2, counterFactory));
            Intrinsics.checkNotNullExpressionValue(counter, "computeIfAbsent(...)");
            AtomicLong rowCount = (AtomicLong) counter;
            ConcurrentHashMap typeCounts = PerfTracker.typeCounts;
            PerfLambda typeMapFactory = new PerfLambda(14);
            Object typeMap = typeCounts.computeIfAbsent(itemKey, new FunctionAdapter(3, typeMapFactory));
            Intrinsics.checkNotNullExpressionValue(typeMap, "computeIfAbsent(...)");
            ConcurrentHashMap countsByType = (ConcurrentHashMap) typeMap;
            PerfLambda typeCounterFactory = new PerfLambda(15);
            ((AtomicLong) countsByType.computeIfAbsent(simpleName, new FunctionAdapter(4, typeCounterFactory))).incrementAndGet();
            // The count grows on every composition of any row under this key, including
            // recompositions of the same row, and is never reset here. It therefore counts
            // compositions, not distinct rows.
            long rowsComposed = rowCount.incrementAndGet();
            ConcurrentHashMap firstRowTimes = PerfTracker.firstRowTimes;
            // The first increment, which returns 1, stores the start time; every later count is
            // checked against the milestones array instead. Example: if the first row stored
            // 1,000,000,000 ns and a milestone is reached at 3,500,000,000 ns, sinceFirstRowMs is
            // 2,500,000,000 / 1,000,000 = 2500. Integer division drops any remainder.
            if (rowsComposed != 1L) {
                long[] milestones = PerfTracker.milestones;
                for (long milestone : milestones) {
                    if (rowsComposed == milestone) {
                        Long firstRowTime = (Long) firstRowTimes.get(itemKey);
                        // If no start time is stored for this key, the milestone passes without a
                        // log line.
                        if (firstRowTime != null) {
                            long startNanos = firstRowTime;
                            long sinceFirstRowMs = (System.nanoTime() - startNanos) / 1000000;
                            Set entries = countsByType.entrySet();
                            Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
                            PerfTracker.log(itemKey, "rowsCompose.milestone",
                                    "rows=" + rowsComposed + " sinceFirstRowMs=" + sinceFirstRowMs + " byType="
                                    + CollectionsKt.joinToString((Iterable) entries, ",", null, null, new PerfLambda(16), 30));
                        }
                        // Stops at the first matching milestone, so a value listed twice still
                        // logs only once.
                        break;
                    }
                }
            } else {
                firstRowTimes.put(itemKey, System.nanoTime());
            }
            boolean isFlagged = rowItem instanceof RowItemWithFlag;
            Map flags = this.flags;
            // Rows whose message id (text before '#') is flagged are drawn dimmed.
            boolean dimmed;
            // Example: the id m42#3 looks up m42, and an id without '#' is looked up whole.
            if (isFlagged) {
                String messageId = ((RowItemWithFlag) rowItem).part.id;
                dimmed = Intrinsics.areEqual(flags.get(StringsKt.substringBefore('#', messageId, messageId)), Boolean.TRUE);
            } else if (rowItem instanceof AssistantHeader) {
                String messageId = ((AssistantHeader) rowItem).id;
                dimmed = Intrinsics.areEqual(flags.get(StringsKt.substringBefore('#', messageId, messageId)), Boolean.TRUE);
            } else {
                if (rowItem instanceof PlaceholderRow) {
                    PlaceholderRow placeholderRow = (PlaceholderRow) rowItem;
                    StringsKt.substringBefore('#', null, null);
                    throw null;
                }
                if (rowItem instanceof MarkdownBlockRow) {
                    String messageId = ((MarkdownBlockRow) rowItem).id;
                    dimmed = Intrinsics.areEqual(flags.get(StringsKt.substringBefore('#', messageId, messageId)), Boolean.TRUE);
                } else if (rowItem instanceof ToolCallRow) {
                    String messageId = ((ToolCallRow) rowItem).id;
                    dimmed = Intrinsics.areEqual(flags.get(StringsKt.substringBefore('#', messageId, messageId)), Boolean.TRUE);
                } else if (rowItem instanceof CollapsibleListRow) {
                    String messageId = ((CollapsibleListRow) rowItem).id;
                    dimmed = Intrinsics.areEqual(flags.get(StringsKt.substringBefore('#', messageId, messageId)), Boolean.TRUE);
                } else if (rowItem instanceof AssistantInfo || rowItem instanceof RowTypeB) {
                    dimmed = false;
                } else if (rowItem instanceof AssistantErrorResult) {
                    String messageId = ((AssistantErrorResult) rowItem).id;
                    dimmed = Intrinsics.areEqual(flags.get(StringsKt.substringBefore('#', messageId, messageId)), Boolean.TRUE);
                } else {
                    // Any row type not handled above stops composition with IllegalStateError.
                    if (!(rowItem instanceof HeaderWithInfo)) {
                        throw new IllegalStateError(0);
                    }
                    String messageId = ((HeaderWithInfo) rowItem).id;
                    dimmed = Intrinsics.areEqual(flags.get(StringsKt.substringBefore('#', messageId, messageId)), Boolean.TRUE);
                }
            }
            // Dimmed rows draw at 40 percent opacity.
            float alpha = dimmed ? 0.4F : 1.0F;
            String rowKey = rowItem.key();
            composer.startReplaceGroup(1691191366);
            // The length is remembered per row key, so it is recomputed only when rowKey changes,
            // not when the text under the same key changes.
            boolean rowKeyChanged = composer.changed(rowKey);
            Object cachedLength = composer.rememberedValue();
            if (rowKeyChanged || cachedLength == empty) {
                int length;
                // Only message rows report a real length, taken from part.text. Every other type
                // that reaches here stores 0, so it never enters the large-row branch.
                if (isFlagged) {
                    length = ((RowItemWithFlag) rowItem).part.text.length();
                } else {
                    if (rowItem instanceof PlaceholderRow) {
                        PlaceholderRow placeholderRow = (PlaceholderRow) rowItem;
                        throw null;
                    }
                    length = 0;
                }
                cachedLength = length;
                composer.updateRememberedValue(cachedLength);
            }
            int charLength = ((Number) cachedLength).intValue();
            composer.end(false);
            composer.startReplaceGroup(1691203510);
            // A length of 50000 or more counts as large: 50000 qualifies, 49999 does not. Large
            // rows register a LargeRowEffect after each composition. They also register a
            // DisposableEffect keyed on rowItem.key(), whose cleanup runs when that key changes or
            // the row leaves composition.
            if (charLength >= 50000) {
                composer.startReplaceGroup(1691206095);
                boolean largeRowChanged = composer.changed(rowItem) | composer.changed(charLength);
                Object rememberedLargeRow = composer.rememberedValue();
                if (largeRowChanged || rememberedLargeRow == empty) {
                    rememberedLargeRow = new LargeRowEffect(rowItem, charLength);
                    composer.updateRememberedValue(rememberedLargeRow);
                }
                Function0 effect = (Function0) rememberedLargeRow;
                composer.end(false);
                EffectsKt.SideEffect(effect, composer);
                String disposableKey = rowItem.key();
                composer.startReplaceGroup(1691217837);
                boolean rowChanged = composer.changed(rowItem);
                Object rememberedDisposable = composer.rememberedValue();
                if (rowChanged || rememberedDisposable == empty) {
                    rememberedDisposable = new LargeRowDisposable(0, rowItem);
                    composer.updateRememberedValue(rememberedDisposable);
                }
                Function1 disposableEffect = (Function1) rememberedDisposable;
                composer.end(false);
                EffectsKt.DisposableEffect(disposableKey, disposableEffect, composer);
            }
            composer.end(false);
            // Same test as isLastVisible, but through rowItem.equals. Both tests read visibleRows
            // during composition, so a change to that state recomposes the item.
            boolean isLast = rowItem.equals(CollectionsKt.lastOrNull((List) visibleRows.getValue()));
            // Modifier.Companion is the empty modifier. It stays empty for every row except the
            // last, so boxModifier adds nothing for those rows.
            Modifier positionModifier = Modifier.Companion;
            Modifier alphaModifier = UiElements.alpha(positionModifier, alpha);
            TweenSpec fadeSpec = ComposeFunctions.tween(200, 0, null, 6);
            TweenSpec placementSpec = ComposeFunctions.tween(250, 0, null, 6);
            ((LazyItemScopeImpl) itemScope).getClass();
            // Alpha is applied first, then item animation with a 200 ms fade-in, a 250 ms
            // placement tween and no fade-out spec.
            Modifier animatedModifier = alphaModifier.then(new LazyLayoutAnimateItemElement(fadeSpec, placementSpec, null));
            composer.startReplaceGroup(1691254733);
            Context context = this.context;
            if (isLast) {
                composer.startReplaceGroup(1691257019);
                // The callback is keyed on the state holders passed in, not on values read from
                // them, plus seedId and context. It is rebuilt when any holder, key or context
                // instance is replaced.
                boolean keysChanged = composer.changed(itemKey) | composer.changed(this.contentKey);
                MutableState selectedKey = this.selectedKey;
                boolean positionChanged = keysChanged | composer.changed(selectedKey) | composer.changed(visibleRows)
                        | composer.changed(this.expandedState) | composer.changed(this.seedId) | composer.changedInstance(context);
                Object rememberedPosition = composer.rememberedValue();
                if (positionChanged || rememberedPosition == empty) {
                    MutableState expandedState = this.expandedState;
                    long seedId = this.seedId;
                    MutableState contentKey = this.contentKey;
                    rememberedPosition = new LastRowPositioned(itemKey, seedId, context, contentKey, selectedKey, visibleRows, expandedState);
                    composer.updateRememberedValue(rememberedPosition);
                }
                Function1 positionCallback = (Function1) rememberedPosition;
                composer.end(false);
                positionModifier = androidx.compose.ui.layout.a_2.e(positionCallback);
            }
            composer.end(false);
            Modifier boxModifier = animatedModifier.then(positionModifier);
            // Box layout policy that aligns children to the top-start corner without propagating
            // minimum constraints.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposeUtils.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeNodeSetters.CONSTRUCTOR;
            // Emits the Box node inline. A new node is created while inserting; otherwise the
            // existing one is reused. Its measure policy, composition locals and modifier are then
            // updated.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composer, ComposeNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS, localMap);
            Function2 setKeyHash = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written only on insertion, or when it differs from the
            // remembered one.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, ComposeNodeSetters.SET_MODIFIER, materializedModifier);
            MutableState collapsed = this.collapsed;
            AssistantResult viewModel = this.viewModel;
            Function4 itemCallback = this.itemCallback;
            CoroutineScope scope = this.scope;
            Function1 onSelect = this.onSelect;
            // Each handler below sits in its own replace group with its own remembered slot. The
            // order of these groups must stay the same, or remembered values would be matched to
            // the wrong handler.
            if (isFlagged) {
                composer.startReplaceGroup(-1766593492);
                RowItemWithFlag rowItemWithFlag = (RowItemWithFlag) rowItem;
                composer.startReplaceGroup(912892162);
                float spacing = Dimens.SPACING;
                Function0 onClick;
                // Clicks are dropped while collapsed. Otherwise the RowActionLambda built with
                // last argument 0 is reused until scope, itemCallback, onSelect, viewModel or the
                // row changes.
                if ((Boolean) collapsed.getValue()) {
                    onClick = null;
                } else {
                    composer.startReplaceGroup(912893029);
                    boolean clickChanged = composer.changedInstance(scope) | composer.changedInstance(itemCallback)
                            | composer.changed(onSelect) | composer.changedInstance(viewModel) | composer.changed(rowItem);
                    Object rememberedClick = composer.rememberedValue();
                    if (clickChanged || rememberedClick == empty) {
                        Function4 callback = this.itemCallback;
                        CoroutineScope coroutineScope = this.scope;
                        Function1 selectCallback = this.onSelect;
                        rememberedClick = new RowActionLambda(coroutineScope, selectCallback, callback, viewModel, rowItem, 0);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    onClick = (Function0) rememberedClick;
                    composer.end(false);
                }
                Function0 onPin;
                // The pin handler reads collapsed again through Strings.readStateValue. It is
                // keyed only on rowItem, and pinned is captured when the handler is first built.
                if ((Boolean) Strings.readStateValue(composer, false, 912919515, collapsed)) {
                    onPin = null;
                } else {
                    composer.startReplaceGroup(912920382);
                    boolean pinChanged = composer.changed(rowItem);
                    Object rememberedPin = composer.rememberedValue();
                    if (pinChanged || rememberedPin == empty) {
                        MutableState pinned = this.pinned;
                        rememberedPin = new CapturingLambda(rowItem, 5, pinned);
                        composer.updateRememberedValue(rememberedPin);
                    }
                    onPin = (Function0) rememberedPin;
                    composer.end(false);
                }
                boolean collapsedNow = (Boolean) Strings.readStateValue(composer, false, 912937999, collapsed);
                MessagePart part = rowItemWithFlag.part;
                boolean pending = part.pending;
                Function0 onMenu;
                // A menu is offered only when the row is not collapsed and the part is not
                // pending. A pending part gets onSelectPart instead, so at most one of onMenu and
                // onSelectPart is non-null.
                if (!collapsedNow && !pending) {
                    composer.startReplaceGroup(912939641);
                    boolean menuChanged = composer.changedInstance(viewModel) | composer.changed(rowItem)
                            | composer.changedInstance(scope) | composer.changedInstance(itemCallback);
                    Object rememberedMenu = composer.rememberedValue();
                    if (menuChanged || rememberedMenu == empty) {
                        DragHandler dragHandler = this.dragHandler;
                        Function4 callback = this.itemCallback;
                        CoroutineScope coroutineScope = this.scope;
                        rememberedMenu = new RowMenuLambda(viewModel, rowItem, coroutineScope, dragHandler, callback, 0);
                        composer.updateRememberedValue(rememberedMenu);
                    }
                    onMenu = (Function0) rememberedMenu;
                    composer.end(false);
                } else {
                    onMenu = null;
                }
                composer.end(false);
                composer.startReplaceGroup(912958558);
                Function0 onSelectPart;
                if (pending) {
                    composer.startReplaceGroup(912960529);
                    boolean selectChanged = composer.changed(onSelect) | composer.changedInstance(viewModel) | composer.changed(rowItem);
                    Object rememberedSelect = composer.rememberedValue();
                    if (selectChanged || rememberedSelect == empty) {
                        rememberedSelect = new RowSelectLambda(onSelect, viewModel, rowItem, 2);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    onSelectPart = (Function0) rememberedSelect;
                    composer.end(false);
                } else {
                    onSelectPart = null;
                }
                composer.end(false);
                composer.startReplaceGroup(912865938);
                // The context action is built for every message row, collapsed or not.
                boolean contextChanged = composer.changedInstance(context) | composer.changed(rowItem);
                Object rememberedContextAction = composer.rememberedValue();
                if (contextChanged || rememberedContextAction == empty) {
                    rememberedContextAction = new RowContextLambda(context, rowItem);
                    composer.updateRememberedValue(rememberedContextAction);
                }
                Function0 contextAction = (Function0) rememberedContextAction;
                composer.end(false);
                composer.startReplaceGroup(912966889);
                Function1 onRemove = this.onRemove;
                // onRemove is wrapped into a two-argument IndexedRowCallback, rebuilt only when a
                // different onRemove arrives.
                boolean removeChanged = composer.changed(onRemove);
                Object rememberedRemove = composer.rememberedValue();
                if (removeChanged || rememberedRemove == empty) {
                    rememberedRemove = new IndexedRowCallback(0, onRemove);
                    composer.updateRememberedValue(rememberedRemove);
                }
                Function2 onRemoveAt = (Function2) rememberedRemove;
                composer.end(false);
                User4.messageRow(part, rowItemWithFlag.details, contextAction, onClick, onMenu, onPin, onSelectPart, onRemoveAt, composer, 0);
                composer.end(false);
            } else if (rowItem instanceof AssistantHeader) {
                composer.startReplaceGroup(913012255);
                // Header rows pass no row data to their composable.
                ListFactory2.assistantHeader(0, composer);
                composer.end(false);
            } else {
                if (rowItem instanceof PlaceholderRow) {
                    composer.startReplaceGroup(913016351);
                    PlaceholderRow placeholderRow = (PlaceholderRow) rowItem;
                    throw null;
                }
                boolean isMarkdown = rowItem instanceof MarkdownBlockRow;
                ListController listController = this.listController;
                if (isMarkdown) {
                    composer.startReplaceGroup(913069143);
                    MarkdownBlockRow markdownBlockRow = (MarkdownBlockRow) rowItem;
                    // Example: kind code and title Intro give the key mdblock:code:Intro, so two
                    // blocks with the same kind and title share a key.
                    String blockKey = "mdblock:" + markdownBlockRow.kind + ":" + markdownBlockRow.title;
                    // The block body is a remembered composable lambda that receives the row and
                    // listController.
                    ComposableLambda content = ComposeFunctions.rememberComposableLambda(1715706983, new BlockContentLambda(3, rowItem, listController), composer);
                    String groupName = markdownBlockRow.groupName;
                    ListFactory2.markdownBlock(markdownBlockRow.id, blockKey, groupName, content, composer, 3072);
                    composer.end(false);
                } else if (rowItem instanceof ToolCallRow) {
                    composer.startReplaceGroup(-1758162050);
                    // The level flow is collected on every tool-call composition, before the row's
                    // own level is checked, so the subscription exists even when its value goes
                    // unused.
                    ObservedState levelState = KotlinRuntime.collectAsState(viewModel.levelFlow, composer);
                    ToolCallRow toolCallRow = (ToolCallRow) rowItem;
                    ThinkingLevel level = toolCallRow.level;
                    // The row's own level wins, and only a null level falls back to the collected
                    // one. Rows whose resulting level is not visible compose nothing.
                    if ((level == null ? (ThinkingLevel) levelState.getValue() : level).isVisible()) {
                        // Example: expanded true with done false shows the call collapsed; both
                        // must be true.
                        boolean expanded = toolCallRow.expanded && toolCallRow.done;
                        ListFactory2.toolCall(toolCallRow.name, expanded, toolCallRow.detail, composer, 0);
                    }
                    composer.end(false);
                } else if (rowItem instanceof CollapsibleListRow) {
                    composer.startReplaceGroup(913190898);
                    CollapsibleListRow listRow = (CollapsibleListRow) rowItem;
                    composer.startReplaceGroup(913193370);
                    Function0 onToggle;
                    // Toggling needs a collapsible list that is neither collapsed nor scrolling;
                    // in every other case onToggle is null.
                    if (listRow.collapsible) {
                        float spacing = Dimens.SPACING;
                        if (!(Boolean) collapsed.getValue() && !(Boolean) this.scrolling.getValue()) {
                            composer.startReplaceGroup(913195126);
                            boolean toggleChanged = composer.changed(onSelect) | composer.changedInstance(viewModel);
                            Object rememberedToggle = composer.rememberedValue();
                            if (toggleChanged || rememberedToggle == empty) {
                                rememberedToggle = new CapturingLambda(onSelect, 6, viewModel);
                                composer.updateRememberedValue(rememberedToggle);
                            }
                            onToggle = (Function0) rememberedToggle;
                            composer.end(false);
                        } else {
                            onToggle = null;
                        }
                    } else {
                        onToggle = null;
                    }
                    composer.end(false);
                    composer.startReplaceGroup(913210282);
                    boolean refreshChanged = composer.changedInstance(viewModel);
                    Object rememberedRefresh = composer.rememberedValue();
                    if (refreshChanged || rememberedRefresh == empty) {
                        // The refresh and item handlers are keyed only on viewModel, so they
                        // survive changes to the row.
                        rememberedRefresh = new ViewModelAction(viewModel, 0);
                        composer.updateRememberedValue(rememberedRefresh);
                    }
                    Function0 onRefresh = (Function0) rememberedRefresh;
                    composer.end(false);
                    composer.startReplaceGroup(913227278);
                    boolean itemCallbackChanged = composer.changedInstance(viewModel);
                    Object rememberedItemCallback = composer.rememberedValue();
                    if (itemCallbackChanged || rememberedItemCallback == empty) {
                        rememberedItemCallback = new ViewModelCallback(viewModel, 0);
                        composer.updateRememberedValue(rememberedItemCallback);
                    }
                    Function1 onItem = (Function1) rememberedItemCallback;
                    composer.end(false);
                    composer.startReplaceGroup(913255700);
                    float itemSpacing = Dimens.SPACING;
                    Function0 onClick;
                    // List-row clicks use RowActionLambda with last argument 1, against 0 for
                    // message rows, and are dropped while collapsed.
                    if (!(Boolean) collapsed.getValue()) {
                        composer.startReplaceGroup(913256278);
                        boolean clickChanged = composer.changedInstance(scope) | composer.changedInstance(itemCallback)
                                | composer.changed(onSelect) | composer.changedInstance(viewModel) | composer.changed(rowItem);
                        Object rememberedClick = composer.rememberedValue();
                        if (clickChanged || rememberedClick == empty) {
                            Function4 callback = this.itemCallback;
                            CoroutineScope coroutineScope = this.scope;
                            Function1 selectCallback = this.onSelect;
                            rememberedClick = new RowActionLambda(coroutineScope, selectCallback, callback, viewModel, rowItem, 1);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        onClick = (Function0) rememberedClick;
                        composer.end(false);
                    } else {
                        onClick = null;
                    }
                    composer.end(false);
                    composer.startReplaceGroup(913269111);
                    boolean openChanged = composer.changed(rowItem) | composer.changedInstance(context);
                    Object rememberedOpen = composer.rememberedValue();
                    if (openChanged || rememberedOpen == empty) {
                        rememberedOpen = new RowContextLambda(rowItem, context);
                        composer.updateRememberedValue(rememberedOpen);
                    }
                    Function0 onOpen = (Function0) rememberedOpen;
                    composer.end(false);
                    List items = listRow.items;
                    // onAction is passed straight from the field without being remembered.
                    ListFactory2.collapsibleList(listRow.title, items, onToggle, onRefresh, onAction, onItem, onClick, onOpen, composer, 0);
                    composer.end(false);
                } else if (rowItem instanceof AssistantInfo) {
                    composer.startReplaceGroup(913294832);
                    AssistantBlock assistantBlock = ((AssistantInfo) rowItem).block;
                    composer.startReplaceGroup(913309123);
                    Function0 onCompact;
                    // Only a style equal to the exact string compact gets a compaction handler;
                    // any other style, or a null one, gets null.
                    if (Intrinsics.areEqual(assistantBlock.style, "compact")) {
                        composer.startReplaceGroup(913311435);
                        boolean compactChanged = composer.changedInstance(viewModel);
                        Object rememberedCompact = composer.rememberedValue();
                        if (compactChanged || rememberedCompact == empty) {
                            rememberedCompact = new ViewModelAction(viewModel, 1);
                            composer.updateRememberedValue(rememberedCompact);
                        }
                        onCompact = (Function0) rememberedCompact;
                        composer.end(false);
                    } else {
                        onCompact = null;
                    }
                    composer.end(false);
                    ChatComposables.messageBlock(assistantBlock, onCompact, composer, 0);
                    composer.end(false);
                } else if (rowItem instanceof RowTypeB) {
                    composer.startReplaceGroup(913316799);
                    UiElements.separatorRow(0, composer);
                    composer.end(false);
                } else if (rowItem instanceof AssistantErrorResult) {
                    composer.startReplaceGroup(913319702);
                    AssistantErrorResult assistantErrorResult = (AssistantErrorResult) rowItem;
                    composer.startReplaceGroup(913323174);
                    // The retry handler is keyed on scope, itemCallback, onSelect and viewModel,
                    // but not on the error row itself.
                    boolean retryChanged = composer.changedInstance(scope) | composer.changedInstance(itemCallback)
                            | composer.changed(onSelect) | composer.changedInstance(viewModel);
                    Object rememberedRetry = composer.rememberedValue();
                    if (retryChanged || rememberedRetry == empty) {
                        rememberedRetry = new RetryAction(scope, onSelect, itemCallback, viewModel, 0);
                        composer.updateRememberedValue(rememberedRetry);
                    }
                    Function0 onRetry = (Function0) rememberedRetry;
                    composer.end(false);
                    ListFactory2.errorRow(assistantErrorResult.error, onRetry, composer, 0);
                    composer.end(false);
                } else {
                    if (!(rowItem instanceof HeaderWithInfo)) {
                        // A type outside the handled set throws the value that
                        // ComposerUtils.missingBranch returns.
                        throw ComposerUtils.missingBranch(912853648, composer, false);
                    }
                    composer.startReplaceGroup(913334401);
                    HeaderWithInfo headerWithInfo = (HeaderWithInfo) rowItem;
                    ComposableLambda content = ComposeFunctions.rememberComposableLambda(-1756136979, new BlockContentLambda(1, rowItem, listController), composer);
                    // Legacy header rows all share the fixed block key legacy. They pass their
                    // payload where markdown rows pass their group name.
                    ListFactory2.markdownBlock(headerWithInfo.id, "legacy", headerWithInfo.payload, content, composer, 3120);
                    composer.end(false);
                }
            }
            // Closes the Box node opened by startReusableNode, then the outer group opened right
            // after the row lookup.
            composer.end(true);
            composer.end(false);
        } else {
            // In this branch no row is looked up, so no PerfTracker counter, effect or handler is
            // touched, and skipToGroupEnd leaves the group's earlier output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
