/*
 * Creates a storage remote through the config/create RPC of McpBridge. The body first copies the
 * caller's parameters, dropping any whose name the matching Backend in BackendCatalog marks
 * excluded. It then picks the secret field by provider type, stores that secret on the shared
 * ProviderRegistry and sets the bridge's insecure-skip-verify flag from checkRequired.
 * AppUiHelpers.buildBackendParams shapes the filtered parameters, and the result is sent with the
 * remote's name, type and a nonInteractive option. create copies the captured fields onto a new
 * continuation, and invoke runs that copy.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Pair;

public final class ConfigCreateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Raw field values keyed by option name; they are filtered into a new map and never modified
     * here.
     */
    public final Map params;
    public final String providerType;
    public final boolean checkRequired;
    /**
     * Registry shared with the UI: it receives the secret and supplies the saved remotes.
     */
    public final ProviderRegistry state;
    public final String name;
    public final String extra;

    public ConfigCreateCoroutine(Map params, String providerType, boolean checkRequired, ProviderRegistry state, String name, String extra, Continuation completion) {
        super(2, completion);
        this.params = params;
        this.providerType = providerType;
        this.checkRequired = checkRequired;
        this.state = state;
        this.name = name;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not captured; only the continuation differs between copies.
        return new ConfigCreateCoroutine(params, providerType, checkRequired, state, name, extra, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ConfigCreateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object match;
        Backend backend;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // LinkedHashMap keeps the caller's key order in the request.
        Map filteredParams = new LinkedHashMap();
        Iterator iterator = this.params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            // The backend lookup repeats for each entry, and the first backend whose type equals
            // providerType exactly is used.
            Iterator it = BackendCatalog.all.iterator();
            while (true) {
                match = null;
                if (!it.hasNext()) {
                    backend = null;
                    break;
                }
                Object next = it.next();
                if (((Backend) next).type.equals(this.providerType)) {
                    backend = (Backend) next;
                    break;
                }
            }
            // An entry is kept if no backend has this type, or if the backend has no option with
            // this key; only a found option with excluded set drops it. For example, with no
            // backend of type providerType every entry is kept.
            if (backend != null) {
                Iterator it2 = backend.fields.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    if (Intrinsics.areEqual(((BackendOption) next2).name, key)) {
                        match = next2;
                        break;
                    }
                }
                BackendOption option = (BackendOption) match;
                if (option != null && option.excluded) {
                    continue;
                }
            }
            filteredParams.put(entry.getKey(), entry.getValue());
        }
        // s3 remotes carry their secret under secret_access_key and all others under pass; str2 is
        // null when params lacks that key.
        String str = this.providerType.equals("s3") ? "secret_access_key" : "pass";
        String str2 = (String) this.params.get(str);
        McpBridge cf = McpBridge.INSTANCE;
        boolean z = false;
        // Insecure TLS follows the new remote's own choice (checkRequired); a saved remote that
        // allows it does not turn certificate checks off for this one.
        if (!this.checkRequired) {
            // z becomes true when any saved remote has allowInsecureTLS, and it is true outright
            // when checkRequired is set.
            List list = this.state.remotes.getValue();
            if (!list.isEmpty()) {
                Iterator it3 = list.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    RcloneRemote remote = (RcloneRemote) it3.next();
                    if (remote.allowInsecureTLS) {
                        z = true;
                        break;
                    }
                }
            }
        } else {
            z = true;
        }
        McpBridge.setInsecureSkipVerify(this.checkRequired);
        ProviderRegistry resourcesManager = this.state;
        Pair[] qos = new Pair[4];
        // The secret is stored on the registry before the request is built.
        resourcesManager.secret = str2;
        Json json = JsonConfig3.JSON;
        LinkedHashMap buildBackendParams = AppUiHelpers.buildBackendParams(this.providerType, filteredParams, str2, new LambdaDispatcher5(2), this.checkRequired);
        qos[0] = new Pair("name", this.name);
        qos[1] = new Pair("type", this.providerType);
        qos[2] = new Pair("parameters", buildBackendParams);
        qos[3] = new Pair("opt", MapsKt.mapOf(new Pair("nonInteractive", Boolean.TRUE)));
        // The request map holds the four pairs in the order name, type, parameters, opt.
        cf.rcloneRpc("config/create", MapsKt.mapOf(qos));
        throw null;
    }
}
