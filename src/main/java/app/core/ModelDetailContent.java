/*
 * Provides one three-argument composable body whose output depends on stateId, which is fixed by
 * the constructor used. stateId 1 emits a Box with an icon button and an options dialog. The
 * dialog's content is a second instance built with stateId 0 from the first one's captured values.
 * stateId 0 fills that dialog's column with menu items and dividers. Each item's click action is
 * remembered in the composer and rebuilt only when its keys change. Any other stateId, in practice
 * 2, lays out the settings sections for one model entry. Several fields are typed Object because
 * each constructor stores different kinds of values in them, and each branch casts them back.
 */
package app.core;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScope;

/**
 * Composable content for the chat top bar, its menu and the model detail settings.
 */
public final class ModelDetailContent implements TripleFunction {

    /**
     * Selects the branch of invoke: 0 for the menu column, 1 for the top bar with its dialog, and
     * 2 (through the default branch) for the settings sections. The three constructors differ in
     * parameter order and types, which is what lets Java tell them apart.
     */
    public final int stateId;
    public final MutableState expandedState;
    /**
     * Holds a ChatViewModel2 for stateIds 0 and 1 and a ModelEntry3 for stateId 2; invoke casts it
     * to match its branch.
     */
    public final Object viewModel;
    public final MutableState botState;
    public final Thunk onSelect;
    /**
     * For stateIds 0 and 1, onEdit, onRemove and onOpenMenu hold Thunks. For stateId 2, onEdit
     * holds a ProviderInstance, onRemove the model name String and onOpenMenu a ModelConfig.
     */
    public final Object onEdit;
    public final Object onRemove;
    public final Object modelInfo;
    /**
     * For stateIds 0 and 1, modelInfo, hiddenModels and providerEntry are an EventBus, a
     * ReflectionDao and a FileCacheStore, and a null hides the matching menu item. For stateId 2
     * they are MutableStates passed to the modality sections.
     */
    public final Object hiddenModels;
    public final Object providerEntry;
    /**
     * Every action in the stateId 0 menu receives this state, except those of the extra and last
     * option items.
     */
    public final MutableState menuState;
    /**
     * For stateIds 0 and 1, settingsInfo, navigator and resources are the bot settings callback,
     * the CoroutineScope and the TeamBotRepository2 used by the bot items. For stateId 2,
     * settingsInfo and navigator are MutableStates and resources is a SettingsStore.
     */
    public final Object settingsInfo;
    public final Object navigator;
    public final Object resources;
    public final Object onOpenMenu;
    public final MutableState memoryEnabled;
    public final MutableState thinkVal;
    public final MutableState thinkEnabled;
    public final MutableState thinkDefault;
    public final MutableState showReasoning;

    /**
     * Builds the menu column content. The stateId 1 branch calls this with its own fields, and
     * because arguments go by position the roles of three MutableStates shift between the two
     * instances.
     */
    public ModelDetailContent(final ChatViewModel2 viewModel,
                               final MutableState expandedState,
                               final Thunk onSelect, final Thunk onEdit, final Thunk onRemove,
                               final EventBus modelInfo, final ReflectionDao hiddenModels, final FileCacheStore providerEntry,
                               final MutableState botState, final UnaryFunction settingsInfo,
                               final CoroutineScope navigator,
                               final TeamBotRepository2 resources,
                               final Thunk onOpenMenu, final MutableState menuState,
                               final MutableState memoryEnabled,
                               final MutableState thinkVal,
                               final MutableState thinkEnabled,
                               final MutableState thinkDefault,
                               final MutableState showReasoning) {
        this.stateId = 0;
        this.viewModel = viewModel;
        this.expandedState = expandedState;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.modelInfo = modelInfo;
        this.hiddenModels = hiddenModels;
        this.providerEntry = providerEntry;
        this.botState = botState;
        this.settingsInfo = settingsInfo;
        this.navigator = navigator;
        this.resources = resources;
        this.onOpenMenu = onOpenMenu;
        this.menuState = menuState;
        this.memoryEnabled = memoryEnabled;
        this.thinkVal = thinkVal;
        this.thinkEnabled = thinkEnabled;
        this.thinkDefault = thinkDefault;
        this.showReasoning = showReasoning;
    }

    /**
     * Builds the settings content for one model entry; most of the values it captures are
     * MutableStates that invoke hands on to the section lambdas.
     */
    public ModelDetailContent(final ModelEntry3 viewModel, final ProviderInstance onEdit,
                               final String onRemove, final MutableState expandedState,
                               final MutableState botState,
                               final ModelConfig onOpenMenu,
                               final MutableState menuState,
                               final MutableState memoryEnabled,
                               final MutableState thinkVal,
                               final MutableState thinkEnabled,
                               final MutableState thinkDefault,
                               final MutableState showReasoning,
                               final MutableState modelInfo,
                               final MutableState hiddenModels,
                               final MutableState providerEntry,
                               final MutableState settingsInfo,
                               final MutableState navigator,
                               final SettingsStore resources,
                               final Thunk onSelect) {
        this.stateId = 2;
        this.viewModel = viewModel;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.expandedState = expandedState;
        this.botState = botState;
        this.onOpenMenu = onOpenMenu;
        this.menuState = menuState;
        this.memoryEnabled = memoryEnabled;
        this.thinkVal = thinkVal;
        this.thinkEnabled = thinkEnabled;
        this.thinkDefault = thinkDefault;
        this.showReasoning = showReasoning;
        this.modelInfo = modelInfo;
        this.hiddenModels = hiddenModels;
        this.providerEntry = providerEntry;
        this.settingsInfo = settingsInfo;
        this.navigator = navigator;
        this.resources = resources;
        this.onSelect = onSelect;
    }

    /**
     * Builds the top bar content. It takes the same kinds of values as the stateId 0 constructor
     * in a different order, and invoke forwards all of them to a new stateId 0 instance.
     */
    public ModelDetailContent(final MutableState expandedState,
                               final ChatViewModel2 viewModel,
                               final MutableState botState,
                               final Thunk onSelect,
                               final Thunk onEdit,
                               final Thunk onRemove,
                               final EventBus modelInfo,
                               final ReflectionDao hiddenModels,
                               final FileCacheStore providerEntry,
                               final MutableState menuState,
                               final UnaryFunction settingsInfo,
                               final CoroutineScope navigator,
                               final TeamBotRepository2 resources,
                               final Thunk onOpenMenu,
                               final MutableState memoryEnabled,
                               final MutableState thinkVal,
                               final MutableState thinkEnabled,
                               final MutableState thinkDefault,
                               final MutableState showReasoning) {
        this.stateId = 1;
        this.expandedState = expandedState;
        this.viewModel = viewModel;
        this.botState = botState;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.modelInfo = modelInfo;
        this.hiddenModels = hiddenModels;
        this.providerEntry = providerEntry;
        this.menuState = menuState;
        this.settingsInfo = settingsInfo;
        this.navigator = navigator;
        this.resources = resources;
        this.onOpenMenu = onOpenMenu;
        this.memoryEnabled = memoryEnabled;
        this.thinkVal = thinkVal;
        this.thinkEnabled = thinkEnabled;
        this.thinkDefault = thinkDefault;
        this.showReasoning = showReasoning;
    }

    /**
     * Called with a receiver scope, the Composer and an int of change flags; every branch returns
     * Unit. Fields are read into locals once, and each branch casts the Object-typed ones to the
     * types its constructor stored.
     */
    @Override
    public Object invoke(Object any, Object any2, Object any3) {
        // Sentinel compared with rememberedValue results; a match means the slot has not been
        // filled yet, so the action must be built for the first time.
        EmptyMarker empty = ComposerCompanion.EMPTY;
        Modifier.Companion modifier = Modifier.Companion;
        Thunk onSelect = this.onSelect;
        MutableState thinkEnabled = this.thinkEnabled;
        Unit unit = Unit.INSTANCE;
        Object resources = this.resources;
        Object navigator = this.navigator;
        Object settingsInfo = this.settingsInfo;
        Object providerEntry = this.providerEntry;
        Object hiddenModels = this.hiddenModels;
        Object modelInfo = this.modelInfo;
        Object onOpenMenu = this.onOpenMenu;
        Object onEdit = this.onEdit;
        Object onRemove = this.onRemove;
        Object viewModel = this.viewModel;
        switch (this.stateId) {
            case 0: {
                ColumnScope cardScope = (ColumnScope) any;
                Composer composer = (Composer) any2;
                int n = ((Number) any3).intValue();
                AppUtilsKt2.checkParameterNotNull(cardScope, "$this$AetherMenu");
                // When the change flags match 0x10 under mask 0x11 and the composer allows
                // skipping, nothing is emitted, so a recomposition with unchanged inputs keeps the
                // previous output.
                if ((n & 0x11) == 0x10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatViewModel2 chatViewModel = (ChatViewModel2) viewModel;
                    // Collected at the top of the branch so the composition observes
                    // providerEntryEnabled on every pass; its value gates the provider entry item
                    // further down.
                    ObservedState providerEntryShown = ComposeSupport.collectAsState(chatViewModel.providerEntryEnabled, composer);
                    float sheetWidth = ChatScreenKt.sheetMinWidth;
                    // In the menu instance created by stateId 1, botState is the outer instance's
                    // menuState, so the bot items follow that state and it must hold a
                    // TeamBotEntity or null.
                    TeamBotEntity bot = (TeamBotEntity) this.botState.getValue();
                    // Each replace group is opened before its if and closed after it on both
                    // paths, so the group structure is the same whether or not the items are
                    // emitted.
                    composer.startReplaceGroup(-142378029);
                    // Bot entries are only offered while a team bot is active
                    if (bot != null) {
                        ComposableContent botSettingsText = ModelDetailComposables.botSettingsText;
                        composer.startReplaceGroup(1177459003);
                        UnaryFunction onBotSettings = (UnaryFunction) settingsInfo;
                        // The non-short-circuit | makes every changed call run on each pass, so
                        // each one keeps its key's slot; the action is rebuilt when the callback
                        // or the bot differs.
                        boolean botSettingsChanged = composer.changed(onBotSettings) | composer.changed(bot);
                        Object botSettingsRemembered = composer.rememberedValue();
                        MutableState menuState = this.menuState;
                        // This remember step recurs throughout: read the slot, build and store a
                        // new action only if a key changed or the slot is still empty, and
                        // otherwise reuse the stored instance.
                        if (botSettingsChanged || botSettingsRemembered == empty) {
                            botSettingsRemembered = new BotEntryAction(onBotSettings, bot, menuState, 0);
                            composer.updateRememberedValue(botSettingsRemembered);
                        }
                        Thunk botSettingsClick = (Thunk) botSettingsRemembered;
                        composer.endReplaceGroup();
                        MenuItems.menuItem(botSettingsText, botSettingsClick, null, ModelDetailComposables.botSettingsIcon, null, false, null, null, null, composer, 3078, 500);
                        ComposableContent botActionText = ModelDetailComposables.botActionText;
                        composer.startReplaceGroup(1177487154);
                        CoroutineScope scope = (CoroutineScope) navigator;
                        boolean scopeChanged = composer.changedInstance(scope);
                        TeamBotRepository2 repository = (TeamBotRepository2) resources;
                        // The scope and repository are compared by instance and the bot by
                        // equality, and openMenu is folded in next; any one of the four changing
                        // replaces the remembered BotScopeAction.
                        boolean repositoryChanged = scopeChanged | composer.changedInstance(repository) | composer.changed(bot);
                        Thunk openMenu = (Thunk) onOpenMenu;
                        boolean botActionChanged = repositoryChanged | composer.changed(openMenu);
                        Object botActionRemembered = composer.rememberedValue();
                        if (botActionChanged || botActionRemembered == empty) {
                            botActionRemembered = new BotScopeAction(scope, menuState, repository, bot, openMenu, 3);
                            composer.updateRememberedValue(botActionRemembered);
                        }
                        Thunk botActionClick = (Thunk) botActionRemembered;
                        composer.endReplaceGroup();
                        MenuItems.menuItem(botActionText, botActionClick, null, ModelDetailComposables.botActionIcon, null, false, null, null, null, composer, 3078, 500);
                        // This divider belongs to the bot block and appears only when a bot is
                        // present.
                        ConnectorUi.MenuDivider(null, composer, 0);
                    }
                    composer.endReplaceGroup();
                    ComposableContent selectText = ModelDetailComposables.selectText;
                    composer.startReplaceGroup(-142304844);
                    MutableState expanded = this.expandedState;
                    // Only expanded and onSelect are keys; menuState and memoryEnabled are
                    // captured when the action is built.
                    boolean selectChanged = composer.changed(expanded) | composer.changed(onSelect);
                    Object selectRemembered = composer.rememberedValue();
                    MutableState menuState = this.menuState;
                    if (selectChanged || selectRemembered == empty) {
                        MutableState memoryEnabled = this.memoryEnabled;
                        selectRemembered = new SelectAction(onSelect, menuState, expanded, memoryEnabled);
                        composer.updateRememberedValue(selectRemembered);
                    }
                    Thunk selectClick = (Thunk) selectRemembered;
                    composer.endReplaceGroup();
                    MenuItems.menuItem(selectText, selectClick, null, ModelDetailComposables.selectIcon, null, false, null, null, null, composer, 3078, 500);
                    ConnectorUi.MenuDivider(null, composer, 0);
                    ComposableContent thinkValText = ModelDetailComposables.thinkValText;
                    composer.startReplaceGroup(-142276592);
                    Object thinkValRemembered = composer.rememberedValue();
                    // There are no keys here: the action is built on first composition and reused
                    // for as long as the slot lives.
                    if (thinkValRemembered == empty) {
                        MutableState thinkVal = this.thinkVal;
                        thinkValRemembered = new StateToggleAction(4, menuState, thinkVal);
                        composer.updateRememberedValue(thinkValRemembered);
                    }
                    Thunk thinkValClick = (Thunk) thinkValRemembered;
                    composer.endReplaceGroup();
                    MenuItems.menuItem(thinkValText, thinkValClick, null, ModelDetailComposables.thinkValIcon, null, false, null, null, null, composer, 3126, 500);
                    ConnectorUi.MenuDivider(null, composer, 0);
                    ComposableContent editText = ModelDetailComposables.editText;
                    composer.startReplaceGroup(-142253178);
                    // Edit and remove both use MenuThunkAction, told apart by its last constructor
                    // argument; each is rebuilt when its own Thunk changes.
                    Thunk editAction = (Thunk) onEdit;
                    boolean editChanged = composer.changed(editAction);
                    Object editRemembered = composer.rememberedValue();
                    if (editChanged || editRemembered == empty) {
                        editRemembered = new MenuThunkAction(editAction, menuState, 6);
                        composer.updateRememberedValue(editRemembered);
                    }
                    Thunk editClick = (Thunk) editRemembered;
                    composer.endReplaceGroup();
                    MenuItems.menuItem(editText, editClick, null, ModelDetailComposables.editIcon, null, false, null, null, null, composer, 3078, 500);
                    ComposableContent viewModelActionText = ModelDetailComposables.viewModelActionText;
                    composer.startReplaceGroup(-142234124);
                    // The view model is compared by instance, so a new ChatViewModel2 object gives
                    // a new action.
                    boolean viewModelChanged = composer.changedInstance(chatViewModel);
                    Object viewModelRemembered = composer.rememberedValue();
                    if (viewModelChanged || viewModelRemembered == empty) {
                        viewModelRemembered = new ViewModelAction(chatViewModel, menuState, 3);
                        composer.updateRememberedValue(viewModelRemembered);
                    }
                    Thunk viewModelClick = (Thunk) viewModelRemembered;
                    composer.endReplaceGroup();
                    MenuItems.menuItem(viewModelActionText, viewModelClick, null, ModelDetailComposables.viewModelActionIcon, null, false, null, null, null, composer, 3078, 500);
                    ComposableContent removeText = ModelDetailComposables.removeText;
                    composer.startReplaceGroup(-142213175);
                    Thunk removeAction = (Thunk) onRemove;
                    boolean removeChanged = composer.changed(removeAction);
                    Object removeRemembered = composer.rememberedValue();
                    if (removeChanged || removeRemembered == empty) {
                        removeRemembered = new MenuThunkAction(removeAction, menuState, 7);
                        composer.updateRememberedValue(removeRemembered);
                    }
                    Thunk removeClick = (Thunk) removeRemembered;
                    composer.endReplaceGroup();
                    MenuItems.menuItem(removeText, removeClick, null, ModelDetailComposables.removeIcon, null, false, null, null, null, composer, 3078, 500);
                    ConnectorUi.MenuDivider(null, composer, 0);
                    composer.startReplaceGroup(-142196908);
                    // modelInfo is used only for this null test; the item's action is built from
                    // menuState and thinkEnabled and is remembered without keys.
                    if ((EventBus) modelInfo != null) {
                        ComposableContent modelInfoText = ModelDetailComposables.modelInfoText;
                        composer.startReplaceGroup(-142190120);
                        Object modelInfoRemembered = composer.rememberedValue();
                        if (modelInfoRemembered == empty) {
                            modelInfoRemembered = new StateToggleAction(2, menuState, thinkEnabled);
                            composer.updateRememberedValue(modelInfoRemembered);
                        }
                        Thunk modelInfoClick = (Thunk) modelInfoRemembered;
                        composer.endReplaceGroup();
                        MenuItems.menuItem(modelInfoText, modelInfoClick, null, ModelDetailComposables.modelInfoIcon, null, false, null, null, null, composer, 3126, 500);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-142172590);
                    // hiddenModels is used only for this null test; the action is built from
                    // menuState and thinkDefault, also without keys.
                    if ((ReflectionDao) hiddenModels != null) {
                        ComposableContent hiddenModelsText = ModelDetailComposables.hiddenModelsText;
                        composer.startReplaceGroup(-142165930);
                        Object hiddenModelsRemembered = composer.rememberedValue();
                        if (hiddenModelsRemembered == empty) {
                            MutableState thinkDefault = this.thinkDefault;
                            hiddenModelsRemembered = new StateToggleAction(3, menuState, thinkDefault);
                            composer.updateRememberedValue(hiddenModelsRemembered);
                        }
                        Thunk hiddenModelsClick = (Thunk) hiddenModelsRemembered;
                        composer.endReplaceGroup();
                        MenuItems.menuItem(hiddenModelsText, hiddenModelsClick, null, ModelDetailComposables.hiddenModelsIcon, null, false, null, null, null, composer, 3126, 500);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-142149354);
                    // Both conditions must hold: a FileCacheStore was supplied and the collected
                    // providerEntryEnabled flag is true. For example, a store with the flag false
                    // hides the item.
                    if ((FileCacheStore) providerEntry != null && (Boolean) providerEntryShown.getValue()) {
                        ComposableContent providerEntryText = ModelDetailComposables.providerEntryText;
                        composer.startReplaceGroup(-142141889);
                        boolean providerEntryChanged = composer.changedInstance(chatViewModel);
                        Object providerEntryRemembered = composer.rememberedValue();
                        if (providerEntryChanged || providerEntryRemembered == empty) {
                            // Same ViewModelAction class as the earlier view model item with a
                            // different last argument, rebuilt only when the view model instance
                            // changes.
                            providerEntryRemembered = new ViewModelAction(chatViewModel, menuState, 0);
                            composer.updateRememberedValue(providerEntryRemembered);
                        }
                        Thunk providerEntryClick = (Thunk) providerEntryRemembered;
                        composer.endReplaceGroup();
                        MenuItems.menuItem(providerEntryText, providerEntryClick, null, ModelDetailComposables.providerEntryIcon, null, false, null, null, null, composer, 3078, 500);
                    }
                    composer.endReplaceGroup();
                    ConnectorUi.MenuDivider(null, composer, 0);
                    // Visibility and value are collected as separate states: the visibility
                    // decides whether the item exists, while the value is a key of its action and
                    // feeds its trailing content.
                    ObservedState secondaryVisible = ComposeSupport.collectAsState(chatViewModel.secondaryOptionVisible, composer);
                    MutableState secondaryValue = ComposeSupport.collectAsState(chatViewModel.secondaryOptionValue, composer);
                    composer.startReplaceGroup(-142102883);
                    if ((Boolean) secondaryVisible.getValue()) {
                        ComposableContent secondaryText = ModelDetailComposables.secondaryOptionText;
                        composer.startReplaceGroup(-142097146);
                        boolean secondaryChanged = composer.changed(secondaryValue) | composer.changedInstance(chatViewModel);
                        Object secondaryRemembered = composer.rememberedValue();
                        MutableState showReasoning = this.showReasoning;
                        if (secondaryChanged || secondaryRemembered == empty) {
                            // The action captures the view model, the collected value, menuState
                            // and showReasoning, so a click can reach all four.
                            secondaryRemembered = new ViewModelStateAction(chatViewModel, secondaryValue, menuState, showReasoning, 0);
                            composer.updateRememberedValue(secondaryRemembered);
                        }
                        Thunk secondaryClick = (Thunk) secondaryRemembered;
                        composer.endReplaceGroup();
                        // Unlike the plain items, this one passes menuItem an extra composable, a
                        // ViewModelContent remembered through rememberComposableLambda with its
                        // own key.
                        MenuItems.menuItem(secondaryText, secondaryClick, null, ModelDetailComposables.secondaryOptionIcon, ComposableLambdaKt.rememberComposableLambda(1618584274, new ViewModelContent(secondaryValue, chatViewModel, menuState, showReasoning, 5), composer), false, null, null,
                                null, composer, 27654, 484);
                    }
                    composer.endReplaceGroup();
                    ObservedState extraVisible = ComposeSupport.collectAsState(chatViewModel.extraOptionVisible, composer);
                    MutableState extraValue = ComposeSupport.collectAsState(chatViewModel.extraOptionValue, composer);
                    composer.startReplaceGroup(-142006507);
                    // Same shape as the secondary item, but its action receives extraValue instead
                    // of menuState, and its content is a ViewModelToggleContent.
                    if ((Boolean) extraVisible.getValue()) {
                        ComposableContent extraText = ModelDetailComposables.extraOptionText;
                        composer.startReplaceGroup(-142000446);
                        boolean extraChanged = composer.changedInstance(chatViewModel) | composer.changed(extraValue);
                        Object extraRemembered = composer.rememberedValue();
                        if (extraChanged || extraRemembered == empty) {
                            extraRemembered = new ViewModelAction(chatViewModel, extraValue, 1);
                            composer.updateRememberedValue(extraRemembered);
                        }
                        Thunk extraClick = (Thunk) extraRemembered;
                        composer.endReplaceGroup();
                        MenuItems.menuItem(extraText, extraClick, null, ModelDetailComposables.extraOptionIcon, ComposableLambdaKt.rememberComposableLambda(1141297555, new ViewModelToggleContent(chatViewModel, extraValue, 0), composer), false, null, null, null,
                                composer, 27654, 484);
                    }
                    composer.endReplaceGroup();
                    // Unlike the two items above, the last option has no visibility flag and is
                    // always emitted.
                    MutableState lastValue = ComposeSupport.collectAsState(chatViewModel.lastOptionValue, composer);
                    ComposableContent lastText = ModelDetailComposables.lastOptionText;
                    composer.startReplaceGroup(-141955544);
                    boolean lastChanged = composer.changedInstance(chatViewModel) | composer.changed(lastValue);
                    Object lastRemembered = composer.rememberedValue();
                    if (lastChanged || lastRemembered == empty) {
                        lastRemembered = new ViewModelAction(chatViewModel, lastValue, 2);
                        composer.updateRememberedValue(lastRemembered);
                    }
                    Thunk lastClick = (Thunk) lastRemembered;
                    composer.endReplaceGroup();
                    MenuItems.menuItem(lastText, lastClick, null, ModelDetailComposables.lastOptionIcon, ComposableLambdaKt.rememberComposableLambda(1791990585, new ViewModelToggleContent(chatViewModel, lastValue, 1), composer), false, null, null, null, composer,
                            27654, 484);
                }
                return unit;
            }
            case 1: {
                final Transformer2 transformer2 = (Transformer2) any;
                Composer composer2 = (Composer) any2;
                int n = ((Number) any3).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer2, "$this$TopAppBar");
                if ((n & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Emits a Box layout node directly: its measure policy aligns children to
                    // LayoutTokens.startAlignment, then the composition locals, key hash and
                    // modifier are written to the node.
                    MeasurePolicy measurePolicy2 = BoxKt.boxMeasurePolicy(LayoutTokens.startAlignment, false);
                    int compoundKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposeUtils.materializeModifier(composer2, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    final UiCallbackWrapper function0 = ComposeNodeSetters.constructor;
                    composer2.startReusableNode();
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and only the setters below update it.
                    if (composer2.getInserting()) {
                        composer2.createNode(function0);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, ComposeNodeSetters.setMeasurePolicy, measurePolicy2);
                    Updater.set(composer2, ComposeNodeSetters.setCompositionLocalMap, currentCompositionLocalMap);
                    final Function2 function2 = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, which avoids a redundant node update.
                    if (composer2.getInserting() || !AppUtilsKt2.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                        ComposerUtils.applyKeyHash(compoundKeyHash, composer2, compoundKeyHash, function2);
                    }
                    Updater.set(composer2, ComposeNodeSetters.setModifier, materializeModifier);
                    // Two separate ClickActions over expanded are each remembered once without
                    // keys: the one built with 11 goes to the icon button, and the one built with
                    // 12 goes to the dialog as its second argument.
                    composer2.startReplaceGroup(1786997037);
                    Object o3 = composer2.rememberedValue();
                    MutableState expanded = this.expandedState;
                    if (o3 == empty) {
                        o3 = new ClickAction(expanded, 11);
                        composer2.updateRememberedValue(o3);
                    }
                    final Thunk function3 = (Thunk) o3;
                    composer2.endReplaceGroup();
                    IconButtons.IconButton(function3, null, false, null, null, ModelDetailComposables.lambdaBack, composer2, 196614, 30);
                    final float n2 = ChatScreenKt.sheetMinWidth;
                    // Reading expanded during composition makes this scope recompose when it
                    // changes, so the dialog's first argument follows it.
                    final boolean booleanValue = (Boolean) expanded.getValue();
                    composer2.startReplaceGroup(1787005838);
                    Object o4 = composer2.rememberedValue();
                    if (o4 == empty) {
                        o4 = new ClickAction(expanded, 12);
                        composer2.updateRememberedValue(o4);
                    }
                    final Thunk function4 = (Thunk) o4;
                    composer2.endReplaceGroup();
                    final ChatViewModel2 chatViewModel2 = (ChatViewModel2) viewModel;
                    final MutableState teamBotState = this.botState;
                    final MutableState thinkValState = this.thinkVal;
                    final MutableState thinkEnabledState = this.thinkEnabled;
                    final Thunk selectAction = this.onSelect;
                    final Thunk editAction = (Thunk) onEdit;
                    final Thunk removeAction = (Thunk) onRemove;
                    final EventBus eventBus = (EventBus) modelInfo;
                    final ReflectionDao reflectionDao = (ReflectionDao) hiddenModels;
                    final FileCacheStore fileCacheStore = (FileCacheStore) providerEntry;
                    final MutableState menuStateValue = this.menuState;
                    final UnaryFunction unaryFunction = (UnaryFunction) settingsInfo;
                    final CoroutineScope coroutineScope = (CoroutineScope) navigator;
                    final TeamBotRepository2 teamBotRepository2 = (TeamBotRepository2) resources;
                    final Thunk openMenuAction = (Thunk) onOpenMenu;
                    final MutableState memoryEnabledState = this.memoryEnabled;
                    final MutableState thinkDefaultState = this.thinkDefault;
                    final MutableState showReasoningState = this.showReasoning;
                    // The arguments reach the stateId 0 constructor by position. The outer
                    // botState becomes the inner expandedState, the outer menuState becomes the
                    // inner botState, and the outer expandedState becomes the inner menuState that
                    // most menu actions receive. Changing either parameter list means rechecking
                    // this mapping.
                    ConnectorUi.OptionsDialog(booleanValue, function4, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, 0.0f, false,
                            ComposableLambdaKt.rememberComposableLambda(-1161639254,
                            new ModelDetailContent(chatViewModel2, teamBotState, selectAction, editAction, removeAction, eventBus, reflectionDao, fileCacheStore, menuStateValue, unaryFunction, coroutineScope, teamBotRepository2, openMenuAction, expanded, memoryEnabledState, thinkValState, thinkEnabledState, thinkDefaultState, showReasoningState), composer2),
                            composer2, 48, 0xC00, 0x1FFC);
                    // Closes the node opened by startReusableNode; the non-skipping path must
                    // always reach it.
                    composer2.endNode();
                }
                return unit;
            }
            default: {
                ColumnScope cardScope = (ColumnScope) any;
                Composer composer = (Composer) any2;
                int n = ((Number) any3).intValue();
                AppUtilsKt2.checkParameterNotNull(cardScope, "$this$SettingsScaffold");
                if ((n & 0x11) == 0x10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The sections follow in a fixed order: identity, capabilities, visibility,
                    // input modality, output modality, an untitled quick test section, an optional
                    // restore section, then a bottom spacer.
                    String identityTitle = AppUiHelpers.getStringRes(R.string.add_provider_identity, composer);
                    ModelEntry3 modelEntry = (ModelEntry3) viewModel;
                    boolean custom = modelEntry.custom;
                    String identityFooter;
                    // custom picks the footer: true gives the custom-model text and false the
                    // built-in one, each read inside its own keyed group so the two branches do
                    // not share a slot.
                    if (custom) {
                        identityFooter = StringBuilders.groupedString(composer, -283707061, R.string.modeldetail_identity_footer_custom, composer, false);
                    } else {
                        identityFooter = StringBuilders.groupedString(composer, -283704308, R.string.modeldetail_identity_footer_builtin, composer, false);
                    }
                    // For this constructor onRemove carries the model name and onEdit the
                    // ProviderInstance, both handed to the identity section together with the
                    // entry.
                    String modelName = (String) onRemove;
                    MutableState expanded = this.expandedState;
                    MutableState botStateValue = this.botState;
                    ProviderInstance providerInfo = (ProviderInstance) onEdit;
                    SettingsWidgets.Section(identityTitle, identityFooter, null, null, ComposableLambdaKt.rememberComposableLambda(-95308244, new SettingsLambda(12, expanded, botStateValue, providerInfo, modelName, modelEntry), composer), composer, 0x6000, 12);
                    String capabilitiesTitle = AppUiHelpers.getStringRes(R.string.modeldetail_section_capabilities, composer);
                    String capabilitiesFooter = AppUiHelpers.getStringRes(R.string.modeldetail_capabilities_footer, composer);
                    MutableState memoryEnabledState = this.memoryEnabled;
                    MutableState thinkValState = this.thinkVal;
                    ModelConfig modelConfig = (ModelConfig) onOpenMenu;
                    MutableState menuStateValue = this.menuState;
                    SettingsWidgets.Section(capabilitiesTitle, capabilitiesFooter, null, null, ComposableLambdaKt.rememberComposableLambda(-143232683, new SettingsLambda4(modelConfig, menuStateValue, memoryEnabledState, thinkValState, 8), composer), composer, 0x6000, 12);
                    // The visibility section receives only thinkEnabled, the local read from the
                    // field at the start of invoke.
                    SettingsWidgets.Section(AppUiHelpers.getStringRes(R.string.model_entry_visibility, composer),
                            AppUiHelpers.getStringRes(R.string.model_entry_hidden_models_won_t_appear_in_the_model_, composer), null, null,
                            ComposableLambdaKt.rememberComposableLambda(1568045684, new SettingsContent2(thinkEnabled, 23), composer), composer, 0x6000, 12);
                    String inputTitle = AppUiHelpers.getStringRes(R.string.modeldetail_section_input_modality, composer);
                    String inputFooter = AppUiHelpers.getStringRes(R.string.modeldetail_input_modality_footer, composer);
                    // modelInfo and hiddenModels hold the input modality states, passed to
                    // ModalityContent together with thinkDefault and showReasoning.
                    MutableState inputState = (MutableState) modelInfo;
                    MutableState inputState2 = (MutableState) hiddenModels;
                    MutableState thinkDefaultState = this.thinkDefault;
                    MutableState showReasoningState = this.showReasoning;
                    SettingsWidgets.Section(inputTitle, inputFooter, null, null, ComposableLambdaKt.rememberComposableLambda(-1015643245, new ModalityContent(thinkDefaultState, showReasoningState, inputState, inputState2, 2), composer), composer, 0x6000, 12);
                    String outputTitle = AppUiHelpers.getStringRes(R.string.modeldetail_section_output_modality, composer);
                    String outputFooter = AppUiHelpers.getStringRes(R.string.modeldetail_output_modality_footer, composer);
                    // providerEntry and settingsInfo hold the output modality states for
                    // ModelLambda.
                    MutableState outputState = (MutableState) providerEntry;
                    MutableState outputState2 = (MutableState) settingsInfo;
                    SettingsWidgets.Section(outputTitle, outputFooter, null, null, ComposableLambdaKt.rememberComposableLambda(695635122, new ModelLambda(6, outputState, outputState2), composer), composer, 0x6000, 12);
                    String quickTestFooter = AppUiHelpers.getStringRes(R.string.quicktest_footer, composer);
                    MutableState quickTestState = (MutableState) navigator;
                    // This untitled section has only a footer and content built from navigator's
                    // MutableState.
                    SettingsWidgets.Section(null, quickTestFooter, null, null, ComposableLambdaKt.rememberComposableLambda(-1888053807, new SettingsContent2(quickTestState, 24), composer), composer, 0x6000, 0xD);
                    composer.startReplaceGroup(-283491828);
                    // Shown only for entries that are not custom and are either overridden or have
                    // a non-default display name. Example: custom false with overridden true shows
                    // it; custom true never does.
                    if (!custom && (custom || modelEntry.overridden || !modelEntry.displayName.isDefault())) {
                        String restoreFooter = AppUiHelpers.getStringRes(R.string.model_entry_restores_the_provider_reported_display_n, composer);
                        SettingsStore settingsStore = (SettingsStore) resources;
                        SettingsWidgets.Section(null, restoreFooter, null, null, ComposableLambdaKt.rememberComposableLambda(1588892081, new SettingsLambda4Ext(settingsStore, modelEntry, onSelect, 12), composer), composer, 0x6000, 0xD);
                    }
                    composer.endReplaceGroup();
                    // Ends the content with a spacer of height 20 on the plain Modifier.
                    SettingsWidgets.BottomSpacer(composer, UiCalls.height(modifier, 20));
                }
                return unit;
            }
        }
    }
}
