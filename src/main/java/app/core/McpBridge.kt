package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.media.Image
import android.media.ImageReader
import android.os.Looper
import androidx.compose.runtime.Composable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException
import java.net.URLEncoder
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.coroutineContext
import kotlin.random.Random

/** One class serving several roles; [kind] selects the behaviour of the overridden members. */
class McpBridge(@JvmField val kind: Int) :
    MutationPolicy, LayerSnapshot, ChangeCheck, OperationHandler, ClearHandler {

    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind) {
        12 -> false
        else -> a === b
    }

    override suspend fun toBitmap(layer: DrawLayer): Bitmap = when (kind) {
        4 -> {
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
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            val reader = ImageReader.newInstance((size shr 32).toInt(), (size and 0xffffffffL).toInt(), 1, 1)
            reader.use {
                val image = suspendCancellableCoroutine<Image> { continuation ->
                    reader.setOnImageAvailableListener(ImageAvailableListener(continuation), handlerFor(looper))
                    val surface = reader.surface
                    val canvas = surface.lockHardwareCanvas()
                    try {
                        canvas.drawColor(argbOf(ColorDefaults.CLEAR_FILL), PorterDuff.Mode.CLEAR)
                        val adapter = CanvasAdapter()
                        adapter.nativeCanvas = canvas
                        layer.draw(adapter, null)
                    } finally {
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

    fun getSecret(context: Context, server: String): String? {
        val value = prefs(context).getString("secret::$server", null)
        return if (value != null && value.length > 0) value else null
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
        require(maxAttempts >= 1) { "maxAttempts must be >= 1" }
        var attempt = 1
        while (true) {
            coroutineContext.ensureActive()
            val response = try {
                withContext(Dispatchers.IO) { client.execute(request) }
            } catch (e: IOException) {
                if (!retryOnIoError || attempt >= maxAttempts) throw e
                delay(backoffDelayMs(attempt))
                attempt++
                continue
            }
            if (attempt < maxAttempts && shouldRetry(response.code)) {
                response.close()
                delay(backoffDelayMs(attempt))
                attempt++
                continue
            }
            return response
        }
    }

    suspend fun askUser(argsJson: String, conversationId: String?): ToolResult {
        val questions: List<Question> = run {
            val value = try {
                JSONTokener(argsJson).nextValue()
            } catch (e: Throwable) {
                return@run emptyList()
            }
            QuestionParser.parseQuestions(QuestionParser.unwrap(value))
        }
        if (questions.isEmpty()) {
            return ToolResult("No questions were provided, so nothing was asked.", false)
        }
        val timeoutSeconds: Int? = run {
            val value = try {
                JSONTokener(argsJson).nextValue()
            } catch (e: Throwable) {
                return@run null
            }
            if (value is JSONObject) {
                for (key in listOf("timeout_seconds", "timeout_sec", "timeout_s", "timeout")) {
                    if (value.has(key) && !value.isNull(key)) {
                        val raw = value.opt(key)
                        if (raw is Number) {
                            return@run raw.toInt()
                        }
                        if (raw is String) {
                            val parsed = raw.trim().toIntOrNull()
                            if (parsed != null) {
                                return@run parsed
                            }
                        }
                    }
                }
            }
            null
        }
        val timeoutMs = if (timeoutSeconds != null) timeoutSeconds.coerceIn(15, 600) * 1000L else 120000L
        val outcome = QuestionPrompt.ask(conversationId, questions, timeoutMs, null)
        val text = when (outcome) {
            is AnsweredOutcome -> {
                val parts = questions.mapIndexed { index, question ->
                    val answers = outcome.answers.getOrNull(index) ?: emptyList()
                    val value = if (answers.isEmpty()) "Unanswered" else answers.joinToString(", ")
                    "\"" + question.text + "\"=\"" + value + "\""
                }
                "User has answered your questions: " + parts.joinToString(", ") +
                    ". You can now continue with the user's answers in mind."
            }
            DismissedOutcome ->
                "The user dismissed the question without answering. Do not ask the same question again; proceed with your best judgement and clearly state any assumption you make."
            TimedOutOutcome ->
                "The user did not answer within the time limit. Proceed with a reasonable default assumption and state it explicitly."
        }
        return ToolResult(text, true)
    }

    fun hasTokens(context: Context, server: String): Boolean {
        val raw = prefs(context).getString("tokens::$server", null) ?: return false
        val tokens = runCatching {
            val obj = JSONObject(raw)
            val accessToken = obj.getString("access_token")
            val refreshToken = obj.optString("refresh_token", "")
            OAuthTokens(
                accessToken,
                if (refreshToken.isBlank()) null else refreshToken,
                obj.optLong("expires_at_ms", 0L),
            )
        }
        tokens.exceptionOrNull()?.let {
            // The parser's message may quote the stored JSON, so only the error type is logged.
            AppLog.i("MCPOAuthStore", "corrupt tokens for $server: ${it.javaClass.simpleName}")
        }
        val parsed = tokens.getOrNull()
        return parsed != null && parsed.accessToken.length > 0
    }

    override fun toString(): String = when (kind) {
        12 -> "NeverEqualPolicy"
        15 -> ""
        26 -> "ReferentialEqualityPolicy"
        else -> super.toString()
    }

    fun prefs(context: Context): SharedPreferences {
        cachedPrefs?.let { return it }
        synchronized(this) {
            cachedPrefs?.let { return it }
            val created = openEncryptedPrefs(context.applicationContext, "mcp_oauth_secrets")
            cachedPrefs = created
            return created
        }
    }

    fun rcloneRpc(method: String, params: Map<String, Any?>): Nothing {
        synchronized(this) {
            if (!rcloneInitialised) {
                rcloneInitialised = true
                runCatching { rcloneCall(mapOf("main" to rcloneTimeoutOptions())) }
                    .exceptionOrNull()?.let {
                        AppLog.w("Rclone", "[Rclone] couldn't set timeouts: ${it.message}")
                    }
                AppLog.d("Rclone", "[Rclone] initialised")
            }
        }
        JSONObject(params.mapValues { toJsonValue(it.value) }).toString()
        throw RcloneException(500)
    }

    fun setSecret(context: Context, server: String, secret: String?) {
        val prefs = prefs(context)
        if (secret != null && secret.length != 0) {
            prefs.edit().putString("secret::$server", secret).apply()
        } else {
            prefs.edit().remove("secret::$server").apply()
        }
    }

    companion object {
        @JvmField @Volatile var rcloneInitialised: Boolean = false
        @JvmField @Volatile var cachedPrefs: SharedPreferences? = null

        @JvmField val HTTP_RETRY = McpBridge(1)
        @JvmField val VARIANT_2 = McpBridge(2)
        @JvmField val VARIANT_3 = McpBridge(3)
        @JvmField val CANVAS_SNAPSHOT = McpBridge(4)
        @JvmField val IMAGE_READER_SNAPSHOT = McpBridge(5)
        @JvmField val VARIANT_6 = McpBridge(6)
        @JvmField val VARIANT_7 = McpBridge(7)
        @JvmField val VARIANT_9 = McpBridge(9)
        @JvmField val VARIANT_10 = McpBridge(10)
        @JvmField val VARIANT_11 = McpBridge(11)
        @JvmField val NEVER_EQUAL = McpBridge(12)
        @JvmField val VARIANT_13 = McpBridge(13)
        @JvmField val VARIANT_14 = McpBridge(14)
        @JvmField val VARIANT_15 = McpBridge(15)
        @JvmField val VARIANT_16 = McpBridge(16)
        @JvmField val EXPANDED = PanelState("Expanded")
        @JvmField val HIDDEN = PanelState("Hidden")
        @JvmField val MOTION_SET = MotionSet()
        @JvmField val NO_MOTION = MotionSpec("NoMotion", 0)
        @JvmField val ANIMATE_BOUNDS = MotionSpec("AnimateBounds", 3)
        @JvmField val ENTER_FROM_LEFT = MotionSpec("EnterFromLeft", 2)
        @JvmField val ENTER_FROM_RIGHT = MotionSpec("EnterFromRight", 2)
        @JvmField val ENTER_FROM_LEFT_DELAYED = MotionSpec("EnterFromLeftDelayed", 2)
        @JvmField val ENTER_FROM_RIGHT_DELAYED = MotionSpec("EnterFromRightDelayed", 2)
        @JvmField val EXIT_TO_LEFT = MotionSpec("ExitToLeft", 1)
        @JvmField val EXIT_TO_RIGHT = MotionSpec("ExitToRight", 1)
        @JvmField val ENTER_WITH_EXPAND = MotionSpec("EnterWithExpand", 2)
        @JvmField val EXIT_WITH_SHRINK = MotionSpec("ExitWithShrink", 1)
        @JvmField val ENTER_AS_MODAL = MotionSpec("EnterAsModal", 6)
        @JvmField val EXIT_AS_MODAL = MotionSpec("ExitAsModal", 5)
        @JvmField val VARIANT_20 = McpBridge(20)
        @JvmField val VARIANT_21 = McpBridge(21)
        @JvmField val VARIANT_22 = McpBridge(22)
        @JvmField val VARIANT_23 = McpBridge(23)
        @JvmField val VARIANT_24 = McpBridge(24)
        @JvmField val VARIANT_25 = McpBridge(25)
        @JvmField val REFERENTIAL_EQUALITY = McpBridge(26)
        @JvmField val VARIANT_28 = McpBridge(28)
        @JvmField val VARIANT_29 = McpBridge(29)

        @JvmStatic
        fun stripInlineMarkdown(text: String): String {
            val s1 = Regex("").replace(text, "\$1")
            val s2 = Regex("").replace(s1, "\$1")
            val s3 = Regex("").replace(s2, "\$1")
            val s4 = Regex("").replace(s3, "\$1")
            val s5 = Regex("").replace(s4, "\$1")
            val s6 = Regex("").replace(s5, "\$1")
            val s7 = Regex("").replace(s6, "\$1")
            val s8 = Regex("").replace(s7, "\$1")
            val s9 = Regex("").replace(s8, "\$1")
            val s10 = Regex("").replace(s9, "\$1")
            return s10
        }

        @JvmStatic
        fun terminalRoute(initCommand: String? = null, sessionId: String? = null): String {
            val params = buildList {
                if (initCommand != null) {
                    val encoded = URLEncoder.encode(initCommand, "UTF-8")
                    add("initCommand=" + encoded.replace("+", "%20"))
                }
                if (sessionId != null) {
                    val encoded = URLEncoder.encode(sessionId, "UTF-8")
                    add("sessionId=" + encoded.replace("+", "%20"))
                }
            }
            return if (params.isEmpty()) "terminal" else "terminal?" + params.joinToString("&")
        }

        /** Converts maps and lists (recursively) into org.json values. */
        @JvmStatic
        fun toJsonValue(value: Any?): Any = when (value) {
            null -> JSONObject.NULL
            is Map<*, *> -> JSONObject(value.entries.associate { (key, item) -> key.toString() to toJsonValue(item) })
            is List<*> -> JSONArray(value.map { toJsonValue(it) })
            else -> value
        }

        /** Exponential backoff capped at 4s, with the upper half randomised. */
        @JvmStatic
        fun backoffDelayMs(attempt: Int): Long {
            val half = (400L shl (attempt - 1)).coerceAtMost(4000L) / 2
            return Random.nextLong(1L + half) + half
        }

        @JvmStatic
        fun copyMarkdown(context: Context, markdown: String) {
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Markdown", markdown))
        }

        @JvmStatic
        fun copyPlainText(context: Context, markdown: String) {
            val plain = markdownToPlainText(markdown)
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Message", plain))
        }

        @JvmStatic
        fun copyRichText(context: Context, markdown: String) {
            val plain = markdownToPlainText(markdown)
            val html = StringBuilder("<html><body>")
            val lines = markdown.lines()
            val code = StringBuilder()
            var openList: String? = null
            var inCode = false
            var language: String? = null

            fun closeList() {
                val tag = openList
                if (tag != null) {
                    html.append("</$tag>")
                    openList = null
                }
            }

            for (line in lines) {
                val trimmed = line.trimStart()
                val fence = Regex("").find(trimmed)
                if (fence != null) {
                    if (!inCode) {
                        closeList()
                        val lang = fence.groupValues[2].trim()
                        language = if (lang.length == 0) null else lang
                        code.clear()
                        inCode = true
                    } else {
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
                    code.append(line)
                    code.append('\n')
                } else if (trimmed.isEmpty()) {
                    closeList()
                } else {
                    val heading = Regex("").find(trimmed)
                    if (heading != null) {
                        closeList()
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
            if (inCode && code.length > 0) {
                html.append("")
                html.append(escapeHtml(code.toString().trimEnd('\n')))
                html.append("")
            }
            val htmlText = html.append("</body></html>").toString()
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newHtmlText("Rich Text", plain, htmlText))
        }

        @JvmStatic
        fun escapeHtml(text: String): String =
            text.replace("&", "").replace("<", "").replace(">", "").replace("\"", "&quot;")

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun evaluateEffect(actionKey: String, before: ScreenFrame?, after: ScreenFrame?): ActionEffect {
            return if (before != null && after != null) {
                if (before.usable && after.usable) {
                    val beforeHash = before.fingerprint()
                    val afterHash = after.fingerprint()
                    if (beforeHash != afterHash) {
                        ActionEffect(actionKey, EffectStatus.APPLIED, ScreenChange.CHANGED, "screen state changed", beforeHash, afterHash)
                    } else {
                        ActionEffect(actionKey, EffectStatus.NOT_APPLIED, ScreenChange.NO_CHANGE, "screen state unchanged", beforeHash, afterHash)
                    }
                } else {
                    ActionEffect(
                        actionKey, EffectStatus.UNKNOWN, ScreenChange.UNOBSERVABLE, "before/after frame is not usable",
                        before.fingerprint(), after.fingerprint(),
                    )
                }
            } else {
                ActionEffect(
                    actionKey, EffectStatus.UNKNOWN, ScreenChange.UNOBSERVABLE, "before/after frame unavailable",
                    before?.fingerprint(), after?.fingerprint(),
                )
            }
        }

        @JvmStatic
        suspend fun executeWithDefaultRetry(client: WebClient, request: WebRequest): WebResponse =
            HTTP_RETRY.executeWithRetry(client, request, 3, RetryableStatus(29), false)

        @JvmStatic
        fun rcloneTimeoutOptions(): Map<String, Long> = mapOf(
            "Timeout" to 45000000000L,
            "ConnectTimeout" to 20000000000L,
            "LowLevelRetries" to 1L,
            "Retries" to 1L,
        )

        @JvmStatic
        fun inlineMarkdownToHtml(text: String): String {
            val codeSpans = ArrayList<String>()
            val s1 = escapeHtml(Regex("").replace(text, MatchListTransform(codeSpans, 3)))
            val s2 = Regex("").replace(s1, MatchTransform(20))
            val s3 = Regex("").replace(s2, MatchTransform(21))
            val s4 = Regex("").replace(s3, "<strong><em>\$1</em></strong>")
            val s5 = Regex("").replace(s4, "<strong><em>\$1</em></strong>")
            val s6 = Regex("").replace(s5, "<strong>\$1</strong>")
            val s7 = Regex("").replace(s6, "<strong>\$1</strong>")
            val s8 = Regex("").replace(s7, "")
            val s9 = Regex("").replace(s8, "")
            val s10 = Regex("").replace(s9, "<del>\$1</del>")
            return Regex("").replace(s10, MatchListTransform(codeSpans, 4))
        }

        @JvmStatic
        fun markdownToPlainText(markdown: String): String {
            val out = StringBuilder()
            var inCode = false
            for (line in markdown.lines()) {
                val trimmed = line.trimStart()
                if (!trimmed.startsWith("```") && !trimmed.startsWith("~~~")) {
                    if (inCode) {
                        out.append(line)
                        out.append('\n')
                    } else {
                        val heading = Regex("").find(trimmed)
                        if (heading != null) {
                            out.append(stripInlineMarkdown(heading.groupValues[2]))
                            out.append('\n')
                        } else if (trimmed.startsWith(">")) {
                            out.append(stripInlineMarkdown(trimmed.removePrefix(">").trimStart()))
                            out.append('\n')
                        } else {
                            val bullet = Regex("").find(trimmed)
                            if (bullet != null) {
                                out.append("")
                                out.append(stripInlineMarkdown(bullet.groupValues[2]))
                                out.append('\n')
                            } else {
                                val numbered = Regex("").find(trimmed)
                                if (numbered != null) {
                                    out.append(numbered.groupValues[1])
                                    out.append(". ")
                                    out.append(stripInlineMarkdown(numbered.groupValues[2]))
                                    out.append('\n')
                                } else if (Regex("").matches(trimmed)) {
                                    out.append('\n')
                                } else if (!Regex("").matches(trimmed) || !trimmed.contains('-')) {
                                    out.append(stripInlineMarkdown(line))
                                    out.append('\n')
                                }
                            }
                        }
                    }
                } else {
                    inCode = !inCode
                }
            }
            return out.toString().trimEnd('\n')
        }

        @JvmStatic
        fun rcloneCall(params: Map<String, Any?>): Nothing {
            JSONObject(params.mapValues { toJsonValue(it.value) }).toString()
            throw RcloneException(500)
        }

        @JvmStatic
        fun setInsecureSkipVerify(skip: Boolean) {
            runCatching { rcloneCall(mapOf("main" to mapOf("InsecureSkipVerify" to skip))) }
                .exceptionOrNull()?.let {
                    AppLog.w("Rclone", "[Rclone] couldn't set TLS option: ${it.message}")
                }
        }
    }
}
