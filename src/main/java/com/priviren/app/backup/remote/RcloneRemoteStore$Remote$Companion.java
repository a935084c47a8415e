/*
 * Hands out RemoteSerializer.INSTANCE as the kotlinx.serialization serializer for RcloneRemote
 * values.
 */
package com.priviren.app.backup.remote;

import app.core.RcloneRemote;
import app.core.RemoteSerializer;

import kotlinx.serialization.KSerializer;

public final class RcloneRemoteStore$Remote$Companion {
    public final KSerializer<RcloneRemote> serializer() {
        return RemoteSerializer.INSTANCE;
    }
}
