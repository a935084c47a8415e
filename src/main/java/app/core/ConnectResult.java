package app.core;

/**
 * The outcome of connecting to a new backup destination: the rclone remote that was set up, ready
 * to be added to the destinations (RemoteAddCoroutine).
 */
public final class ConnectResult {
    public final RcloneRemote remoteConfig;

    public ConnectResult(RcloneRemote remoteConfig) {
        AppUtilsKt2.checkParameterNotNull(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
    }
}
