// Kinds 0 to 4, 7, 16, 18 and 21 of StateAction (app/core/StateAction.java, an R8-merged lambda class behind a kind
// switch), with the constructor that fixes kind 21. No file constructs them, and each needs classes that no file holds:
// 0 the provider setup wizard's back step (UnexpectedBranchException, ProviderCredentials); 1 and 2 the browser
// viewport size and user agent (SettingsModel, ResizeTask, SizePreset, UserAgentProfile); 3 a team bot's removal
// (TeamBotsModel, TeamBotTask, StateFlags); 4 an endpoint pick (EndpointItem); 7 a remote's refresh (RemoteModel,
// RemoteTask); 16 the provider form's save (ProviderStore, ProviderFormState, MessageHost, ProviderScreenActions); 18 a
// pending action's result (PendingAction, ActionResult, ActionSuccess, ActionDone); 21 an export (ExportItem,
// ExportTask). They belong to StateAction and move back there, bodies unchanged but for name joins, once these exist.
// Also moved (dispatch, session 13): kinds 8 (LoadTask), 22 (FileSource, SaveTask) and the default branch (kind 25, a provider's save: InstanceTask), with the constructors that fix kinds 8 and 25; no file constructs them and each needs classes in no file.
// Also moved (dispatch2): kinds 6 (ConnectorsModel, ConnectorTask), 11 (ItemEntry, ItemsModel, ItemTask), 13 (
// BotCallbackTask), 17 (FoldersModel, FolderUpdateTask, ModelScopes), 19 and 20 (SyncItem, SyncModel): classes in no
// file (23, the accessibility repair, is back in StateAction); 10 (another version's ProviderConfig.copy of 7 fields and SettingsStore.updateConfig,
// members this version lacks). Only excluded files build these kinds (BotHeaderContent, ScreenContentOther, SettingsLambda,
// ScreenContent, TeamTasksPanel).
package app.core;
import app.chat.McpRepository;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.data.db.TeamBotEntity;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one UI action, chosen by kind, on values captured when it was built. The five Object fields
 * hold those values, and what each slot holds depends on the kind. The coroutine scope sits in
 * second for kinds 3, 6, 11 and 21, in first for kind 13, and in fourth for the other launching
 * kinds; kind 17 takes its scope from the model instead.
 */
public final class StateActionOther implements Thunk {
    /**
     * Selects the branch in invoke. Any value without its own case, including 25, runs the default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixes kind 21 (an export). Each argument is stored in the field of the same name, so the
     * scope lands in second and the state in first.
     */
    public StateActionOther(CoroutineScope second, Thunk fourth, Context third, ExportItem fifth, MutableState first) {
        this.kind = 21;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.first = first;
    }

    /**
     * General constructor taking the kind last. Its arguments come in the order fourth, first,
     * second, third, fifth, so callers must match that order rather than the field order.
     */
    public StateActionOther(Object fourth, Object first, Object second, Object third, Object fifth, int kind) {
        this.kind = kind;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Fixes kind 8. The scope goes to fourth, the callback to fifth, and the state that is set to
     * true before loading goes to first.
     */
    public StateActionOther(CoroutineScope fourth, MutableState first, UnaryFunction fifth, MutableState second, MutableState third) {
        this.kind = 8;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 25, which invoke handles in its default branch. The store goes to second, the
     * instance to third and the text to fifth.
     */
    public StateActionOther(CoroutineScope fourth, SettingsStore second, ProviderInstance third, String fifth, MutableState first) {
        this.kind = 25;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit. Only kind 0 can throw instead.
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            // Back step of the provider setup wizard, chosen by the ordinal of the current
            // SetupStep held in first.
            case 0:
                {
                    MutableState step = (MutableState) first;
                    int ordinal = ((SetupStep) step.getValue()).ordinal();
                    // On the first step there is nothing to step back to, so the fourth thunk runs
                    // instead.
                    if (ordinal != 0) {
                        MutableState kindState = (MutableState) second;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // An ordinal above 2 has no back step defined here and fails
                                // loudly rather than leaving the wizard in an unknown step.
                                throw new UnexpectedBranchException(0);
                            }
                            MutableState credentialState = (MutableState) third;
                            // With a credential already chosen, going back returns to type choice
                            // and clears both the kind and the credential.
                            if (credentialState.getValue() != null) {
                                step.setValue(SetupStep.CHOOSE_TYPE);
                                kindState.setValue(null);
                                credentialState.setValue(null);
                            } else {
                                ProviderKind providerKind = (ProviderKind) kindState.getValue();
                                // With no credential chosen, a kind that offers exactly one
                                // credential option goes back to type choice. Otherwise the user
                                // returns to choosing among that kind's credentials.
                                if (ProviderCredentials.optionsFor(providerKind).size() == 1) {
                                    step.setValue(SetupStep.CHOOSE_TYPE);
                                    kindState.setValue(null);
                                } else {
                                    step.setValue(SetupStep.CHOOSE_CREDENTIAL);
                                }
                            }
                            ((MutableState) fifth).setValue(null);
                        } else {
                            // From the second step, going back returns to type choice and clears
                            // the chosen kind.
                            step.setValue(SetupStep.CHOOSE_TYPE);
                            kindState.setValue(null);
                        }
                    } else {
                        ((Thunk) fourth).invoke();
                    }
                    return result;
                }
            case 1:
                {
                    MutableState widthState = (MutableState) first;
                    // Both texts must parse and both values must be positive. Otherwise the action
                    // changes nothing: no clamping, no preset change and no resize.
                    Integer width = NumberParsing.toIntOrNull((String) widthState.getValue());
                    MutableState heightState = (MutableState) second;
                    Integer height = NumberParsing.toIntOrNull((String) heightState.getValue());
                    if (width != null && height != null && width.intValue() > 0 && height.intValue() > 0) {
                        // Each side is clamped to 200..4096. For example, inputs "5000" and "150"
                        // become 4096 and 200. Those values are written back to the text fields,
                        // so the fields show the size that was actually applied.
                        int clampedWidth = RangeUtils.coerceIn(width, 200, 4096);
                        int clampedHeight = RangeUtils.coerceIn(height, 200, 4096);
                        widthState.setValue(String.valueOf(clampedWidth));
                        heightState.setValue(String.valueOf(clampedHeight));
                        ((MutableState) third).setValue(SizePreset.CUSTOM);
                        SettingsModel model = (SettingsModel) fifth;
                        ResizeTask task = new ResizeTask(model, clampedWidth, clampedHeight, null);
                        // The resize runs in a coroutine with the clamped values. The fields and
                        // the CUSTOM preset are already updated before it starts.
                        CoreUtils.launch((CoroutineScope) fourth, null, null, task, 3);
                    }
                    return result;
                }
            case 2:
                {
                    // Kind 2 applies a user agent profile. It updates the state and persists the
                    // profile name under "user_agent_profile" with an asynchronous apply.
                    UserAgentProfile profile = (UserAgentProfile) fourth;
                    ((MutableState) first).setValue(profile);
                    ((SharedPreferences) third).edit().putString("user_agent_profile", profile.name()).apply();
                    String customAgent = null;
                    // A custom agent string is passed on only for the CUSTOM profile. Every other
                    // profile passes null.
                    if (profile == UserAgentProfile.CUSTOM) {
                        customAgent = (String) ((MutableState) second).getValue();
                    }
                    ((SettingsModel) fifth).setUserAgent(profile, customAgent);
                    return result;
                }
            case 3:
                {
                    // Clears the flag in first synchronously, before the bot task launches, so the
                    // change shows even while the task is still running.
                    StateFlags.set((MutableState) first, false);
                    TeamBotEntity entity = (TeamBotEntity) fifth;
                    Thunk onDone = (Thunk) fourth;
                    TeamBotsModel model = (TeamBotsModel) third;
                    TeamBotTask task = new TeamBotTask(model, entity, onDone, null);
                    CoreUtils.launch((CoroutineScope) second, null, null, task, 3);
                    return result;
                }
            case 4:
                {
                    // Kind 4 resolves a picked endpoint. Connectors are searched first by endpoint
                    // URL, and the first match wins.
                    Iterator connectors = ((List) fourth).iterator();
                    EndpointItem endpoint = (EndpointItem) fifth;
                    ConnectorEntity connector = null;
                    while (connectors.hasNext()) {
                        ConnectorEntity candidate = (ConnectorEntity) connectors.next();
                        if (CoreUtils.areEqual(candidate.getEndpointUrl(), endpoint.url)) {
                            connector = candidate;
                            break;
                        }
                    }
                    // Without a matching connector, MCP servers are searched next. Servers with a
                    // null URL are skipped, and a match goes to the third callback.
                    if (connector == null) {
                        McpServer matchingServer = null;
                        Iterator servers = ((List) second).iterator();
                        while (servers.hasNext()) {
                            McpServer server = (McpServer) servers.next();
                            String url = server.url;
                            if (url != null && CoreUtils.areEqual(url, endpoint.url)) {
                                matchingServer = server;
                                break;
                            }
                        }
                        if (matchingServer != null) {
                            ((UnaryFunction) third).invoke(matchingServer);
                        }
                        // If neither list matches, the pick is silently ignored.
                        return result;
                    }
                    // A matching connector is reported by id to the first callback, and the server
                    // list is not consulted.
                    String id = connector.getId();
                    ((UnaryFunction) first).invoke(id);
                    return result;
                }
            case 7:
                {
                    String firstText = (String) third;
                    String secondText = (String) fifth;
                    Context context = (Context) first;
                    RemoteModel model = (RemoteModel) second;
                    RemoteTask task = new RemoteTask(context, model, firstText, secondText, null);
                    CoreUtils.launch((CoroutineScope) fourth, null, null, task, 3);
                    return result;
                }
            case 16:
                // Kind 16 hands the whole provider form save to ProviderScreenActions, with the
                // scope, context, form state, store and message host.
                ProviderScreenActions.perform((CoroutineScope) fourth, (Context) first, (ProviderFormState) second, (ProviderStore) third, (MessageHost) fifth);
                return result;
            case 18:
                {
                    ((MutableState) first).setValue(Boolean.FALSE);
                    PendingAction action = (PendingAction) fifth;
                    ActionResult outcome = (ActionResult) ((UnaryFunction) fourth).invoke(action.payload);
                    ((MutableState) second).setValue(outcome);
                    // The outcome is always stored in second, but only an ActionSuccess sets third
                    // to ActionDone. Any other result leaves third as it was.
                    if (outcome instanceof ActionSuccess) {
                        ((MutableState) third).setValue(ActionDone.INSTANCE);
                    }
                    return result;
                }
            case 21:
                {
                    ExportItem item = (ExportItem) fifth;
                    MutableState state = (MutableState) first;
                    Thunk onDone = (Thunk) fourth;
                    Context context = (Context) third;
                    ExportTask task = new ExportTask(onDone, context, item, state, null);
                    CoreUtils.launch((CoroutineScope) second, null, null, task, 3);
                    return result;
                }
            case 8:
                {
                    MutableState loading = (MutableState) first;
                    // The loading state is set to true synchronously before the load is launched.
                    // The same state object is handed to LoadTask.
                    loading.setValue(Boolean.TRUE);
                    MutableState secondState = (MutableState) second;
                    MutableState thirdState = (MutableState) third;
                    UnaryFunction callback = (UnaryFunction) fifth;
                    LoadTask task = new LoadTask(callback, loading, secondState, thirdState, null);
                    CoreUtils.launch((CoroutineScope) fourth, null, null, task, 3);
                    return result;
                }
            case 22:
                {
                    String firstText = (String) third;
                    String secondText = (String) fifth;
                    FileSource source = (FileSource) first;
                    Context context = (Context) second;
                    SaveTask task = new SaveTask(source, context, firstText, secondText, null);
                    CoreUtils.launch((CoroutineScope) fourth, null, null, task, 3);
                    return result;
                }
            // Kinds 6 and 11 follow kind 3's pattern: clear the flag in first, then launch a task
            // with the model, the item and the completion thunk, in the scope held in second.
            case 6:
                {
                    ((MutableState) first).setValue(Boolean.FALSE);
                    ConnectorEntity entity = (ConnectorEntity) fifth;
                    Thunk onDone = (Thunk) fourth;
                    ConnectorsModel model = (ConnectorsModel) third;
                    ConnectorTask task = new ConnectorTask(model, entity, onDone, null);
                    CoreUtils.launch((CoroutineScope) second, null, null, task, 3);
                    return result;
                }
            case 11:
                {
                    ((MutableState) first).setValue(Boolean.FALSE);
                    ItemEntry entry = (ItemEntry) fifth;
                    Thunk onDone = (Thunk) fourth;
                    ItemsModel model = (ItemsModel) third;
                    ItemTask task = new ItemTask(model, entry, onDone, null);
                    CoreUtils.launch((CoroutineScope) second, null, null, task, 3);
                    return result;
                }
            case 13:
                {
                    // Unlike the other launching kinds, kind 13 takes its scope from first.
                    TeamRepository model = (TeamRepository) second;
                    String text = (String) third;
                    TeamBotEntity entity = (TeamBotEntity) fourth;
                    UnaryFunction callback = (UnaryFunction) fifth;
                    BotCallbackTask task = new BotCallbackTask(model, text, entity, callback, null);
                    CoreUtils.launch((CoroutineScope) first, null, null, task, 3);
                    return result;
                }
            case 17:
                {
                    String folderId = ((FolderEntity) fifth).getId();
                    // The name and details are read from their states now, at tap time, so later
                    // edits do not reach this update.
                    String name = (String) ((MutableState) first).getValue();
                    String details = (String) ((MutableState) second).getValue();
                    FoldersModel model = (FoldersModel) fourth;
                    // The update runs in the model's own scope, not in a captured one.
                    CoreUtils.launch(ModelScopes.scopeOf(model), null, null, new FolderUpdateTask(model, folderId, name, details, null), 3);
                    ((MutableState) third).setValue(null);
                    return result;
                }
            case 19:
                {
                    MutableState busy = (MutableState) first;
                    // The busy state is set to true before the sync launches. SyncTask receives
                    // the same state object.
                    busy.setValue(Boolean.TRUE);
                    SyncItem item = (SyncItem) fifth;
                    Context context = (Context) second;
                    SyncModel model = (SyncModel) third;
                    SyncTask task = new SyncTask(context, model, item, busy, null);
                    CoreUtils.launch((CoroutineScope) fourth, null, null, task, 3);
                    return result;
                }
            case 20:
                {
                    ((MutableState) first).setValue(Boolean.TRUE);
                    SyncItem item = (SyncItem) fifth;
                    ((SyncModel) third).remove(item.id);
                    ((MutableState) second).setValue(Boolean.FALSE);
                    ((Thunk) fourth).invoke();
                    return result;
                }
            case 10:
                {
                    MutableState listState = (MutableState) first;
                    // Works on a copy of the list held in state. remove drops only the first
                    // occurrence of the string, and an absent string leaves the copy unchanged,
                    // though the state and the config are still rewritten.
                    ArrayList items = ListUtils.toMutableList((List) listState.getValue());
                    items.remove((String) fifth);
                    listState.setValue(items);
                    // A second copy goes into the config, so the list in state and the list in the
                    // config are separate objects.
                    ArrayList itemsCopy = ListUtils.toMutableList(items);
                    ProviderConfig config = ProviderConfig.copy((ProviderConfig) third, null, itemsCopy, null, null, null, null, null, 251);
                    ((SettingsStore) fourth).updateConfig(config);
                    ((MutableState) second).setValue(null);
                    return result;
                }
            default:
                {
                    // Default branch, reached by kind 25 and by any kind without its own case. It
                    // launches InstanceTask with the store, the instance, the text and the state.
                    ProviderInstance instance = (ProviderInstance) third;
                    String text = (String) fifth;
                    MutableState state = (MutableState) first;
                    SettingsStore store = (SettingsStore) second;
                    InstanceTask task = new InstanceTask(store, instance, text, state, null);
                    CoreUtils.launch((CoroutineScope) fourth, null, null, task, 3);
                    return result;
                }
        }
    }
}
