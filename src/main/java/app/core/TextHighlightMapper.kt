/*
 * Acts as a one-argument function whose behaviour depends on kind. Kind 0 builds the selection
 * outline between the two offsets, shifts it vertically and adds it to the path target held in
 * value. Any other kind returns a copy of a team task with value stored as its result.
 */
package app.core

import app.core.BP0
import app.core.Nj0
import app.core.cf
import android.graphics.Matrix
import android.graphics.Path

import com.priviren.app.data.db.TeamTaskEntity

class TextHighlightMapper(
    private val value: Any?,
    private val firstOffset: Int,
    private val secondOffset: Int,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val range = o as BP0
                val paragraph = range.a_4
                val start = range.d(firstOffset)
                val end = range.d(secondOffset)
                val textLen = paragraph.e.length
                // Checks for a negative start, a start after the end, or an end past the paragraph
                // text.
                if (start < 0 || start > end || end > textLen) {
                    Nj0.a("start($start) or end($end) is out of range [0..$textLen], or start > end!")
                }
                val path = Path()
                paragraph.d.g.getSelectionPath(start, end, path)
                val dy = paragraph.d.i
                // The paragraph's vertical offset is applied only when it is nonzero and the path
                // has something to move.
                if (dy != 0 && !path.isEmpty) {
                    path.offset(0.0f, dy.toFloat())
                }
                // Pack (0, top) into one long and translate the path by it
                val offsetPacked = (0.0f.toRawBits().toLong() shl 32) or (range.f.toRawBits().toLong() and 0xFFFFFFFFL)
                // Unpacking gives dx = 0 and dy = range.f, so the matrix is a pure vertical
                // translation by range.f.
                val dx = ((offsetPacked ushr 32).toInt()).let { Float.fromBits(it) }
                val dyff = (offsetPacked and 0xFFFFFFFFL).toInt().let { Float.fromBits(it) }
                val matrix = Matrix()
                matrix.setTranslate(dx, dyff)
                path.transform(matrix)
                val canvas = value as cf
                canvas.a_4.addPath(path, 0.0f, 0.0f)
                return Unit
            }
            else -> {
                val task = o as TeamTaskEntity
                val content = value as String
                // Content of up to 20000 characters is stored whole. Longer content keeps its
                // first 19980 characters plus a truncation notice. The summary comes from
                // TextSnippets.preview with 500, and any earlier error message is cleared.
                return task.copy(
                    result = if (content.length <= 20000) content
                    else content.take(19980) + "\n…（结果过长已截断）",
                    summary = TextSnippets.preview(500, content),
                    errorMessage = null,
                    firstOffset = firstOffset,
                    secondOffset = secondOffset
                )
            }
        }
    }
}
