package app.core;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.priviren.app.backup.remote.RcloneRemoteStore;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model of the backup destinations (rclone remotes): the store the remotes are kept in, and
 * the secret of the destination being set up, written to the secret store when it is added.
 */
public final class ProviderRegistry extends ViewModel {
    public final Context context;
    public final RcloneRemoteStore registry;
    public String secret;
    /** The stored remotes (the store's list), read by the connect job for their TLS choice. */
    public final MutableStateFlow<List<RcloneRemote>> remotes;
    /** True while a connect runs (RcloneConnectJob clears it when it ends). */
    public final MutableStateFlow<Boolean> busy = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Set when a connect without insecure TLS failed on the server's certificate (the form then
     * offers to connect anyway); cleared by a connect that succeeds.
     */
    public final MutableStateFlow<Boolean> connecting = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The last connect's error, null before one fails. */
    public final MutableStateFlow<String> errorMessage = StateFlowKt.MutableStateFlow(null);
    /** The remote a successful connect set up, handed to RemoteAddCoroutine to be stored. */
    public final MutableStateFlow<ConnectResult> resultState = StateFlowKt.MutableStateFlow(null);

    public ProviderRegistry(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        this.context = context;
        this.registry = new RcloneRemoteStore(context);
        this.registry.refresh();
        this.remotes = this.registry.remotes;
    }
}
