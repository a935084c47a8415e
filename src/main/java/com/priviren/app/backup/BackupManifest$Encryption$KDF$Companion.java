/*
 * Returns KDFSerializer.INSTANCE as the kotlinx.serialization serializer for KDF values.
 */
package com.priviren.app.backup;

import app.core.KDF;
import app.core.KDFSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupManifest$Encryption$KDF$Companion {
    public final KSerializer<KDF> serializer() {
        return KDFSerializer.INSTANCE;
    }
}
