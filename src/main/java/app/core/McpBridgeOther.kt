/*
 * Members of McpBridge (app/core/McpBridge.kt) that wait for classes still missing or out of the
 * build. They belong to McpBridge and move back there, bodies unchanged but for name joins, once
 * what they wait for compiles; their callers stay out until then:
 * - toBitmap (the layer-snapshot role, kinds 4 and 5 and the picture default): LayerSnapshot, DrawLayer,
 *   CanvasAdapter, ImageAvailableListener, handlerFor, argbOf, ColorDefaults, imageToBitmap's image form,
 *   LayerPicture (a copy of Compose's internal graphics-layer snapshot code; its Compose types are internal);
 * - handle, Content, onClear, shouldUpdate: OperationHandler/Operation, SlotScope, ClearHandler/Clearable,
 *   ChangeCheck;
 * - executeWithRetry, executeWithDefaultRetry (HTTP retry with backoffDelayMs, which stays in McpBridge):
 *   WebClient, WebRequest, WebResponse, RetryableStatus;
 * - MOTION_SET: MotionSet (in no file; beside it stood material3-adaptive's PaneAdaptedValue and PaneMotion values
 *   EXPANDED, HIDDEN, NO_MOTION ... EXIT_AS_MODAL, library copies moved unchanged to McpBridgeLibraryCopies.kt);
 * - copyRichText, inlineMarkdownToHtml: MatchListTransform, MatchTransform;
 * - evaluateEffect: ScreenFrame, ActionEffect, EffectStatus, ScreenChange.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.media.Image
import android.media.ImageReader
import android.os.Looper
import androidx.compose.runtime.Composable
import app.core.McpBridge.Companion.HTTP_RETRY
import app.core.McpBridge.Companion.backoffDelayMs
import app.core.McpBridge.Companion.escapeHtml
import app.core.McpBridge.Companion.markdownToPlainText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.coroutineContext

/**
 * kind picks the path toBitmap takes: 4 draws into a software bitmap, 5 renders through a hardware
 * surface read back by an ImageReader, and any other value goes through LayerPicture; the other
 * overrides ignore kind.
 */
class McpBridgeOther(@JvmField val kind: Int) :
    MutationPolicy, LayerSnapshot, ChangeCheck, OperationHandler, ClearHandler {

    /**
     * Kinds other than 4 and 5 pass LayerPicture(layer) to the one-argument Bitmap.createBitmap.
     */
    override suspend fun toBitmap(layer: DrawLayer): Bitmap = when (kind) {
        4 -> {
            // size packs the width into the high 32 bits and the height into the low 32; for
            // 0x00000064_000000C8 the shift gives 100 and the mask gives 200.
            val size = layer.size
            val bitmap = Bitmap.createBitmap(
                (size shr 32).toInt(),
                (size and 0xffffffffL).toInt(),
                Bitmap.Config.ARGB_8888,
            )
            val canvas = Canvas(bitmap)
            val adapter = CanvasAdapter()
            adapter.nativeCanvas = canvas
            layer.draw(adapter, null)
            bitmap
        }
        5 -> {
            val size = layer.size
            // The image listener runs on the calling thread's looper when it has one, otherwise on
            // the main looper.
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            val reader = ImageReader.newInstance((size shr 32).toInt(), (size and 0xffffffffL).toInt(), 1, 1)
            // use closes the reader when the block ends, so imageToBitmap has to run inside it,
            // while the image's reader is still open.
            reader.use {
                // Suspends until the continuation handed to ImageAvailableListener is resumed;
                // cancelling the caller ends the wait.
                val image = suspendCancellableCoroutine<Image> { continuation ->
                    reader.setOnImageAvailableListener(ImageAvailableListener(continuation), handlerFor(looper))
                    val surface = reader.surface
                    val canvas = surface.lockHardwareCanvas()
                    try {
                        // The surface buffer is cleared with PorterDuff CLEAR first, so only the
                        // layer's drawing ends up in the image.
                        canvas.drawColor(argbOf(ColorDefaults.CLEAR_FILL), PorterDuff.Mode.CLEAR)
                        val adapter = CanvasAdapter()
                        adapter.nativeCanvas = canvas
                        layer.draw(adapter, null)
                    } finally {
                        // Posting in finally releases the canvas even when drawing throws; the
                        // post is what hands the reader the image being waited for.
                        surface.unlockCanvasAndPost(canvas)
                    }
                }
                imageToBitmap(image)
            }
        }
        else -> Bitmap.createBitmap(LayerPicture(layer))
    }

    override fun handle(op: Operation) {
        op.run()
    }

    @Composable
    fun Content(scope: SlotScope) {
    }

    override fun onClear(store: Clearable) {
        store.clear()
    }

    override fun shouldUpdate(old: Any?, new: Any?): Boolean = false

    /** Executes [request], retrying on statuses accepted by [shouldRetry] and, if enabled, on I/O errors. */
    suspend fun executeWithRetry(
        client: WebClient,
        request: WebRequest,
        maxAttempts: Int,
        shouldRetry: (Int) -> Boolean,
        retryOnIoError: Boolean,
    ): WebResponse {
        // Fewer than one attempt fails at once with IllegalArgumentException, before any request
        // is sent.
        require(maxAttempts >= 1) { "maxAttempts must be >= 1" }
        var attempt = 1
        while (true) {
            // Checked before each attempt, so a cancelled coroutine stops between waits instead of
            // sending another request.
            coroutineContext.ensureActive()
            val response = try {
                withContext(Dispatchers.IO) { client.execute(request) }
            } catch (e: IOException) {
                // An I/O error is rethrown when retries on I/O errors are off or this was the last
                // attempt; otherwise it waits backoffDelayMs(attempt) and tries again.
                if (!retryOnIoError || attempt >= maxAttempts) throw e
                delay(backoffDelayMs(attempt))
                attempt++
                continue
            }
            // Another try follows only while attempts remain. With maxAttempts 3 and three
            // statuses that shouldRetry accepts, attempts 1 and 2 wait and retry, and the third
            // response is returned rather than thrown.
            if (attempt < maxAttempts && shouldRetry(response.code)) {
                // The discarded response is closed before waiting, so it is not left open during
                // the next attempt.
                response.close()
                delay(backoffDelayMs(attempt))
                attempt++
                continue
            }
            return response
        }
    }

    companion object {
        // EXPANDED, HIDDEN: moved to McpBridgeLibraryCopies.kt (material3-adaptive's PaneAdaptedValue.Expanded/Hidden)
        @JvmField val MOTION_SET = MotionSet()
        // NO_MOTION ... EXIT_AS_MODAL: moved to McpBridgeLibraryCopies.kt (material3-adaptive's PaneMotion defaults)
        @JvmStatic
        fun copyRichText(context: Context, markdown: String) {
            // The plain text comes from markdownToPlainText on the whole input; the HTML below is
            // built separately, line by line.
            val plain = markdownToPlainText(markdown)
            val html = StringBuilder("<html><body>")
            val lines = markdown.lines()
            val code = StringBuilder()
            // openList is the tag of the open list or null; inCode marks an open fenced block
            // whose lines collect in code, with language as its class name.
            var openList: String? = null
            var inCode = false
            var language: String? = null

            // Headings, quotes, paragraphs, blank lines and fence openings call this first, so a
            // list ends at any other block.
            fun closeList() {
                val tag = openList
                if (tag != null) {
                    html.append("</$tag>")
                    openList = null
                }
            }

            for (line in lines) {
                // Block markers are matched on the line without leading spaces, while code lines
                // and the paragraph fallback use the untrimmed line.
                val trimmed = line.trimStart()
                val fence = Regex("").find(trimmed)
                if (fence != null) {
                    // An opening fence closes any list, takes group 2 of the match, trimmed, as
                    // the language (blank gives null) and starts an empty code buffer.
                    if (!inCode) {
                        closeList()
                        val lang = fence.groupValues[2].trim()
                        language = if (lang.length == 0) null else lang
                        code.clear()
                        inCode = true
                    } else {
                        // A closing fence writes the collected code, escaped and with trailing
                        // newlines trimmed, adds the escaped language as a language- class when
                        // one was given, then leaves code mode.
                        html.append("")
                        if (language != null) {
                            html.append(" class=\"language-")
                            html.append(escapeHtml(language!!))
                            html.append("\"")
                        }
                        html.append(">")
                        html.append(escapeHtml(code.toString().trimEnd('\n')))
                        html.append("")
                        code.clear()
                        inCode = false
                    }
                } else if (inCode) {
                    // Inside a block each raw line is kept with its indentation and a newline;
                    // nothing in it is parsed as markdown.
                    code.append(line)
                    code.append('\n')
                } else if (trimmed.isEmpty()) {
                    closeList()
                } else {
                    val heading = Regex("").find(trimmed)
                    if (heading != null) {
                        closeList()
                        // The heading level is the length of group 1 and goes into both tags; the
                        // text is group 2 rendered by inlineMarkdownToHtml.
                        val level = heading.groupValues[1].length
                        html.append("")
                        html.append(level)
                        html.append(">")
                        html.append(inlineMarkdownToHtml(heading.groupValues[2]))
                        html.append("")
                        html.append(level)
                        html.append(">")
                    } else if (trimmed.startsWith(">")) {
                        closeList()
                        html.append("<blockquote>")
                        html.append(inlineMarkdownToHtml(trimmed.removePrefix(">").trimStart()))
                        html.append("</blockquote>")
                    } else if (Regex("").matches(trimmed)) {
                        closeList()
                        html.append("")
                    } else {
                        val bullet = Regex("").find(trimmed)
                        if (bullet != null) {
                            // An item opens a list, closing any other, only when openList is not
                            // already this list's tag, so consecutive items share one list.
                            if (openList != "") {
                                closeList()
                                html.append("")
                                openList = ""
                            }
                            html.append("")
                            html.append(inlineMarkdownToHtml(bullet.groupValues[2]))
                            html.append("")
                        } else {
                            val numbered = Regex("").find(trimmed)
                            if (numbered != null) {
                                if (openList != "") {
                                    closeList()
                                    html.append("")
                                    openList = ""
                                }
                                html.append("")
                                html.append(inlineMarkdownToHtml(numbered.groupValues[2]))
                                html.append("")
                            } else {
                                closeList()
                                html.append("")
                                html.append(inlineMarkdownToHtml(line))
                                html.append("")
                            }
                        }
                    }
                }
            }
            closeList()
            // A fence never closed still has its code written, without the language class; an
            // unclosed block with no lines writes nothing.
            if (inCode && code.length > 0) {
                html.append("")
                html.append(escapeHtml(code.toString().trimEnd('\n')))
                html.append("")
            }
            val htmlText = html.append("</body></html>").toString()
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            // The clip carries both forms, so a paste target that does not take HTML still
            // receives the plain text.
            clipboard.setPrimaryClip(ClipData.newHtmlText("Rich Text", plain, htmlText))
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun evaluateEffect(actionKey: String, before: ScreenFrame?, after: ScreenFrame?): ActionEffect {
            return if (before != null && after != null) {
                if (before.usable && after.usable) {
                    val beforeHash = before.fingerprint()
                    val afterHash = after.fingerprint()
                    // Differing fingerprints count the action as applied and equal ones as not
                    // applied; both hashes are kept either way.
                    if (beforeHash != afterHash) {
                        ActionEffect(actionKey, EffectStatus.APPLIED, ScreenChange.CHANGED, "screen state changed", beforeHash, afterHash)
                    } else {
                        ActionEffect(actionKey, EffectStatus.NOT_APPLIED, ScreenChange.NO_CHANGE, "screen state unchanged", beforeHash, afterHash)
                    }
                } else {
                    // An unusable frame gives an unknown status but still records both
                    // fingerprints.
                    ActionEffect(
                        actionKey, EffectStatus.UNKNOWN, ScreenChange.UNOBSERVABLE, "before/after frame is not usable",
                        before.fingerprint(), after.fingerprint(),
                    )
                }
            } else {
                // A missing frame gives an unknown status, keeping the fingerprint of whichever
                // frame exists and null for the missing one.
                ActionEffect(
                    actionKey, EffectStatus.UNKNOWN, ScreenChange.UNOBSERVABLE, "before/after frame unavailable",
                    before?.fingerprint(), after?.fingerprint(),
                )
            }
        }

        /**
         * At most three attempts, with statuses checked by RetryableStatus(29) and no retry on I/O
         * errors, so an IOException from the first attempt reaches the caller at once.
         */
        @JvmStatic
        suspend fun executeWithDefaultRetry(client: WebClient, request: WebRequest): WebResponse =
            HTTP_RETRY.executeWithRetry(client, request, 3, RetryableStatus(29), false)

        @JvmStatic
        fun inlineMarkdownToHtml(text: String): String {
            // codeSpans is shared by the first and last passes, so what the first pass stores
            // there reaches the last one after all other passes have run.
            val codeSpans = ArrayList<String>()
            // escapeHtml runs after the first pass and before any tag is added, so the user's text
            // is escaped while the tags from later passes are not.
            val s1 = escapeHtml(Regex("").replace(text, MatchListTransform(codeSpans, 3)))
            val s2 = Regex("").replace(s1, MatchTransform(20))
            val s3 = Regex("").replace(s2, MatchTransform(21))
            // In each string replacement $1 is the first group of that pass's match; the
            // strong-with-em passes run before the strong-only ones.
            val s4 = Regex("").replace(s3, "<strong><em>\$1</em></strong>")
            val s5 = Regex("").replace(s4, "<strong><em>\$1</em></strong>")
            val s6 = Regex("").replace(s5, "<strong>\$1</strong>")
            val s7 = Regex("").replace(s6, "<strong>\$1</strong>")
            val s8 = Regex("").replace(s7, "")
            val s9 = Regex("").replace(s8, "")
            val s10 = Regex("").replace(s9, "<del>\$1</del>")
            return Regex("").replace(s10, MatchListTransform(codeSpans, 4))
        }
    }
}
