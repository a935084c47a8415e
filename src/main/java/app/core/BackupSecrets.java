/*
 * Serializable bundle of secrets for a backup: a format version plus three lists of provider
 * secrets, environment-variable secrets and MCP OAuth secrets. The two-list constructor is for
 * building a bundle in code. The mask-taking constructor is the one the serializer uses, filling
 * in defaults for any field absent from the input.
 */
package app.core;

import com.priviren.app.backup.BackupSecrets$Companion;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.collections.EmptyList;

@Serializable
public final class BackupSecrets {
    public static final BackupSecrets$Companion Companion = new BackupSecrets$Companion();
    /**
     * One slot per property in declaration order; version is a plain int and needs no entry, so
     * slot 0 is null.
     */
    public static final KSerializer[] serializers = {null, new ArrayListSerializer<>(ProviderSecretSerializer.INSTANCE), new ArrayListSerializer<>(EnvVarSecretSerializer.INSTANCE), new ArrayListSerializer<>(MCPOAuthSecretSerializer.INSTANCE)};

    public final int version;
    public final List providers;
    public final List envVars;
    public final List mcpOAuth;

    /**
     * Always writes version 1 and leaves the MCP OAuth list empty.
     */
    public BackupSecrets(List entries, List envVars) {
        List list = EmptyList.INSTANCE;
        this.version = 1;
        this.providers = entries;
        this.envVars = envVars;
        this.mcpOAuth = list;
    }

    /**
     * Bit 1 of seen marks version as present, 2 providers, 4 envVars, 8 mcpOAuth; a clear bit
     * gives version 1 or an empty list. Example: seen = 3 keeps the given version and providers,
     * and envVars and mcpOAuth become empty.
     */
    public BackupSecrets(int seen, int version, List providers, List envVars, List mcpOAuth) {
        if ((seen & 1) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        List empty = EmptyList.INSTANCE;
        if ((seen & 2) == 0) {
            this.providers = empty;
        } else {
            this.providers = providers;
        }
        if ((seen & 4) == 0) {
            this.envVars = empty;
        } else {
            this.envVars = envVars;
        }
        if ((seen & 8) == 0) {
            this.mcpOAuth = empty;
        } else {
            this.mcpOAuth = mcpOAuth;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupSecrets)) {
            return false;
        }
        BackupSecrets backupSecrets = (BackupSecrets) obj;
        if (this.version != backupSecrets.version) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.providers, backupSecrets.providers)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.envVars, backupSecrets.envVars)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.mcpOAuth, backupSecrets.mcpOAuth);
    }

    public final int hashCode() {
        // The version hash is multiplied by 31 and each list's hash is folded in turn, with
        // mcpOAuth's hash added last.
        int versionHash = Integer.hashCode(this.version);
        return this.mcpOAuth.hashCode() + FormatUtils.combineListHash(FormatUtils.combineListHash(versionHash * 31, 31, this.providers), 31, this.envVars);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BackupSecrets(v=");
        sb.append(this.version);
        sb.append(", providers=");
        sb.append(this.providers);
        sb.append(", envVars=");
        sb.append(this.envVars);
        sb.append(", mcpOAuth=");
        List list = this.mcpOAuth;
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
