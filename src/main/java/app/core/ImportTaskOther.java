// Kinds 0, 1, 2, 3 and 5 of ImportTask (app/core/ImportTask.java, an R8-merged click handler behind a kind switch;
// kind 5 was its default case), with the constructors that fix them. No file constructs them, and each needs classes
// or members that no file holds: 0 a provider's save from a definition (ProviderDefinition, ProviderDefaults,
// SettingsStore.saveApiKey/addModel, SaveProviderJob); 1 a chat's HTML export (HtmlExporter, HtmlExportJob, ExportUi);
// 2 the chat send action (ChatViewModel2's send members, AfterSendJob, ResultCallback's old form); 3 a connector
// action (ConnectorActionJob); 5 the team dialog's validation and save (TeamUi, TeamUiConfig, TeamValidation,
// TeamSavedCallback, SaveTeamJob). They belong to ImportTask and move back there, bodies unchanged but for name joins,
// once these exist.
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.TeamBotEntity;
import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

/**
 * A click handler whose action is fixed by kind. Each of five constructors stores its kind and
 * spreads its arguments over the same shared slots, and invoke casts those slots back by kind.
 * Kind 0 saves a new API-key provider with its default models, kind 1 starts an HTML export, kind
 * 2 sends the chat input or runs it as a slash command, and kind 3 starts a connector action. Any
 * other kind validates and saves a team. invoke does the quick steps itself and launches a job on
 * scope for the rest.
 */
public final class ImportTaskOther implements Function0 {
    /**
     * Selects the branch in invoke; only the constructors set it, to 0, 1, 2, 3 or 5.
     */
    public final int kind;
    public final CoroutineScope scope;
    /**
     * The first state each branch reads: the checkbox for kind 0, the chosen file for 1, the input
     * text for 2, the busy flag for 3 and the dialog for 5.
     */
    public final MutableState state;
    /**
     * This slot and the other Object slots below mean something different for each kind. invoke
     * must cast each one to the type that kind's constructor stored there, or it throws
     * ClassCastException.
     */
    public final Object subject;
    public final Object extra;
    public final Object input;
    /**
     * Kinds 0 and 2 call it directly; kinds 1, 3 and 5 pass it into the job they launch instead.
     */
    public final Function0 onDone;
    public final Object holder;
    public final Object sink;
    public final Object payload;

    /**
     * Kind 2, the send action: view model in subject, onSent in extra, attachment list state in
     * input, send-time state in holder, flag state in sink and callback in payload.
     */
    public ImportTaskOther(ChatViewModel2 viewModel, Function0 onDone, Function0 onSent, CoroutineScope scope, MutableState textState, MutableState attachmentsState, MutableState sentAtState, MutableState flagState, ResultCallback callback) {
        this.kind = 2;
        this.subject = viewModel;
        this.onDone = onDone;
        this.extra = onSent;
        this.scope = scope;
        this.state = textState;
        this.input = attachmentsState;
        this.holder = sentAtState;
        this.sink = flagState;
        this.payload = callback;
    }

    /**
     * Kind 3: busy flag in state, error state in subject, repository in extra, connector in input,
     * and the output, message and detail states in holder, sink and payload.
     */
    public ImportTaskOther(ConnectorRepository repository, CoroutineScope scope, Function0 onDone, MutableState busyState, MutableState errorState, MutableState outputState, MutableState messageState, MutableState detailState, ConnectorEntity entity) {
        this.kind = 3;
        this.scope = scope;
        this.state = busyState;
        this.subject = errorState;
        this.extra = repository;
        this.input = entity;
        this.onDone = onDone;
        this.holder = outputState;
        this.sink = messageState;
        this.payload = detailState;
    }

    /**
     * Kind 1: chosen file in state, title text state in input, fallback name in subject, context
     * in holder, exporter in sink and the HTML content in extra.
     */
    public ImportTaskOther(CoroutineScope scope, MutableState fileState, MutableState titleState, String defaultName, Context context, HtmlExporter exporter, String content, Function0 onDone, MutableState statusState) {
        this.kind = 1;
        this.scope = scope;
        this.state = fileState;
        this.input = titleState;
        this.subject = defaultName;
        this.holder = context;
        this.sink = exporter;
        this.extra = content;
        this.onDone = onDone;
        this.payload = statusState;
    }

    /**
     * Kind 5: the chief, possibly null, in extra, team id in subject, dialog in state, validation
     * in input, saving flag in holder, repository in sink and the saved callback in payload.
     */
    public ImportTaskOther(TeamBotEntity chief, String teamId, CoroutineScope scope, MutableState dialogState, MutableState validationState, MutableState savingState, TeamRepository repository, TeamSavedCallback callback, Function0 onDone) {
        this.kind = 5;
        this.extra = chief;
        this.subject = teamId;
        this.scope = scope;
        this.state = dialogState;
        this.input = validationState;
        this.holder = savingState;
        this.sink = repository;
        this.payload = callback;
        this.onDone = onDone;
    }

    /**
     * Kind 0: base URL text in subject, name in extra, provider kind in holder, settings store in
     * sink, API key text in input, definition in payload and the checkbox state in state.
     */
    public ImportTaskOther(String baseUrl, String name, ProviderKind providerKind, SettingsStore settingsStore, String apiKeyText, ProviderDefinition definition, CoroutineScope scope, Function0 onDone, MutableState checkedState) {
        this.kind = 0;
        this.subject = baseUrl;
        this.extra = name;
        this.holder = providerKind;
        this.sink = settingsStore;
        this.input = apiKeyText;
        this.payload = definition;
        this.scope = scope;
        this.onDone = onDone;
        this.state = checkedState;
    }

    @Override
    public final Object invoke() {
        // Every slot is copied to a local once; each case casts only the slots its constructor
        // filled.
        Function0 onDone = this.onDone;
        // Only kind 2 uses this and returns it; the other cases return Unit.
        boolean handled = true;
        ReadOnlyState state = this.state;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = this.scope;
        Object subject = this.subject;
        Object payload = this.payload;
        Object sink = this.sink;
        Object holder = this.holder;
        Object input = this.input;
        Object extra = this.extra;
        switch (this.kind) {
            case 0: {
                // After the trim, an empty base URL becomes a null endpoint below: "  " gives ""
                // and so null, while " api " keeps "api".
                String baseUrl = StringHelpers.trim((String) subject).toString();
                String providerId = Strings.randomId("toString(...)");
                String name = (String) extra;
                boolean nameBlank = StringHelpers.isBlank(name);
                ProviderKind providerKind = (ProviderKind) holder;
                ProviderDefinition definition = (ProviderDefinition) payload;
                // A blank name falls back to the definition's default name for this provider kind.
                String displayName = nameBlank ? ProviderDefaults.defaultName(definition, providerKind) : name;
                ProviderType providerType = ProviderType.apiKey;
                String endpoint = baseUrl.length() == 0 ? null : baseUrl;
                // The checkbox value is stored on the new provider; a null value in the state
                // would fail this unboxing with NullPointerException.
                boolean checked = (Boolean) state.getValue();
                ProviderInstance providerInstance = new ProviderInstance(providerId, displayName, providerKind, providerType, false, endpoint, checked, null, false, false, false, null, 32048);
                SettingsStore settingsStore = (SettingsStore) sink;
                // The provider is saved before its key and models, and both of those are filed
                // under the same providerId.
                settingsStore.saveProvider(providerInstance);
                String apiKeyText = (String) input;
                // A blank key is not saved at all; a non-blank one is saved trimmed.
                if (!StringHelpers.isBlank(apiKeyText)) {
                    settingsStore.saveApiKey(providerId, StringHelpers.trim(apiKeyText).toString());
                }
                // Each default model of the definition is added under the new provider's id.
                for (ModelConfig model : (List<ModelConfig>) ProviderDefaults.defaultModels(definition)) {
                    String id = providerInstance.id;
                    settingsStore.addModel(new ModelEntry3(id, model, null, false, false, null, null, 124));
                }
                // The job runs on scope, and onDone is called straight away without waiting for
                // it.
                AppRoot.launch(scope, null, null, new SaveProviderJob(settingsStore, providerInstance, null), 3);
                onDone.invoke();
                return unit;
            }
            case 1: {
                TextPattern pattern = ExportUi.pattern;
                // With no file chosen there is no export, and the handler just returns.
                File file = (File) state.getValue();
                if (file != null) {
                    String title = StringHelpers.trim((String) ((MutableState) input).getValue()).toString();
                    // A blank title falls back to the default name with a trailing .html and then
                    // .htm removed: "notes.html" and "notes.htm" both give "notes".
                    String fileName = StringHelpers.isBlank(title) ? StringHelpers.removeSuffix(StringHelpers.removeSuffix((String) subject, ".html"), ".htm") : title;
                    HtmlExporter exporter = (HtmlExporter) sink;
                    String content = (String) extra;
                    Function0 callback = this.onDone;
                    MutableState statusState = (MutableState) payload;
                    Context context = (Context) holder;
                    // The export runs in HtmlExportJob, which receives onDone and the status
                    // state.
                    AppRoot.launch(scope, null, null, new HtmlExportJob(context, exporter, content, file, fileName, callback, statusState, null), 3);
                }
                return unit;
            }
            case 2: {
                float spacing = ChatDimens.spacing;
                // Blank text with no attachments sends nothing and returns FALSE, so the click is
                // reported as not handled.
                if (StringHelpers.isBlank((String) state.getValue()) && ((List) ((MutableState) input).getValue()).isEmpty()) {
                    handled = false;
                } else {
                    String text = (String) state.getValue();
                    ChatViewModel2 chatViewModel2 = (ChatViewModel2) subject;
                    // Text the view model takes as a slash command is not sent; the input is
                    // cleared and onDone is called.
                    if (chatViewModel2.tryRunSlashCommand(text)) {
                        chatViewModel2.setInputText("");
                        onDone.invoke();
                    } else {
                        // The text is read from the state before the input is cleared below.
                        String message = (String) state.getValue();
                        // The send time, in epoch milliseconds, goes into the holder state before
                        // the message is sent.
                        Long sentAt = System.currentTimeMillis();
                        ((MutableState) holder).setValue(sentAt);
                        chatViewModel2.setInputText("");
                        // onDone runs before sendMessage, and onSent runs right after it.
                        onDone.invoke();
                        AppUtilsKt2.checkParameterNotNull(message, "text");
                        chatViewModel2.sendMessage(message, false);
                        ((Function0) extra).invoke();
                        ((MutableState) sink).setValue(Boolean.FALSE);
                        ResultCallback callback = (ResultCallback) payload;
                        // AfterSendJob runs last, on scope, with the callback.
                        AppRoot.launch(scope, null, null, new AfterSendJob(callback, null), 3);
                    }
                }
                // TRUE for both a slash command and a sent message.
                return handled;
            }
            case 3: {
                // The busy flag guards against a second start: while it is TRUE a click does
                // nothing.
                MutableState busyState = this.state;
                if (!(Boolean) busyState.getValue()) {
                    busyState.setValue(Boolean.TRUE);
                    MutableState errorState = (MutableState) subject;
                    // The previous error is cleared before the new action starts.
                    errorState.setValue(null);
                    MutableState messageState = (MutableState) sink;
                    MutableState detailState = (MutableState) payload;
                    ConnectorRepository repository = (ConnectorRepository) extra;
                    ConnectorEntity entity = (ConnectorEntity) input;
                    Function0 callback = this.onDone;
                    MutableState outputState = (MutableState) holder;
                    // The job receives busyState with the other states; this handler never sets it
                    // back to FALSE.
                    AppRoot.launch(scope, null, null, new ConnectorActionJob(repository, entity, callback, errorState, busyState, outputState, messageState, detailState, null), 3);
                }
                return unit;
            }
            // kind 4 is the skill import. Tab 0 imports from a URL in the background, and tab 1
            // parses pasted text right away. Any other tab value does nothing.
            // kind 5, reached through default, validates the team dialog and then saves the team.
            default: {
                TeamUiConfig config = TeamUi.config;
                TeamBotEntity teamBotEntity = (TeamBotEntity) extra;
                String chiefId;
                // With no chief selected, chiefId stays null, which leads to NeedChief below.
                if (teamBotEntity != null) {
                    chiefId = teamBotEntity.getId();
                } else {
                    chiefId = null;
                }
                MutableState dialogState = this.state;
                // Name, mode and member ids come from the dialog state as it stands at the click.
                String name = ((TeamDialogState) dialogState.getValue()).name;
                String mode = ((TeamDialogState) dialogState.getValue()).mode;
                Collection memberIds = (Collection) ((TeamDialogState) dialogState.getValue()).memberIds;
                AppUtilsKt2.checkParameterNotNull(name, "name");
                AppUtilsKt2.checkParameterNotNull(mode, "mode");
                AppUtilsKt2.checkParameterNotNull(memberIds, "ids");
                TeamValidation validation;
                // The checks run in order and the first failure wins: blank name, then no chief,
                // then too many members, then a manual team with no members.
                if (StringHelpers.isBlank(name)) {
                    validation = TeamValidation.NeedName;
                } else if (chiefId == null) {
                    validation = TeamValidation.NeedChief;
                } else {
                    // members is the set CoreHelpers.plus builds from the chief and the chosen
                    // ids; a size of 9 or more gives TooMany, while 8 passes.
                    Set members = CoreHelpers.plus(chiefId, (Set) memberIds);
                    if (members.size() > 8) {
                        validation = TeamValidation.TooMany;
                    } else if (mode.equals("manual") && members.isEmpty()) {
                        validation = TeamValidation.NeedMember;
                    } else {
                        validation = null;
                    }
                }
                MutableState validationState = (MutableState) input;
                // Saving happens only when every check passes and there is a chief; while the
                // saving flag is TRUE, another click does nothing.
                if (validation == null && chiefId != null) {
                    MutableState savingState = (MutableState) holder;
                    if (!(Boolean) savingState.getValue()) {
                        savingState.setValue(Boolean.TRUE);
                        // The dialog is read again here, so the save uses the mode and ids current
                        // at this point.
                        String currentMode = ((TeamDialogState) dialogState.getValue()).mode;
                        Collection currentIds = (Collection) ((TeamDialogState) dialogState.getValue()).memberIds;
                        AppUtilsKt2.checkParameterNotNull(currentMode, "mode");
                        AppUtilsKt2.checkParameterNotNull(currentIds, "ids");
                        // The saved list comes from the same chief-plus-members set, turned into a
                        // list.
                        List ids = CollectionUtils.toList(CoreHelpers.plus(chiefId, (Set) currentIds));
                        TeamRepository repository = (TeamRepository) sink;
                        TeamSavedCallback callback = (TeamSavedCallback) payload;
                        Function0 done = this.onDone;
                        String teamId = (String) subject;
                        // SaveTeamJob receives the dialog, saving and validation states along with
                        // the callback and onDone.
                        AppRoot.launch(scope, null, null, new SaveTeamJob(teamId, repository, ids, chiefId, callback, done, dialogState, savingState, validationState, null), 3);
                    }
                } else {
                    // A failed check is shown through the validation state; NeedChief is used only
                    // when validation is null.
                    validationState.setValue(validation == null ? TeamValidation.NeedChief : validation);
                }
                return unit;
            }
        }
    }
}
