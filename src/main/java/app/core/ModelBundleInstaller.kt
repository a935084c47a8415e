/*
 * Installs the one ASR model bundled in the APK. installBundledModel first has copyBundledAsset
 * stream the asset into a hidden package file under the model root. It then checks the file's
 * SHA-256 from sha256Hex against a fixed digest, extracts the package into a hidden temporary
 * directory, and swaps that directory in for the model directory. Any failure inside the install
 * step reaches the caller as a ProtocolException2, and all except the checksum-free cancellation
 * path first add the model id to corruptedModels. Unless the install completes, the temporary
 * directory and package file are deleted, even after cancellation.
 */
package app.core

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * 安装随 APK assets 内置的本地 ASR 模型包：
 *  把 `assets/asr-models/<zipFileName>` 逐块拷到模型根目录下的临时包文件，做 sha256 校验，
 *  用 CoreUtils.extractModelArchive 解压到临时目录，再替换为正式模型目录。
 *
 * 校验、解压或提交失败时把模型记入 [corruptedModels] 并抛 [ProtocolException2]；
 * 未装好时（含取消）清理临时包文件与半成品目录。
 */
internal object ModelBundleInstaller {
    // 记录内置包校验或安装失败的模型 id（线程安全集合）。
    @JvmField
    val corruptedModels: MutableSet<String> =
        Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Hashes the file in 64 KiB chunks, so a large package is never held in memory whole. The
     * 32-byte digest becomes 64 lowercase hex characters, two per byte via %02x.
     */
    private fun sha256Hex(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { stream ->
            val buf = ByteArray(64 * 1024)
            while (true) {
                val n = stream.read(buf)
                if (n <= 0) break
                digest.update(buf, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * 把内置资产包拷到目标文件，每满 1 MiB 回报一次进度，结束时再回报一次。
     * 能打开 AssetFileDescriptor 且其长度为正时以该长度作总量，否则回退到 approxBytes。
     * 返回最终使用的总量。
     */
    private suspend fun copyBundledAsset(
        context: Context,
        model: LocalSpeechModel,
        cacheFile: File,
        onProgress: (Long, Long?) -> Unit,
    ): Long {
        val assetPath = "asr-models/${model.zipFileName}"
        val assets = context.applicationContext.assets
        // openFd can fail, for example for an asset stored compressed. The failure becomes null,
        // so the copy falls back to assets.open and the size estimate.
        val fd = runCatching { assets.openFd(assetPath) }.getOrNull()
        // A length of zero or less is not trusted either: an fd length of 0 gives total =
        // model.approxBytes.
        val total = fd?.let { it.length.takeIf { len -> len > 0 } }
            ?: model.approxBytes
        val input = fd?.createInputStream() ?: assets.open(assetPath)
        var copied = 0L
        var nextReport = REPORT_STEP_BYTES
        try {
            input.use { ins ->
                cacheFile.parentFile?.mkdirs()
                cacheFile.outputStream().use { out ->
                    val buf = ByteArray(256 * 1024)
                    while (true) {
                        // Checked before every 256 KiB read so cancellation stops the copy
                        // promptly. The exception leaves through the finally that closes fd.
                        coroutineContext.ensureActive()
                        val n = ins.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        copied += n
                        // With 256 KiB reads, the fourth read brings copied to 1 MiB, which
                        // reports once and moves nextReport to 2 MiB.
                        if (copied >= nextReport) {
                            nextReport = copied + REPORT_STEP_BYTES
                            onProgress(copied, total)
                        }
                    }
                    // The final report after end of stream lets the caller always see the full
                    // count, even if it repeats the last step report.
                    onProgress(copied, total)
                }
            }
        } finally {
            // A failing close is ignored so it cannot mask an exception from the copy itself.
            runCatching { fd?.close() }
        }
        return total
    }

    /** 安装内置模型包；onProgress 回报拷贝进度（已拷贝字节, 总字节）。 */
    suspend fun installBundledModel(
        context: Context,
        model: LocalSpeechModel,
        onProgress: (Long, Long?) -> Unit,
    ) {
        // 只接受目录中登记的内置模型。
        val bundled = VoskModelCatalog.CHINESE_MODEL
        // Any other model fails with IllegalArgumentException before any file is touched, so no
        // cleanup is needed.
        require(model.modelId == bundled.modelId) { "model ${model.modelId} is not bundled" }
        val root = LocalAsrModelStore.modelsRoot() ?: throw ProtocolException2("model root unavailable", 0)
        val assetCache = File(root, ".${model.modelId}.asset.zip")
        val tmpDir = File(root, ".${model.modelId}.tmp")
        // Set only after the rename and refresh succeed. The finally block uses it to decide
        // whether to clean up.
        var installed = false
        try {
            val totalBytes = copyBundledAsset(context, model, assetCache, onProgress)
            val actualSha = sha256Hex(assetCache)
            // The comparison ignores case, so an upper-case expected digest still matches the
            // lowercase hex.
            if (!actualSha.equals(BUNDLED_SHA256, ignoreCase = true)) {
                corruptedModels.add(model.modelId)
                throw ProtocolException2("bundled model checksum mismatch (expected=$BUNDLED_SHA256 actual=$actualSha)")
            }
            Log.i("LocalASRBundled", "[LocalASR] bundled asset verified (${totalBytes}B), extracting ${model.modelId}")
            CoreUtils.extractModelArchive(assetCache, model, tmpDir)
            val dir = LocalAsrModelStore.modelDir(model) ?: throw IOException("model root unavailable")
            // The old directory is removed first so the rename can take its place. If deletion
            // fails, the install aborts and tmpDir is cleaned up.
            if (dir.exists() && !dir.deleteRecursively()) throw IOException("cannot replace existing model dir")
            // renameTo reports failure by returning false, so it is turned into an exception here.
            if (!tmpDir.renameTo(dir)) throw IOException("rename failed")
            LocalAsrModelStore.refreshInstalled()
            installed = true
            Log.i("LocalASRBundled", "[LocalASR] bundled model installed: ${model.modelId}")
        } catch (e: CancellationException) {
            // 取消原样向上传播。
            throw e
        } catch (e: ProtocolException2) {
            // Rethrown unchanged so a checksum error is not wrapped again as a generic install
            // failure.
            throw e
        } catch (e: ValidationException2) {
            corruptedModels.add(model.modelId)
            throw ProtocolException2("bundled model damaged: ${e.message}")
        } catch (e: Throwable) {
            corruptedModels.add(model.modelId)
            // Other errors, such as a missing model directory or a failed rename, also mark the
            // model corrupted.
            throw ProtocolException2("bundled install failed: ${e.message}")
        } finally {
            // 未装好时清理半成品目录与临时包文件；NonCancellable 保证取消后也能执行。
            if (!installed) {
                // On a cancelled coroutine a plain withContext would throw before running the
                // block. NonCancellable lets the cleanup still run.
                withContext(NonCancellable) {
                    tmpDir.deleteRecursively()
                    assetCache.delete()
                }
            }
        }
    }

    /**
     * 1 shl 20 = 1048576 bytes between progress reports.
     */
    private const val REPORT_STEP_BYTES = 1L shl 20

    private const val BUNDLED_SHA256 = "3af8b0e7e0f835ae9d414ce5df580237a3cfb08d586c9fbbb0f7ff29ad5b14ba"
}
