/*
 * Holds a kind-switched helper that implements measuring, value matching and file reading, plus a
 * companion of shared instances and stateless utilities. The companion covers per-day KPI counters
 * and a pending share store in SharedPreferences, unique slug generation, spilling long tool
 * output to disk, and a blocking Shizuku binder request. The KPI functions depend on the shared
 * appContext field and do nothing until it is set. The pending share store round-trips through one
 * JSON string: savePendingShare writes it and loadPendingShare/parseItems read it back.
 */
package app.core
import app.core.ShizukuBinderReceiver2 as BinderReceiver
import com.priviren.app.data.model.RoutingStrategy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import com.priviren.app.data.db.TeamBotEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.serialization.json.put
import androidx.compose.ui.unit.dp
import app.core.Logger3 as Logger
import kotlin.Pair

/**
 * One class serves several roles: the kind value passed in is what toString and measure switch on,
 * while the file methods ignore it.
 */
internal class TeamBotMapper(
    val kind: Int,
) :
    IntMeasurer,
    ValueMatcher,
    SourceReader {
    /**
     * Kinds 7, 8 and 10 get fixed labels; every other kind falls back to the default Object
     * string.
     */
    override fun toString(): String =
        when (kind) {
            7 -> "Center"
            8 -> "Start"
            10 -> "StructuralEqualityPolicy"
            else -> super.toString()
        }

    /**
     * Both branches compare with ==, so every kind matches by equals(), and two nulls match.
     */
    override fun matches(
        first: Any?,
        second: Any?,
    ): Boolean =
        when (kind) {
            0 -> first == second
            else -> first == second
        }

    /**
     * Only kind 7 computes a position: the space between the offsets is halved, then half the item
     * size is subtracted. Example: nPx=100, size=20, offsets 10 and 10 gives 80/2 - 10 = 30. All
     * other kinds return 0.
     */
    override fun measure(
        nPx: Int,
        size: Int,
        startOffset: Int,
        endOffset: Int,
    ): Int =
        when (kind) {
            7 -> (nPx - startOffset - endOffset) / 2 - size / 2
            else -> 0
        }

    override fun fileExists(path: String): Boolean = java.io.File(path).exists()

    /**
     * A failure while reading the length yields 0, the same value returned for a missing file.
     */
    override fun fileLength(path: String): Long =
        runCatching { java.io.File(path).length() }.getOrDefault(0L)

    override fun readFileText(path: String): String? =
        runCatching {
            java.io.File(path).readText(Charsets.UTF_8)
        }.getOrNull()

    /**
     * A single read of at most 12 bytes may return fewer bytes, so the buffer is trimmed to what
     * was read. An empty file or any I/O error gives null rather than an empty array.
     */
    override fun readFileHeader(path: String): ByteArray? =
        runCatching {
            java.io.FileInputStream(java.io.File(path)).use { fis ->
                val buf = ByteArray(12)
                val read = fis.read(buf)
                if (read <= 0) null else buf.copyOf(read)
            }
        }.getOrNull()

    /**
     * Adds one to today's acceptance_failed counter; nothing is recorded while appContext is null.
     */
    fun markAcceptanceFailed() = addKpi(1, "acceptance_failed")

    @Composable
    fun DrawDrawableIcon(drawable: android.graphics.drawable.Drawable) {
        Box(
            modifier =
                Modifier
                    .size(Spacing.iconSize.dp)
                    .drawBehind {
                        drawIntoCanvas { canvas ->
                            drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                            drawable.draw(canvas.nativeCanvas)
                        }
                    },
        )
    }

    @Composable
    fun DrawIconComposable(icon: android.graphics.drawable.Icon) {
        val context = LocalContext.current
        // Keyed on both icon and context, so loadDrawable runs again only when either changes, not
        // on each recomposition.
        val drawable =
            remember(icon, context) {
                icon.loadDrawable(context)
            }
        // A drawable that fails to load draws nothing instead of an empty box.
        drawable ?: return
        DrawDrawableIcon(drawable)
    }

    companion object {
        /**
         * Shared preset instances, one per kind value.
         */
        val ORIGIN = TeamBotMapper(0)
        val SINGLE = TeamBotMapper(1)
        val ALIGN_CENTER = TeamBotMapper(4)
        val ALIGN_START = TeamBotMapper(6)
        val ALIGN_END = TeamBotMapper(7)
        val ALIGN_TOP = TeamBotMapper(8)
        val STRUCTURAL_POLICY = TeamBotMapper(9)
        val REFERENTIAL_POLICY = TeamBotMapper(10)
        val ZERO_POLICY = TeamBotMapper(11)
        @JvmField
        val ONE_POLICY = TeamBotMapper(12)
        val TWO_POLICY = TeamBotMapper(13)
        val SIXTEEN_POLICY = TeamBotMapper(16)
        val SEVENTEEN_POLICY = TeamBotMapper(17)
        val EIGHTEEN_POLICY = TeamBotMapper(18)
        val TWENTY_POLICY = TeamBotMapper(20)
        val TWENTY_FOUR_POLICY = TeamBotMapper(24)
        val TWENTY_FIVE_POLICY = TeamBotMapper(25)
        val TWENTY_SIX_POLICY = TeamBotMapper(26)
        val TWENTY_NINE_POLICY = TeamBotMapper(29)

        var counter: Int = 0
        var firstValue: Double = 0.0
        var secondValue: Double = 0.0
        var firstCount: Int = 0
        var secondCount: Int = 0

        /**
         * Volatile so a context set on one thread is seen by KPI calls on others; setKpi and
         * addKpi return early while it is null.
         */
        @Volatile
        var appContext: Context? = null

        fun containsAny(
            s: String,
            vararg candidates: String,
        ): Boolean = candidates.any { s.contains(it, ignoreCase = false) }

        /**
         * Writes only the low four bytes of l, least significant first, into bs[i]..bs[i+3]; the
         * caller must leave room for i+3.
         */
        fun writeLongLittleEndian(i: Int, l: Long, bs: ByteArray) {
            bs[i] = (l shr 0).toByte()
            bs[i + 1] = (l shr 8).toByte()
            bs[i + 2] = (l shr 16).toByte()
            bs[i + 3] = (l shr 24).toByte()
        }

        fun audioDurationSeconds(segments: ArrayList<ByteArray>): Float {
            // Each segment loses a 44-byte header, floored at zero, before the bytes are summed.
            // Example: one 32044-byte segment gives 32000 / 2 / 16000 = 1.0 s.
            val totalAudioBytes = segments.sumOf { segment -> (segment.size - 44).coerceAtLeast(0) }
            // PCM 16kHz 16-bit mono → 32000 bytes/s
            return totalAudioBytes / 2f / 16000
        }

        fun formatRelativeTime(time: Long): String {
            // Clamped at zero, so a future timestamp reads as under a minute. Example: 30 hours
            // ago gives hours=30 and days=1, so it falls through to the yesterday label. Anything
            // seven days or older is shown as MM-dd.
            val elapsed = (System.currentTimeMillis() - time).coerceAtLeast(0L)
            val minutes = elapsed / 60000L
            val hours = elapsed / 3600000L
            val days = elapsed / 86400000L
            return when {
                minutes < 1L -> "刚刚"
                minutes < 60L -> "$minutes 分钟前"
                hours < 24L -> "$hours 小时前"
                days == 1L -> "昨天"
                days < 7L -> "$days 天前"
                else -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(time))
            }
        }

        /**
         * An avatar that is null or only whitespace falls back to the robot emoji.
         */
        fun avatarOf(entity: TeamBotEntity): String =
            entity.avatar?.trim()?.takeIf { it.isNotEmpty() } ?: "🤖"

        fun setKpi(i: Int, s: String) {
            val context = appContext ?: return
            context.getSharedPreferences("team_kpi", Context.MODE_PRIVATE)
                .edit()
                .putInt(kpiKey(s), i)
                .apply()
        }

        /**
         * Read-modify-write on the day-scoped key, so a key missing for today starts from 0.
         */
        fun addKpi(i: Int, s: String) {
            val context = appContext ?: return
            val prefs = context.getSharedPreferences("team_kpi", Context.MODE_PRIVATE)
            val key = kpiKey(s)
            prefs.edit().putInt(key, prefs.getInt(key, 0) + i).apply()
        }

        /**
         * Suffixes the name with the current local day in yyyyMMdd form, so every counter starts a
         * new key each day.
         */
        fun kpiKey(s: String): String =
            "$s:${SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())}"

        /**
         * Accepts only a JSON object whose type is "entry"; blank, malformed or other-typed input
         * yields null. A missing entryId reads as "" from optString and is also turned into null.
         */
        fun parseEntryId(stored: String?): String? {
            val trimmed = stored?.trim().orEmpty()
            if (trimmed.isEmpty()) return null
            val json = runCatching { JSONObject(trimmed) }.getOrNull() ?: return null
            if (json.optString("type") != "entry") return null
            val id = json.optString("entryId")
            return id.ifEmpty { null }
        }

        fun uniqueSlug(
            name: String,
            existing: ArrayList<String>,
        ): String {
            // Existing slugs are lowercased, so collisions are checked case-insensitively.
            val existingSet = existing.map { it.lowercase(Locale.ROOT) }.toSet()
            val raw = name.trim().lowercase(Locale.ROOT)
            val sb = StringBuilder()
            var lastDash = false
            // Characters outside a-z, 0-9 and underscore become a dash, and a run of them
            // collapses to one dash. Example: "My Bot!" becomes "my-bot-" and, after trimming,
            // "my-bot".
            for (c in raw) {
                when {
                    c in 'a'..'z' || c in '0'..'9' || c == '_' -> {
                        sb.append(c)
                        lastDash = false
                    }
                    !lastDash -> {
                        sb.append('-')
                        lastDash = true
                    }
                }
            }
            var slug = sb.toString().trim('-').take(20)
            // A result of 0 or 1 character, such as a name made only of symbols, is replaced by
            // "bot".
            if (slug.length < 2) slug = "bot"
            if (slug !in existingSet) return slug
            for (i in 2..999) {
                val suffix = "-$i"
                // The base is shortened so that base plus suffix stays within 20 characters, and a
                // dash left at the cut is dropped. Example: "my-bot" taken becomes "my-bot-2",
                // then "my-bot-3".
                val candidate = slug.take(20 - suffix.length).trimEnd('-') + suffix
                if (candidate !in existingSet) return candidate
            }
            // Reached only after suffixes 2 through 999 are all taken; this value is not checked
            // against existing.
            return "bot-${System.currentTimeMillis() % 100000}"
        }

        fun cleanShareFiles(
            context: Context,
            keep: Set<String>,
        ) {
            val dir = File(context.filesDir, "share_extension").also { it.mkdirs() }
            // Matches by bare file name; each delete runs inside runCatching, so one failure does
            // not stop the others.
            dir.listFiles()?.forEach { file ->
                if (file.name !in keep) runCatching { file.delete() }
            }
        }

        private const val MAX_PENDING_SHARE_AGE_MS = 5 * 60 * 1000L

        private const val MAX_PENDING_SHARE_ITEMS = 50

        @Throws(JSONException::class)
        fun savePendingShare(
            activity: HostActivity,
            share: PendingShare,
        ) {
            val prefs = activity.getSharedPreferences("share_prefs", Context.MODE_PRIVATE)
            val existing = loadPendingShare(activity)
            val now = System.currentTimeMillis()
            // A pending share that is no older than five minutes is merged with the new one. An
            // older or missing one is replaced outright, together with the new share's own
            // timestamp.
            val shares =
                if (existing != null && (
                        now - existing.timestampMs
                        ) <= MAX_PENDING_SHARE_AGE_MS
                ) {
                    // Existing items come first and duplicates of the same kind and value collapse
                    // to one. Example: 3 existing plus 2 new, one of them a repeat, gives 4. The
                    // cap then keeps the first 50, so new items past the limit are lost.
                    val merged =
                        (existing.items + share.items)
                            .associateBy { Pair(it.kind, it.value) }
                            .values
                            .toList()
                    val capped = if (merged.size > MAX_PENDING_SHARE_ITEMS) merged.take(MAX_PENDING_SHARE_ITEMS) else merged
                    Logger.d(
                        "SharedShareStore",
                        "merging pending share: ${existing.items.size} + ${share.items.size} -> ${capped.size} item(s)" +
                            if (capped.size <
                                merged.size
                            ) {
                                " (capped from ${merged.size})"
                            } else {
                                ""
                            },
                    )
                    // The merged share takes the current time, which restarts the five-minute
                    // merge window.
                    PendingShare(now, capped)
                } else {
                    share
                }
            // Each kind is stored as its kind string, which parseItems matches against
            // ShareKind.entries when reading.
            val array = JSONArray()
            shares.items.forEach { item ->
                array.put(
                    JSONObject()
                        .put("kind", item.kind.kind)
                        .put("value", item.value),
                )
            }
            val json =
                JSONObject()
                    .put("items", array)
                    .put("timestamp", shares.timestampMs)
            prefs.edit()
                .putString("pending_share", json.toString())
                .apply()
            Logger.d("SharedShareStore", "saved pending share with ${shares.items.size} item(s)")
        }

        fun loadPendingShare(activity: HostActivity): PendingShare? {
            val prefs = activity.getSharedPreferences("share_prefs", Context.MODE_PRIVATE)
            // No stored value and a value that fails to decode both give null, so callers cannot
            // tell the two cases apart.
            val raw = prefs.getString("pending_share", null) ?: return null
            return try {
                parseItems(JSONObject(raw))
            } catch (e: Exception) {
                Logger.i("SharedShareStore", "failed to decode pending share: ${e.message}")
                null
            }
        }

        /** Reads a pending share as savePendingShare writes it; items of an unknown kind are skipped. */
        private fun parseItems(json: JSONObject): PendingShare {
            val array = json.optJSONArray("items") ?: JSONArray()
            val items = (0 until array.length()).mapNotNull { i ->
                val item = array.optJSONObject(i) ?: return@mapNotNull null
                val kind = ShareKind.entries.firstOrNull { it.kind == item.optString("kind") } ?: return@mapNotNull null
                ShareItem(kind, item.optString("value"))
            }
            // A missing timestamp reads as 0, which makes the share look older than five minutes,
            // so savePendingShare replaces it instead of merging.
            return PendingShare(json.optLong("timestamp"), items)
        }

        fun offloadToolOutput(
            file: File,
            output: String,
            id: String,
        ): OffloadedOutput {
            val length = output.length
            // Output of up to 20000 characters is returned inline without touching the disk.
            if (length <= 20000) {
                return OffloadedOutput(output = output, file = null, host = null, virtual = null)
            }
            // Characters outside letters, digits, dot, underscore and dash become underscores,
            // capped at 64. Calls with the same id therefore write to the same file and overwrite
            // it.
            val sanitized = Regex("[^A-Za-z0-9._-]").replace(if (id.isBlank()) "out" else id, "_").take(64)
            val prefix = "shell_${sanitized.ifEmpty { "out" }}"
            val name = "$prefix.txt"
            fun literal(target: File): OffloadedOutput {
                val host = "/var/aether/offloads/$name"
                val virtual = "aether://offloads/$name"
                // Counts newline characters and adds one when the text lacks a trailing newline.
                // Example: "a\nb" and "a\nb\n" both count 2 lines.
                val lines = if (length == 0) 0 else output.count { it == '\n' } + if (output.endsWith('\n')) 0 else 1
                val bytes = output.toByteArray(Charsets.UTF_8).size
                val notice =
                    "[CONTEXT OFFLOADED] $lines lines ($bytes bytes) saved to $host\n" +
                        "The full output is on disk — it was NOT truncated. " +
                        "Read it with the file_read tool, or reference it as $virtual\n" +
                        virtual
                return OffloadedOutput(output = notice, file = target, host = host, virtual = virtual)
            }
            return try {
                if (!file.exists()) file.mkdirs()
                // The file parameter is treated as a directory; an existing non-directory there
                // raises an error and leads to the inline fallback.
                if (!file.isDirectory) throw java.io.IOException("not a directory: $file")
                val target = File(file, name)
                target.writeText(output, Charsets.UTF_8)
                literal(target)
            } catch (ex: Exception) {
                Logger.i(
                    "ToolOutputOffload",
                    "offload failed (id=$id, ${output.length} chars): ${ex.message}",
                )
                // On any write failure the full output is returned inline, as for short output.
                OffloadedOutput(output = output, file = null, host = null, virtual = null)
            }
        }

        fun requestShizukuBinder(context: Context): Boolean {
            val appContext = context.applicationContext
            val packageName = appContext.packageName
            val received = CountDownLatch(1)
            val binderRef = AtomicReference<IBinder?>(null)
            // The receiver is handed both the reference and the latch, and this method reads both
            // after the wait.
            val receiver = BinderReceiver(binderRef, packageName, received)
            val data = Bundle()
            data.putBinder("binder", receiver)
            val intent =
                Intent(REQUEST_BINDER_ACTION)
                    .setPackage(SHIZUKU_PACKAGE)
                    .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                    .putExtra("data", data)
            val sent =
                runCatching { appContext.sendBroadcast(intent) }
                    .onFailure { Logger.i("ShizukuBinderRecovery", "sendBroadcast failed (${it.javaClass.name}: ${it.message})") }
                    .isSuccess
            if (!sent) return false
            // Blocks the calling thread for up to 2.5 s; an interrupt is caught and counts as no
            // reply.
            val replied = runCatching { received.await(2_500, TimeUnit.MILLISECONDS) }.getOrDefault(false)
            val hasBinder = binderRef.get() != null
            // Success needs both a countdown within the timeout and a non-null binder in the
            // reference.
            val ok = replied && hasBinder
            Logger.d("ShizukuBinderRecovery", "legacy binder request: replied=$replied received=$hasBinder ok=$ok")
            return ok
        }

        private const val SHIZUKU_PACKAGE = "moe.shizuku.privileged.api"

        private const val REQUEST_BINDER_ACTION = "rikka.shizuku.intent.action.REQUEST_BINDER"
    }
}
