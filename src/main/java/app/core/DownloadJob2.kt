/*
 * Downloads a URL into a target file, sending the given user agent and any WebView cookies stored
 * for that URL. The body is copied in 64 KiB chunks, and the pool's task progress and
 * active-download fraction are updated after each one. On success the task is completed in the
 * pool; cancellation or any error deletes the partial file and marks the task FAILED, and only
 * non-cancellation errors reach the chat callback.
 */
package app.core

import android.util.Log
import android.webkit.CookieManager
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

fun CoroutineScope.runDownloadJob2(
    url: String,
    userAgent: String?,
    expectedBytes: Long,
    pool: AlertBuilder,
    taskId: Long,
    target: File,
) {
    try {
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15_000
            readTimeout = 30_000
            instanceFollowRedirects = true
            if (!userAgent.isNullOrEmpty()) {
                setRequestProperty("User-Agent", userAgent)
            }
            CookieManager.getInstance().getCookie(url)?.let {
                setRequestProperty("Cookie", it)
            }
        }
        // A positive expectedBytes wins; otherwise the Content-Length header is used, which is -1
        // when the server sends none.
        val total = if (expectedBytes > 0) expectedBytes else conn.contentLengthLong
        var downloaded = 0L
        conn.inputStream.use { input ->
            FileOutputStream(target).use { output ->
                val buf = ByteArray(64 * 1024)
                while (true) {
                    // Throws CancellationException once the scope is cancelled, so a cancel is
                    // noticed between chunks rather than in the middle of a read.
                    ensureActive()
                    val n = input.read(buf)
                    if (n < 0) break
                    output.write(buf, 0, n)
                    downloaded += n
                    val name = target.name
                    pool.updateTask(taskId, DownloadProgress(downloaded, total))
                    // Fraction is -1 when the total size is unknown.
                    val fraction = if (total > 0) (downloaded.toFloat() / total).coerceIn(0f, 1f) else -1f
                    pool.activeDownload.value = ActiveDownload(name, fraction)
                }
            }
        }
        conn.disconnect()
        pool.completeDownload(taskId, target)
    } catch (e: CancellationException) {
        Log.i("BrowserTabPool", "download cancelled: ${target.name}")
        // Wrapped so that a failed delete cannot stop the status update below.
        runCatching { target.delete() }
        pool.updateTaskStatus(taskId, DownloadStatus.FAILED, "Cancelled")
    } catch (e: Throwable) {
        StringBuilders.buildLog("download failed: ", target.name, " — ", e.message, "BrowserTabPool")
        runCatching { target.delete() }
        pool.updateTaskStatus(taskId, DownloadStatus.FAILED, e.message ?: "error")
        val name = target.name
        // Names over 33 characters become their first 22, an ellipsis and their last 10, so a
        // 40-character name is shown as 33 characters.
        pool.chatCallback?.invoke(
            "Download failed: ${if (name.length > 33) name.take(22) + "…" + name.takeLast(10) else name} — ${e.message}"
        )
    }
}
