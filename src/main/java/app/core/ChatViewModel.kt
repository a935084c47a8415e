/*
 * Holds Android text-layout helpers, an HMAC-SHA256 signer and a class-keyed tag map, all working
 * on five untyped fields. For cursor placement, getCursorX uses findRunIndex and getRunStart to
 * locate a run. It then calls skipTrailingWhitespace and getBidi, which returns a cached
 * java.text.Bidi per run, and reorders the runs visually to pick an edge. getBidi shares state
 * across calls: per-run results in listeners, a computed flag per run in observers, and a reusable
 * char buffer in pending. Before the first lookup, listeners and observers must already hold one
 * slot per run.
 */
package app.core
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.AnnotatedString

import com.priviren.app.data.model.ContentPart
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import com.priviren.app.R
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.Bidi
import java.util.Arrays
import java.util.Base64
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject
import kotlinx.serialization.json.add
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.runBlocking
import app.core.SegmentEndReason as SpeechState
import app.core.SpeechCallback as ResultCallback
import app.core.SpeechError as VoiceErrorType
import app.core.SettingsStore as ProviderStore

/**
 * Which value each of the five fields holds depends on the constructor used. Each method casts the
 * fields to the types its own constructor stored.
 */
// Its roles as copies of Compose's MultiParagraphIntrinsics and lifecycle's SavedStateHandle are in
// ChatViewModelLibraryCopies.kt, and its role as the agent loop's host (AgentLoopHost) waits in ChatViewModelOther.kt.
// Its role as the voice-activity detector's listener (VoiceSegmentListener) waits in ChatViewModelOther.kt.
class ChatViewModelRoles {
    /**
     * In the layout methods, context is the Layout, buffer is the ascending list of run end
     * offsets, listeners and observers are the per-run Bidi cache and flags, and pending is
     * scratch chars. In computeHmacSignature, context is the message and pending is the key bytes.
     */
    @JvmField
    var context: Any? = null

    @JvmField
    var buffer: Any? = null

    @JvmField
    var listeners: Any? = null

    @JvmField
    var observers: Any? = null

    @JvmField
    var pending: Any? = null

    /**
     * No field is set here, so every field stays null until assigned from outside, and variant is
     * not stored.
     */
    constructor(variant: Int)

    /**
     * A run starts where the previous run ends. For example, with run ends [5, 12], run 1 starts
     * at 5 and run 0 at 0.
     */
    fun getRunStart(index: Int): Int {
        if (index == 0) {
            return 0
        }

        return ((buffer as ArrayList<*>)[index - 1] as Number).toInt()
    }

    /**
     * The message is encoded as UTF-8 and signed with HMAC-SHA256 keyed by pending. Only the first
     * 16 of the 32 MAC bytes are kept, so the Base64 result is always 24 characters, padding
     * included.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun computeHmacSignature(): String {
        val bytes = (context as String).toByteArray(Charsets.UTF_8)
        val mac = Mac.getInstance("HmacSHA256")
        val key: ByteArray = pending as ByteArray
        mac.init(SecretKeySpec(if (key.isEmpty()) ByteArray(32) else key, "HmacSHA256"))
        val mac2: ByteArray = mac.doFinal(bytes)
        val signature = Base64.getEncoder().encodeToString(Arrays.copyOf(mac2, 16))

        return signature
    }

    /**
     * The scan walks back from runLimit, stopping at the first character that is not space,
     * newline, U+1680, U+2000–U+200A (except U+2007), U+205F or U+3000. It returns that
     * character's end offset, or runStart if everything is whitespace.
     */
    fun skipTrailingWhitespace(runLimit: Int, runStart: Int): Int {
        var cluster = runLimit

        while (cluster > runStart) {
            val ch: Char = (context as Layout).text[cluster - 1]
            if (ch != ' ' && ch != '\n' && ch != 5760.toChar() &&
                (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') &&
                ch != '\u205f' && ch != 12288.toChar()) {
                break
            }

            cluster -= 1
        }

        return cluster
    }

    /**
     * A null tag removes the entry for type. Otherwise type.cast throws ClassCastException when
     * the tag is not an instance of type, so the map only stores matching values.
     */
    fun setTag(type: Class<*>, tag: Any?) {
        if (tag == null) {
            (pending as LinkedHashMap<Class<*>, Any>).remove(type)
        } else {
            if ((pending as LinkedHashMap<*, *>).isEmpty()) {
                pending = LinkedHashMap<Class<*>, Any>()
            }

            val casted = type.cast(tag)
            (pending as LinkedHashMap<Class<*>, Any>)[type] = casted!!
        }
    }

    /**
     * Results are memoized per run, and a cached null means the run needs no reordering.
     */
    fun getBidi(run: Int): Bidi? {
        var buffer = observers as BooleanArray
        if (buffer[run]) {
            return (listeners as ArrayList<Bidi?>)[run]
        }

        val lineStart = if (run == 0) 0 else ((this.buffer as ArrayList<*>)[run - 1] as Number).toInt()
        val lineEnd = ((this.buffer as ArrayList<*>)[run] as Number).toInt()
        val lineLength = lineEnd - lineStart
        var newlyBuffer: CharArray? = pending as CharArray?

        if (newlyBuffer == null || newlyBuffer.size < lineLength) {
            newlyBuffer = CharArray(lineLength)
        }

        val layout = context as Layout
        TextUtils.getChars(layout.text, lineStart, lineEnd, newlyBuffer, 0)

        var bidi: Bidi? = null

        // The base direction comes from the paragraph direction of the layout line that contains
        // the run's start.
        if (Bidi.requiresBidi(newlyBuffer, 0, lineLength)) {
            val paraLevel = if (layout.getParagraphDirection(layout.getLineForOffset(getRunStart(run))) == Layout.DIR_RIGHT_TO_LEFT) {
                Bidi.DIRECTION_RIGHT_TO_LEFT
            } else {
                Bidi.DIRECTION_LEFT_TO_RIGHT
            }

            bidi = Bidi(newlyBuffer, 0, null, 0, lineLength, paraLevel)
            // A single-run Bidi adds nothing over the plain direction, so it is cached as null.
            if (bidi.getRunCount() == 1) {
                bidi = null
            }
        }

        (listeners as ArrayList<Bidi?>)[run] = bidi
        buffer = observers as BooleanArray
        buffer[run] = true

        // A Bidi keeps a reference to its chars, so the shared scratch array must not be reused.
        if (bidi != null) {
            newlyBuffer = if (newlyBuffer === pending) null else pending as CharArray?
        }

        pending = newlyBuffer
        return bidi
    }

    fun recycleBuffers() {
        // All four fields must hold byte arrays here, or the cast throws.
        ArrayUtils.wipe(buffer as ByteArray)
        ArrayUtils.wipe(listeners as ByteArray)
        ArrayUtils.wipe(observers as ByteArray)
        ArrayUtils.wipe(pending as ByteArray)
    }

    /**
     * Offsets past their line's end are pulled back to it. getPrimaryHorizontal or
     * getSecondaryHorizontal is then chosen by the flag.
     */
    fun getHorizontalOffset(offset: Int, primary: Boolean): Float {
        val layout = context as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        val clamped = if (offset > lineEnd) lineEnd else offset
        return if (primary) layout.getPrimaryHorizontal(clamped) else layout.getSecondaryHorizontal(clamped)
    }

    /**
     * Only offsets exactly at a line start or end, other than the text's first and last offsets,
     * need the bidi walk below. All other offsets defer to the layout's own horizontal positions.
     */
    fun getCursorX(offset: Int, forward: Boolean, primary: Boolean): Float {
        if (!primary) {
            return getHorizontalOffset(offset, forward)
        }

        val layout = context as Layout
        val line = LayoutHelpers.lineForOffset(layout, offset, primary)
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)

        if (offset != start && offset != end) {
            return getHorizontalOffset(offset, forward)
        }

        if (offset == 0 || offset == layout.text.length) {
            return getHorizontalOffset(offset, forward)
        }

        val runIndex = findRunIndex(offset, primary)
        val lineRtl = layout.getParagraphDirection(layout.getLineForOffset(getRunStart(runIndex))) == Layout.DIR_RIGHT_TO_LEFT
        val composedEnd = skipTrailingWhitespace(end, start)
        val offset2 = start - getRunStart(runIndex)
        val limit = composedEnd - getRunStart(runIndex)
        val paragraphBidi = getBidi(runIndex)
        // Trailing whitespace is excluded from the line bidi, and the offsets are made relative to
        // the run's start because the paragraph Bidi was built from the run's chars.
        val lineBidi = paragraphBidi?.createLineBidi(offset2, limit)

        if (lineBidi != null && lineBidi.getRunCount() != 1) {
            // Run offsets are turned back into absolute text offsets, and an odd embedding level
            // marks a right-to-left run.
            val levels = Array(lineBidi.getRunCount()) { i ->
                BidiRun(
                    lineBidi.getRunStart(i) + start,
                    lineBidi.getRunLimit(i) + start,
                    lineBidi.getRunLevel(i) % 2 == 1,
                )
            }

            val levelArray = ByteArray(lineBidi.getRunCount()) { lineBidi.getRunLevel(it).toByte() }
            // reorderVisually sorts the runs into left-to-right display order by their levels, so
            // neighbours in the array are visual neighbours.
            Bidi.reorderVisually(levelArray, 0, levels, 0, levels.size)

            val position: Int

            // At a line start, the caret moves to the start of the visually adjacent run, or to
            // the line's left or right edge when no neighbour exists on that side.
            if (offset == start) {
                position = levels.indexOfFirst { it.start == offset }
                val runRtl = levels[position].isRtl
                val towardLeft = if (forward || lineRtl == runRtl) !lineRtl else lineRtl
                return when {
                    position == 0 && towardLeft ->
                        layout.getLineLeft(line)

                    position == levels.size - 1 && !towardLeft ->
                        layout.getLineRight(line)

                    towardLeft ->
                        layout.getPrimaryHorizontal(levels[position - 1].start)

                    else ->
                        layout.getPrimaryHorizontal(levels[position + 1].start)
                }
            }

            // Offsets inside trailing whitespace are moved back so they match a run end.
            val adjustedOffset = if (offset > composedEnd) {
                skipTrailingWhitespace(offset, start)
            } else {
                offset
            }

            position = levels.indexOfFirst { it.end == adjustedOffset }
            val runRtl = levels[position].isRtl
            val towardLeft = if (!forward && lineRtl != runRtl) !lineRtl else lineRtl

            return when {
                position == 0 && towardLeft ->
                    layout.getLineLeft(line)

                position == levels.size - 1 && !towardLeft ->
                    layout.getLineRight(line)

                towardLeft ->
                    layout.getPrimaryHorizontal(levels[position - 1].end)

                else ->
                    layout.getPrimaryHorizontal(levels[position + 1].end)
            }
        }

        // With no reordering, only the direction of the first character decides whether the line's
        // left or right edge is used.
        val runRtl = layout.isRtlCharAt(start)
        val towardLeft = if (forward || lineRtl == runRtl) !lineRtl else lineRtl
        return if (if (offset == start) towardLeft else !towardLeft) {
            layout.getLineLeft(line)
        } else {
            layout.getLineRight(line)
        }
    }

    /**
     * The result comes from a binary search over run ends. For example, with ends [5, 12], offset
     * 7 gives run 1. Offset 5 gives run 1, or run 0 when returnEnd is set, because 5 is exactly
     * where run 0 ends.
     */
    fun findRunIndex(offset: Int, returnEnd: Boolean): Int {
        val runEnds = this.buffer as ArrayList<Int>
        val index = runEnds.binarySearch(offset)
        val insertion = if (index < 0) -(index + 1) else index + 1
        return if (returnEnd && insertion > 0 && offset == (runEnds[insertion - 1] as Number).toInt()) {
            insertion - 1
        } else {
            insertion
        }
    }
}
