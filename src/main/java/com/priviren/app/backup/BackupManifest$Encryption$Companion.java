/*
 * Returns EncryptionInfoSerializer.INSTANCE as the kotlinx.serialization serializer used to encode
 * and decode BackupEncryption values.
 */
package com.priviren.app.backup;

import app.core.BackupEncryption;
import app.core.EncryptionInfoSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupManifest$Encryption$Companion {
    public final KSerializer<BackupEncryption> serializer() {
        return EncryptionInfoSerializer.INSTANCE;
    }
}
