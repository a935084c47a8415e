/*
 * Builds an adaptive list-detail screen: listDetailScreen passes repository-backed list and chat
 * panes into listDetailPane, which uses isExpandedLayout to choose between a side-by-side layout
 * and a compact one that shows one pane at a time. listDetailPane keeps the selected item key in
 * saveable state and seeds a three-pane navigator's back stack from it. It also reads the list
 * pane's width and collapsed flag from the "ui_prefs" SharedPreferences. Expanded layouts get a
 * drag handle that resizes the list pane. Compact layouts get an optional floating pane drawn over
 * the scaffold and a back handler. listPaneDivider draws a full-size surface around a status
 * lambda.
 */
package app.core;
import androidx.navigation.NavHostController;
import com.priviren.app.compose.UiCalls;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.ScaffoldDefaults;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.PointerIcon;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.adaptive.layout.PaneMotion;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntRect;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt;
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole;
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldDestinationItem;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.input.pointer.PointerIconKt;
import androidx.compose.ui.input.pointer.PointerIcon_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import androidx.window.core.layout.WindowSizeClass;
import androidx.window.core.layout.WindowWidthSizeClass;
import com.priviren.app.compose.AdaptiveCalls;
import com.priviren.app.compose.DpCalls;
import kotlinx.coroutines.CoroutineScope;

public abstract class ListDetailScreenKt {
    public static final float ListPaneMinWidth = 64;
    /**
     * Also used as the width in dp of the drag handle drawn on the list pane's edge.
     */
    public static final float ListPaneSpacing = 24;

    /**
     * str is the initial detail key, or null for none. floatingPane may be null and is drawn only
     * in compact layouts. flags carries the caller's change bits, three per parameter from bit 1
     * upward, with bit 0 forcing recomposition.
     */
    public static final void listDetailPane(String str, ComposableLambda listPane, Function4 floatingPane,
            ComposableLambda detailPane, Composer composer, int flags) {
        boolean collapsedSetting = false;
        composer.startRestartGroup(-869694992);
        int dirty;
        // Bit 4 (changed) or bit 2 (same) records whether str differs from the last composition;
        // if the caller already filled this slot, no check is made here.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedInstance(listPane) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(floatingPane) ? 256 : 128;
        }
        int dirty2 = (flags & 0xc00) == 0 ? dirty | (composer.changedInstance(detailPane) ? 2048 : 1024) : dirty;
        // 0x493 keeps one bit per parameter plus bit 0. It equals 1170 only when all four
        // parameters reported same and nothing forces recomposition, so the whole body is skipped.
        if ((dirty2 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Computed once and reused for the directive, the back handler, the drag handle and
            // the floating pane below.
            boolean expanded = isExpandedLayout(composer);
            Object[] floatingInputs = new Object[0];
            composer.startReplaceableGroup(348536407);
            // Each remember block here reads the slot. It rebuilds and stores the value when a key
            // changed or when the slot still holds Composers.EMPTY, which is the case on first
            // composition.
            Object floatingValue = composer.rememberedValue();
            Object empty = Composers.EMPTY;
            if (floatingValue == empty) {
                floatingValue = new ProviderTask(25);
                composer.updateRememberedValue(floatingValue);
            }
            Thunk floatingInit = (Thunk) floatingValue;
            composer.endReplaceGroup();
            // The visibility of the floating pane is saveable state, initialised through the
            // remembered ProviderTask.
            MutableState floatingVisible = (MutableState) ComposeSupport.rememberSaveableArray(floatingInputs,
                    floatingInit, composer, 48);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(348548908);
            // The preferences object is fetched again whenever the Context instance changes.
            boolean contextChanged = composer.changed(context);
            Object prefsValue = composer.rememberedValue();
            if (contextChanged || prefsValue == empty) {
                prefsValue = context.getSharedPreferences("ui_prefs", 0);
                composer.updateRememberedValue(prefsValue);
            }
            SharedPreferences preferences = (SharedPreferences) prefsValue;
            composer.endReplaceGroup();
            composer.startReplaceableGroup(348566749);
            ProvidableCompositionLocal densityLocal = CompositionLocalsKt.getLocalDensity();
            // currentWindowSize packs the width into the upper 32 bits, so the shift extracts the
            // width in pixels before it is converted to dp.
            float windowWidthDp = DpCalls.toDp((Density) composer.consume(densityLocal),
                    (int) (WindowAdaptiveInfoKt.currentWindowSize(composer, 0) >> 32));
            composer.endReplaceGroup();
            composer.startReplaceableGroup(348569856);
            // Keyed on the window width, so a resize re-reads the stored width and replaces the
            // current width state.
            boolean widthChanged = composer.changed(windowWidthDp);
            Object widthValue = composer.rememberedValue();
            if (widthChanged || widthValue == empty) {
                // Saved width, or 28% of the window, kept within 340..500 dp
                float storedWidth = Ranges.coerceIn(preferences.getFloat("tablet_list_pane_width_dp",
                        Ranges.coerceIn(windowWidthDp * 0.28F, 340.0F, 500.0F)), 340.0F, 500.0F);
                // With no saved value, a 1600 dp window gives 1600 × 0.28 = 448 dp. A 2000 dp
                // window gives 560 dp, which is clamped to 500. A saved 300 dp becomes 340.
                widthValue = ComposeSupport.mutableStateOf(DpCalls.box(storedWidth));
                composer.updateRememberedValue(widthValue);
            }
            MutableState listPaneWidth = (MutableState) widthValue;
            composer.endReplaceGroup();
            Object[] selectionInputs = new Object[0];
            composer.startReplaceableGroup(348587618);
            // (dirty2 & 0xe) == 4 means str reported changed. In that case a fresh StringSupplier
            // capturing the new key is remembered as the selection initializer.
            int strChanged = (dirty2 & 0xe) == 4 ? 1 : 0;
            Object selectionValue = composer.rememberedValue();
            if (strChanged != 0 || selectionValue == empty) {
                selectionValue = new StringSupplier(str, 0);
                composer.updateRememberedValue(selectionValue);
            }
            Thunk selectionInit = (Thunk) selectionValue;
            composer.endReplaceGroup();
            MutableState selectedItem = (MutableState) ComposeSupport.rememberSaveableArray(selectionInputs,
                    selectionInit, composer, 0);
            composer.startReplaceableGroup(348637544);
            Object collapsedValue = composer.rememberedValue();
            // Only evaluated while the slot is empty, so later changes to str do not recompute the
            // collapsed flag.
            if (collapsedValue == empty) {
                // The list pane stays collapsed only while an item is open
                boolean storedCollapsed = preferences.getBoolean("tablet_list_pane_collapsed", false);
                if (storedCollapsed && str != null) {
                    collapsedSetting = true;
                }
                // The flag is written back only on a mismatch. For example, stored true with str
                // null gives collapsedSetting false, which is saved, so a stale collapsed flag is
                // cleared when the screen opens without a selection.
                if (storedCollapsed != collapsedSetting) {
                    preferences.edit().putBoolean("tablet_list_pane_collapsed", collapsedSetting).apply();
                }
                collapsedValue = Strings.rememberBooleanState(collapsedSetting, composer);
            }
            MutableState collapsed = (MutableState) collapsedValue;
            composer.endReplaceGroup();
            // The target is 0 dp while collapsed, so collapsing and expanding animate between 0
            // and the saved width. The animated value, not the target, feeds the directive and the
            // drag handle.
            State animatedWidth = DpCalls.animateDpAsState(
                    isCollapsed(collapsed) ? 0 : ((Dp) listPaneWidth.getValue()).getValue(), null, "listPaneWidth",
                    10, composer, 384);
            float animatedWidthDp = ((Dp) animatedWidth.getValue()).getValue();
            composer.startReplaceableGroup(-1088306960);
            // The directive derived from the current window info is copied with the animated list
            // width, so the scaffold layout follows the animation.
            PaneScaffoldDirective directive = AdaptiveCalls.copy(AdaptiveCalls.calculatePaneScaffoldDirective(
                    WindowAdaptiveInfoKt.currentWindowAdaptiveInfo(false, composer, 0, 0)), 0, 0, animatedWidthDp, 109);
            if (!expanded) {
                // Compact layouts show a single pane at a time
                directive = AdaptiveCalls.copy(directive, 1, 0.0F, 0.0F, 126);
            }
            composer.endReplaceGroup();
            // Keyed by the partition count. When that count changes between expanded and compact,
            // the navigator inside is remembered again with a history rebuilt from the current
            // selection.
            composer.startMovableGroup(348726312, directive.getMaxHorizontalPartitions());
            // The initial back stack is the list destination, plus a detail destination keyed by
            // the selected item when there is one. For example, selection "a" gives [list,
            // detail(a)].
            List history = ListBuilders.create();
            ThreePaneScaffoldRole listRole = ListDetailPaneScaffoldRole.INSTANCE.getList();
            history.add(new ThreePaneScaffoldDestinationItem(listRole, null));
            String selected = (String) selectedItem.getValue();
            if (selected != null) {
                ThreePaneScaffoldRole detailRole = ListDetailPaneScaffoldRole.INSTANCE.getDetail();
                history.add(new ThreePaneScaffoldDestinationItem(detailRole, selected));
            }
            List initialHistory = ListBuilders.build(history);
            ThreePaneScaffoldNavigator navigator = ThreePaneScaffoldNavigatorKt.rememberListDetailPaneScaffoldNavigator(
                    directive, null, true, initialHistory, composer, 0, 2);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = Effects.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // detailKey is the content key of the current destination only when that destination
            // is the detail pane. A list destination, or no destination at all, gives null.
            ThreePaneScaffoldDestinationItem current = navigator.getCurrentDestination();
            String detailKey;
            if (current != null) {
                ThreePaneScaffoldRole detailRole = ListDetailPaneScaffoldRole.INSTANCE.getDetail();
                if (current.getPane() != detailRole) {
                    current = null;
                }
                if (current != null) {
                    detailKey = (String) current.getContentKey();
                } else {
                    detailKey = null;
                }
            } else {
                detailKey = null;
            }
            if (!expanded) {
                // Back is intercepted only while the floating pane is visible and no detail is
                // open; otherwise the handler is disabled.
                boolean backEnabled = (Boolean) floatingVisible.getValue() && detailKey == null;
                composer.startReplaceableGroup(348757650);
                boolean floatingChanged = composer.changed(floatingVisible);
                Object backValue = composer.rememberedValue();
                if (floatingChanged || backValue == empty) {
                    backValue = new FloatingToggle(floatingVisible, 29);
                    composer.updateRememberedValue(backValue);
                }
                Thunk onBack = (Thunk) backValue;
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(backEnabled, onBack, composer, 0, 0);
            }
            composer.startReplaceableGroup(348767763);
            // PaneBackAction is rebuilt whenever the selection state, scope or navigator changes,
            // so it always holds the current instances.
            boolean navigateChanged = composer.changed(selectedItem) | composer.changedInstance(scope)
                    | composer.changed(navigator);
            Object navigateValue = composer.rememberedValue();
            if (navigateChanged || navigateValue == empty) {
                navigateValue = new PaneBackAction(scope, selectedItem, navigator, 0);
                composer.updateRememberedValue(navigateValue);
            }
            Thunk navigateBack = (Thunk) navigateValue;
            composer.endReplaceGroup();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            composer.startReplaceableGroup(348848517);
            boolean navigateBackChanged = composer.changed(navigateBack);
            Object keyValue = composer.rememberedValue();
            // onPreviewKeyEvent on the root box hands key events to KeyEventCallback, wrapping
            // navigateBack, before any child sees them.
            if (navigateBackChanged || keyValue == empty) {
                keyValue = new KeyEventCallback(1, navigateBack);
                composer.updateRememberedValue(keyValue);
            }
            UnaryFunction onKeyEvent = (UnaryFunction) keyValue;
            composer.endReplaceGroup();
            Modifier rootModifier = KeyInputModifierKt.onPreviewKeyEvent(fillMaxSize, onKeyEvent);
            Alignment topStart = Alignments.TOP_START;
            // The root Box layout node is built by hand. A node is created while inserting and
            // reused otherwise. The composite-key hash is set only when the node is new or the
            // hash differs.
            MeasurePolicy boxPolicy = Boxes.measurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            Function0 constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composer, setLocals, locals);
            Function2 setHash = NodeSetters.SET_HASH;
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.updateHashCode(hashCode, composer, hashCode, setHash);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, materialized);
            // The first lambda captures the animated width, listPane, the detail key, the
            // selection, the navigator and the floating pane state. The second captures the
            // collapsed flag, the preferences, detailPane and navigateBack.
            AdaptiveCalls.navigableListDetailPaneScaffold(navigator,
                    ComposableLambdas.rememberComposableLambda(1183689537, new PaneScaffoldLambda(expanded, animatedWidth,
                            listPane, detailKey, selectedItem, scope, navigator, floatingPane, floatingVisible), composer),
                    ComposableLambdas.rememberComposableLambda(-1910136416, new ListDetailLambda(navigator, expanded,
                            collapsed, preferences, detailPane, selectedItem, scope, navigateBack, 1), composer),
                    composer, 432);
            composer.startReplaceableGroup(1264460702);
            // Emitted after the scaffold inside the same box, so the handle is drawn on top of the
            // panes. It is absent while the pane is collapsed.
            if (expanded && !(Boolean) collapsed.getValue()) {
                // Drag handle on the edge of the list pane to resize it
                Density density = (Density) composer.consume(densityLocal);
                Modifier fullHeight = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifier, 1.0F);
                float paneWidth = ((Dp) animatedWidth.getValue()).getValue();
                float handleWidth = ListDetailScreenKt.ListPaneSpacing;
                // Offsetting by paneWidth − 12 centres the 24 dp handle on the pane's edge. For
                // example, a 360 dp pane gives a handle spanning 348 to 372 dp.
                Modifier handle = UiCalls.width(
                        UiCalls.offset(fullHeight, paneWidth - handleWidth / 2, 0.0F, 2),
                        handleWidth);
                // A system pointer icon is shown while a mouse hovers over the handle.
                PointerIcon systemIcon = PointerIcon.getSystemIcon(context, 1014);
                Modifier hoverHandle = PointerIconKt.pointerHoverIcon(handle, PointerIcon_androidKt.PointerIcon(systemIcon), false);
                Orientation orientation = Orientation.Horizontal;
                composer.startReplaceableGroup(1264489733);
                // The delta handler is rebuilt when the width state or the density changes, so it
                // always holds the current ones.
                boolean dragChanged = composer.changed(listPaneWidth) | composer.changed(density);
                Object deltaValue = composer.rememberedValue();
                if (dragChanged || deltaValue == empty) {
                    deltaValue = new ZoomStateLambda(density, listPaneWidth, 0);
                    composer.updateRememberedValue(deltaValue);
                }
                UnaryFunction onDelta = (UnaryFunction) deltaValue;
                composer.endReplaceGroup();
                DraggableState dragState = DraggableKt.rememberDraggableState(onDelta, composer, 0);
                composer.startReplaceableGroup(1264516671);
                // The drag-stop worker receives the preferences and the width state, and is
                // rebuilt if either changes.
                boolean stopChanged = composer.changedInstance(preferences) | composer.changed(listPaneWidth);
                Object stopValue = composer.rememberedValue();
                if (stopChanged || stopValue == empty) {
                    stopValue = new SuspendWorker(preferences, listPaneWidth, null, 1);
                    composer.updateRememberedValue(stopValue);
                }
                Function3 onDragStopped = (Function3) stopValue;
                composer.endReplaceGroup();
                BoxKt.Box(UiCalls.draggable(hoverHandle, dragState, orientation, false, null, false, onDragStopped,
                        false, 188), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceableGroup(1264530801);
            // The floating pane is composed only in compact layouts and only when the caller
            // supplied one.
            if (!expanded && floatingPane != null) {
                composer.startReplaceableGroup(1264535804);
                Modifier floatingModifier;
                // While hidden, the pane stays composed and only its layout is replaced by the
                // CollapsedLayout measure, so its composition state is kept. While visible, the
                // plain modifier is used.
                if ((Boolean) floatingVisible.getValue()) {
                    floatingModifier = modifier;
                } else {
                    composer.startReplaceableGroup(1264545574);
                    Object layoutValue = composer.rememberedValue();
                    if (layoutValue == empty) {
                        layoutValue = new CollapsedLayout(0);
                        composer.updateRememberedValue(layoutValue);
                    }
                    TripleFunction measure = (TripleFunction) layoutValue;
                    composer.endReplaceGroup();
                    floatingModifier = androidx.compose.ui.layout.LayoutModifierKt.layout(modifier, measure);
                }
                composer.endReplaceGroup();
                Modifier floatingBox = fillMaxSize.then(floatingModifier);
                MeasurePolicy floatingPolicy = Boxes.measurePolicy(topStart, false);
                int floatingHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap floatingLocals = composer.getCurrentCompositionLocalMap();
                Modifier floatingMaterialized = ComposedModifierKt.materializeModifier(composer, floatingBox);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, floatingPolicy);
                NodeUpdater.set(composer, setLocals, floatingLocals);
                if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), floatingHash)) {
                    ComposerUtils.updateHashCode(floatingHash, composer, floatingHash, setHash);
                }
                NodeUpdater.set(composer, setModifier, floatingMaterialized);
                composer.startReplaceableGroup(-1755514385);
                boolean visibleChanged = composer.changed(floatingVisible);
                Object toggleValue = composer.rememberedValue();
                if (visibleChanged || toggleValue == empty) {
                    // The toggle callback handed to the floating pane is a StateSetterAction over
                    // floatingVisible.
                    toggleValue = new StateSetterAction(floatingVisible, 0);
                    composer.updateRememberedValue(toggleValue);
                }
                Thunk onToggle = (Thunk) toggleValue;
                composer.endReplaceGroup();
                composer.startReplaceableGroup(-1755512811);
                boolean selectChanged = composer.changed(selectedItem) | composer.changedInstance(scope)
                        | composer.changed(navigator);
                Object selectValue = composer.rememberedValue();
                if (selectChanged || selectValue == empty) {
                    // The selection callback uses the same keys as navigateBack, so it holds the
                    // current selection state, scope and navigator.
                    selectValue = new ListDetailSelection(scope, selectedItem, navigator, 0);
                    composer.updateRememberedValue(selectValue);
                }
                UnaryFunction onSelect = (UnaryFunction) selectValue;
                composer.endReplaceGroup();
                // dirty2 & 0x380 keeps only the change bits recorded for floatingPane when
                // invoking it with the toggle and selection callbacks.
                floatingPane.invoke(onToggle, onSelect, composer, dirty2 & 0x380);
                composer.endNode();
            }
            // Closes the groups still open from the branch above.
            BackupUtils.endGroups(composer, false, true, false);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // When invalidated, the restart scope calls listDetailPane again with the same
            // arguments and flags.
            restartScope.updateScope(new ListDetailPaneUpdate(str, listPane, floatingPane, detailPane, flags));
        }
    }

    /**
     * The state must hold a Boolean; a null value would fail when unboxed.
     */
    public static final boolean isCollapsed(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Nine parameters each take three change bits in flags, starting at bit 1, in declaration
     * order.
     */
    public static final void listDetailScreen(String str, NavHostController navController, ChatRepository chatRepository,
            SettingsStore settingsStore, FileCacheStore fileCache, EventBus eventBus, ReflectionDao reflectionDao,
            BotRepository teamBotRepository, TeamRepository teamRepository, Composer composer, int flags) {
        composer.startRestartGroup(1439552821);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedInstance(navController) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            // Bit 0x200 selects identity comparison (changedInstance) instead of equals (changed)
            // for chatRepository. Bit 0x8000000 does the same for teamRepository.
            dirty |= ((flags & 0x200) == 0 ? composer.changed(chatRepository) : composer.changedInstance(chatRepository))
                    ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(settingsStore) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(fileCache) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= composer.changedInstance(eventBus) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= composer.changedInstance(reflectionDao) ? 1048576 : 524288;
        }
        if ((0xc00000 & flags) == 0) {
            dirty |= composer.changedInstance(teamBotRepository) ? 8388608 : 4194304;
        }
        int dirty2 = (0x6000000 & flags) == 0 ? dirty | (((0x8000000 & flags) == 0 ? composer.changed(teamRepository)
                : composer.changedInstance(teamRepository)) ? 67108864 : 33554432) : dirty;
        // 0x2492493 keeps one bit per parameter plus bit 0. It equals 38347922 only when all nine
        // parameters reported same and nothing forces recomposition.
        if ((dirty2 & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-769853605);
            ComposableLambda floatingPane;
            // The floating team pane (TeamTaskListLambda kind 1, whose TeamPanel is in no file) waits in
            // ListDetailScreenKtOther.floatingPane; until it is back the screen has none.
            floatingPane = null;
            composer.endReplaceGroup();
            // The list pane is a SessionPicker and the detail pane a ChatPaneHost. Setting 0xc30
            // makes (flags & 0x30) and (flags & 0xc00) non-zero, so listDetailPane skips its own
            // checks for those two lambdas. floatingPane's slot stays zero and is checked.
            listDetailPane(str, ComposableLambdas.rememberComposableLambda(-262527120,
                    new SessionPicker(chatRepository, settingsStore, navController), composer), floatingPane,
                    ComposableLambdas.rememberComposableLambda(1564237597, new ChatPaneHost(chatRepository,
                            settingsStore, fileCache, eventBus, reflectionDao, teamBotRepository, navController),
                            composer),
                    composer, dirty2 & 0xe | 0xc30);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ListDetailScreenUpdate(str, navController, chatRepository, settingsStore,
                    fileCache, eventBus, reflectionDao, teamBotRepository, teamRepository, flags, 0));
        }
    }

    /**
     * The parameters arrive as flags, composer, onClick, selected. Their change bits use slots 0x6
     * and 0x30.
     */
    public static final void listPaneDivider(int flags, Composer composer, Thunk onClick, boolean selected) {
        composer.startRestartGroup(1020711505);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // The mask 0x13 equals 18 only when both parameters reported same and nothing forces
        // recomposition, so the body is skipped.
        if ((((flags & 0x30) == 0 ? dirty | (composer.changed(selected) ? 32 : 16) : dirty) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A surface filling its bounds wraps a StatusContent lambda that receives selected and
            // onClick.
            SurfaceStyles.ShadowedSurface(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), null, 0L, 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberComposableLambda(1438734358, new StatusContent(selected, 0, onClick),
                            composer),
                    composer, 12582918, 126);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // When invalidated, the restart scope calls the divider again with the same selected
            // flag, flags and onClick.
            restartScope.updateScope(new DispatchingLambda(selected, flags, onClick));
        }
    }

    /**
     * Wrapped in a replaceable group because it reads window info from inside another composable.
     */
    public static final boolean isExpandedLayout(Composer composer) {
        composer.startReplaceableGroup(131022252);
        WindowSizeClass windowSize = WindowAdaptiveInfoKt.currentWindowAdaptiveInfo(false, composer, 0, 0).getWindowSizeClass();
        // True only for the expanded width class together with a minimum height of at least 480
        // dp. A wide window only 430 dp tall therefore counts as compact.
        boolean expanded = windowSize.getWindowWidthSizeClass() == WindowWidthSizeClass.EXPANDED
                && windowSize.getMinHeightDp() >= 480;
        composer.endReplaceGroup();
        return expanded;
    }
}
