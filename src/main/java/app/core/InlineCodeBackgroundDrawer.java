/*
 * drawBehind callback that paints a rounded background behind each inline_code annotation of
 * uiText, using the TextLayoutResult held in layoutState. Each annotation range is clamped to the
 * laid-out text and split into the lines it covers. For each line, the glyph bounding boxes give
 * the horizontal extent, and one rounded rectangle per non-empty segment is drawn with
 * backgroundColor and cornerRadius. Nothing is drawn until layoutState holds a layout.
 */
package app.core;


import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.MultiParagraph;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import android.util.Log;

import java.util.List;

public final class InlineCodeBackgroundDrawer implements UnaryFunction {
    public final float cornerRadius;
    public final MutableState layoutState;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final long backgroundColor;
    public final AnnotatedString uiText;

    public InlineCodeBackgroundDrawer(AnnotatedString uiText, float horizontalPadding, float verticalPadding, long backgroundColor, float cornerRadius, MutableState layoutState) {
        this.uiText = uiText;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.layoutState = layoutState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawCommands = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        AppUtilsKt2.checkParameterNotNull(drawCommands, "$this$drawBehind");
        // This value is null until the text has been laid out, and then the whole draw is skipped.
        TextLayoutResult axisScale = (TextLayoutResult) this.layoutState.getValue();
        if (axisScale != null) {
            int textLength = axisScale.getLayoutInput().getText().getText().length();
            MultiParagraph textLayout = axisScale.getMultiParagraph();
            // Empty text or a layout with no lines gives nothing to draw, and lastLine below
            // relies on lineCount being at least 1.
            if (textLength != 0) {
                int lineCount = textLayout.getLineCount();
                if (lineCount != 0) {
                    AnnotatedString uiText = this.uiText;
                    for (AnnotatedString.Range next : uiText.getStringAnnotations("inline_code", 0, uiText.getText().length())) {
                        // Annotation offsets come from uiText but are clamped to the length of the
                        // laid-out text. A range reaching past that text is cut short, and one
                        // lying wholly past it collapses to empty and fails end > start.
                        int start = AetherUiKt.coerceIn(next.getStart(), 0, textLength);
                        int annotationEnd = next.getEnd();
                        int end = AetherUiKt.coerceIn(annotationEnd, 0, textLength);
                        if (end > start) {
                            int startOffsetLine = textLayout.getLineForOffset(start);
                            int lastLine = lineCount - 1;
                            int startLine = AetherUiKt.coerceIn(startOffsetLine, 0, lastLine);
                            // end is exclusive, so the last covered character is end - 1. For a
                            // range [5, 10) on a line holding offsets 0 to 9, endLine is that same
                            // line rather than the next one.
                            int endLine = AetherUiKt.coerceIn(textLayout.getLineForOffset(end - 1), 0, lastLine);
                            // An inverted line range is logged under the StreamingMd tag with the
                            // raw and clamped offsets and skipped instead of drawn.
                            if (endLine < startLine) {
                                StringBuilder builder = new StringBuilder("skip inline_code: endLine<startLine annStart=");
                                StringBuilderUtils.appendPair(builder, next.getStart(), " annEnd=", annotationEnd, " clamped=[");
                                StringBuilderUtils.appendPair(builder, start, ",", end, ") lineCount=");
                                Log.d("StreamingMd", builder.append(lineCount).append(" maxOffset=").append(textLength).toString());
                                continue;
                            }
                            if (startLine <= endLine) {
                                int line = startLine;
                                while (true) {
                                    int lineStart;
                                    // Only the first line starts at the annotation start and only
                                    // the last line ends at the annotation end; lines in between
                                    // run from their own line start to their line end.
                                    if (line == startLine) {
                                        lineStart = start;
                                    } else {
                                        lineStart = axisScale.getLineStart(line);
                                    }
                                    int lineEnd;
                                    if (line == endLine) {
                                        lineEnd = end;
                                    } else {
                                        // With visibleEnd false, the end offset includes trailing
                                        // whitespace of the line.
                                        lineEnd = textLayout.getLineEnd(line, false);
                                    }
                                    if (lineEnd > lineStart) {
                                        // f and f2 track the leftmost left edge and the rightmost
                                        // right edge of the segment's glyph boxes. They start at
                                        // +infinity and -infinity, so the first counted box sets
                                        // both.
                                        float f = Float.POSITIVE_INFINITY;
                                        float f2 = Float.NEGATIVE_INFINITY;
                                        for (int offset = lineStart; offset < lineEnd; offset++) {
                                            Rect boundingBox = axisScale.getBoundingBox(offset);
                                            float right = boundingBox.getRight();
                                            float left = boundingBox.getLeft();
                                            // zero-width glyphs do not widen the background
                                            if (!(right - left <= 0.0f)) {
                                                if (left < f) {
                                                    f = left;
                                                }
                                                if (right > f2) {
                                                    f2 = right;
                                                }
                                            }
                                        }
                                        // f stays infinite when every box had zero width, and f2
                                        // <= f means no positive width; in either case this
                                        // segment gets no rectangle.
                                        if (Math.abs(f) <= Float.MAX_VALUE && !(f2 <= f)) {
                                            // The vertical extent runs from getLineTop plus
                                            // verticalPadding to getLineBottom minus
                                            // verticalPadding.
                                            float lineLeft = textLayout.getLineTop(line) + this.verticalPadding;
                                            float lineRight = textLayout.getLineBottom(line) - this.verticalPadding;
                                            // Horizontal padding widens the box on both sides:
                                            // with glyph edges 10 and 50 and horizontalPadding 2,
                                            // the left edge is 8 and the width is 44.
                                            int leftBits = Float.floatToRawIntBits(f - this.horizontalPadding);
                                            int topBits = Float.floatToRawIntBits(lineLeft);
                                            // two floats packed into one long: high half x, low half y
                                            long size = (long) Float.floatToRawIntBits(f2 - f + 2 * this.horizontalPadding) << 32
                                                    | Float.floatToRawIntBits(lineRight - lineLeft) & 4294967295L;
                                            float cornerRadius = this.cornerRadius;
                                            // The same radius is used for both axes, packed like
                                            // the other pairs with x in the high 32 bits.
                                            long radiusX = Float.floatToRawIntBits(cornerRadius);
                                            int radiusYBits = Float.floatToRawIntBits(cornerRadius);
                                            DrawCalls.drawRoundRectWithDefaults(drawCommands, this.backgroundColor,
                                                    (long) leftBits << 32 | topBits & 4294967295L,
                                                    size, radiusX << 32 | radiusYBits & 4294967295L, null, 240);
                                        }
                                    }
                                    // The loop ends after endLine has been drawn; startLine <=
                                    // endLine holds here, so it always terminates.
                                    if (line == endLine) {
                                        break;
                                    }
                                    line++;
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
