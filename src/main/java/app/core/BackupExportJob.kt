/*
 * Runs one backup export from start to finish. It writes the package file on the IO dispatcher,
 * delivers it to recipients, logs each delivery outcome, and then keeps or deletes the local copy.
 * The shared record reference and the log list are updated throughout, and the result is published
 * through them and the view model's observable values. Cancellation and other exceptions both mark
 * the record FAILED. On every path, the finally block clears the job, saves the record, reloads
 * history and clears the running flag.
 */
package app.core

import com.priviren.app.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The record is held in a Ref.ObjectRef, so each replacement of state.element here is seen by
 * anyone holding the same reference.
 */
class BackupExportJob(
    private val viewModel: BackupViewModel,
    private val state: Ref.ObjectRef<BackupRecord>,
    private val location: String,
    private val selected: Set<String>,
    private val encrypted: Boolean,
    private val logs: ArrayList<BackupLogEntry>
) {
    suspend fun run() {
        try {
            val backup: BackupSummary = withContext(Dispatchers.IO) {
                // Writing must finish before delivery starts, because deliverToRecipients takes
                // the summary returned here.
                viewModel.writeFileCache(state, location, logs, selected, encrypted)
            }
            val results: List<DeliveryResult> = withContext(Dispatchers.IO) {
                viewModel.deliverToRecipients(backup, state, logs)
            }
            for (delivery in results) {
                val message: String
                if (delivery.delivered) {
                    message = "Delivered to " + delivery.destination
                } else {
                    message =
                        "Delivery to " + delivery.destination + " failed: " + delivery.reason
                }
                // Failed deliveries are logged with true as the third argument, like the cancel
                // and failure entries. For example, a failure to X logs "Delivery to X failed: "
                // followed by the reason.
                logs.add(BackupLogEntry(System.currentTimeMillis(), message, !delivery.delivered))
            }
            val failures: List<DeliveryResult> = results.filter({ result -> !result.delivered })
            // The local copy is kept whenever at least one delivery failed.
            if (results.isNotEmpty() && failures.isNotEmpty()) {
                val kept: String = viewModel.context.getString(R.string.backup_local_kept)
                logs.add(
                    BackupLogEntry(
                        System.currentTimeMillis(),
                        kept,
                        false
                    )
                )
            }
            // When there are no recipients, results is empty, so neither message is logged and the
            // file is not deleted.
            var localRemoved: Boolean = false
            // The local copy is removed only when there were deliveries and all of them succeeded.
            if (results.isNotEmpty() && failures.isEmpty()) {
                // The size is read before deletion so the removal message can report how many
                // bytes were freed.
                val bytes: Long = backup.packageFile.length()
                val removed: Boolean = withContext(Dispatchers.IO, {
                    viewModel.deleteTask(backup)
                })
                // If deleteTask returns false, localRemoved stays false and nothing is logged.
                if (removed) {
                    localRemoved = true
                    val removedMessage: String = viewModel.context.getString(
                        R.string.backup_local_removed,
                        viewModel.formatSize(bytes)
                    )
                    AppLog.d("BackupViewModel", "[Backup] $removedMessage")
                    logs.add(BackupLogEntry(System.currentTimeMillis(), removedMessage, false))
                }
            }
            // This is published even when the local file was just removed, so packageFile may no
            // longer exist.
            viewModel.exportedFile.value = BackupFileEvent(
                backup.packageFile,
                backup.totalBytes,
                backup.skippedFiles
            )
            viewModel.lastRunResult.value = RunResult(
                backup.totalBytes,
                backup.skippedFiles,
                results,
                localRemoved
            )
            if (failures.isNotEmpty()) {
                viewModel.errorMessage.value =
                    "Saved locally, but delivery failed for: " + failures.joinToString(
                        "; ",
                        transform = { it.destination })
            }
            // SUCCEEDED needs both no failed deliveries and zero skipped files. With all
            // deliveries succeeding but 2 files skipped, the status is COMPLETED_WITH_ISSUES. With
            // no recipients and no skips, it is SUCCEEDED.
            val finalStatus: ExportStatus =
                if (failures.isEmpty() && backup.skippedFiles == 0) ExportStatus.SUCCEEDED else ExportStatus.COMPLETED_WITH_ISSUES
            state.element = (state.element as BackupRecord).copy(
                backupId = backup.backupId,
                finishedAt = System.currentTimeMillis(),
                status = finalStatus,
                totalBytes = backup.totalBytes,
                skippedFiles = backup.skippedFiles,
                skippedEntries = ArrayList(backup.skippedPaths.map(
                    { skipped ->
                        SkippedEntry(
                            skipped.size,
                            skipped.path
                        )
                    })),
                fileName = backup.packageFile.name,
                deliveries = results,
                log = logs.toList()
            )
            viewModel.progress.value = null
        } catch (cancellationException: CancellationException) {
            AppLog.d("BackupViewModel", "[Backup] export cancelled by user")
            logs.add(BackupLogEntry(System.currentTimeMillis(), "stopped", true))
            state.element = (state.element as BackupRecord).copy(
                finishedAt = System.currentTimeMillis(),
                status = ExportStatus.FAILED,
                error = "stopped",
                log = logs.toList()
            )
            viewModel.progress.value = null
            // Rethrowing lets the cancellation propagate to the coroutine, and the finally block
            // still runs first.
            throw cancellationException
        } catch (exception: Exception) {
            AppLog.e("BackupViewModel", "[Backup] export failed: " + exception.message)
            // A null message falls back to "Backup failed." for the UI and the log, but the
            // record's error field stores the raw message, which may be null.
            viewModel.errorMessage.value = exception.message ?: "Backup failed."
            val failedMessage: String = exception.message ?: "Backup failed."
            logs.add(
                BackupLogEntry(
                    System.currentTimeMillis(),
                    failedMessage,
                    true
                )
            )
            state.element = (state.element as BackupRecord).copy(
                finishedAt = System.currentTimeMillis(),
                status = ExportStatus.FAILED,
                error = exception.message,
                log = logs.toList()
            )
            viewModel.progress.value = null
        } finally {
            viewModel.job = null
            // This runs after success, cancellation and failure alike, so every attempt is saved
            // before history is reloaded.
            viewModel.repository.save(state.element as BackupRecord)
            viewModel.history.value = viewModel.repository.list()
            viewModel.isRunning.value = false
        }
    }
}
