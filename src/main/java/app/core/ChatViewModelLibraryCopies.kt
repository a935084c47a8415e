/*
 * Members of ChatViewModelRoles (app/core/ChatViewModel.kt, an R8-merged class whose five fields hold different state
 * per role), moved unchanged from it: a copy of Compose's androidx.compose.ui.text.MultiParagraphIntrinsics (the
 * constructor that flattens the paragraph styles and measures each paragraph; getLevel and getProgressValue are its
 * lazy minIntrinsicWidth and maxIntrinsicWidth, hasAnyRunning its hasStaleResolvedFonts). The real Compose UI text
 * library serves it (and lifecycle the SavedStateHandle below), so this file stays out of the build under "copy of a
 * library class".
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow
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

// Members of ChatViewModelRoles (the fields context, buffer, listeners, observers and pending are the class's).

    constructor(
        annotatedString: AnnotatedString,
        style: TextStyleSpec,
        placeholders: List<StyleRange>,
        density: DensityInfo,
        fontFamilyResolver: FontResolver,
    ) {
        context = annotatedString
        buffer = placeholders
        listeners = lazy(LazyThreadSafetyMode.NONE, IntrinsicWidthCalculator(this, 0))
        observers = lazy(LazyThreadSafetyMode.NONE, IntrinsicWidthCalculator(this, 1))

        val paragraphStyles = annotatedString.paragraphStyles
        // The flattening below emits ranges in this order. lastIndex only moves forward, so the
        // output has no overlaps or gaps.
        val sorted: List<StyleRange> = paragraphStyles?.sortedWith(IndexedComparator(6)) ?: emptyList()

        // Flatten nested paragraph styles into consecutive, non-overlapping ranges.
        val ranges = ArrayList<StyleRange>()
        val stack = ArrayDeque<StyleRange>()
        var lastIndex = 0
        var defaultStyle: ParagraphStyle = style.paragraphStyle
        for (i in 0 until sorted.size) {
            defaultStyle = style.paragraphStyle
            val original = sorted[i]
            // Each style is layered over the base paragraph style first, so nested merges below
            // only add the inner range's own attributes.
            val merged = original.copy(item = defaultStyle.merge(original.item as ParagraphStyle))
            val start = merged.start
            // This closes stacked ranges that end before the new start and emits the text covered
            // so far.
            while (lastIndex < start && !stack.isEmpty()) {
                val top = stack.last()
                // If the innermost open range still covers start, only the part up to start is
                // emitted. Setting lastIndex to start then ends the loop.
                if (start < top.end) {
                    ranges.add(StyleRange(lastIndex, start, top.item))
                    lastIndex = start
                    continue
                }
                ranges.add(StyleRange(lastIndex, top.end, top.item))
                // Every stacked range ending at the same offset is popped, so ranges that close
                // together are emitted once.
                while (true) {
                    val empty = stack.isEmpty()
                    lastIndex = top.end
                    if (empty || lastIndex != stack.last().end) {
                        break
                    }
                    stack.removeLast()
                }
            }
            // Text not covered by any paragraph style gets the base style.
            if (lastIndex < start) {
                ranges.add(StyleRange(lastIndex, start, defaultStyle))
                lastIndex = start
            }
            val top = stack.lastOrNull()
            val item = merged.item
            val end = merged.end
            if (top != null) {
                // Two ranges with identical bounds collapse into one entry with merged styles.
                if (top.start == start && top.end == end) {
                    stack.removeLast()
                    stack.addLast(StyleRange(start, end, (top.item as ParagraphStyle).merge(item as ParagraphStyle)))
                } else if (top.start == top.end) {
                    ranges.add(StyleRange(top.start, top.end, top.item))
                    stack.removeLast()
                    stack.addLast(StyleRange(start, end, item))
                } else {
                    // A nested range must end within its parent. For example, a parent of 0 to 10
                    // with a child of 5 to 12 throws.
                    if (top.end < end) {
                        throw IllegalArgumentException()
                    }
                    // The child is pushed with the parent's style merged in, so inner text
                    // inherits outer attributes.
                    stack.addLast(StyleRange(start, end, (top.item as ParagraphStyle).merge(item as ParagraphStyle)))
                }
            } else {
                stack.addLast(StyleRange(start, end, item))
            }
        }
        defaultStyle = style.paragraphStyle

        val text = annotatedString.text
        // This drains the ranges still open after the last style, in order of their end offsets.
        while (lastIndex <= text.length && !stack.isEmpty()) {
            val top = stack.last()
            val end = top.end
            ranges.add(StyleRange(lastIndex, end, top.item))
            while (!stack.isEmpty() && end == stack.last().end) {
                stack.removeLast()
            }
            lastIndex = end
        }
        if (lastIndex < text.length) {
            ranges.add(StyleRange(lastIndex, text.length, defaultStyle))
        }
        // Empty text still yields one paragraph from 0 to 0, so at least one paragraph is always
        // measured.
        if (ranges.isEmpty()) {
            ranges.add(StyleRange(0, 0, defaultStyle))
        }

        val infos = ArrayList<ParagraphRange>(ranges.size)
        for (i in 0 until ranges.size) {
            val range = ranges[i]
            val start = range.start
            val end = range.end
            val paragraphText = if (start != end) text.substring(start, end) else ""
            val spanStyles = StyledTextOps.rangesInside(annotatedString, start, end, RangePredicate(11)) ?: emptyList()
            val paragraph = AnnotatedString(paragraphText, spanStyles)
            var paragraphStyle = range.item as ParagraphStyle
            // Only the direction is taken from the base style here. Every other field stays the
            // paragraph's own until the merge below.
            if (TextDirectionOps.same(paragraphStyle.direction, Int.MIN_VALUE)) {
                paragraphStyle = ParagraphStyle(
                    paragraphStyle.alignment,
                    defaultStyle.direction,
                    paragraphStyle.lineHeight,
                    paragraphStyle.indent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.motion,
                )
            }
            val paragraphTextStyle = TextStyleSpec(style.spanStyle, defaultStyle.merge(paragraphStyle))
            val spans = paragraph.spanStyles ?: emptyList()

            // Placeholders are re-based to the paragraph's own offsets.
            val allPlaceholders = buffer as List<StyleRange>
            val inParagraph = ArrayList<StyleRange>(allPlaceholders.size)
            for (j in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[j]
                // A placeholder must lie wholly inside one paragraph. For a paragraph of 10 to 20,
                // a placeholder of 8 to 12 throws, and one of 12 to 15 is re-based to 2 to 5.
                if (StyledTextOps.intersects(start, end, placeholder.start, placeholder.end)) {
                    if (start > placeholder.start || placeholder.end > end) {
                        Checks.illegalArgument("placeholder can not overlap with paragraph.")
                    }
                    inParagraph.add(StyleRange(placeholder.start - start, placeholder.end - start, placeholder.item))
                }
            }
            val intrinsics = ParagraphMeasure(paragraphText, paragraphTextStyle, spans, inParagraph, fontFamilyResolver, density)
            infos.add(ParagraphRange(intrinsics, start, end))
        }
        // The per-paragraph measurements are kept in pending, where hasAnyRunning reads them.
        pending = infos
    }

    override fun getLevel(): Float = ((listeners as Lazy<*>).value as Number).toFloat()

    override fun hasAnyRunning(): Boolean {
        val buffered = pending as ArrayList<ParagraphRange>
        var i = 0
        while (i < buffered.size) {
            if (buffered[i].intrinsics.hasAnyRunning()) return true

            i += 1
        }
        return false
    }

    override fun getProgressValue(): Float = ((observers as Lazy<*>).value as Number).toFloat()

// Moved unchanged from it as well: a copy of androidx.lifecycle's SavedStateHandle (constructor(initialState): the
// regular map, the saved-state providers, the live-data and flow maps and the saved-state provider; putValue is its set).

    /**
     * A copy of initialState is kept as the state map. listeners and observers map keys to flows
     * that putValue updates.
     */
    constructor(initialState: Map<String, Any?>) {
        context = initialState.toMutableMap()
        buffer = LinkedHashMap<Any?, Any?>()
        listeners = LinkedHashMap<Any?, Any?>()
        observers = LinkedHashMap<Any?, Any?>()
        pending = SavedStateCallback(2, this)
    }

    /**
     * The state map is written before the flows for the key are notified, so collectors reading
     * the map see the new value.
     */
    fun putValue(value: Any?, key: String) {
        (context as LinkedHashMap<String, Any?>)[key] = value

        ((listeners as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?)?.let { (it as ValueStateFlow).emitValue(value) }
        ((observers as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?)?.let { (it as ValueStateFlow).emitValue(value) }
    }
