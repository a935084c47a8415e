/*
 * Bundles several unrelated helpers behind one class whose kind number picks the behaviour of the
 * overridden Compose snapshot-policy members. Kind 12 treats no two values as equivalent, and
 * every other kind compares by reference. An encrypted SharedPreferences store, cached in the
 * companion and shared by all instances, backs the per-server secret and OAuth-token reads and
 * writes. askUser parses tool arguments into questions, waits on QuestionGate and turns the
 * outcome into a text tool result. The companion adds helpers for clipboard copy,
 * markdown-to-plain-text conversion, terminal routes, JSON conversion, retry backoff and rclone
 * option calls, with rclone set up once through a shared flag.
 */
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
import androidx.compose.runtime.SnapshotMutationPolicy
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
import app.core.TeamToolResult as ToolResult

/** One class serving several roles; [kind] selects the behaviour of the overridden members. */
class McpBridge(@JvmField val kind: Int) :
    SnapshotMutationPolicy<Any?> {

    /**
     * As a SnapshotMutationPolicy, a false result from kind 12 makes every write count as a
     * change. Other kinds see a change only when a different object instance is written, even if
     * it is equal by equals().
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind) {
        12 -> false
        else -> a === b
    }

    /**
     * An empty stored string is reported as null, which matches setSecret removing the key instead
     * of storing an empty secret.
     */
    fun getSecret(context: Context, server: String): String? {
        val value = prefs(context).getString("secret::$server", null)
        return if (value != null && value.length > 0) value else null
    }

    fun hasTokens(context: Context, server: String): Boolean {
        // Tokens are stored per server as a single JSON string, and a missing entry means there
        // are no tokens.
        val raw = prefs(context).getString("tokens::$server", null) ?: return false
        // getString throws when access_token is missing, so such an entry fails like malformed
        // JSON. A blank refresh_token becomes null, and a missing expires_at_ms becomes 0.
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
        // Expiry is not checked here, so an expired but non-empty token still counts. For example,
        // access_token "abc" with expires_at_ms 0 gives true.
        return parsed != null && parsed.accessToken.length > 0
    }

    override fun toString(): String = when (kind) {
        12 -> "NeverEqualPolicy"
        15 -> ""
        26 -> "ReferentialEqualityPolicy"
        else -> super.toString()
    }

    /**
     * The volatile companion field is read without locking first and then checked again under the
     * lock. Once any instance has opened the store, every instance returns it, and it is opened
     * with the application context rather than the caller's.
     */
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
            // The flag is set before the timeout call, so a failed call is logged once and not
            // retried later. The flag is shared by all instances.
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

    /** AddMcpServerAction's name for [setSecret]. */
    fun storeSecret(context: Context, server: String, secret: String?) = setSecret(context, server, secret)

    /**
     * Null and empty secrets both delete the key. apply() writes asynchronously, so a disk failure
     * is not reported to the caller.
     */
    fun setSecret(context: Context, server: String, secret: String?) {
        val prefs = prefs(context)
        if (secret != null && secret.length != 0) {
            prefs.edit().putString("secret::$server", secret).apply()
        } else {
            prefs.edit().remove("secret::$server").apply()
        }
    }

    suspend fun askUser(argsJson: String, conversationId: String?): ToolResult {
        // Unparseable arguments give an empty list rather than an error, which leads to the early
        // false result below.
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
        // The arguments are tokenised again to read the timeout. The keys are tried in this order,
        // and the first usable value wins.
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
                        // Numbers are truncated, so 30.9 gives 30. Strings are trimmed, so " 45 "
                        // gives 45, while "4.5" fails to parse and the next key is tried.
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
        // The value is clamped to 15–600 seconds: 5 becomes 15000 ms, 900 becomes 600000 ms, and
        // no usable timeout gives 120000 ms.
        val timeoutMs = if (timeoutSeconds != null) timeoutSeconds.coerceIn(15, 600) * 1000L else 120000L
        // QuestionGate.ask returns null on timeout and the DISMISSED sentinel, compared by
        // identity, on dismissal. A null conversation id is passed as an empty string.
        val outcome = QuestionGate.ask(conversationId.orEmpty(), questions, timeoutMs).let { if (it == null) TimedOutOutcome else if (it === QuestionGate.DISMISSED) DismissedOutcome else AnsweredOutcome(it.answers) }
        val text = when (outcome) {
            is AnsweredOutcome -> {
                // Answers are matched to questions by index, and a missing or empty list prints
                // Unanswered. For example, question Color? answered red and blue gives
                // "Color?"="red, blue". Quotes inside the text are not escaped.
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
        // Answered, dismissed and timed-out outcomes are all returned with true; only the
        // no-questions case above returns false.
        return ToolResult(text, true)
    }

    companion object {
        /**
         * Both fields are shared by every instance and are read outside locks.
         */
        @JvmField @Volatile var rcloneInitialised: Boolean = false
        @JvmField @Volatile var cachedPrefs: SharedPreferences? = null

        /** The bridge instance the Java callers of rcloneRpc and the secret store use. */
        @JvmField val INSTANCE = McpBridge(0)
        @JvmField val HTTP_RETRY = McpBridge(1)
        @JvmField val VARIANT_2 = McpBridge(2)
        @JvmField val VARIANT_3 = McpBridge(3)
        @JvmField val CANVAS_SNAPSHOT = McpBridge(4)
        @JvmField val IMAGE_READER_SNAPSHOT = McpBridge(5)
        @JvmField val VARIANT_6 = McpBridge(6)
        @JvmField val VARIANT_7 = McpBridge(7)
        /** The secret store as AddMcpServerAction names it. */
        @JvmField val kind7 = VARIANT_7
        @JvmField val VARIANT_9 = McpBridge(9)
        @JvmField val VARIANT_10 = McpBridge(10)
        @JvmField val VARIANT_11 = McpBridge(11)
        /**
         * Kinds 12 and 26 are the only kinds whose equivalent or toString results carry the policy
         * names.
         */
        @JvmField val NEVER_EQUAL = McpBridge(12)
        @JvmField val VARIANT_13 = McpBridge(13)
        @JvmField val VARIANT_14 = McpBridge(14)
        @JvmField val VARIANT_15 = McpBridge(15)
        @JvmField val VARIANT_16 = McpBridge(16)
        @JvmField val VARIANT_20 = McpBridge(20)
        /**
         * ConnectorWriteApproval's default approver: R8 merged that singleton into this class and no file
         * shows its kind; ConnectorWriteApproval never reads it (it asks ApprovalCenter).
         */
        @JvmField val DEFAULT = INSTANCE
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

        /**
         * URLEncoder turns spaces into "+", which is then rewritten to %20. A literal plus is
         * already %2B, so only spaces change. For example, initCommand "ls -la" gives
         * terminal?initCommand=ls%20-la, and two null arguments give just terminal.
         */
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
            // Map keys are stringified with toString, so a null key becomes "null". Values that
            // are neither maps nor lists pass through unchanged.
            null -> JSONObject.NULL
            is Map<*, *> -> JSONObject(value.entries.associate { (key, item) -> key.toString() to toJsonValue(item) })
            is List<*> -> JSONArray(value.map { toJsonValue(it) })
            else -> value
        }

        /** Exponential backoff capped at 4s, with the upper half randomised. */
        @JvmStatic
        fun backoffDelayMs(attempt: Int): Long {
            // Attempt 1: 400 gives half 200 and a result of 200–400 ms. Attempt 4: 3200 gives half
            // 1600. From attempt 5, 6400 is capped to 4000, giving 2000–4000 ms. nextLong's bound
            // is exclusive, hence the 1 added to half.
            val half = (400L shl (attempt - 1)).coerceAtMost(4000L) / 2
            return Random.nextLong(1L + half) + half
        }

        @JvmStatic
        fun copyMarkdown(context: Context, markdown: String) {
            // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The raw markdown is copied
            // unchanged under the label Markdown.
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Markdown", markdown))
        }

        @JvmStatic
        fun copyPlainText(context: Context, markdown: String) {
            // The same clipboard path as copyMarkdown, but the converted text is copied under the
            // label Message.
            val plain = markdownToPlainText(markdown)
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Message", plain))
        }

        @JvmStatic
        fun escapeHtml(text: String): String =
            text.replace("&", "").replace("<", "").replace(">", "").replace("\"", "&quot;")

        @JvmStatic
        fun rcloneTimeoutOptions(): Map<String, Long> = mapOf(
            "Timeout" to 45000000000L,
            "ConnectTimeout" to 20000000000L,
            "LowLevelRetries" to 1L,
            "Retries" to 1L,
        )

        @JvmStatic
        fun markdownToPlainText(markdown: String): String {
            val out = StringBuilder()
            var inCode = false
            // lines() splits on \n, \r\n and \r, and the output is rebuilt with \n only.
            for (line in markdown.lines()) {
                val trimmed = line.trimStart()
                // Fence lines, after leading whitespace, toggle code mode and are themselves
                // dropped. An unclosed fence keeps every remaining line as code.
                if (!trimmed.startsWith("```") && !trimmed.startsWith("~~~")) {
                    if (inCode) {
                        // Code lines keep their original indentation and are not passed through
                        // inline stripping.
                        out.append(line)
                        out.append('\n')
                    } else {
                        val heading = Regex("").find(trimmed)
                        if (heading != null) {
                            out.append(stripInlineMarkdown(heading.groupValues[2]))
                            out.append('\n')
                        } else if (trimmed.startsWith(">")) {
                            // Only one > is removed, so a nested quote such as ">> text" keeps its
                            // inner marker.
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
                                    // The untrimmed line is passed here, so ordinary paragraph
                                    // text keeps its leading indentation.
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
            // Trailing newlines are trimmed, so the result does not end with the separator added
            // after the last line.
            return out.toString().trimEnd('\n')
        }

        @JvmStatic
        fun rcloneCall(params: Map<String, Any?>): Nothing {
            // Values go through toJsonValue, so nested maps and lists serialise as JSON objects
            // and arrays.
            JSONObject(params.mapValues { toJsonValue(it.value) }).toString()
            throw RcloneException(500)
        }

        @JvmStatic
        fun setInsecureSkipVerify(skip: Boolean) {
            // Any exception from the call is caught and logged, not thrown, so callers of this
            // setter never see a failure.
            runCatching { rcloneCall(mapOf("main" to mapOf("InsecureSkipVerify" to skip))) }
                .exceptionOrNull()?.let {
                    AppLog.w("Rclone", "[Rclone] couldn't set TLS option: ${it.message}")
                }
        }
    }
}
