/*
 * Composes the whole chat screen: a scaffold whose top bar, snackbar host, action button and body
 * are built from stored states and callbacks, followed by overlays that are each composed only
 * while their held state says so. Every field is final and set once in the constructor, and invoke
 * reads the holders again on each run, so visibility follows the state values. Each overlay sits
 * in its own replace group and takes its callbacks from the composer's remembered slots, reusing
 * them until a keyed input changes. The model picker works out an active model id from the
 * selected model or the selected group. It also shows a confirm dialog while a locally remembered
 * pending choice is non-null. findEntry is a separate lookup over a model list holder.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import androidx.compose.runtime.State;

/**
 * Scaffold content of the chat screen: top bar, snackbar host, action button and body,
 * followed by the dialogs and sheets whose visibility is driven by the held states.
 */
public final class ModelPickerScreen implements Function2 {
    /**
     * Each constructor argument is stored by plain assignment, with no copy or check, and later
     * forwarded to the top bar, the body lambda or one of the overlays composed in invoke.
     */
    public final ChatViewModel viewModel;
    public final Conversation conversation;
    public final ChatInfo chatInfo;
    public final String chatId;
    public final ChatProfile profile;
    public final ModelRepository modelRepository;
    public final CoroutineScope scope;
    /**
     * Called through the model picker's manage action, wrapped together with the picker's
     * visibility holder.
     */
    public final Function0 onManageModels;
    public final ListScrollState listState;
    /**
     * Visibility holders for menus, dialogs and sheets. Several of them, such as menuOpen,
     * searchOpen and selectionMode, go to both the top bar and the body lambda, so both sides read
     * and write the same holder instance.
     */
    public final StateHolder menuOpen;
    public final StateHolder renameOpen;
    public final StateHolder deleteOpen;
    public final StateHolder searchOpen;
    /**
     * Drives the model picker branch of invoke, and is also handed to the top bar and to the
     * picker's select, dismiss, manage and confirm callbacks.
     */
    public final StateHolder showModelPicker;
    public final StateHolder exportOpen;
    public final StateHolder clearOpen;
    public final StateHolder shareOpen;
    public final StateHolder infoOpen;
    public final StateHolder settingsOpen;
    public final StateHolder showAttachmentPicker;
    /**
     * Plain flag forwarded only to the top bar. It is fixed for the life of this instance because
     * it is not a holder.
     */
    public final boolean compactMode;
    public final Function0 onBack;
    public final Function0 onOpenSettings;
    /**
     * Plain flag forwarded only to the top bar.
     */
    public final boolean canEdit;
    public final StateHolder titleEditing;
    public final StateHolder selectionMode;
    public final Function0 onNewChat;
    public final Function0 onOpenHistory;
    public final Function0 onOpenSearch;
    public final Function1 onTitleChange;
    public final TitleEditor titleEditor;
    public final StateHolder toolbarVisible;
    public final StateHolder autoScroll;
    /**
     * While true and chatInfo is non-null, the chat info dialog is composed. With a null chatInfo
     * the flag has no visible effect here.
     */
    public final StateHolder showChatInfo;
    /**
     * While true and profile is non-null, the profile dialog is composed.
     */
    public final StateHolder showProfile;
    public final StateHolder keyboardVisible;
    public final SnackbarState snackbarState;
    public final FocusHandle focusHandle;
    public final MessageActions messageActions;
    public final InputBarController inputBar;
    public final StateHolder inputText;
    public final Function1 onSend;
    public final StateHolder attachments;
    /**
     * Read-only state passed to the body lambda. Unlike the StateHolder fields, this type exposes
     * no writer here.
     */
    public final State isGenerating;
    public final Action3 onMessageAction;
    public final StateHolder editingMessage;
    public final MessageListState messageListState;
    public final Context context;
    /**
     * Read-only message state forwarded to the body lambda.
     */
    public final State messages;
    public final Function1 onCopy;
    public final Function1 onRetry;
    public final StateHolder expandedMessage;
    public final StateHolder highlightedMessage;
    public final StateHolder scrollTarget;
    public final StateHolder draftState;
    public final ScrollHandler scrollHandler;
    public final StateHolder voiceActive;
    public final StateHolder voiceLevel;
    public final StateHolder recordingState;
    public final Function1 onVoiceResult;
    public final StateHolder reasoningVisible;
    public final StateHolder toolCallsVisible;
    /**
     * Layout sizes forwarded unchanged to the body lambda, which alone uses them in this class.
     */
    public final float bottomPadding;
    public final LayoutMetrics layoutMetrics;
    public final Function1 onMeasured;
    public final float inputHeight;
    public final float topPadding;
    public final StateHolder quoteState;
    public final StateHolder replyTarget;
    public final StateHolder selectedText;
    public final StateHolder contextMenu;
    public final StateHolder translationState;
    public final StateHolder ttsState;
    public final Function1 onSpeak;
    public final float maxBubbleWidth;
    public final StateHolder pendingAudio;
    /**
     * Holds a Pair of image list and start index. A non-null value shows the image viewer.
     */
    public final StateHolder imageViewerRequest;
    /**
     * Holds the InputAttachment to preview, or null when no preview is open.
     */
    public final StateHolder previewAttachment;
    public final Function0 onPickImage;
    public final Function0 onPickFile;
    public final StateHolder cameraState;
    public final StateHolder fileState;
    public final Function0 onTakePhoto;
    /**
     * Pane states passed only to the body lambda.
     */
    public final PaneState leftPane;
    public final PaneState rightPane;
    public final PaneState bottomPane;
    public final StateHolder branchState;
    /**
     * Toggles the summary dialog, whose content is fetched from the view model on each composition
     * while shown.
     */
    public final StateHolder showSummary;
    public final StateHolder showBranches;
    /**
     * Holds the list of branches shown by the branch dialog. It is read only while showBranches is
     * true and a conversation exists.
     */
    public final StateHolder branchList;
    /**
     * Non-null string shows a message dialog. Dismissal goes through a reset lambda bound to this
     * holder.
     */
    public final StateHolder errorMessage;
    /**
     * Non-null ProviderDetail shows a provider dialog. providerSetupMode selects which of two
     * dialogs is used, and providerMessage supplies its text.
     */
    public final StateHolder pendingProvider;
    public final StateHolder providerMessage;
    public final StateHolder providerSetupMode;
    /**
     * Non-null File shows a file preview dialog.
     */
    public final StateHolder sharedFile;

    /**
     * Only assigns fields. All composition happens in invoke, which the composer may call many
     * times on the same instance.
     */
    public ModelPickerScreen(ChatViewModel viewModel, Conversation conversation, ChatInfo chatInfo, String chatId,
            ChatProfile profile, ModelRepository modelRepository, CoroutineScope scope, Function0 onManageModels,
            ListScrollState listState, StateHolder menuOpen, StateHolder renameOpen, StateHolder deleteOpen,
            StateHolder searchOpen, StateHolder showModelPicker, StateHolder exportOpen, StateHolder clearOpen,
            StateHolder shareOpen, StateHolder infoOpen, StateHolder settingsOpen, StateHolder showAttachmentPicker,
            boolean compactMode, Function0 onBack, Function0 onOpenSettings, boolean canEdit, StateHolder titleEditing,
            StateHolder selectionMode, Function0 onNewChat, Function0 onOpenHistory, Function0 onOpenSearch,
            Function1 onTitleChange, TitleEditor titleEditor, StateHolder toolbarVisible, StateHolder autoScroll,
            StateHolder showChatInfo, StateHolder showProfile, StateHolder keyboardVisible,
            SnackbarState snackbarState, FocusHandle focusHandle, MessageActions messageActions,
            InputBarController inputBar, StateHolder inputText, Function1 onSend, StateHolder attachments,
            State isGenerating, Action3 onMessageAction, StateHolder editingMessage,
            MessageListState messageListState, Context context, State messages, Function1 onCopy,
            Function1 onRetry, StateHolder expandedMessage, StateHolder highlightedMessage, StateHolder scrollTarget,
            StateHolder draftState, ScrollHandler scrollHandler, StateHolder voiceActive, StateHolder voiceLevel,
            StateHolder recordingState, Function1 onVoiceResult, StateHolder reasoningVisible,
            StateHolder toolCallsVisible, float bottomPadding, LayoutMetrics layoutMetrics, Function1 onMeasured,
            float inputHeight, float topPadding, StateHolder quoteState, StateHolder replyTarget,
            StateHolder selectedText, StateHolder contextMenu, StateHolder translationState, StateHolder ttsState,
            Function1 onSpeak, float maxBubbleWidth, StateHolder pendingAudio, StateHolder imageViewerRequest,
            StateHolder previewAttachment, Function0 onPickImage, Function0 onPickFile, StateHolder cameraState,
            StateHolder fileState, Function0 onTakePhoto, PaneState leftPane, PaneState rightPane, PaneState bottomPane,
            StateHolder branchState, StateHolder showSummary, StateHolder showBranches, StateHolder branchList,
            StateHolder errorMessage, StateHolder pendingProvider, StateHolder providerMessage,
            StateHolder providerSetupMode, StateHolder sharedFile) {
        this.viewModel = viewModel;
        this.conversation = conversation;
        this.chatInfo = chatInfo;
        this.chatId = chatId;
        this.profile = profile;
        this.modelRepository = modelRepository;
        this.scope = scope;
        this.onManageModels = onManageModels;
        this.listState = listState;
        this.menuOpen = menuOpen;
        this.renameOpen = renameOpen;
        this.deleteOpen = deleteOpen;
        this.searchOpen = searchOpen;
        this.showModelPicker = showModelPicker;
        this.exportOpen = exportOpen;
        this.clearOpen = clearOpen;
        this.shareOpen = shareOpen;
        this.infoOpen = infoOpen;
        this.settingsOpen = settingsOpen;
        this.showAttachmentPicker = showAttachmentPicker;
        this.compactMode = compactMode;
        this.onBack = onBack;
        this.onOpenSettings = onOpenSettings;
        this.canEdit = canEdit;
        this.titleEditing = titleEditing;
        this.selectionMode = selectionMode;
        this.onNewChat = onNewChat;
        this.onOpenHistory = onOpenHistory;
        this.onOpenSearch = onOpenSearch;
        this.onTitleChange = onTitleChange;
        this.titleEditor = titleEditor;
        this.toolbarVisible = toolbarVisible;
        this.autoScroll = autoScroll;
        this.showChatInfo = showChatInfo;
        this.showProfile = showProfile;
        this.keyboardVisible = keyboardVisible;
        this.snackbarState = snackbarState;
        this.focusHandle = focusHandle;
        this.messageActions = messageActions;
        this.inputBar = inputBar;
        this.inputText = inputText;
        this.onSend = onSend;
        this.attachments = attachments;
        this.isGenerating = isGenerating;
        this.onMessageAction = onMessageAction;
        this.editingMessage = editingMessage;
        this.messageListState = messageListState;
        this.context = context;
        this.messages = messages;
        this.onCopy = onCopy;
        this.onRetry = onRetry;
        this.expandedMessage = expandedMessage;
        this.highlightedMessage = highlightedMessage;
        this.scrollTarget = scrollTarget;
        this.draftState = draftState;
        this.scrollHandler = scrollHandler;
        this.voiceActive = voiceActive;
        this.voiceLevel = voiceLevel;
        this.recordingState = recordingState;
        this.onVoiceResult = onVoiceResult;
        this.reasoningVisible = reasoningVisible;
        this.toolCallsVisible = toolCallsVisible;
        this.bottomPadding = bottomPadding;
        this.layoutMetrics = layoutMetrics;
        this.onMeasured = onMeasured;
        this.inputHeight = inputHeight;
        this.topPadding = topPadding;
        this.quoteState = quoteState;
        this.replyTarget = replyTarget;
        this.selectedText = selectedText;
        this.contextMenu = contextMenu;
        this.translationState = translationState;
        this.ttsState = ttsState;
        this.onSpeak = onSpeak;
        this.maxBubbleWidth = maxBubbleWidth;
        this.pendingAudio = pendingAudio;
        this.imageViewerRequest = imageViewerRequest;
        this.previewAttachment = previewAttachment;
        this.onPickImage = onPickImage;
        this.onPickFile = onPickFile;
        this.cameraState = cameraState;
        this.fileState = fileState;
        this.onTakePhoto = onTakePhoto;
        this.leftPane = leftPane;
        this.rightPane = rightPane;
        this.bottomPane = bottomPane;
        this.branchState = branchState;
        this.showSummary = showSummary;
        this.showBranches = showBranches;
        this.branchList = branchList;
        this.errorMessage = errorMessage;
        this.pendingProvider = pendingProvider;
        this.providerMessage = providerMessage;
        this.providerSetupMode = providerSetupMode;
        this.sharedFile = sharedFile;
    }

    /** Returns the first model entry whose id equals {@code modelId}, or null. */
    public static final ModelEntry findEntry(StateHolder modelListState, String modelId) {
        // Takes a fresh value from the holder on every call and scans entries in list order. An
        // empty list or no match returns null, and with duplicate ids the earliest entry wins.
        Iterator iterator = ((ModelList) modelListState.getValue()).entries.iterator();
        while (true) {
            Object candidate;
            if (iterator.hasNext()) {
                candidate = iterator.next();
                // Non-matching entries go back to the top of the loop. The loop ends either by
                // returning the current match or, once the iterator is exhausted, by returning
                // null.
                if (!Checks.areEqual(((ModelEntry) candidate).id, modelId)) {
                    continue;
                }
            } else {
                candidate = null;
            }
            return (ModelEntry) candidate;
        }
    }

    /**
     * Composable body, called by the composer with itself and a change mask, and run again on
     * recomposition. It emits the scaffold and then each overlay block in a fixed order. Every
     * startReplaceGroup must be matched by an end call, including those hidden inside the
     * GroupUtils and GroupReads helpers.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the change mask equal 2 and the composer reports it may skip,
        // the previous output is kept and nothing below runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shadow colour comes from the current theme. The shape comes from a composer-aware
            // default.
            Modifier modifier = ShadowUtils.withShadow(Modifier.Companion, ShadowUtils.defaultShape(composer),
                    AppTheme.current(composer).shadowColor, 0.45F, 12);
            long containerColor = Color2.transparent;
            InsetsSpec insets = InsetsDefaults.none();
            // Each scaffold slot is wrapped in a composable lambda under its own fixed key. The
            // wrapped objects are built fresh from the current field values on every run.
            ComposableBlock topBar = ComposeSupport.composableLambda(-34693380,
                    new ChatTopBar(viewModel, listState, menuOpen, renameOpen, deleteOpen, scope, searchOpen,
                    showModelPicker, exportOpen, clearOpen, modelRepository, shareOpen, infoOpen, settingsOpen,
                    showAttachmentPicker, compactMode, onBack, onOpenSettings, canEdit, titleEditing, selectionMode,
                    onNewChat, onOpenHistory, onOpenSearch, chatInfo, profile, conversation, onTitleChange,
                    titleEditor, toolbarVisible, autoScroll, showChatInfo, showProfile, keyboardVisible), composer);
            ComposableBlock snackbarHost = ComposeSupport.composableLambda(1728521146,
                    new SnackbarSlot(snackbarState, 0), composer);
            // The action button lambda captures only the view model.
            ComposableBlock actionButton = ComposeSupport.composableLambda(462644761,
                    new ViewModelLambda(7, viewModel), composer);
            // The body receives most of the screen state: input, messages, voice, panes, layout
            // sizes and several holders it shares with the top bar.
            ComposableBlock content = ComposeSupport.composableLambda(-1238811567,
                    new ChatContent(focusHandle, messageActions, chatId, inputBar, inputText, viewModel, onSend,
                    onNewChat, attachments, isGenerating, onMessageAction, editingMessage, messageListState, context,
                    messages, onCopy, scope, onRetry, expandedMessage, highlightedMessage, scrollTarget, draftState,
                    scrollHandler, voiceActive, voiceLevel, selectionMode, recordingState, onVoiceResult,
                    reasoningVisible, toolCallsVisible, menuOpen, searchOpen, bottomPadding, layoutMetrics,
                    onMeasured, inputHeight, topPadding, quoteState, replyTarget, selectedText, contextMenu,
                    translationState, ttsState, modelRepository, onSpeak, maxBubbleWidth, pendingAudio,
                    imageViewerRequest, previewAttachment, onPickImage, onPickFile, cameraState, fileState,
                    onTakePhoto, leftPane, rightPane, bottomPane, branchState, autoScroll, toolbarVisible,
                    keyboardVisible), composer);
            // The scaffold is emitted before any overlay, so every dialog below is composed after
            // it in the same run.
            FunctionDispatch.scaffold(modifier, topBar, null, snackbarHost, actionButton, 0, containerColor, 0L,
                    insets, content, composer, 806906928, 164);

            // Each overlay opens its replace group whether or not it is visible. This keeps the
            // slot positions of later blocks stable when an earlier dialog appears or disappears.
            composer.startReplaceGroup(-539955197);
            boolean summaryVisible = (Boolean) showSummary.getValue();
            // The composer returns this sentinel for a slot never written, so comparing with it
            // tells a first composition from a reuse.
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (summaryVisible) {
                // Summary content is read from the view model on each run while the dialog is
                // visible.
                ChatSummary summary = viewModel.summary();
                composer.startReplaceGroup(-539951556);
                // The dismiss callback is rebuilt only when the view model instance changes or the
                // slot is new. Otherwise the same object is reused across recompositions.
                boolean changed = composer.changedInstance(viewModel);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new ViewModelDismiss(viewModel, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onDismiss = (Function0) remembered;
                composer.endReplaceGroup();
                SummaryDialog.show(summary, onDismiss, composer, 0);
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(-539943830);
            // Both the flag and a non-null conversation are required. With the flag set and no
            // conversation, nothing is shown and the flag is left as it is.
            if ((Boolean) showBranches.getValue()) {
                Conversation currentConversation = conversation;
                if (currentConversation != null) {
                    List branches = (List) branchList.getValue();
                    composer.startReplaceGroup(-539937925);
                    boolean changed = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ViewModelDismiss(viewModel, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onDismiss = (Function0) remembered;
                    composer.endReplaceGroup();
                    // Select and rename callbacks each get their own keyed group so their
                    // remembered slots never overlap. Each is rebuilt only when the view model
                    // instance changes.
                    composer.startReplaceGroup(-539935829);
                    boolean selectChanged = composer.changedInstance(viewModel);
                    Object rememberedSelect = composer.rememberedValue();
                    if (selectChanged || rememberedSelect == empty) {
                        rememberedSelect = new ViewModelHandler(viewModel, 0);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    Function1 onSelect = (Function1) rememberedSelect;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-539933276);
                    boolean renameChanged = composer.changedInstance(viewModel);
                    Object rememberedRename = composer.rememberedValue();
                    if (renameChanged || rememberedRename == empty) {
                        // The rename callback takes two arguments, hence the Function2 cast below.
                        rememberedRename = new ViewModelCallback(3, viewModel);
                        composer.updateRememberedValue(rememberedRename);
                    }
                    Function2 onRename = (Function2) rememberedRename;
                    composer.endReplaceGroup();
                    BranchDialog.show(currentConversation, branches, onDismiss, onSelect, onRename, composer, 0);
                }
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(-539928867);
            StateHolder chatInfoState = showChatInfo;
            ChatInfo info;
            // chatInfo is captured into info only when the flag is true, because the &&
            // short-circuits.
            if ((Boolean) chatInfoState.getValue() && (info = chatInfo) != null) {
                composer.startReplaceGroup(-539923180);
                Object remembered = composer.rememberedValue();
                // No changed check here, so the reset lambda is created once for this group and
                // kept for as long as the group stays composed.
                if (remembered == empty) {
                    remembered = new StateResetLambda(chatInfoState, 1);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onDismiss = (Function0) remembered;
                composer.endReplaceGroup();
                // The dialog receives chatId together with the captured info.
                ChatInfoDialog.show(chatId, info, onDismiss, composer, 384);
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(-539919535);
            StateHolder profileState = showProfile;
            if ((Boolean) profileState.getValue()) {
                ChatProfile currentProfile = profile;
                if (currentProfile != null) {
                    composer.startReplaceGroup(-539914158);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Same create-once pattern as the chat info block, bound to the profile
                        // holder.
                        remembered = new StateResetLambda(profileState, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onDismiss = (Function0) remembered;
                    composer.endReplaceGroup();
                    ProfileDialog.show(chatId, currentProfile, onDismiss, composer, 384);
                }
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(-539904817);
            StateHolder attachmentPickerState = showAttachmentPicker;
            // The group opened just above stays open across this if. It is closed by the
            // GroupReads call that starts the model picker block, whichever branch ran.
            if ((Boolean) attachmentPickerState.getValue()) {
                // The config flow is observed only while the picker is visible, so leaving this
                // branch drops the observation.
                AttachmentConfig config = (AttachmentConfig) ComposeUtils.observe(viewModel.attachmentConfigFlow,
                        composer).getValue();
                // Pending attachments are read from the view model on every run while the picker
                // is shown.
                ArrayList pending = viewModel.pendingAttachments();
                composer.startReplaceGroup(-539896462);
                boolean changed = composer.changedInstance(viewModel);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    // The select callback captures both the view model and the picker's holder.
                    // Like the others, it is rebuilt only when the view model instance changes.
                    remembered = new AttachmentSelectLambda(viewModel, 15, attachmentPickerState);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onSelect = (Function1) remembered;
                // Closes the select callback's group, opens the dismiss callback's group and
                // returns its remembered slot. The endReplaceGroup further down closes that group.
                Object rememberedDismiss = GroupUtils.endThenRemember(-539891845, composer, false);
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateResetLambda(attachmentPickerState, 3);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                composer.endReplaceGroup();
                AttachmentPicker.show(config, pending, onSelect, onDismiss, composer, 3072);
            }

            // Closes the attachment group, opens the model picker group and reads its visibility.
            StateHolder modelPickerState = showModelPicker;
            if ((Boolean) GroupReads.endThenRead(composer, false, -539882519, modelPickerState)) {
                ModelRepository repository = modelRepository;
                // Both flows are observed only while the picker is visible.
                StateHolder modelListState = ComposeUtils.observe(repository.modelListFlow, composer);
                State selectedIdState = ComposeUtils.observe(viewModel.selectedModelIdFlow, composer);
                composer.startReplaceGroup(-539871384);
                // A null-initialised state remembered inside this group. It survives
                // recompositions while the sheet stays composed and is discarded when the picker
                // branch leaves composition.
                Object rememberedChoice = composer.rememberedValue();
                if (rememberedChoice == empty) {
                    rememberedChoice = ComposeUtils.newState(null);
                    composer.updateRememberedValue(rememberedChoice);
                }
                // Given to the select handler, the warning's dismiss lambda and the confirm
                // handler. A non-null value makes the warning below appear.
                StateHolder pendingChoiceState = (StateHolder) rememberedChoice;
                composer.endReplaceGroup();
                // Labels are resolved here because stringResource needs the composer. The handler
                // that receives them is built outside any composable call.
                String imageLabel = StringResources.stringResource(
                        com.priviren.app.R.string.model_picker_modality_image, composer);
                String audioLabel = StringResources.stringResource(
                        com.priviren.app.R.string.model_picker_modality_audio, composer);
                String videoLabel = StringResources.stringResource(
                        com.priviren.app.R.string.model_picker_modality_video, composer);
                List entries = ((ModelList) modelListState.getValue()).entries;
                String selectedId = (String) selectedIdState.getValue();
                Iterable groups = ((ModelList) modelListState.getValue()).groups;
                String selectedGroupId = ((ModelList) modelListState.getValue()).selectedGroupId;
                // Both lists must be non-null. Otherwise requireNotNull fails with the given name
                // before any model is chosen.
                Checks.requireNotNull(entries, "entries");
                Checks.requireNotNull(groups, "groups");
                // Prefer the selected model; otherwise the first available model of the selected group.
                ModelEntry selectedEntry;
                String activeModelId;
                // For example, with selectedId "m2" present in entries, activeModelId is "m2". If
                // "m2" is absent, or no model is selected, the group fallback below runs.
                if (selectedId != null && (selectedEntry = ChatUiHelpers.findModel(selectedId, entries)) != null) {
                    activeModelId = selectedEntry.id;
                } else {
                    // Finds the first group whose id equals selectedGroupId. When none matches,
                    // candidate ends as null and activeModelId is null.
                    Iterator groupIterator = groups.iterator();
                    Object candidate;
                    do {
                        if (!groupIterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = groupIterator.next();
                    } while (!Checks.areEqual(((ModelGroup) candidate).id, selectedGroupId));
                    ModelGroup group = (ModelGroup) candidate;
                    if (group == null) {
                        activeModelId = null;
                    } else {
                        // Walks the group's ids in order and stops at the first one found in
                        // entries. For example, with ids ["a", "b"] and only "b" in entries, the
                        // result is "b". If no id is found, or the list is empty, the result is
                        // null.
                        Iterator idIterator = group.modelIds.iterator();
                        String foundId;
                        do {
                            if (!idIterator.hasNext()) {
                                foundId = null;
                                break;
                            }
                            ModelEntry entry = ChatUiHelpers.findModel((String) idIterator.next(), entries);
                            if (entry != null) {
                                foundId = entry.id;
                            } else {
                                foundId = null;
                            }
                        } while (foundId == null);
                        activeModelId = foundId;
                    }
                }
                // The whole list, groups included, goes to the sheet, while activeModelId only
                // marks which entry is current.
                ModelList modelList = (ModelList) modelListState.getValue();
                composer.startReplaceGroup(-539798359);
                // The non-short-circuit | makes every changed call run. Each call reads its own
                // slot, so skipping some would shift the slots read afterwards.
                boolean selectChanged = composer.changed(modelListState) | composer.changedInstance(viewModel)
                        | composer.changedInstance(repository) | composer.changedInstance(scope);
                Object rememberedSelect = composer.rememberedValue();
                if (selectChanged || rememberedSelect == empty) {
                    // The handler captures everything needed to apply a choice: view model, scope,
                    // repository, model list, labels, the pending-choice holder, the picker holder
                    // and the snackbar.
                    rememberedSelect = new ModelSelectHandler(viewModel, scope, modelListState, imageLabel,
                            audioLabel, videoLabel, pendingChoiceState, repository, modelPickerState, snackbarState);
                    composer.updateRememberedValue(rememberedSelect);
                }
                Function1 onSelect = (Function1) rememberedSelect;
                // Same end-then-remember step as in the attachment block, this time for the
                // picker's dismiss lambda.
                Object rememberedDismiss = GroupUtils.endThenRemember(-539753356, composer, false);
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateResetLambda(modelPickerState, 4);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-539745290);
                Function0 manageModels = onManageModels;
                // The manage callback is rebuilt when the onManageModels instance changes. It
                // wraps that callback with the picker's holder.
                boolean manageChanged = composer.changed(manageModels);
                Object rememberedManage = composer.rememberedValue();
                if (manageChanged || rememberedManage == empty) {
                    rememberedManage = new ManageModelsLambda(manageModels, modelPickerState, 5);
                    composer.updateRememberedValue(rememberedManage);
                }
                Function0 onManage = (Function0) rememberedManage;
                composer.endReplaceGroup();
                // activeModelId may be null when neither the selection nor the selected group
                // yields a model in entries.
                ModelPickerSheet.show(activeModelId, modelList, onSelect, onDismiss, onManage, composer, 3072, 0);

                // Warning shown when the chosen model does not accept text input.
                PendingModelChoice pendingChoice = (PendingModelChoice) pendingChoiceState.getValue();
                // The warning lives inside the picker branch. Once the picker holder turns false,
                // the warning is no longer composed, and its pending choice is dropped with the
                // remembered slot.
                if (pendingChoice != null) {
                    String title = StringResources.stringResource(
                            com.priviren.app.R.string.model_picker_non_text_warning_title, composer);
                    // The format arguments are the model name followed by the modality twice, so
                    // the body string can name the modality in two places.
                    Object[] formatArgs = new Object[3];
                    String modality = pendingChoice.modality;
                    formatArgs[0] = pendingChoice.modelName;
                    formatArgs[1] = modality;
                    formatArgs[2] = modality;
                    String body = StringResources.formattedStringResource(
                            com.priviren.app.R.string.model_picker_non_text_warning_body, formatArgs, composer);
                    String useAnyway = StringResources.stringResource(
                            com.priviren.app.R.string.model_picker_non_text_warning_use_anyway, composer);
                    String chooseOther = StringResources.stringResource(
                            com.priviren.app.R.string.model_picker_non_text_warning_choose_other, composer);
                    composer.startReplaceGroup(1553196026);
                    Object rememberedWarningDismiss = composer.rememberedValue();
                    if (rememberedWarningDismiss == empty) {
                        rememberedWarningDismiss = new StateResetLambda(pendingChoiceState, 5);
                        composer.updateRememberedValue(rememberedWarningDismiss);
                    }
                    Function0 onDismissWarning = (Function0) rememberedWarningDismiss;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1553216362);
                    // The confirm handler is keyed on the pending choice as well as the view
                    // model, model list, repository and scope. A new pending choice therefore
                    // always gets a new handler.
                    boolean confirmChanged = composer.changed(pendingChoice) | composer.changedInstance(viewModel)
                            | composer.changed(modelListState) | composer.changedInstance(repository);
                    confirmChanged = confirmChanged | composer.changedInstance(scope);
                    Object rememberedConfirm = composer.rememberedValue();
                    if (confirmChanged || rememberedConfirm == empty) {
                        rememberedConfirm = new NonTextConfirmHandler(pendingChoice, viewModel, scope, repository,
                                modelListState, snackbarState, pendingChoiceState, modelPickerState);
                        composer.updateRememberedValue(rememberedConfirm);
                    }
                    Function0 onConfirm = (Function0) rememberedConfirm;
                    composer.endReplaceGroup();
                    // The dismiss lambda and the confirm handler are passed in separately, so
                    // closing the dialog and confirming go through different callbacks.
                    ConfirmDialog.show(onDismissWarning, title, useAnyway, onConfirm, body, chooseOther, false, null,
                            null, null, composer, 6, 960);
                }
            }
            composer.endReplaceGroup();
            ChatSideEffects.apply(0, composer);

            StateHolder errorState = errorMessage;
            // The error is read before its group opens, so the holder is observed on every run
            // even while no dialog is shown.
            String error = (String) errorState.getValue();
            composer.startReplaceGroup(-539676813);
            if (error != null) {
                composer.startReplaceGroup(1553261037);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new StateResetLambda(errorState, 6);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onDismiss = (Function0) remembered;
                composer.endReplaceGroup();
                // The dialog stays up until the reset lambda, bound to errorState, is invoked.
                NoticeDialogs.showMessage(error, onDismiss, composer, 48);
            }
            composer.endReplaceGroup();

            StateHolder providerState = pendingProvider;
            ProviderDetail provider = (ProviderDetail) providerState.getValue();
            composer.startReplaceGroup(-539663201);
            if (provider != null) {
                composer.startReplaceGroup(1553271609);
                // Keyed on the provider instance, so a different provider gets fresh dismiss and
                // toggle callbacks.
                boolean changed = composer.changedInstance(provider);
                Object remembered = composer.rememberedValue();
                State messageState = providerMessage;
                StateHolder setupModeState = providerSetupMode;
                if (changed || remembered == empty) {
                    remembered = new ProviderLambda(provider, providerState, messageState, setupModeState, 9);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onProviderDismiss = (Function0) remembered;
                composer.endReplaceGroup();
                // Setup mode picks between the setup dialog and the provider prompt. Each branch
                // opens its own group, which keeps their remembered toggle slots apart when the
                // mode flips.
                if ((Boolean) setupModeState.getValue()) {
                    composer.startReplaceGroup(906981528);
                    String message = (String) messageState.getValue();
                    composer.startReplaceGroup(1553284161);
                    boolean toggleChanged = composer.changedInstance(provider);
                    Object rememberedToggle = composer.rememberedValue();
                    if (toggleChanged || rememberedToggle == empty) {
                        // The toggle built for the setup dialog uses selector 0 here, and the
                        // prompt's toggle below uses 1. Both are bound to the same setup-mode
                        // holder.
                        rememberedToggle = new ProviderAction(provider, setupModeState, 0);
                        composer.updateRememberedValue(rememberedToggle);
                    }
                    Function0 onToggle = (Function0) rememberedToggle;
                    composer.endReplaceGroup();
                    NoticeDialogs.showProviderSetup(provider, onProviderDismiss, onToggle, message, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(907355667);
                    String message = (String) messageState.getValue();
                    composer.startReplaceGroup(1553297408);
                    boolean toggleChanged = composer.changedInstance(provider);
                    Object rememberedToggle = composer.rememberedValue();
                    if (toggleChanged || rememberedToggle == empty) {
                        rememberedToggle = new ProviderAction(provider, setupModeState, 1);
                        composer.updateRememberedValue(rememberedToggle);
                    }
                    Function0 onToggle = (Function0) rememberedToggle;
                    composer.endReplaceGroup();
                    // Only the prompt receives chatId. The setup dialog above does not.
                    ProviderPrompt.show(provider, onProviderDismiss, onToggle, message, chatId, composer, 0, 0);
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();

            StateHolder viewerState = imageViewerRequest;
            // The pair's first element is the image list and its second is the start index. Both
            // are read only when the request is non-null.
            Pair request = (Pair) viewerState.getValue();
            composer.startReplaceGroup(-539606060);
            if (request != null) {
                List images = (List) request.getFirst();
                // The index is read through Number, so any numeric boxed type stored as the second
                // element works.
                int index = ((Number) request.getSecond()).intValue();
                composer.startReplaceGroup(1553333526);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new StateResetLambda(viewerState, 7);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onDismiss = (Function0) remembered;
                composer.endReplaceGroup();
                ChatUiHelpers.showImageViewer(images, index, onDismiss, composer, 384);
            }
            composer.endReplaceGroup();

            StateHolder sharedFileState = sharedFile;
            // A non-null File opens the preview. Its reset lambda is created once per group, like
            // the other overlays.
            File file = (File) sharedFileState.getValue();
            composer.startReplaceGroup(-539589885);
            if (file != null) {
                composer.startReplaceGroup(1553348275);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new StateResetLambda(sharedFileState, 8);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onDismiss = (Function0) remembered;
                composer.endReplaceGroup();
                FilePreview.show(file, onDismiss, composer, 48);
            }
            composer.endReplaceGroup();

            StateHolder previewState = previewAttachment;
            InputAttachment attachment = (InputAttachment) previewState.getValue();
            // Unlike the earlier overlays, this block opens only the group for its dismiss lambda.
            if (attachment != null) {
                Uri uri = attachment.uri;
                String name = attachment.name;
                // A new FileInfo is built from the attachment's uri and name plus the chat id on
                // every run while the preview is shown.
                FileInfo fileInfo = new FileInfo(uri, name, chatId);
                composer.startReplaceGroup(1553367220);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new StateResetLambda(previewState, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onDismiss = (Function0) remembered;
                composer.endReplaceGroup();
                ImageFetcher.preview(fileInfo, onDismiss, composer, 48);
            }
        }
        // Returns Unit as Function2 requires, whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
