/*
 * Installs a local speech model and publishes its progress and outcome on ModelDownloader.events.
 * It fails at once with UNKNOWN when there is no models root, and with DISK_SPACE when free space
 * is short. Otherwise it installs the bundled copy and falls back to a regular download when that
 * raises ProtocolException2, or it goes straight to the download. LocalAsrInstaller wraps the same
 * call as a suspend lambda that takes a scope.
 */
package app.core

import android.content.Context
import java.util.concurrent.CancellationException
import app.core.ErrorKind as InstallFailure

internal suspend fun runLocalAsrInstaller(
    model: LocalSpeechModel,
    preferBundledInstall: Boolean,
    appContext: Context,
) {
    val root = LocalAsrModelStore.modelsRoot()
    // Progress callback for the bundled install; when the total is unknown it reports
    // model.approxBytes instead.
    val onProgress = { done: Long, total: Long? ->
        val t = total ?: model.approxBytes
        ModelDownloader.events.value = Downloading(done, t, model.modelId)
    }
    if (root == null) {
        ModelDownloader.events.value = FailedModel(
            model.modelId,
            InstallFailure.UNKNOWN,
        )
        return
    }
    // Requires free space of three times the model's approximate size.
    if (root.usableSpace < model.approxBytes * 3L) {
        ModelDownloader.events.value = FailedModel(
            model.modelId,
            InstallFailure.DISK_SPACE,
        )
        return
    }
    if (preferBundledInstall) {
        try {
            ModelBundleInstaller.installBundledModel(
                appContext,
                model,
                onProgress,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: ProtocolException2) {
            ComposerUtils.logWarning(
                "[LocalASR] bundled install unavailable, falling back: ",
                e.message,
                "LocalASRDownload",
            )
            // Progress restarts at zero, so the download does not continue from the bundled
            // install's partial count.
            ModelDownloader.events.value = Downloading(
                0L,
                model.approxBytes,
                model.modelId,
            )
            ModelDownloader.installModel(model)
            return
        }
        // Reached only when the bundled install returned without throwing; any exception other
        // than ProtocolException2 propagates to the caller.
        ModelDownloader.events.value = ReadyState2(model.modelId)
    } else {
        ModelDownloader.installModel(model)
    }
}

/**
 * The install as AsrModelPreloader launches it on ModelDownloader's scope: a coroutine body that runs
 * [runLocalAsrInstaller]. The last argument is the compiled lambda's continuation and is not kept.
 */
internal class LocalAsrInstaller(
    private val model: LocalSpeechModel,
    private val preferBundledInstall: Boolean,
    private val appContext: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        runLocalAsrInstaller(model, preferBundledInstall, appContext)
}
