/*
 * One connector's OAuth access and refresh tokens with their expiry in milliseconds, as a
 * serializable value. MCPOAuthSecretSerializer decodes into it through the bit-mask constructor
 * and reads its public fields to encode it. equals and hashCode cover all four fields, while
 * toString leaves both tokens out.
 */
package app.core;

import com.priviren.app.backup.BackupSecrets$MCPOAuthSecret$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * OAuth tokens of one MCP connector as carried in the secrets of a backup.
 */
@Serializable
public final class MCPOAuthSecret {
    public static final BackupSecrets$MCPOAuthSecret$Companion Companion = new BackupSecrets$MCPOAuthSecret$Companion();
    public final String connectorId;
    public final String accessToken;
    public final String refreshToken;
    public final long expiresAtMs;

    /** Decoding constructor: connectorId and accessToken are required; refreshToken defaults to null and expiresAtMs to 0. */
    public MCPOAuthSecret(int seen, String connectorId, String accessToken, String refreshToken, long expiresAtMs) {
        // Bits 0 and 1 stand for connectorId and accessToken. With seen 0b0101 bit 1 is clear, so
        // 5 & 3 is 1, not 3, and decoding throws naming the absent field.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MCPOAuthSecretSerializer.INSTANCE.getDescriptor());
        }
        this.connectorId = connectorId;
        this.accessToken = accessToken;
        // An absent optional field takes its default even if a value was passed in: seen 0b0011
        // yields a null refresh token and an expiry of 0.
        this.refreshToken = (seen & 4) == 0 ? null : refreshToken;
        this.expiresAtMs = (seen & 8) == 0 ? 0L : expiresAtMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MCPOAuthSecret)) {
            return false;
        }
        MCPOAuthSecret other = (MCPOAuthSecret) obj;
        return AppUtilsKt2.objectsEqual(this.connectorId, other.connectorId) && AppUtilsKt2.objectsEqual(this.accessToken, other.accessToken) && AppUtilsKt2.objectsEqual(this.refreshToken, other.refreshToken) && this.expiresAtMs == other.expiresAtMs;
    }

    @Override
    public final int hashCode() {
        // This uses the usual 31 multiplier over the fields in declaration order. A null
        // refreshToken counts as 0, and the long is folded by Long.hashCode.
        int result = this.connectorId.hashCode() * 31 + this.accessToken.hashCode();
        result = result * 31 + (this.refreshToken == null ? 0 : this.refreshToken.hashCode());
        return result * 31 + Long.hashCode(this.expiresAtMs);
    }

    @Override
    public final String toString() {
        // Tokens are left out so a logged record does not leak them.
        return "MCPOAuthSecret(connectorId=" + this.connectorId + ", expiresAtMs=" + this.expiresAtMs + ")";
    }
}
