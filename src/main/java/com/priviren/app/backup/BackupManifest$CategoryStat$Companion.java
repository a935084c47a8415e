/*
 * Returns CategoryStatSerializer.INSTANCE as the kotlinx.serialization serializer that handles
 * CategoryStat values.
 */
package com.priviren.app.backup;

import app.core.CategoryStat;
import app.core.CategoryStatSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupManifest$CategoryStat$Companion {
    public final KSerializer<CategoryStat> serializer() {
        return CategoryStatSerializer.INSTANCE;
    }
}
