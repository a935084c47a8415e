/*
 * Suspend block that registers a new remote destination. It trims and validates the name and
 * rejects a name already in the registry. It stores a non-empty secret in shared preferences under
 * that name, appends the new remote to the saved list, logs, and refreshes the registry. Rule
 * violations surface as UserFacingException from invokeSuspend.
 */
package app.core;

import android.content.SharedPreferences;

import com.priviren.app.backup.remote.RcloneRemoteStore;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoteAddCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectResult remote;
    public final ProviderRegistry store;
    public final String remoteName;

    public RemoteAddCoroutine(Continuation continuation, ConnectResult connectResult, ProviderRegistry providerRegistry, String str) {
        super(2, continuation);
        this.remote = connectResult;
        this.store = providerRegistry;
        this.remoteName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance gets the same captured remote, store and name, so one template can be
        // launched more than once.
        return new RemoteAddCoroutine(continuation, this.remote, this.store, this.remoteName);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoteAddCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows straight away if resumed with a failure result, before touching the
            // registry.
            CoreDelegates.throwIfFailure(obj);
            AppUtilsKt.areEqual(this.remote.remoteConfig.backend, "s3");
            ProviderRegistry providerRegistry = this.store;
            RcloneRemoteStore rcloneRegistry = providerRegistry.registry;
            RcloneRemote remoteConfig = this.remote.remoteConfig;
            String name = remoteConfig.name;
            String backend = remoteConfig.backend;
            Map params = remoteConfig.params;
            String secret = providerRegistry.secret;
            String remoteName = this.remoteName;
            boolean allowInsecureTLS = this.remote.remoteConfig.allowInsecureTLS;
            AppUtilsKt.checkNotNullParameter(name, "name");
            AppUtilsKt.checkNotNullParameter(backend, "backend");
            AppUtilsKt.checkNotNullParameter(params, "params");
            // The trimmed name is what gets checked and stored, so " backup " becomes "backup". An
            // empty or all-space name skips the loop and reaches the naming error.
            String trimmedName = StringUtils.trim(name).toString();
            if (trimmedName.length() != 0) {
                int i = 0;
                // When the loop passes the last character without breaking, the name is valid and
                // registration runs. "my-remote_2" passes, while "my remote" breaks at the space
                // and falls through to the error.
                while (true) {
                    if (i >= trimmedName.length()) {
                        // Duplicates are found by the trimmed name, so two inputs differing only
                        // in outer spaces clash.
                        if (rcloneRegistry.find(trimmedName) != null) {
                            throw new UserFacingException("A destination named \"" + trimmedName + "\" already exists.");
                        }
                        // Null or empty secrets are not written, so no empty preference entry is
                        // created.
                        if (secret != null && secret.length() != 0) {
                            ((SharedPreferences) rcloneRegistry.secrets.getValue()).edit().putString(trimmedName, secret).apply();
                        }
                        // The new entry goes at the end of the existing list, stamped with the
                        // current time and carrying the insecure-TLS flag from the input remote.
                        rcloneRegistry.save(CollectionUtils.plus(rcloneRegistry.getAll(), new RcloneRemote(trimmedName, backend, params, remoteName, System.currentTimeMillis(), true, allowInsecureTLS)));
                        AppLog.instance.debug("Rclone", StringConcat.concat("[Rclone] remote added: ", trimmedName, " (", backend, ")"));
                        // Refreshing after save lets registry readers see the added remote.
                        this.store.registry.refresh();
                        return Unit.INSTANCE;
                    }
                    // Names may only contain letters, digits, '-' and '_'
                    char charAt = trimmedName.charAt(i);
                    if (!Character.isLetterOrDigit(charAt) && charAt != '-' && charAt != '_') {
                        break;
                    }
                    i++;
                }
            }
            throw new UserFacingException("Choose a name using letters, numbers, - or _.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type erasure turns the cast into a no-op, so checked throwables pass through undeclared. The
     * return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
