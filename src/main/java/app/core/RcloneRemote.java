package app.core;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One rclone remote a backup can go to (serial name com.priviren.app.backup.remote.RcloneRemoteStore.Remote,
 * written and read by RemoteSerializer): its name, the rclone backend, the backend's parameters, the
 * folder on the remote, when it was added, whether it is used, and whether TLS errors are accepted.
 */
public final class RcloneRemote {
    /** Element serializers in descriptor order; only params (slot 2) needs one of its own. */
    public static final KSerializer[] typeSerializers = {null, null, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null, null, null, null};

    public final String name;
    public final String backend;
    public final Map<String, String> params;
    public final String path;
    public final long createdAt;
    public final boolean enabled;
    public final boolean allowInsecureTLS;

    public RcloneRemote(String name, String backend, Map<String, String> params, String path, long createdAt, boolean enabled, boolean allowInsecureTLS) {
        AppUtilsKt2.checkParameterNotNull(name, "name");
        AppUtilsKt2.checkParameterNotNull(backend, "backend");
        AppUtilsKt2.checkParameterNotNull(params, "params");
        AppUtilsKt2.checkParameterNotNull(path, "path");
        this.name = name;
        this.backend = backend;
        this.params = params;
        this.path = path;
        this.createdAt = createdAt;
        this.enabled = enabled;
        this.allowInsecureTLS = allowInsecureTLS;
    }

    /**
     * The decoder's constructor: bit i of seenMask is set when element i was read. name and backend
     * (bits 0 and 1) must be present; a missing optional element takes its default: empty params,
     * path "", createdAt 0, enabled true, allowInsecureTLS false (the defaults RemoteSerializer leaves out).
     */
    public RcloneRemote(int seenMask, String name, String backend, Map params, String path, long createdAt, boolean enabled, boolean allowInsecureTLS) {
        if ((seenMask & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, RemoteSerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.backend = backend;
        this.params = (seenMask & 4) == 0 ? MapsKt.emptyMap() : params;
        this.path = (seenMask & 8) == 0 ? "" : path;
        this.createdAt = (seenMask & 16) == 0 ? 0L : createdAt;
        this.enabled = (seenMask & 32) == 0 || enabled;
        this.allowInsecureTLS = (seenMask & 64) != 0 && allowInsecureTLS;
    }

    /** The rclone fs name of this remote ("name:"), the "fs" of the RPC calls. */
    public final String getPrefix() {
        return name + ":";
    }

    /** The folder on the remote that backups go to, without leading or trailing slashes. */
    public final String getRootPath() {
        return StringsKt.trim(path, new char[]{'/'});
    }

    /** The path of fileName inside the backup folder, relative to the remote (the RPC calls' "remote"). */
    public final String resolvePath(String fileName) {
        AppUtilsKt2.checkParameterNotNull(fileName, "fileName");
        String root = getRootPath();
        return root.length() == 0 ? fileName : root + "/" + fileName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RcloneRemote)) {
            return false;
        }
        RcloneRemote remote = (RcloneRemote) other;
        return name.equals(remote.name) && backend.equals(remote.backend) && params.equals(remote.params) && path.equals(remote.path)
                && createdAt == remote.createdAt && enabled == remote.enabled && allowInsecureTLS == remote.allowInsecureTLS;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = result * 31 + backend.hashCode();
        result = result * 31 + params.hashCode();
        result = result * 31 + path.hashCode();
        result = result * 31 + Long.hashCode(createdAt);
        result = result * 31 + Boolean.hashCode(enabled);
        return result * 31 + Boolean.hashCode(allowInsecureTLS);
    }

    @Override
    public String toString() {
        return "Remote(name=" + name + ", backend=" + backend + ", params=" + params + ", path=" + path + ", createdAt=" + createdAt
                + ", enabled=" + enabled + ", allowInsecureTLS=" + allowInsecureTLS + ")";
    }
}
