package app.core

/**
 * The data-class copy of a backup history record (BackupRecord.copy$default in the compiled
 * record): every field but id, startedAt, categories and encrypted may be replaced, by name.
 */
fun BackupRecord.copy(
    backupId: String = this.backupId,
    finishedAt: Long? = this.finishedAt,
    status: ExportStatus = this.status,
    totalBytes: Long = this.totalBytes,
    skippedFiles: Int = this.skippedFiles,
    skippedEntries: List<SkippedEntry> = this.skippedEntries as List<SkippedEntry>,
    fileName: String? = this.packageName,
    deliveries: List<DeliveryResult> = this.destinations as List<DeliveryResult>,
    log: List<BackupLogEntry> = this.log as List<BackupLogEntry>,
    error: String? = this.errorMessage,
): BackupRecord = BackupRecord(
    id, backupId, startedAt, finishedAt, status, categories, encrypted, totalBytes, skippedFiles,
    skippedEntries, fileName, deliveries, log, error
)
