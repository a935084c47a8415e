/*
 * Implements a three-argument function whose integer `kind` picks one of several Compose UI
 * bodies: top-bar selection actions, a lazy list item, settings sections, a server list, a
 * dropdown menu and a storage session list. The four captured fields `primary`, `secondary`,
 * `state` and `callback` are plain Objects, and each branch casts them to the types it needs, so a
 * kind only works with values built for it. Every branch takes a scope receiver, the Composer and
 * a `changed` bit mask, and may skip its body when Compose says nothing changed. Click handlers
 * are remembered in replace groups and rebuilt only when the values they capture change. Kinds not
 * handled here throw.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.text.TextRange;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import com.priviren.app.compose.UiCalls;

/**
 * One instance serves one kind for its whole life, because every field is final and set once by a
 * constructor.
 */
public final class SettingsLambda4 implements TripleFunction {
    /**
     * Selects the branch in invoke. Only 0, 1, 2, 5, 8, 14, 16 and 17 are handled; any other value
     * reaches the default case and throws IllegalStateException.
     */
    public final int kind;
    /**
     * The meaning of this field and the next three depends on the kind; for example, `primary` is
     * a close callback in kinds 0 to 2, a ChatViewModel in kind 5 and SharedPreferences in kind
     * 16.
     */
    public final Object primary;
    public final Object secondary;
    public final Object state;
    public final Object callback;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The value read here is compared against `composer.rememberedValue()` in each remember
        // block, so a slot holding exactly this object is treated as holding nothing and gets
        // filled.
        Object empty = ThemeDefaults2.defaultSpacing;
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object secondary = this.secondary;
        Object state = this.state;
        Object primary = this.primary;
        Object result;
        // Every handled branch returns Unit, so callers should not expect any other result from
        // this function.
        switch (this.kind) {
            case 0: {
                Transformer2 rowScope = (Transformer2) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(rowScope, "$this$TopAppBar");
                // Only bits 0x1 and 0x10 of `changed` are tested. With changed = 16, 16 & 0x11 =
                // 16 and the body is skipped if the composer allows it; with changed = 17 the
                // result is 17, not 16, so the body always runs.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda navigationIcon = AppBarTextLambda1.navigationIcon;
                    AppBar.iconButton((Function0) primary, null, false, null, null, null, null, null, null, navigationIcon, composer, 805306368, 510);
                    MutableState selection = (MutableState) state;
                    // The selection state must hold a Set; the text button further down is enabled
                    // only while that set has at least one element, so an empty selection disables
                    // the action.
                    boolean hasSelection = !((Collection) (Set) selection.getValue()).isEmpty();
                    Modifier modifier = UiCalls.padding(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11);
                    // The remembered action sits in its own replace group so its slot stays fixed
                    // even if the surrounding layout changes between compositions.
                    composer.startReplaceGroup(1546489132);
                    ModelEntry modelEntry = (ModelEntry) secondary;
                    boolean entryChanged = composer.changedInstance(modelEntry);
                    SettingsStore settingsStore = (SettingsStore) callback;
                    boolean storeChanged = entryChanged | composer.changedInstance(settingsStore);
                    Function0 onClose = (Function0) primary;
                    boolean invalid = storeChanged | composer.changed(onClose);
                    Object action = composer.rememberedValue();
                    // The action is rebuilt whenever the model entry, the store or the close
                    // callback changed, or when the slot still holds the `empty` value. Without
                    // this check, clicking could act on a stale entry or store.
                    if (invalid || action == empty) {
                        // The captured `selection` state is passed in but not checked for change,
                        // so a new MutableState object for the same slot reuses the old action;
                        // the trailing 0 selects the variant of AppBarActionLambda1.
                        action = new AppBarActionLambda1(modelEntry, settingsStore, onClose, selection, 0);
                        composer.updateRememberedValue(action);
                    }
                    Function0 onAction = (Function0) action;
                    composer.endReplaceGroup();
                    // The button label is a remembered composable built from the same selection
                    // state, so the label and the enabled flag both follow the current selection.
                    AppBar.textButton(onAction, modifier, hasSelection, null, null, null, null, null, null, ActionParser.rememberComposable(-1251373401, new ComposeContentLambda6(selection, 0), composer), composer,
                            805306416, 504);
                }
                result = unit;
                break;
            }
            case 1: {
                Transformer2 rowScope = (Transformer2) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(rowScope, "$this$TopAppBar");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Follows the same steps as kind 0, except that it uses a different icon and
                    // group key, takes a List instead of a ModelEntry as `secondary`, and passes
                    // variants 2 and 3 to the action and label classes.
                    ComposableLambda navigationIcon = AppBarTextLambda2.closeSelectionIcon;
                    AppBar.iconButton((Function0) primary, null, false, null, null, null, null, null, null, navigationIcon, composer, 805306368, 510);
                    MutableState selection = (MutableState) state;
                    boolean hasSelection = !((Collection) (Set) selection.getValue()).isEmpty();
                    Modifier modifier = UiCalls.padding(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11);
                    composer.startReplaceGroup(-1457583426);
                    List list = (List) secondary;
                    boolean listChanged = composer.changedInstance(list);
                    SettingsStore settingsStore = (SettingsStore) callback;
                    boolean storeChanged = listChanged | composer.changedInstance(settingsStore);
                    Function0 onClose = (Function0) primary;
                    boolean invalid = storeChanged | composer.changed(onClose);
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        action = new AppBarActionLambda1(list, settingsStore, onClose, selection, 2);
                        composer.updateRememberedValue(action);
                    }
                    Function0 onAction = (Function0) action;
                    composer.endReplaceGroup();
                    AppBar.textButton(onAction, modifier, hasSelection, null, null, null, null, null, null, ActionParser.rememberComposable(-1157373152, new ComposeContentLambda6(selection, 3), composer), composer,
                            805306416, 504);
                }
                result = unit;
                break;
            }
            case 2: {
                Transformer2 rowScope = (Transformer2) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(rowScope, "$this$TopAppBar");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The same pattern once more, this time with an ArrayList as `secondary` and
                    // variants 3 and 4. A change to one of these three branches most likely needs
                    // matching changes in the other two.
                    ComposableLambda navigationIcon = AppBarTextLambda2.exitSelectionIcon;
                    AppBar.iconButton((Function0) primary, null, false, null, null, null, null, null, null, navigationIcon, composer, 805306368, 510);
                    MutableState selection = (MutableState) state;
                    boolean hasSelection = !((Collection) (Set) selection.getValue()).isEmpty();
                    Modifier modifier = UiCalls.padding(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11);
                    composer.startReplaceGroup(1431496430);
                    ArrayList list = (ArrayList) secondary;
                    boolean listChanged = composer.changedInstance(list);
                    SettingsStore settingsStore = (SettingsStore) callback;
                    boolean storeChanged = listChanged | composer.changedInstance(settingsStore);
                    Function0 onClose = (Function0) primary;
                    boolean invalid = storeChanged | composer.changed(onClose);
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        action = new AppBarActionLambda1(list, settingsStore, onClose, selection, 3);
                        composer.updateRememberedValue(action);
                    }
                    Function0 onAction = (Function0) action;
                    composer.endReplaceGroup();
                    AppBar.textButton(onAction, modifier, hasSelection, null, null, null, null, null, null, ActionParser.rememberComposable(564637878, new ComposeContentLambda6(selection, 4), composer), composer,
                            805306416, 504);
                }
                result = unit;
                break;
            }
            case 5: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The click handler depends on the view model, the coroutine scope and the
                    // event callback; if any of them changes by instance, a new handler is built.
                    // The MutableState in `state` is captured but is not part of that check.
                    composer.startReplaceGroup(1691069164);
                    ChatViewModel chatViewModel = (ChatViewModel) primary;
                    boolean modelChanged = composer.changedInstance(chatViewModel);
                    CoroutineScope coroutineScope = (CoroutineScope) secondary;
                    boolean scopeChanged = modelChanged | composer.changedInstance(coroutineScope);
                    Function4 onEvent = (Function4) callback;
                    boolean invalid = scopeChanged | composer.changedInstance(onEvent);
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        // This constructor form puts the variant number 12 first and ends with a
                        // false flag, unlike the calls in kinds 0 to 2, which pass the variant
                        // last.
                        action = new AppBarActionLambda1(12, chatViewModel, coroutineScope, (MutableState) state, onEvent, false);
                        composer.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer.endReplaceGroup();
                    ChatComposables.clickableItem(onClick, composer, 0);
                }
                result = unit;
                break;
            }
            case 8: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The first row's content captures a Presets object along with two
                    // MutableStates, `state` and `secondary`; variant 11 selects how
                    // ModelEntryAction uses them.
                    AetherUiUtils.customRow(null, ActionParser.rememberComposable(-1879830797, new ModelEntryAction((Presets) primary, (MutableState) state, (MutableState) secondary, 11), composer), composer, 48);
                    String thinkingLabel = StringResources.stringResource(R.string.modeldetail_thinking, composer);
                    MutableState thinking = (MutableState) callback;
                    // The unboxing cast means `callback` must hold a non-null Boolean; a null
                    // value would throw NullPointerException at this point.
                    boolean thinkingEnabled = (Boolean) thinking.getValue();
                    composer.startReplaceGroup(1467567335);
                    Object toggle = composer.rememberedValue();
                    // No inputs are checked here, so the toggle is built once, on the first pass
                    // when the slot holds `empty`, and reused after that. It writes through the
                    // same `thinking` state that supplies the switch value.
                    if (toggle == empty) {
                        toggle = new ChatComposables2(thinking, 16);
                        composer.updateRememberedValue(toggle);
                    }
                    UnaryFunction onToggle = (UnaryFunction) toggle;
                    composer.endReplaceGroup();
                    AetherUiUtils.switchRow(thinkingLabel, null, thinkingEnabled, onToggle, null, null, 0L, false, false, composer, 100666368, 242);
                }
                result = unit;
                break;
            }
            case 14: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // For each server, the list builds one info row, using the server's id and a
                    // derived title, with a trailing composable that is keyed per row.
                    State servers = (MutableState) state;
                    Iterator iterator = ((List) servers.getValue()).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // The index only drops below zero if it wraps around past
                        // Integer.MAX_VALUE. Either throwIndexOverflow throws, or the `throw null`
                        // that follows raises a NullPointerException, so in both cases iteration
                        // stops.
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        McpServer mcpServer = (McpServer) item;
                        String rawName = mcpServer.name;
                        String label;
                        // The label is derived in stages. A null name becomes "", and an empty
                        // trimmed name falls back to fallbackName(). For example, "  db  " becomes
                        // "db", while "   " becomes "" and so uses the fallback.
                        if (rawName != null) {
                            label = StringUtils.trim(rawName).toString();
                        } else {
                            label = null;
                        }
                        if (label == null) {
                            label = "";
                        }
                        if (label.length() == 0) {
                            label = mcpServer.fallbackName();
                        }
                        // Labels longer than 200 characters keep their first 200 characters plus
                        // an ellipsis; a 250-character name therefore becomes 201 characters.
                        // Labels of exactly 200 characters are left as they are.
                        if (label.length() > 200) {
                            String truncated = label.substring(0, 200);
                            AppUtilsKt2.requireNonNullNamed(truncated, "substring(...)");
                            label = truncated.concat("…");
                        }
                        // A blank label, which can happen if fallbackName() also returns blank
                        // text, becomes a null title, so the row gets no title string at all.
                        String title = !StringUtils.isBlank(label) ? label : null;
                        // Each row except the last draws a divider. With three servers, indices 0
                        // and 1 give true and index 2 gives false. The size is read from the state
                        // again on every pass.
                        boolean showDivider = index < ((List) servers.getValue()).size() - 1;
                        String key = (String) callback;
                        SnapshotStateMap keyedStore = (SnapshotStateMap) primary;
                        ReflectionDao viewModel = (ReflectionDao) secondary;
                        // The trailing content gets the shared SnapshotStateMap, this row's
                        // server, the DAO and the key string, so it can work on this server's
                        // entry in the map.
                        ComposableLambda trailing = ActionParser.rememberComposable(415450376, new ComposeContent2(keyedStore, mcpServer, viewModel, key, 12), composer);
                        AetherUiUtils.infoRow(mcpServer.id, title, null, null, 0L, null, false, showDivider, 0L, trailing, null, 0.0F, composer, 806879232, 0, 3388);
                        index = nextIndex;
                    }
                }
                result = unit;
                break;
            }
            case 16: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$AetherMenu");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda firstText = MenuLabels.firstOptionText;
                    composer.startReplaceGroup(-746396937);
                    SharedPreferences sharedPreferences = (SharedPreferences) primary;
                    boolean prefsChanged = composer.changedInstance(sharedPreferences);
                    Object firstAction = composer.rememberedValue();
                    MutableState menuExpanded = (MutableState) secondary;
                    MutableState selection = (MutableState) state;
                    // Each of the three menu actions is rebuilt only when the SharedPreferences
                    // instance changes. The MutableStates they capture are not checked, so new
                    // state objects alone do not replace a remembered action.
                    if (prefsChanged || firstAction == empty) {
                        // The first two items use variants 0 and 1 on the shared `selection`
                        // state, and both also get `menuExpanded`. The checkmark content for each
                        // item reads the same `selection`, using variants 16 and 17.
                        firstAction = new PreferenceMenuAction(sharedPreferences, selection, menuExpanded, 0);
                        composer.updateRememberedValue(firstAction);
                    }
                    Function0 onFirst = (Function0) firstAction;
                    composer.endReplaceGroup();
                    MenuItems.dropdownItem(firstText, onFirst, null, ActionParser.rememberComposable(-254298338, new CheckmarkContent(selection, 16), composer), null, false, null, null, null, composer, 3078, 500);
                    ComposableLambda secondText = MenuLabels.secondOptionText;
                    composer.startReplaceGroup(-746376107);
                    boolean prefsChanged2 = composer.changedInstance(sharedPreferences);
                    Object secondAction = composer.rememberedValue();
                    if (prefsChanged2 || secondAction == empty) {
                        secondAction = new PreferenceMenuAction(sharedPreferences, selection, menuExpanded, 1);
                        composer.updateRememberedValue(secondAction);
                    }
                    Function0 onSecond = (Function0) secondAction;
                    composer.endReplaceGroup();
                    MenuItems.dropdownItem(secondText, onSecond, null, ActionParser.rememberComposable(2008473735, new CheckmarkContent(selection, 17), composer), null, false, null, null, null, composer, 3078, 500);
                    // A divider separates the two items bound to `selection` from the third item,
                    // which is bound to the separate `toggle` state.
                    Dividers.horizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                    MutableState toggle = (MutableState) callback;
                    // Unlike the first two items, whose text is a fixed composable from
                    // MenuLabels, the third item's text is built from the `toggle` state, so it
                    // can change as that state changes.
                    ComposableLambda thirdText = ActionParser.rememberComposable(-1652193847, new CheckmarkContent(toggle, 18), composer);
                    composer.startReplaceGroup(-746345499);
                    boolean prefsChanged3 = composer.changedInstance(sharedPreferences);
                    Object thirdAction = composer.rememberedValue();
                    if (prefsChanged3 || thirdAction == empty) {
                        thirdAction = new PreferenceMenuAction(sharedPreferences, toggle, menuExpanded, 2);
                        composer.updateRememberedValue(thirdAction);
                    }
                    Function0 onThird = (Function0) thirdAction;
                    composer.endReplaceGroup();
                    MenuItems.dropdownItem(thirdText, onThird, null, ActionParser.rememberComposable(-1233456794, new CheckmarkContent(toggle, 19), composer), null, false, null, null, null, composer, 3078, 500);
                }
                result = unit;
                break;
            }
            case 17: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The loading flag takes priority over everything else. While it is true, a
                    // spinner is shown and the sessions list is not read, even if it already has
                    // entries.
                    boolean loading = (Boolean) ((MutableState) state).getValue();
                    Modifier.Companion base = Modifier.Companion;
                    if (loading) {
                        composer.startReplaceGroup(-1225959261);
                        // Builds a full-width padded layout node by hand. It uses a cached measure
                        // policy that combines an end alignment with vertical spacing.
                        Modifier boxModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 16);
                        MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.end, LayoutTokens.verticalSpacing, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, boxModifier);
                        ComposeHelpers.helperInstance.getClass();
                        Function0 factory = ComposeNodeSetters.factory;
                        // Emitting a node needs this exact order: start a reusable node, then
                        // either create it (when inserting) or reuse the existing one, apply the
                        // setters, and call endNode. If endNode is skipped or the order changes,
                        // the composer's slot table no longer lines up.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
                        Updater.set(composer, ComposeNodeSetters.setDensity, localMap);
                        Function2 setKeyHash = ComposeNodeSetters.setCompositionLocals;
                        // The composite key hash is written again only on insert, or when the
                        // remembered value differs from the current hash. This avoids redundant
                        // writes on recomposition.
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.setIfChanged(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                        // The spinner is a 20-unit-square circular indicator and is the node's
                        // only child.
                        ProgressIndicators.circular(UiCalls.size(base, 20), 0L, 2, 0L, 0, composer, 390, 26);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        State sessions = (MutableState) primary;
                        // An empty session list shows one padded message instead, styled with the
                        // theme's text color and label style read from composition locals.
                        if (((List) sessions.getValue()).isEmpty()) {
                            composer.startReplaceGroup(650329291);
                            String message = StringResources.stringResource(R.string.storage_no_sessions, composer);
                            long textColor = ((ColorScheme) composer.consume(ColorLocal.key)).textColor;
                            TextStyle labelStyle = ((Typography) composer.consume(TypographyLocal.key)).labelStyle;
                            TextUtils.textField(message, UiCalls.padding(base, 16), textColor, 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(650646111);
                            Iterator iterator = ((List) sessions.getValue()).iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    ListFactory.throwIndexOverflow();
                                    throw null;
                                }
                                // A session with a null name shows "Untitled". An
                                // empty-but-not-null name is kept as it is.
                                StorageEntry storageEntry = (StorageEntry) item;
                                String name = storageEntry.name;
                                if (name == null) {
                                    name = "Untitled";
                                }
                                // The size shown is the sum of two fields. For example, size 1000
                                // and extra 500 give 1500 bytes, which Formatter renders in the
                                // device locale's short units using the Context held in
                                // `secondary`.
                                long totalSize = storageEntry.size + storageEntry.extra;
                                String formattedSize = Formatter.formatFileSize((Context) secondary, totalSize);
                                AppUtilsKt2.requireNonNullNamed(formattedSize, "formatFileSize(...)");
                                composer.startReplaceGroup(771529434);
                                UnaryFunction onOpen = (UnaryFunction) callback;
                                // The open handler is rebuilt when either the callback or this
                                // entry changes, where changed compares by equality. Each entry
                                // gets its own group, so every row has its own remembered slot.
                                boolean invalid = composer.changed(onOpen) | composer.changed(storageEntry);
                                Object open = composer.rememberedValue();
                                if (invalid || open == empty) {
                                    open = new SessionEntryAction(onOpen, storageEntry, 19);
                                    composer.updateRememberedValue(open);
                                }
                                Function0 onClick = (Function0) open;
                                composer.endReplaceGroup();
                                // As with the server list, every row except the last has a
                                // divider: the check is index < size - 1.
                                AetherUiUtils.valueRow(name, formattedSize, null, null, 0L, 0L, onClick, index < ((List) sessions.getValue()).size() - 1, composer, 0, 60);
                                index = nextIndex;
                            }
                            composer.endReplaceGroup();
                        }
                    }
                }
                result = unit;
                break;
            }
            // Any kind without a case here, including 3, 4, 6, 7 and so on, fails at once instead
            // of drawing nothing.
            default:
                throw new IllegalStateException("SettingsLambda4 kind " + this.kind + " is in SettingsLambda4Other");
        }
        return result;
    }

    /**
     * Here `state` is the first argument, and the remaining three fill `primary`, `secondary` and
     * `callback` in order. Calls whose first argument is statically typed MutableState<Any?> may
     * resolve here rather than to the all-Object overload.
     */
    public SettingsLambda4(MutableState state, Object primary, Object secondary, Object callback, int kind) {
        // `kind` is assigned first, but the assignment order has no effect, since all five fields
        // are final and set before the constructor returns.
        this.kind = kind;
        this.state = state;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
    }

    /**
     * Takes the kind explicitly. The three MutableState<Any?> arguments fill `state`, `secondary` and
     * `callback`, in that order, which differs from the order of the other overloads.
     */
    public SettingsLambda4(Object primary, MutableState state, MutableState secondary, MutableState callback, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.state = state;
        this.secondary = secondary;
        this.callback = callback;
    }

    /**
     * Every argument is an Object, with `state` last, so the order of arguments differs from both
     * other overloads. When the argument types fit more than one overload, Java's overload
     * resolution decides which field receives each value.
     */
    public SettingsLambda4(Object primary, Object secondary, Object callback, Object state, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.state = state;
    }
}
