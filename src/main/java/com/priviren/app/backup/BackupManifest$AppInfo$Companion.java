/*
 * Returns AppInfoSerializer.INSTANCE as the kotlinx.serialization serializer for AppInfo values.
 */
package com.priviren.app.backup;

import app.core.AppInfo;
import app.core.AppInfoSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupManifest$AppInfo$Companion {
    public final KSerializer<AppInfo> serializer() {
        return AppInfoSerializer.INSTANCE;
    }
}
