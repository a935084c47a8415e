package app.core;

import com.priviren.app.backup.BackupHistory$Status$Companion;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Status of a backup export in the backup history: running, succeeded, completed with issues, or
 * failed. Serialized by name under "com.priviren.app.backup.BackupHistory.Status".
 */
public enum ExportStatus {
    RUNNING,
    SUCCEEDED,
    COMPLETED_WITH_ISSUES,
    FAILED;

    public static final BackupHistory$Status$Companion Companion = new BackupHistory$Status$Companion();
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("com.priviren.app.backup.BackupHistory.Status", values()));
}
