package app.core;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.priviren.app.backup.remote.RcloneRemoteStore;

/**
 * View model of the backup destinations (rclone remotes): the store the remotes are kept in, and
 * the secret of the destination being set up, written to the secret store when it is added.
 */
public final class ProviderRegistry extends ViewModel {
    public final Context context;
    public final RcloneRemoteStore registry;
    public String secret;

    public ProviderRegistry(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        this.context = context;
        this.registry = new RcloneRemoteStore(context);
        this.registry.refresh();
    }
}
