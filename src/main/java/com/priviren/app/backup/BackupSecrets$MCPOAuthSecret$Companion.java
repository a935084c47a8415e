/*
 * Returns MCPOAuthSecretSerializer.INSTANCE as the kotlinx.serialization serializer used to read
 * and write MCPOAuthSecret values.
 */
package com.priviren.app.backup;

import app.core.MCPOAuthSecret;
import app.core.MCPOAuthSecretSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupSecrets$MCPOAuthSecret$Companion {
    public final KSerializer<MCPOAuthSecret> serializer() {
        return MCPOAuthSecretSerializer.INSTANCE;
    }
}
