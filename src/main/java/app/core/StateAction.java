/*
 * Bundles a UI callback's captured values into five untyped slots plus a kind number. invoke()
 * switches on kind to run one action: resetting form states, importing MCP servers from JSON text,
 * launching a bot or toggle coroutine, saving a bearer token or base URL, submitting an input, or
 * storing a tool permission rule. The overloaded constructors take their arguments in different
 * orders, and each maps them onto the named slots. The slot a branch casts must therefore hold the
 * type that branch expects, or invoke fails with ClassCastException.
 */
package app.core;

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
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/** A captured UI callback; {@code kind} selects which branch {@link #invoke()} runs. */
public final class StateAction implements Thunk {
    /**
     * Chooses the branch in invoke(); it is fixed at construction.
     */
    public final int kind;
    /**
     * The five slots are untyped; each branch decides whether a slot holds a state, a model, a
     * context, a scope or a callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Note the parameter order: the fourth argument is stored in third and the fifth in fourth.
     */
    public StateAction(int kind, MutableState first, MutableState second, Object fourth, Object third, Object fifth) {
        this.kind = kind;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Every branch that does not throw returns Unit.INSTANCE.
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 to 4, 7, 16, 18 and 21 stand in StateActionOther.java with the constructor that fixes kind
            // 21: no file constructs them, and they need classes that no file holds (UnexpectedBranchException,
            // SettingsModel and ResizeTask, UserAgentProfile, TeamBotsModel and TeamBotTask, EndpointItem,
            // RemoteModel and RemoteTask, ProviderFormState, PendingAction, ExportItem and ExportTask...).
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 16:
            case 18:
            case 21:
                throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
            // Kind 5 resets a form: it clears the first two text states, sets the mode state to
            // "bearer" and the route to DIRECT, and sets fourth to true.
            case 5:
                {
                    ((MutableState) first).setValue("");
                    ((MutableState) second).setValue("");
                    ((MutableState) third).setValue("bearer");
                    ((MutableState) fifth).setValue(ConnectorRoute.DIRECT);
                    ((MutableState) fourth).setValue(Boolean.TRUE);
                    return result;
                }
            case 6:
               throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
            case 8:
               throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
            case 9:
                {
                    // The JSON text comes from the first state, and third must be the repository
                    // that parses and stores the servers.
                    String text = (String) ((MutableState) first).getValue();
                    ReflectionDao repository = (ReflectionDao) third;
                    List imported = EmptyList.INSTANCE;
                    // The labeled block lets a parse failure jump straight to the result check
                    // with imported still empty. The user then sees the "none" message instead of
                    // an exception.
                    parse: {
                        JSONObject object;
                        try {
                            String trimmed = StringUtils.trim(text).toString();
                            object = new JSONObject(trimmed);
                        } catch (Exception e) {
                            SharedHelpers.logMessage("importJSON: not valid JSON: ", e.getMessage(), "MCPRepository");
                            break parse;
                        }
                        // An object that parses but yields no servers also leaves imported empty
                        // and changes nothing in the store.
                        List servers = repository.parseServers(object);
                        if (!servers.isEmpty()) {
                            // Imports merge by id. Example: stored [a, b] and imported [b', c]
                            // give kept [a], then [a, b', c], which is sorted with
                            // KeyComparator(14) before persisting. b' replaces b, and a survives.
                            HashSet ids = new HashSet<>();
                            Iterator iterator = servers.iterator();
                            while (iterator.hasNext()) {
                                ids.add(((McpServer) iterator.next()).id);
                            }
                            MutableStateFlow store = repository.servers;
                            Iterable current = (Iterable) store.getValue();
                            ArrayList kept = new ArrayList<>();
                            for (Object server : current) {
                                if (!ids.contains(((McpServer) server).id)) {
                                    kept.add(server);
                                }
                            }
                            // Imported servers replace existing ones with the same id.
                            store.setValue(ListUtils.plus(kept, servers));
                            store.setValue(ListUtils.sortedWith((Iterable) store.getValue(), new KeyComparator(14)));
                            ReflectionDao.persist(repository);
                            Log.i("MCPRepository", "Imported " + servers.size() + " MCP server(s)");
                            imported = servers;
                        }
                    }
                    // On success the fourth callback runs. Otherwise the second state receives the
                    // localized message from the Context in fifth.
                    if (imported.isEmpty()) {
                        String message = ((Context) fifth).getString(R.string.mcp_import_none);
                        ((MutableState) second).setValue(message);
                    } else {
                        ((Thunk) fourth).invoke();
                    }
                    return result;
                }
            case 10:
               throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
            case 11:
               throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
            case 12:
                {
                    ((MutableState) first).setValue(null);
                    TeamRepository model = (TeamRepository) second;
                    String text = (String) third;
                    TeamBotEntity entity = (TeamBotEntity) fifth;
                    BotTask task = new BotTask(model, text, entity, null);
                    CoreUtils.launch((CoroutineScope) fourth, null, null, task, 3);
                    return result;
                }
            case 13:
               throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
            case 14:
                {
                    MutableState tokenState = (MutableState) first;
                    String value = (String) tokenState.getValue();
                    // The token is the state's text after replaceAll strips every match of the
                    // matcher's pattern. An empty result saves nothing and leaves the input
                    // untouched.
                    String token = InlineHelpers.matcher("", "compile(...)", value, "input", value).replaceAll("");
                    if (token.length() > 0) {
                        CredentialStore store = (CredentialStore) fourth;
                        // With no credential store, the branch does nothing. With one, the token
                        // is saved under "manual_bearer_token", the input is cleared, the second
                        // state is set to false and the counter state goes up by 1.
                        if (store != null) {
                            store.put("manual_bearer_token", token);
                            ProviderInstance instance = (ProviderInstance) fifth;
                            InlineHelpers.appendAndLog(new StringBuilder("Manual bearer token set for "), instance.id, AppLog.INSTANCE, "ProviderDetail");
                            tokenState.setValue("");
                            ((MutableState) second).setValue(Boolean.FALSE);
                            MutableState counter = (MutableState) third;
                            InlineHelpers.addToState((Number) counter.getValue(), 1, counter);
                        }
                    }
                    return result;
                }
            case 15:
                {
                    MutableState urlState = (MutableState) first;
                    String url = (String) urlState.getValue();
                    // Blank text in the URL or path state is saved as null, so the instance falls
                    // back to its default. For example, "  " gives baseUrl null.
                    String baseUrl = StringUtils.isBlank(url) ? null : url;
                    MutableState appendState = (MutableState) second;
                    boolean appendV1 = (Boolean) appendState.getValue();
                    MutableState pathState = (MutableState) third;
                    String path = (String) pathState.getValue();
                    String customPath = StringUtils.isBlank(path) ? null : path;
                    ProviderInstance instance = (ProviderInstance) fifth;
                    ProviderInstance updated = ProviderInstance.copy$default(instance, null, false, baseUrl, appendV1, customPath, false, null, null, false, false, null, 32319);
                    ((SettingsStore) fourth).updateInstance(updated);
                    // The log re-reads the states and prints "<default>" for blank values,
                    // matching what was saved as null.
                    String shownUrl = (String) urlState.getValue();
                    String urlText = StringUtils.isBlank(shownUrl) ? "<default>" : shownUrl;
                    boolean shownAppend = (Boolean) appendState.getValue();
                    String shownPath = (String) pathState.getValue();
                    String pathText = !StringUtils.isBlank(shownPath) ? shownPath : "<default>";
                    AppLog.INSTANCE.debug("ProviderDetail",
                            "Saved base URL for " + instance.id + ": url='" + urlText + "', appendV1=" + shownAppend + ""
                            + pathText + "'");
                    return result;
                }
            case 17:
               throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
            case 19:
               throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
            case 20:
               throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
            case 22:
               throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
            case 23:
                {
                    // When first is false, it requests permission and launches nothing. When it is
                    // true, a task starts only if running is false.
                    boolean enabled = (Boolean) ((MutableState) first).getValue();
                    Context context = (Context) fourth;
                    if (!enabled) {
                        SystemActions.requestPermission(context);
                    } else {
                        MutableState running = (MutableState) second;
                        if (!(Boolean) running.getValue()) {
                            // Setting running to true before launch makes a second tap a no-op
                            // until the ToggleTask sets it back. finished is reset so the UI shows
                            // the new run as pending.
                            running.setValue(Boolean.TRUE);
                            MutableState finished = (MutableState) third;
                            finished.setValue(Boolean.FALSE);
                            ToggleTask task = new ToggleTask(null, running, finished, context);
                            CoreUtils.launch((CoroutineScope) fifth, null, null, task, 3);
                        }
                    }
                    return result;
                }
            case 24:
                {
                    ((MutableState) first).setValue(Boolean.FALSE);
                    MutableState input = (MutableState) second;
                    // A blank input submits the fallback in fourth, and any other input submits
                    // the value in third. Example: input "  " passes fourth to the callback in
                    // fifth.
                    String chosen = StringUtils.isBlank((String) input.getValue()) ? (String) fourth : (String) third;
                    // The input is cleared before the callback runs, so the callback cannot read
                    // the typed text back from the state.
                    input.setValue("");
                    ((UnaryFunction) fifth).invoke(chosen);
                    return result;
                }
            case 26:
                {
                    // A rule picked in a tool row's menu of the permissions page (ScreenBlocks kind 13): stored, shown,
                    // and the menu closed.
                    PermissionLevel level = (PermissionLevel) first;
                    // The rule is stored in SessionPolicy before the row's state changes, so the
                    // UI shows only a rule that was already saved.
                    SessionPolicy.setPolicy(((PermissionToolRow) second).id, level);
                    ((MutableState) third).setValue(level);
                    ((MutableState) fourth).setValue(Boolean.FALSE);
                    return result;
                }
            default:
               // Any kind with no branch above, such as 25 or a negative number, throws here.
               throw new IllegalStateException("StateAction kind " + this.kind + " stands in StateActionOther");
        }
    }

    /** Kind 26: the rule [first] for the tool [second], its row's rule state [third] and menu state [fourth]. */
    public StateAction(int kind, Object first, Object second, Object third, Object fourth, boolean marker) {
        // The boolean marker only tells this overload apart from the kind-last constructor with
        // the same slot types; it is not stored, and fifth stays null.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = null;
    }

    /**
     * The coroutine scope goes into second and the callback into fourth, while the fourth argument
     * lands in fifth.
     */
    public StateAction(CoroutineScope second, MutableState first, Object third, Object fifth, Thunk fourth, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    /**
     * The kind is fixed at 5. The fourth argument fills fifth (the route state in kind 5) and the
     * fifth fills fourth (the state set to true).
     */
    public StateAction(MutableState first, MutableState second, MutableState third, MutableState fifth, MutableState fourth) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    /**
     * The kind is fixed at 10. Arguments map by name onto the slots, with the settings store in
     * fourth and the config in third.
     */
    public StateAction(SettingsStore fourth, ProviderConfig third, MutableState first, String fifth, MutableState second) {
        this.kind = 10;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
    }

    /**
     * The first two arguments go to third and fifth, and the callback goes to fourth; the two
     * states fill first and second.
     */
    public StateAction(Object third, Object fifth, Thunk fourth, MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
    }

    /**
     * fourth and fifth come first here, then three states for first, second and third, then the
     * kind.
     */
    public StateAction(Object fourth, Object fifth, MutableState first, MutableState second, MutableState third, int kind) {
        this.kind = kind;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Used for kinds whose slots hold mixed types. The fourth slot is passed first, and the rest
     * follow in name order.
     */
    public StateAction(Object fourth, Object first, Object second, Object third, Object fifth, int kind) {
        this.kind = kind;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }
}
