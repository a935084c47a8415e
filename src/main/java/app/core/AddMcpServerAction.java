/*
 * Turns the current form state into a server entry and writes it into the store's servers flow
 * when invoked as a no-argument callback. invoke first asks McpServerForm.resolveServer to build a
 * McpServer from the captured MutableState holders, and a null result ends the call with no
 * further effects. When saveToken is set, a secret is stored under the new name before the list
 * changes. In replace mode the list is changed only if an entry with the same name exists;
 * otherwise a non-blank name is appended. ReflectionDao.refresh follows any list write, and
 * onComplete runs after any non-null build.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class AddMcpServerAction implements Thunk {
    public final Context $context;
    public final ReflectionDao $serverStore;
    public final Thunk $onComplete;
    public final MutableState $nameFlow;
    public final MutableState $urlFlow;
    public final MutableState $tokenFlow;
    public final MutableState $enabledFlow;
    public final MutableState $transportFlow;
    public final MutableState $commandFlow;
    public final MutableState $argsFlow;
    public final MutableState $envFlow;
    public final MutableState $headersFlow;
    public final MutableState $timeoutFlow;
    public final MutableState $scopeFlow;
    public final MutableState $secretFlow;
    public final MutableState $sourceFlow;
    public final MutableState $labelFlow;
    /**
     * Chooses edit mode: only an entry whose name matches is swapped in place, and nothing is ever
     * appended.
     */
    public final boolean $replaceExisting;
    /**
     * Gates the secret write in invoke and is also handed to resolveServer.
     */
    public final boolean $saveToken;
    public final McpServer $server;

    public AddMcpServerAction(
            boolean saveToken,
            Context context,
            boolean replaceExisting,
            ReflectionDao mcpServerStore,
            Thunk onComplete,
            McpServer mcpServer,
            MutableState nameFlow,
            MutableState urlFlow,
            MutableState tokenFlow,
            MutableState enabledFlow,
            MutableState transportFlow,
            MutableState commandFlow,
            MutableState argsFlow,
            MutableState envFlow,
            MutableState headersFlow,
            MutableState timeoutFlow,
            MutableState scopeFlow,
            MutableState secretFlow,
            MutableState sourceFlow,
            MutableState labelFlow) {
        super();
        this.$saveToken = saveToken;
        this.$context = context;
        this.$replaceExisting = replaceExisting;
        this.$serverStore = mcpServerStore;
        this.$onComplete = onComplete;
        this.$server = mcpServer;
        this.$nameFlow = nameFlow;
        this.$urlFlow = urlFlow;
        this.$tokenFlow = tokenFlow;
        this.$enabledFlow = enabledFlow;
        this.$transportFlow = transportFlow;
        this.$commandFlow = commandFlow;
        this.$argsFlow = argsFlow;
        this.$envFlow = envFlow;
        this.$headersFlow = headersFlow;
        this.$timeoutFlow = timeoutFlow;
        this.$scopeFlow = scopeFlow;
        this.$secretFlow = secretFlow;
        this.$sourceFlow = sourceFlow;
        this.$labelFlow = labelFlow;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        boolean saveToken = this.$saveToken;
        // Returns null when the form cannot produce a server; then the secret store, the list and
        // onComplete are all left untouched.
        McpServer built = McpServerForm.resolveServer(
                context, saveToken, this.$server,
                this.$nameFlow, this.$urlFlow, this.$tokenFlow, this.$enabledFlow,
                this.$transportFlow, this.$commandFlow, this.$argsFlow, this.$envFlow,
                this.$headersFlow, this.$timeoutFlow, this.$scopeFlow,
                this.$secretFlow, this.$sourceFlow);
        if (built != null) {
            String newName = built.name;
            if (saveToken) {
                String secret;
                // The secret is the trimmed label text, or null when the built entry has no secret
                // or the label trims to blank; e.g. a label of "  work " stores "work".
                if (built.secret == null
                        || StringUtils.isBlank(secret = StringUtils.trim((String) this.$labelFlow.getValue()).toString())) {
                    secret = null;
                }
                // Keyed by the new name and written before the list update, whether or not the
                // replace path later finds a matching entry.
                McpBridge.kind7.storeSecret(context, newName, secret);
            }
            ReflectionDao store = this.$serverStore;
            // The labelled block lets a failed name search jump straight to onComplete without
            // writing the list.
            update:
            {
                if (this.$replaceExisting) {
                    MutableStateFlow servers = (MutableStateFlow) store.servers;
                    Iterable current = (Iterable) servers.getValue();
                    // An empty collection skips the update; an Iterable that is not a Collection
                    // is scanned anyway because its size is unknown.
                    if (!(current instanceof Collection) || !((Collection) current).isEmpty()) {
                        Iterator iterator = current.iterator();
                        // Only replace when a server with this name already exists
                        do {
                            if (!iterator.hasNext()) {
                                break update;
                            }
                        } while (!AppUtilsKt2.objectsEqual(((McpServer) iterator.next()).name, newName));
                        // Second pass keeps list order and swaps every entry with the matching
                        // name for the built one; e.g. [a, b, c] with new name b becomes [a,
                        // built, c].
                        Iterable existing = (Iterable) servers.getValue();
                        // Presizes the new list from the old one, with 10 as the fallback capacity
                        // hint.
                        ArrayList updated = new ArrayList<>(CollectionSizes.initialCapacity(existing, 10));
                        for (McpServer server : (Iterable<McpServer>) existing) {
                            if (AppUtilsKt2.objectsEqual(server.name, newName)) {
                                server = built;
                            }
                            updated.add(server);
                        }
                        servers.setValue(updated);
                        ReflectionDao.refresh(store);
                    }
                } else if (!StringUtils.isBlank(newName)) {
                    // Add mode drops any entry with the same name and appends the built entry at
                    // the end, so a name stays unique; e.g. [a, b] adding b gives [a, built].
                    MutableStateFlow servers = (MutableStateFlow) store.servers;
                    Iterable current = (Iterable) servers.getValue();
                    ArrayList kept = new ArrayList<>();
                    for (Object item : current) {
                        if (!AppUtilsKt2.objectsEqual(((McpServer) item).name, newName)) {
                            kept.add(item);
                        }
                    }
                    servers.setValue(CollectionUtils.plusElement(kept, built));
                    ReflectionDao.refresh(store);
                    Log.i("MCPRepository", "Added MCP server: ".concat(newName));
                }
            }
            // Runs after every successful build, even when the replace path found no match or a
            // blank name skipped the add.
            this.$onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
