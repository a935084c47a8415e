/*
 * Downloads a speech model archive over HTTP into a hidden ".part" file, extracts it into a hidden
 * ".tmp" directory, then moves that directory into the model's final place and refreshes the
 * installed list. Progress and outcome go to one latest-value state flow: Downloading updates
 * during the copy, then Extracting, then Ready or Failed with an error kind. installModel drives
 * the steps, downloadModel opens the request, and copyWithProgress writes the body and reports
 * progress. After any failure or cancellation past the models-root check, both temporary paths are
 * deleted.
 */
package app.core

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.Request
import app.core.ProtocolException2 as CompressionException

internal object ModelDownloader {

    // AsrModelPreloader launches the install on this scope and publishes to events itself.
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds only the latest state, so a slow collector may miss intermediate Downloading values.
     */
    private val _events = MutableStateFlow<InitialModelState>(InitialModelState.Idle)
    @JvmField
    val events = _events
    @JvmField
    var callback: Job? = null

    /** Download, extract, and install a model. Emits Downloading/Extracting/Ready/Failed events. */
    suspend fun installModel(model: LocalSpeechModel) {
        val modelsDir = LocalAsrModelStore.modelsRoot()
        if (modelsDir == null) {
            _events.value = FailedModel(model.modelId, ErrorKind.UNKNOWN)
            return
        }
        // Paths depend only on the model id, so a retry for the same model reuses and overwrites
        // them.
        val archive = File(modelsDir, ".${model.modelId}.part")
        val target = File(modelsDir, ".${model.modelId}.tmp")
        try {
            downloadModel(model, archive)

            _events.value = Extracting(model.modelId)
            CoreUtils.extractModelArchive(archive, model, target)
            val finalDir = LocalAsrModelStore.modelDir(model) ?: throw IOException("model root unavailable")
            // Any old install is removed first so the rename has a free target; failure here
            // aborts the install.
            if (finalDir.exists() && !finalDir.deleteRecursively()) throw IOException("cannot replace existing model dir")
            if (!target.renameTo(finalDir)) throw IOException("rename failed")
            LocalAsrModelStore.refreshInstalled()
            _events.value = ReadyState2(model.modelId)
            Log.i("LocalASRDownload", "[LocalASR] model ready: ${model.modelId}")
        } catch (ce: CancellationException) {
            // Runs cleanup even though the coroutine is already cancelled, then rethrows so
            // cancellation still propagates.
            withContext(NonCancellable) {
                archive.delete()
                target.deleteRecursively()
            }
            throw ce
        } catch (e: CompressionException) {
            Log.w("LocalASRDownload", "[LocalASR] extraction failed: ${model.modelId}: ${e.message}")
            _events.value = FailedModel(model.modelId, ErrorKind.EXTRACT)
            withContext(NonCancellable) {
                archive.delete()
                target.deleteRecursively()
            }
        } catch (e: IOException) {
            Log.w("LocalASRDownload", "[LocalASR] download failed: ${model.modelId}: ${e.message}")
            _events.value = FailedModel(model.modelId, ErrorKind.NETWORK)
            withContext(NonCancellable) {
                archive.delete()
                target.deleteRecursively()
            }
        } catch (e: Throwable) {
            Log.w("LocalASRDownload", "[LocalASR] install failed: ${model.modelId}: ${e.message}")
            _events.value = FailedModel(model.modelId, ErrorKind.EXTRACT)
            withContext(NonCancellable) {
                archive.delete()
                target.deleteRecursively()
            }
        }
    }

    private suspend fun copyWithProgress(
        input: InputStream,
        out: FileOutputStream,
        model: LocalSpeechModel,
        total: Long,
    ) {
        val buf = ByteArray(64 * 1024)
        var downloaded = 0L
        var lastReport = 0L
        while (true) {
            // Checks for cancellation between reads only; a blocking read already in progress is
            // not interrupted.
            coroutineContext.ensureActive()
            val n = input.read(buf)
            if (n < 0) break
            out.write(buf, 0, n)
            downloaded += n
            // Throttles events to one per 256 KiB: with full 64 KiB reads, that is every fourth
            // read, at 256K, 512K, and so on.
            if (downloaded - lastReport >= 256 * 1024L) {
                lastReport = downloaded
                _events.value = Downloading(downloaded, total, model.modelId)
            }
        }
        // Sends the exact final count, which the throttle may have skipped.
        _events.value = Downloading(downloaded, total, model.modelId)
    }

    private suspend fun downloadModel(model: LocalSpeechModel, archive: File) {
        val config = CacheConfigs.buildWithDefaults(0, 30L, 120L).build()
        val request = Request.Builder().url(model.downloadUrl).get().build()

        config.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}")
            }
            val body = response.body ?: throw IOException("empty body")
            val knownTotal = body.contentLength()
            // When the length is unknown (-1) or zero, the model's approximate size is used as the
            // total.
            val total = if (knownTotal > 0) knownTotal else model.approxBytes
            _events.value = Downloading(0L, total, model.modelId)

            archive.parentFile?.mkdirs()
            body.source().inputStream().use { input ->
                FileOutputStream(archive).use { out ->
                    copyWithProgress(input, out, model, total)
                }
            }
        }
    }

}
