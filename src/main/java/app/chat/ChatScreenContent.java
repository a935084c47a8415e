/*
 * Composes the chat screen. It keeps a pending-selection state and a per-chat flag in the
 * composition, emits one root box holding the screen body, then adds the selection sheet, header
 * binding, action menu and theme sheet. Callbacks for the sheets and menu are remembered so
 * recompositions reuse them, and they are rebuilt only when the objects they capture change. The
 * pending state is shared by the body, the dismiss action and the menu close action, which ties
 * all three to one value.
 */
package app.chat;

import app.core.ChatViewModel;
import androidx.navigation.Navigator;
import app.core.StateAction;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Compose calls invoke with a Composer and an Integer of change flags. The captured fields are
 * handed on to the body and the sheets.
 */
public final class ChatScreenContent implements Function2 {
    public final String chatId;
    public final SelectionHolder scaffoldState;
    public final ThemeSettings listener;
    public final HeaderState header;
    public final ChatViewModel viewModel;
    public final SheetController sheetState;
    public final ActionHandler onAction;
    public final float padding;
    public final MutableState titleStateFlow;
    public final MutableState errorState;
    public final MutableState modelState;
    public final MutableState streamingState;
    public final MutableState attachments;
    public final MutableState draftState;
    public final MutableState tabsState;
    public final MutableState scrollState;
    public final CoroutineScope session;
    public final ExtendedAction theme;
    public final MutableState pinnedState;
    public final Map extras;
    public final MutableState archivedState;
    public final MutableState selectedState;
    public final long timestamp;
    public final Context context;
    public final Function1 onOpen;
    public final Function1 onClose;
    public final Function1 onRetry;
    public final MutableState menuState;
    public final MutableState focusState;
    public final MutableState dialogState;
    public final Navigator navigator;

    public ChatScreenContent(String chatId, SelectionHolder scaffoldState, ThemeSettings listener, HeaderState header, ChatViewModel viewModel, SheetController sheetState, ActionHandler onAction, float padding, MutableState titleStateFlow, MutableState errorState, MutableState modelState, MutableState streamingState, MutableState attachments, MutableState draftState, MutableState tabsState, MutableState scrollState, CoroutineScope session, ExtendedAction theme, MutableState pinnedState, Map extras, MutableState archivedState, MutableState selectedState, long timestamp, Context context, Function1 onOpen, Function1 onClose, Function1 onRetry, MutableState menuState, MutableState focusState, MutableState dialogState, Navigator navigator) {
        this.chatId = chatId;
        this.scaffoldState = scaffoldState;
        this.listener = listener;
        this.header = header;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
        this.onAction = onAction;
        this.padding = padding;
        this.titleStateFlow = titleStateFlow;
        this.errorState = errorState;
        this.modelState = modelState;
        this.streamingState = streamingState;
        this.attachments = attachments;
        this.draftState = draftState;
        this.tabsState = tabsState;
        this.scrollState = scrollState;
        this.session = session;
        this.theme = theme;
        this.pinnedState = pinnedState;
        this.extras = extras;
        this.archivedState = archivedState;
        this.selectedState = selectedState;
        this.timestamp = timestamp;
        this.context = context;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.menuState = menuState;
        this.focusState = focusState;
        this.dialogState = dialogState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Low two bits equal to 2 with a skipping composer mean the inputs are unchanged, so the
        // whole screen is skipped and Unit is returned. For example, flags 2 skip and flags 0
        // compose.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(1179098276);
        Object pendingHolder = composer.rememberedValue();
        Object empty = ComposerSentinels.EMPTY;
        // Created once with null and kept across recompositions; the body, the dismiss action and
        // the menu close action all use this same holder.
        if (pendingHolder == empty) {
            pendingHolder = StateHelpers.mutableStateOf(null);
            composer.updateRememberedValue(pendingHolder);
        }
        MutableState pendingState = (MutableState) pendingHolder;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1179115932);
        String str = this.chatId;
        // changed compares chatId with the value stored at the last composition. For the same id
        // the old flag and its current value stay, so only a switch to another chat resets it to
        // false.
        boolean chatChanged = composer.changed(str);
        Object flagHolder = composer.rememberedValue();
        // A fresh flag for every chat id.
        if (chatChanged || flagHolder == empty) {
            flagHolder = new AtomicBoolean(false);
            composer.updateRememberedValue(flagHolder);
        }
        AtomicBoolean atomicBoolean = (AtomicBoolean) flagHolder;
        composer.endReplaceGroup();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The root box holds the body, sheets and menu below as children, in emission order.
        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.ROOT_ALIGNMENT, false);
        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier rootModifier = ModifierHelper.materialize(composer, modifierCompanion);
        LayoutNodeApi.COMPANION.getClass();
        Function0 constructor = LayoutNodeOps.CONSTRUCTOR;
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, LayoutNodeOps.SET_MEASURE_POLICY, boxPolicy);
        Updater.set(composer, LayoutNodeOps.SET_LOCALS, locals);
        Function2 setKeyHash = LayoutNodeOps.SET_KEY_HASH;
        if (composer.getInserting() || !Helpers.areEqual(composer.rememberedValue(), hashCode)) {
            KeyHashUpdater.apply(hashCode, composer, hashCode, setKeyHash);
        }
        Updater.set(composer, LayoutNodeOps.SET_MODIFIER, rootModifier);
        // Built on every composition rather than remembered, so it carries the current field
        // values; it also receives the pending state and the per-chat flag.
        ChatScreenBody body = new ChatScreenBody(this.padding, atomicBoolean, this.listener, this.chatId, this.scaffoldState, this.titleStateFlow, this.errorState, this.viewModel, this.modelState, this.streamingState, this.attachments, this.draftState, this.tabsState, this.scrollState, this.session, this.theme, this.pinnedState, this.extras, this.archivedState, this.selectedState, this.timestamp, this.context, this.onOpen, this.onClose, this.onRetry, this.menuState, pendingState, this.focusState, this.dialogState, this.navigator);
        // Wrapping the body in a keyed composable lambda gives it its own recompose scope inside
        // the root box.
        Helpers.wrapContent(null, ComposeHelpers.composableLambda(459830184, body, composer), composer, 48);
        composer.startReplaceGroup(1573270597);
        Object dismissHolder = composer.rememberedValue();
        // Remembered once, so the dismiss action stays bound to the pending state holder, which is
        // itself created once.
        if (dismissHolder == empty) {
            dismissHolder = new StateAction(pendingState, 8);
            composer.updateRememberedValue(dismissHolder);
        }
        Function0 onDismissSheet = (Function0) dismissHolder;
        composer.endReplaceGroup();
        // Emitted after the body, so it comes later among the root box's children.
        ChatSheets.selectionSheet(this.scaffoldState, this.listener, onDismissSheet, true, composer, 3462);
        HeaderBinder.bind(this.header, composer, 8);
        composer.startReplaceGroup(1573329627);
        // Remembered with no keys, so it holds the scaffold state from the first composition.
        Object selectionHolder = composer.rememberedValue();
        if (selectionHolder == empty) {
            selectionHolder = new SelectionAction(this.scaffoldState, 6);
            composer.updateRememberedValue(selectionHolder);
        }
        Function0 onSelect = (Function0) selectionHolder;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1573345340);
        ChatViewModel chatViewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(chatViewModel);
        SheetController sheetController = this.sheetState;
        // | rather than || keeps both changed checks running on every composition so the slot
        // reads stay in step. The action is rebuilt when the view model instance or the sheet
        // controller changes; the navigator is not a key and is captured at build time.
        boolean sheetChanged = viewModelChanged | composer.changed(sheetController);
        Object viewModelHolder = composer.rememberedValue();
        Navigator navigator = this.navigator;
        if (sheetChanged || viewModelHolder == empty) {
            viewModelHolder = new ViewModelAction(chatViewModel, navigator, sheetController, 1);
            composer.updateRememberedValue(viewModelHolder);
        }
        Function1 onViewModelAction = (Function1) viewModelHolder;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1573361952);
        ActionHandler actionHandler = this.onAction;
        boolean handlerChanged = composer.changedInstance(actionHandler);
        Object handlerHolder = composer.rememberedValue();
        // Rebuilt when the action handler instance changes.
        if (handlerChanged || handlerHolder == empty) {
            handlerHolder = new ListenerAction(actionHandler, 3);
            composer.updateRememberedValue(handlerHolder);
        }
        Function1 onHandlerAction = (Function1) handlerHolder;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1573391477);
        float spacing = ChatHeaderParts.HEADER_SPACING;
        Function1 onTabAction;
        // With tabsState true, no tab action goes to the menu. Otherwise a listener action is
        // remembered inside its own nested group, so flipping the flag adds or drops that group
        // without shifting the slots that follow.
        if ((Boolean) this.tabsState.getValue()) {
            onTabAction = null;
        } else {
            composer.startReplaceGroup(1573393218);
            boolean handlerChanged2 = composer.changedInstance(actionHandler);
            Object tabHolder = composer.rememberedValue();
            if (handlerChanged2 || tabHolder == empty) {
                tabHolder = new ListenerAction(actionHandler, 4);
                composer.updateRememberedValue(tabHolder);
            }
            onTabAction = (Function1) tabHolder;
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        // Bundles the four callbacks for the action menu; the tab callback may be null.
        MenuActions menuActions = new MenuActions(onSelect, onViewModelAction, onHandlerAction, onTabAction);
        composer.startReplaceGroup(1573296724);
        Object closeHolder = composer.rememberedValue();
        if (closeHolder == empty) {
            // Also bound to the shared pending state and remembered once.
            closeHolder = new StateAction(pendingState, 9);
            composer.updateRememberedValue(closeHolder);
        }
        Function0 onCloseMenu = (Function0) closeHolder;
        composer.endReplaceGroup();
        ChatSheets.actionMenu(this.scaffoldState, menuActions, onCloseMenu, composer, 390);
        // The theme sheet is emitted last, after the action menu.
        ChatSheets.themeSheet(this.scaffoldState, this.listener, true, composer, 390);
        // Closes the root box opened by startNode above, which must happen before invoke returns.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
