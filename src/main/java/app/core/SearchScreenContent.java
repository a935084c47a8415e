/*
 * Compose content for a session list screen, invoked with scaffold padding, a Composer and changed
 * flags. It emits a full-size, padded Box. When contentVisible is true, that Box holds a Column
 * with a header and then one of three things: a no-results message, empty-state content, or a lazy
 * list built by ListItemsBuilder. Over the Box it draws an animated folder-request overlay, then
 * either a selection bar while selecting or a search bar. Callbacks are kept as remembered values
 * and rebuilt only when the states and objects they capture change. populateItems adds one run of
 * session rows to a LazyListScope and advances a shared counter.
 */
package app.core;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.UiCalls;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

/**
 * Holds everything the screen reads. The MutableState fields are shared with the caller, so writes
 * made here, such as clearing the selection, are visible to it.
 */
public final class SearchScreenContent implements TripleFunction {
    public final SessionListViewModel viewModel;
    public final AnimationSequence animation;
    public final boolean searchEnabled;
    /**
     * Decides the main branch: empty shows a message or empty state, and non-empty shows the lazy
     * list. Also captured by the list builder.
     */
    public final List sessions;
    public final boolean compactSearch;
    public final CoroutineScope scope;
    public final UnaryFunction onResult;
    /**
     * Read for the no-results message and for search bar visibility. Also handed to the toggle
     * action and the list builder.
     */
    public final MutableState searchActive;
    /**
     * When false, the Column with header and list is skipped completely, but the overlay and the
     * bars are still drawn.
     */
    public final MutableState contentVisible;
    public final Thunk onHeaderClick;
    public final UnaryFunction onHeaderResult;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Thunk onPrimaryAction;
    public final Thunk onSecondaryAction;
    public final LazyListState listState;
    public final MutableState expandedItem;
    public final MutableState query;
    /**
     * Together with selectedIds, decides whether the selection bar replaces the search bar.
     */
    public final MutableState isSelecting;
    /**
     * Holds a Set whose size is the selection bar's count. Closing the bar replaces it with a new
     * empty HashSet.
     */
    public final MutableState selectedIds;
    public final UnaryFunction onOpenSession;
    public final Context context;
    public final ChatRepository repository;
    public final MutableState dialogState;
    public final MutableState menuState;
    public final String currentId;
    public final List primaryItems;
    public final List secondaryItems;
    public final List extraItems;
    /**
     * Checked only when the session list is empty and no non-blank query is active.
     */
    public final MutableState showEmptyState;
    public final MutableState renameTarget;
    public final MutableState deleteTarget;
    public final MutableState moveTarget;
    public final MutableState shareTarget;
    public final MutableState exportTarget;
    public final MutableState infoTarget;
    public final MutableState folderTarget;
    /**
     * A non-null value shows the overlay; null hides it.
     */
    public final State folderRequest;
    public final Map folderMap;
    public final MutableState selectAllState;
    public final MutableState filterActive;
    /**
     * Holds a UiStateSnapshot whose entries become the search bar's list.
     */
    public final MutableState uiState;

    public SearchScreenContent(SessionListViewModel viewModel, AnimationSequence animation, boolean searchEnabled, List sessions, boolean compactSearch, CoroutineScope scope, UnaryFunction onResult, MutableState searchActive, MutableState contentVisible, Thunk onHeaderClick, UnaryFunction onHeaderResult, boolean primaryFlag, boolean secondaryFlag, Thunk onPrimaryAction, Thunk onSecondaryAction, LazyListState listState, MutableState expandedItem, MutableState query, MutableState isSelecting, MutableState selectedIds, UnaryFunction onOpenSession, Context context, ChatRepository repository, MutableState dialogState, MutableState menuState, String currentId, List primaryItems, List secondaryItems, List extraItems, MutableState showEmptyState, MutableState renameTarget, MutableState deleteTarget, MutableState moveTarget, MutableState shareTarget, MutableState exportTarget, MutableState infoTarget, MutableState folderTarget, State folderRequest, Map folderMap, MutableState selectAllState, MutableState filterActive, MutableState uiState) {
        this.viewModel = viewModel;
        this.animation = animation;
        this.searchEnabled = searchEnabled;
        this.sessions = sessions;
        this.compactSearch = compactSearch;
        this.scope = scope;
        this.onResult = onResult;
        this.searchActive = searchActive;
        this.contentVisible = contentVisible;
        this.onHeaderClick = onHeaderClick;
        this.onHeaderResult = onHeaderResult;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.listState = listState;
        this.expandedItem = expandedItem;
        this.query = query;
        this.isSelecting = isSelecting;
        this.selectedIds = selectedIds;
        this.onOpenSession = onOpenSession;
        this.context = context;
        this.repository = repository;
        this.dialogState = dialogState;
        this.menuState = menuState;
        this.currentId = currentId;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.extraItems = extraItems;
        this.showEmptyState = showEmptyState;
        this.renameTarget = renameTarget;
        this.deleteTarget = deleteTarget;
        this.moveTarget = moveTarget;
        this.shareTarget = shareTarget;
        this.exportTarget = exportTarget;
        this.infoTarget = infoTarget;
        this.folderTarget = folderTarget;
        this.folderRequest = folderRequest;
        this.folderMap = folderMap;
        this.selectAllState = selectAllState;
        this.filterActive = filterActive;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues padding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        // The third argument is the caller's changed bitmask for padding.
        int intValue = ((Number) obj3).intValue();
        AppUtilsKt2.checkNotNullParameter(padding, "padding");
        // If bits 1 and 2 (mask 6) are clear, the composer is asked whether padding changed,
        // adding 4 for changed or 2 for same. The body is skipped only when bits 0, 1 and 4 (mask
        // 0x13) read as 18 and the composer allows skipping. For example, flags 16 with unchanged
        // padding give 18 and skip, while changed padding gives 20 & 0x13 = 16 and recomposes.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(padding) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // One fillMaxSize modifier serves the outer Box, the Column and the message Box.
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(fillMaxSize, padding);
            MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(LayoutTokens.boxAlignment, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposeModifiers.materialize(composer, paddedModifier);
            ComposeHelpers.instance.getClass();
            Function0 constructor = NodeSetters.constructor;
            // Every node in this method follows one pattern: create it when inserting into a new
            // composition, otherwise reuse the existing node. Then set the measure policy, locals,
            // key hash and modifier on it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            NodeUpdater.set(composer, setLocals, localMap);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs from
            // the current one.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, boxModifier);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // Fixed-key replace groups keep each branch's remembered slots apart, so switching
            // branches never reads values stored by another branch.
            composer.startReplaceGroup(1230570038);
            List entries = SearchScreen.entries;
            boolean visible = (Boolean) this.contentVisible.getValue();
            // Sentinel returned by rememberedValue when nothing is stored yet. Every cached
            // callback below checks against it.
            EmptyMarker empty = ThemeDefaults2.defaultSpacing;
            SessionListViewModel viewModel = this.viewModel;
            AnimationSequence animation = this.animation;
            MutableState searchActive = this.searchActive;
            MutableState isSelecting = this.isSelecting;
            boolean searchEnabled = this.searchEnabled;
            List sessions = this.sessions;
            CoroutineScope scope = this.scope;
            UnaryFunction onResult = this.onResult;
            LazyListState listState = this.listState;
            MutableState query = this.query;
            MutableState selectedIds = this.selectedIds;
            // Every path assigns these three locals, which Java's definite-assignment rule
            // demands. Each path sets them to isSelecting, selectedIds and query respectively.
            State selectingState;
            State selectionState;
            State queryState;
            // A hidden content area still leaves the overlay and the bars below active.
            if (visible) {
                MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, LayoutTokens.columnAlignment, composer, 0);
                int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposeModifiers.materialize(composer, fillMaxSize);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setPolicy, columnPolicy);
                NodeUpdater.set(composer, setLocals, columnLocals);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), columnKeyHash)) {
                    KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, columnModifier);
                composer.startReplaceGroup(-1768703219);
                // The header's first action is created once and kept, since its constructor
                // captures only a constant.
                Object headerAction = composer.rememberedValue();
                if (headerAction == empty) {
                    headerAction = new SimpleLambda(15);
                    composer.updateRememberedValue(headerAction);
                }
                Thunk noOpAction = (Thunk) headerAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1768701905);
                Thunk onHeaderClick = this.onHeaderClick;
                boolean headerChanged = composer.changed(onHeaderClick);
                UnaryFunction onHeaderResult = this.onHeaderResult;
                boolean headerInvalid = headerChanged | composer.changed(onHeaderResult);
                Object headerCallback = composer.rememberedValue();
                // Rebuilt when onHeaderClick or onHeaderResult changes, so the header never calls
                // a stale pair.
                if (headerInvalid || headerCallback == empty) {
                    headerCallback = new CombinedAction(onHeaderClick, onHeaderResult);
                    composer.updateRememberedValue(headerCallback);
                }
                Thunk headerClick = (Thunk) headerCallback;
                composer.endReplaceGroup();
                HeaderViews.header(false, noOpAction, headerClick, null, composer, 54);
                // Empty list: show a no-results message, show the empty-state content, or show
                // nothing.
                if (sessions.isEmpty()) {
                    composer.startReplaceGroup(1005203326);
                    // The message needs an active search and a non-blank query. An active search
                    // with query "  " falls through to the showEmptyState check.
                    if ((Boolean) searchActive.getValue() && !StringChecks.isBlank((String) query.getValue())) {
                        composer.startReplaceGroup(1005211789);
                        MeasurePolicy messagePolicy = BoxPolicies.measurePolicy(LayoutTokens.messageAlignment, false);
                        int messageKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap messageLocals = composer.getCurrentCompositionLocalMap();
                        Modifier messageModifier = ComposeModifiers.materialize(composer, fillMaxSize);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, messagePolicy);
                        NodeUpdater.set(composer, setLocals, messageLocals);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), messageKeyHash)) {
                            KeyHashes.update(messageKeyHash, composer, messageKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, messageModifier);
                        // The current query text is formatted into the no-results string resource.
                        String message = StringResources.format(com.priviren.app.R.string.search_no_results,
                                new Object[]{(String) query.getValue()}, composer);
                        TextStyle style = ((Typography) composer.consume(TypographyLocal.current)).body;
                        // Drawn with the theme's body text style and secondaryText color, both
                        // read from composition locals.
                        TextViews.text(message, null, ((ColorScheme) composer.consume(ColorLocal.current)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, style, composer, 0, 0, 65530);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if ((Boolean) this.showEmptyState.getValue()) {
                        composer.startReplaceGroup(1005825496);
                        composer.startReplaceGroup(-1768626589);
                        // changedInstance compares scope and viewModel as objects, and changed
                        // compares onResult. Any difference rebuilds the empty-state action.
                        boolean actionInvalid = composer.changedInstance(scope) | composer.changedInstance(viewModel) | composer.changed(onResult);
                        Object emptyAction = composer.rememberedValue();
                        if (actionInvalid || emptyAction == empty) {
                            emptyAction = new ScopeActionLambda(scope, viewModel, onResult, 1);
                            composer.updateRememberedValue(emptyAction);
                        }
                        Thunk onEmptyAction = (Thunk) emptyAction;
                        composer.endReplaceGroup();
                        // The empty-state content's modifier is tied to the shared animation
                        // sequence.
                        Modifier emptyModifier = ComposeModifiers.withAnimation(modifier, animation, 0);
                        boolean secondaryFlag = this.secondaryFlag;
                        EmptyStates.content(searchEnabled, this.primaryFlag, secondaryFlag, this.onPrimaryAction, this.onSecondaryAction, onEmptyAction, emptyModifier, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // The empty group is still started and ended, so the group layout looks
                        // the same whichever case runs.
                        composer.startReplaceGroup(1007608151);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    selectingState = isSelecting;
                    selectionState = selectedIds;
                    queryState = query;
                } else {
                    composer.startReplaceGroup(1008083691);
                    // Only the bottom inset is set, to 96; the other sides stay at 0.
                    FixedInsets listPadding = UiCalls.paddingValues(0.0F, 0.0F, 0.0F, 96, 7);
                    composer.startReplaceGroup(-1768581503);
                    MutableState expandedItem = this.expandedItem;
                    // Any change in the listed states, callbacks, objects or lists rebuilds
                    // ListItemsBuilder, so the list never renders with stale captured values.
                    boolean invalid = composer.changed(expandedItem) | composer.changed(searchActive) | composer.changed(query) | composer.changed(animation) | composer.changed(isSelecting) | composer.changed(selectedIds);
                    UnaryFunction onOpenSession = this.onOpenSession;
                    boolean invalidWithOpen = invalid | composer.changed(onOpenSession) | composer.changedInstance(viewModel);
                    Context context = this.context;
                    boolean invalidWithContext = invalidWithOpen | composer.changedInstance(context);
                    ChatRepository repository = this.repository;
                    boolean invalidWithRepository = invalidWithContext | composer.changedInstance(repository) | composer.changedInstance(scope);
                    MutableState dialogState = this.dialogState;
                    boolean invalidWithDialog = invalidWithRepository | composer.changed(dialogState);
                    MutableState menuState = this.menuState;
                    boolean invalidWithMenu = invalidWithDialog | composer.changed(menuState);
                    String currentId = this.currentId;
                    boolean invalidWithId = invalidWithMenu | composer.changed(currentId);
                    List primaryItems = this.primaryItems;
                    boolean invalidWithPrimary = invalidWithId | composer.changedInstance(primaryItems);
                    List secondaryItems = this.secondaryItems;
                    boolean invalidWithLists = invalidWithPrimary | composer.changedInstance(secondaryItems) | composer.changed(onResult) | composer.changedInstance(sessions);
                    List extraItems = this.extraItems;
                    boolean invalidWithExtra = invalidWithLists | composer.changedInstance(extraItems);
                    Object listContent = composer.rememberedValue();
                    if (invalidWithExtra || listContent == empty) {
                        MutableState shareTarget = this.shareTarget;
                        MutableState exportTarget = this.exportTarget;
                        MutableState renameTarget = this.renameTarget;
                        MutableState deleteTarget = this.deleteTarget;
                        MutableState moveTarget = this.moveTarget;
                        MutableState infoTarget = this.infoTarget;
                        MutableState folderTarget = this.folderTarget;
                        // The builder receives every list input plus the rename, delete, move,
                        // share, export, info and folder target states it can write.
                        listContent = new ListItemsBuilder(primaryItems, secondaryItems, extraItems, expandedItem, animation, searchActive, query, onOpenSession, viewModel, context, repository, scope, currentId, isSelecting, selectedIds, renameTarget, deleteTarget,
                                moveTarget, dialogState, menuState, onResult, shareTarget, exportTarget, infoTarget, folderTarget, sessions);
                        composer.updateRememberedValue(listContent);
                    }
                    UnaryFunction listBuilder = (UnaryFunction) listContent;
                    composer.endReplaceGroup();
                    selectionState = selectedIds;
                    selectingState = isSelecting;
                    queryState = query;
                    // The lazy column scrolls through the shared listState, so the scroll position
                    // survives recomposition.
                    LazyLists.column(fillMaxSize, listState, listPadding, false, null, null, null, false, null, listBuilder, composer, 390, 504);
                    composer.endReplaceGroup();
                }
                // Closes the Column node opened above.
                composer.endNode();
            } else {
                selectionState = selectedIds;
                queryState = query;
                selectingState = isSelecting;
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1231136951);
            composer.startReplaceGroup(-1768129249);
            // Remembered once per composition position. It holds the most recent non-null folder
            // request.
            Object lastRequest = composer.rememberedValue();
            if (lastRequest == empty) {
                lastRequest = ResultKt.mutableStateOf(null);
                composer.updateRememberedValue(lastRequest);
            }
            MutableState lastRequestState = (MutableState) lastRequest;
            composer.endReplaceGroup();
            State folderRequest = this.folderRequest;
            FolderRequest value = (FolderRequest) folderRequest.getValue();
            // Null values are not copied, so the remembered request survives after folderRequest
            // clears.
            if (value != null) {
                lastRequestState.setValue(value);
            }
            // Keeps the last request shown while the exit animation runs
            FolderRequest shownRequest = (FolderRequest) lastRequestState.getValue();
            // Visibility follows the live value, while the content below reads the remembered one.
            boolean requestVisible = (FolderRequest) folderRequest.getValue() != null;
            // Entry combines an offset animation, driven by a remembered LambdaFunction(10), with
            // a fade starting from 0. Both use timed(200, 0, null, 6) specs.
            TimedSpec enterTiming = ActionParser.timed(200, 0, null, 6);
            composer.startReplaceGroup(-1768120206);
            Object enterOffset = composer.rememberedValue();
            if (enterOffset == empty) {
                // Created only once and kept, since it captures nothing from this screen.
                enterOffset = new LambdaFunction(10);
                composer.updateRememberedValue(enterOffset);
            }
            UnaryFunction enterOffsetFunction = (UnaryFunction) enterOffset;
            composer.endReplaceGroup();
            Density none = TransitionSpecs.none;
            PackedLongMapper enterMapper = new PackedLongMapper(6, enterOffsetFunction);
            Object enterDefault = EnterTransitionSpec.NONE;
            AnimatedValueSpec enterSpec = new AnimatedValueSpec(enterTiming, enterMapper);
            TransitionData enterData = new TransitionData(null, enterSpec, null, null, false, null, 61);
            EnterTransitionSpec enter = new EnterTransitionSpec(enterData).withSpec(TransitionSpecs.fadeSpec(ActionParser.timed(200, 0, null, 6), 0.0F, 2));
            TimedSpec exitTiming = ActionParser.timed(200, 0, null, 6);
            composer.startReplaceGroup(-1768117390);
            Object exitOffset = composer.rememberedValue();
            if (exitOffset == empty) {
                exitOffset = new LambdaFunction(11);
                composer.updateRememberedValue(exitOffset);
            }
            UnaryFunction exitOffsetFunction = (UnaryFunction) exitOffset;
            composer.endReplaceGroup();
            // Exit pairs an offset animation from LambdaFunction(11) with a size spec, using the
            // same timing arguments as entry.
            PackedLongMapper exitMapper = new PackedLongMapper(8, exitOffsetFunction);
            Object exitDefault = ExitTransitionSpec.NONE;
            AnimatedValueSpec exitSpec = new AnimatedValueSpec(exitTiming, exitMapper);
            TransitionData exitData = new TransitionData(null, exitSpec, null, null, false, null, 61);
            ExitTransitionSpec exit = new ExitTransitionSpec(exitData).withSpec(TransitionSpecs.sizeSpec(ActionParser.timed(200, 0, null, 6), 2));
            // The overlay sits at the center alignment of the outer Box.
            Modifier requestModifier = boxScope.align(modifier, LayoutTokens.centerAlignment);
            Map folderMap = this.folderMap;
            // SettingsLambda receives shownRequest rather than the live value, plus the folder
            // map, scope, listState and view model it needs.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(requestVisible, requestModifier, enter, exit, null,
                    ActionParser.rememberComposableLambda(-88534654, new SettingsLambda(shownRequest, folderMap, scope, listState, viewModel, 20), composer), composer, 200064, 16);
            composer.endReplaceGroup();
            // The selection bar takes precedence: while selecting, no search bar is shown at all.
            boolean selecting = (Boolean) selectingState.getValue();
            AlignmentValue barAlignment = LayoutTokens.barAlignment;
            if (selecting) {
                composer.startReplaceGroup(-485272267);
                // The bar's count is the size of the current set; three selected ids show 3.
                int selectedCount = ((Set) selectionState.getValue()).size();
                composer.startReplaceGroup(1231277858);
                boolean closeInvalid = composer.changed(isSelecting) | composer.changed(selectedIds);
                Object closeAction = composer.rememberedValue();
                if (closeInvalid || closeAction == empty) {
                    // Closing ends selection mode and swaps in a new empty HashSet rather than
                    // emptying the old set, so the state's value itself changes.
                    closeAction = new Thunk() {
                        public Object invoke() {
                            isSelecting.setValue(false);
                            selectedIds.setValue(new HashSet());
                            return Unit.INSTANCE;
                        }
                    };
                    composer.updateRememberedValue(closeAction);
                }
                Thunk onClose = (Thunk) closeAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1231279578);
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object deleteAction = composer.rememberedValue();
                if (viewModelChanged || deleteAction == empty) {
                    // Rebuilt only when the view model instance changes.
                    deleteAction = new ViewModelAction(viewModel, 6);
                    composer.updateRememberedValue(deleteAction);
                }
                Thunk onDelete = (Thunk) deleteAction;
                // The select-all action is created only when nothing is remembered in its slot. It
                // captures selectAllState.
                Object selectAllAction = GroupHelpers.nextGroup(1231282091, composer, false);
                if (selectAllAction == empty) {
                    MutableState selectAllState = this.selectAllState;
                    selectAllAction = new StateAction(selectAllState, 22);
                    composer.updateRememberedValue(selectAllAction);
                }
                Thunk onSelectAll = (Thunk) selectAllAction;
                composer.endReplaceGroup();
                // The bar is drawn at barAlignment inside a graphics layer driven by the animation
                // sequence.
                SearchScreen.selectionBar(selectedCount, onClose, onDelete, onSelectAll, boxScope.align(androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, new AnimationLayerBlock(animation, 1)), barAlignment), composer, 3120);
                composer.endReplaceGroup();
            } else if (searchEnabled && (!sessions.isEmpty() || (Boolean) searchActive.getValue())) {
                composer.startReplaceGroup(-484549502);
                boolean active = (Boolean) searchActive.getValue();
                String queryText = (String) queryState.getValue();
                boolean filtering = (Boolean) this.filterActive.getValue();
                boolean hasContent = !sessions.isEmpty() || (Boolean) searchActive.getValue();
                composer.startReplaceGroup(1231317180);
                boolean submitInvalid = composer.changedInstance(scope) | composer.changedInstance(viewModel) | composer.changed(onResult);
                Object submit = composer.rememberedValue();
                if (submitInvalid || submit == empty) {
                    submit = new ScopeActionLambda(scope, viewModel, onResult, 0);
                    composer.updateRememberedValue(submit);
                }
                Thunk onSubmit = (Thunk) submit;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1231326264);
                boolean selectInvalid = composer.changedInstance(scope) | composer.changedInstance(viewModel) | composer.changed(onResult);
                Object select = composer.rememberedValue();
                if (selectInvalid || select == empty) {
                    // The selection callback captures scope, view model and onResult, and is
                    // rebuilt when any of them changes.
                    select = new ScopedCallback(4, scope, viewModel, onResult, false);
                    composer.updateRememberedValue(select);
                }
                UnaryFunction onSelect = (UnaryFunction) select;
                composer.endReplaceGroup();
                // The search bar's list comes from the current UiStateSnapshot's entries.
                List suggestions = ((UiStateSnapshot) this.uiState.getValue()).entries;
                composer.startReplaceGroup(1231338126);
                boolean toggleInvalid = composer.changed(searchActive) | composer.changedInstance(viewModel);
                Object toggle = composer.rememberedValue();
                if (toggleInvalid || toggle == empty) {
                    // The toggle captures the view model and searchActive and is rebuilt when
                    // either changes.
                    toggle = new ViewModelStateAction(viewModel, searchActive, 1);
                    composer.updateRememberedValue(toggle);
                }
                Thunk onToggle = (Thunk) toggle;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1231349552);
                boolean queryInvalid = composer.changedInstance(viewModel);
                Object queryChange = composer.rememberedValue();
                if (queryInvalid || queryChange == empty) {
                    queryChange = new ViewModelCallback(viewModel, 1);
                    composer.updateRememberedValue(queryChange);
                }
                UnaryFunction onQueryChange = (UnaryFunction) queryChange;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1231352091);
                boolean clearInvalid = composer.changedInstance(viewModel);
                Object clear = composer.rememberedValue();
                if (clearInvalid || clear == empty) {
                    clear = new ViewModelAction(viewModel, 5);
                    composer.updateRememberedValue(clear);
                }
                Thunk onClear = (Thunk) clear;
                composer.endReplaceGroup();
                // Uses the same alignment and animation layer as the selection bar, so both bars
                // appear in the same place.
                Modifier barModifier = boxScope.align(androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, new AnimationLayerBlock(animation, 1)), barAlignment);
                SearchScreen.searchBar(this.compactSearch, active, queryText, filtering, hasContent, onSubmit, onSelect, suggestions, onToggle, onQueryChange, onClear, barModifier, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the group layout the same when neither bar is shown.
                composer.startReplaceGroup(-482408394);
                composer.endReplaceGroup();
            }
            // Closes the outer Box node.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds one run of rows for list and advances the shared counter by the list's size. The old
     * counter value becomes this run's starting index. For example, a counter at 5 and a list of 3
     * give start 5 and leave the counter at 8, so the next run starts at 8. Here selectedIds is a
     * plain HashSet rather than a state.
     */
    public static final void populateItems(LazyListScope lazyListScope, MutableInt counter, AnimationSequence animation, MutableState expandedItem, MutableState searchActive, UnaryFunction onOpenSession, SessionListViewModel viewModel, Context context, ChatRepository repository, CoroutineScope scope, HashSet selectedIds, String currentId, MutableState renameTarget, MutableState deleteTarget, MutableState moveTarget, MutableState dialogState, MutableState menuState, MutableState shareTarget, MutableState exportTarget, List list, boolean z) {
        int start = counter.value;
        counter.value = list.size() + start;
        MultiFunctionDispatcher multiFunctionDispatcher = new MultiFunctionDispatcher(1);
        int size = list.size();
        // Row keys come from a CancelHandler over the list and a dispatcher, and ItemTypeFunction
        // supplies each row's content type from the same list.
        CancelHandler keys = new CancelHandler(multiFunctionDispatcher, 13, list);
        ItemTypeFunction itemTypeFunction = new ItemTypeFunction(0, list);
        SessionItemContent content = new SessionItemContent(list, start, z, list, animation, expandedItem, searchActive, onOpenSession, viewModel, context, repository, scope, selectedIds, currentId, renameTarget, deleteTarget, moveTarget, dialogState, menuState, shareTarget, exportTarget);
        // Each row is drawn by SessionItemContent, wrapped in a ComposableLambdaImpl with a fixed
        // key.
        lazyListScope.items(size, keys, itemTypeFunction, new ComposableLambdaImpl(2039820996, true, content));
    }
}
