/*
 * Moves a text field's cursor and selection by character, word-like boundary, line or vertical
 * step, updating its own selection field that callers read afterwards. Offsets are kept in the
 * field's original text, while layout queries use transformed offsets, so each layout-based step
 * maps in through offsetMapping.toTransformed and back through toOriginal. Without a layout, the
 * line and word lookups return null and the line moves do nothing. Horizontal and line moves clear
 * the shared cachedX, so the next vertical move measures a fresh x while consecutive vertical
 * moves reuse it.
 */
package app.core;


import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.MultiParagraph;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.ui.text.input.EditCommand;

import androidx.compose.ui.text.TextRange;

import java.util.List;

public final class TextSelectionNavigator {
    /**
     * Shared with the caller, so the remembered horizontal position outlives this navigator
     * between vertical moves.
     */
    public final AlphaHolder cachedX;
    public final AnnotatedString displayText;
    public final OffsetTranslator offsetMapping;
    public final TextLayoutResult layoutResult;
    /**
     * Start sits in the high 32 bits and end in the low 32 bits, as the shifts and masks below
     * read them; the end is the cursor.
     */
    public long selection;
    /**
     * The selection at construction time; extendSelectionStart takes its anchor from here.
     */
    public final long startOffset;
    public final AnnotatedString text;
    public final TextFieldValue textFieldValue;
    public final ViewportMapper textLayoutInput;

    public TextSelectionNavigator(TextFieldValue textFieldValue, OffsetTranslator offsetMapping, ViewportMapper viewportMapper, AlphaHolder alphaHolder) {
        AnnotatedString styledText = textFieldValue.text;
        // A null viewportMapper leaves layoutResult null, which turns every layout-dependent
        // lookup into null.
        TextLayoutResult layout = viewportMapper != null ? viewportMapper.layout : null;
        long j = textFieldValue.selection;
        this.text = styledText;
        this.startOffset = j;
        this.layoutResult = layout;
        this.offsetMapping = offsetMapping;
        this.cachedX = alphaHolder;
        this.selection = j;
        this.displayText = styledText;
        this.textFieldValue = textFieldValue;
        this.textLayoutInput = viewportMapper;
    }

    /**
     * A collapsed cursor delegates to getNext and yields one command or null; a real selection
     * yields an empty insert followed by a collapse to its lower end, e.g. selection 3..7 gives
     * insert "" then select 3..3.
     */
    public final List getSelectionRanges(UnaryFunction getNext) {
        if (TextRange.isCollapsed(this.selection)) {
            EditCommand editCommand = (EditCommand) getNext.invoke(this);
            if (editCommand != null) {
                return ListFactory2.listOf(editCommand);
            }
            return null;
        }
        return ListFactory.listOfArray(new EditCommand[]{new TextInsertCommand("", 0), new SelectRangeCommand(TextRange.getMin(this.selection), TextRange.getMin(this.selection))});
    }

    /**
     * Uses the selection's upper end and asks for the visible line end, so trailing whitespace at
     * a wrap is not counted.
     */
    public final Integer getLineEndOffset() {
        Integer valueOf;
        TextLayoutResult axisScale = this.layoutResult;
        if (axisScale != null) {
            MultiParagraph floats = axisScale.floats;
            valueOf = Integer.valueOf(this.offsetMapping.toOriginal(floats.getLineEnd(floats.getLineForOffset(this.offsetMapping.toTransformed(TextRange.getMax(this.selection))), true)));
        } else {
            valueOf = null;
        }
        return valueOf;
    }

    /**
     * Returns the end of the first word boundary lying past the cursor. In "ab cd" with the cursor
     * at 1, index 1 has boundary 0..2, whose end 2 exceeds 1, so 2 is returned.
     */
    public final Integer getNextWordStart() {
        TextLayoutResult axisScale = this.layoutResult;
        if (axisScale != null) {
            int offset = getCursorOffset();
            while (true) {
                AnnotatedString styledText = this.text;
                int result;
                if (offset >= styledText.getText().length()) {
                    result = styledText.getText().length();
                } else {
                    // Clamps the probe to the last valid index, because getWordBoundary is queried
                    // at a character position.
                    int index = this.displayText.getText().length() - 1;
                    if (offset <= index) {
                        index = offset;
                    }
                    long boundary = axisScale.getWordBoundary(index);
                    int end = (int) (boundary & 4294967295L);
                    // A boundary ending at or before the cursor gives no progress, so the probe
                    // steps right and tries again; the loop ends at the text length at the latest.
                    if (end <= offset) {
                        offset++;
                        continue;
                    }
                    result = this.offsetMapping.toOriginal(end);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Mirrors getNextWordStart using each boundary's start. In "ab cd" with the cursor at 5, the
     * probe is clamped to 4, boundary 3..5 has start 3, below 5, so 3 is returned.
     */
    public final Integer getPrevWordStart() {
        TextLayoutResult axisScale = this.layoutResult;
        if (axisScale != null) {
            int offset = getCursorOffset();
            while (true) {
                int result;
                if (offset <= 0) {
                    result = 0;
                } else {
                    int index = this.displayText.getText().length() - 1;
                    if (offset <= index) {
                        index = offset;
                    }
                    long boundary = axisScale.getWordBoundary(index);
                    int start = (int) (boundary >> 32);
                    if (start >= offset) {
                        offset--;
                        continue;
                    }
                    result = this.offsetMapping.toOriginal(start);
                }
                return result;
            }
        }
        return null;
    }

    public final boolean isLtrAtCursor() {
        // With no layout the direction is null, which counts as left-to-right.
        return (this.layoutResult != null ? this.layoutResult.getDirectionAt(getCursorOffset()) : null) != ResolvedDirection.Rtl;
    }

    /**
     * Keeps the current cursor end and restores the anchor from startOffset, so a moved cursor
     * becomes a selection from the original start; empty text is left alone.
     */
    public final void extendSelectionStart() {
        if (this.displayText.getText().length() > 0) {
            this.selection = AetherUiUtils.packRange((int) (this.startOffset >> 32), (int) (this.selection & 4294967295L));
        }
    }

    public final int getCursorOffset() {
        return this.offsetMapping.toTransformed((int) (this.selection & 4294967295L));
    }

    public final Integer getLineStartOffset() {
        Integer valueOf;
        TextLayoutResult axisScale = this.layoutResult;
        if (axisScale != null) {
            valueOf = Integer.valueOf(this.offsetMapping.toOriginal(axisScale.getLineStart(axisScale.floats.getLineForOffset(this.offsetMapping.toTransformed(TextRange.getMin(this.selection))))));
        } else {
            valueOf = null;
        }
        return valueOf;
    }

    /**
     * Pages vertically by whole viewport heights. The height is the low half of the packed rect
     * size, multiplied by i and added to the cursor box top: height 400, i = -1 and top 1000 give
     * y = 600. The hit test uses x = cursor box left. It starts from textFieldValue.selection, not
     * from moves made on this navigator. A missing rect falls back to zero, so y stays at the
     * cursor top whatever i is.
     */
    public final int getOffsetForPosition(ViewportMapper viewportMapper, int i) {
        Rect rect2;
        LayoutCoordinates alignment2 = viewportMapper.selection;
        if (alignment2 != null) {
            LayoutCoordinates alignment22 = viewportMapper.hover;
            if (alignment22 != null) {
                rect2 = alignment22.computeRect(alignment2, true);
            } else {
                rect2 = null;
            }
            if (rect2 == null) {
                rect2 = Rect.Companion.getZero();
            }
        } else {
            rect2 = Rect.Companion.getZero();
        }
        int r = this.offsetMapping.toTransformed((int) (this.textFieldValue.selection & 4294967295L));
        TextLayoutResult axisScale = viewportMapper.layout;
        Rect bounds = axisScale.getBounds(r);
        float y = Float.intBitsToFloat((int) (rect2.size() & 4294967295L)) * i + bounds.getTop();
        long packed = (Float.floatToRawIntBits(y) & 4294967295L) | ((long) Float.floatToRawIntBits(bounds.getLeft()) << 32);
        return this.offsetMapping.toOriginal(axisScale.floats.getOffsetForHitTest(packed));
    }

    /**
     * Visual left: in left-to-right text this steps to the preceding character, in right-to-left
     * text to the following one.
     */
    public final void moveLeft() {
        AnnotatedString styledText = this.displayText;
        this.cachedX.alpha = null;
        if (styledText.getText().length() > 0) {
            if (isLtrAtCursor()) {
                moveToPrevChar();
                return;
            }
            this.cachedX.alpha = null;
            if (styledText.getText().length() > 0) {
                String str = styledText.getText();
                int following = CharOffsets.followingCharIndex((int) (this.selection & 4294967295L), str);
                if (following != -1) {
                    setSelectionRange(following, following);
                }
            }
        }
    }

    /**
     * Mirror of moveLeft: the following character in left-to-right text, the preceding one in
     * right-to-left.
     */
    public final void moveRight() {
        AnnotatedString styledText = this.displayText;
        this.cachedX.alpha = null;
        if (styledText.getText().length() > 0) {
            if (isLtrAtCursor()) {
                this.cachedX.alpha = null;
                if (styledText.getText().length() > 0) {
                    String str = styledText.getText();
                    int following = CharOffsets.followingCharIndex((int) (this.selection & 4294967295L), str);
                    // followingCharIndex returns -1 at the end of the text, leaving the cursor
                    // where it is.
                    if (following != -1) {
                        setSelectionRange(following, following);
                        return;
                    }
                    return;
                }
                return;
            }
            moveToPrevChar();
        }
    }

    public final void moveToLineEnd() {
        this.cachedX.alpha = null;
        if (this.displayText.getText().length() > 0) {
            Integer lineEndOffset = getLineEndOffset();
            if (lineEndOffset != null) {
                // Collapses the selection at the line end of its upper end.
                setSelectionRange(lineEndOffset.intValue(), lineEndOffset.intValue());
            }
        }
    }

    public final void moveToLineStart() {
        this.cachedX.alpha = null;
        if (this.displayText.getText().length() > 0) {
            Integer lineStartOffset = getLineStartOffset();
            if (lineStartOffset != null) {
                // Collapses the selection at the line start of its lower end.
                setSelectionRange(lineStartOffset.intValue(), lineStartOffset.intValue());
            }
        }
    }

    public final void moveToPrevChar() {
        this.cachedX.alpha = null;
        AnnotatedString styledText = this.displayText;
        if (styledText.getText().length() > 0) {
            int preceding = CharOffsets.precedingCharIndex((int) (this.selection & 4294967295L), styledText.getText());
            // -1 means no preceding character, so the cursor stays put at the start.
            if (preceding != -1) {
                setSelectionRange(preceding, preceding);
            }
        }
    }

    public final void moveToNextWord() {
        this.cachedX.alpha = null;
        AnnotatedString styledText = this.displayText;
        if (styledText.getText().length() > 0) {
            int max = TextRange.getMax(this.selection);
            String str = styledText.getText();
            int b = AetherUiKt.indexOfLineEnd(str, max);
            // If the search from the upper end returns that same position, the search is repeated
            // from one past it so the cursor always advances, except at the end of the text.
            if (b == TextRange.getMax(this.selection) && b != str.length()) {
                b = AetherUiKt.indexOfLineEnd(str, b + 1);
            }
            setSelectionRange(b, b);
        }
    }

    public final void moveToPrevWord() {
        this.cachedX.alpha = null;
        AnnotatedString styledText = this.displayText;
        if (styledText.getText().length() > 0) {
            int min = TextRange.getMin(this.selection);
            String str = styledText.getText();
            int indexOfLineStart = AetherUiKt.indexOfLineStart(str, min);
            // Same rule backwards: a result equal to the lower end is searched again from one
            // before it, except at offset 0.
            if (indexOfLineStart == TextRange.getMin(this.selection) && indexOfLineStart != 0) {
                indexOfLineStart = AetherUiKt.indexOfLineStart(str, indexOfLineStart - 1);
            }
            setSelectionRange(indexOfLineStart, indexOfLineStart);
        }
    }

    public final void setSelectionRange(int start, int end) {
        this.selection = AetherUiUtils.packRange(start, end);
    }

    /**
     * i is the line delta, e.g. -1 for up. The x is cached only when none is remembered, so
     * repeated up/down moves keep the column they started from. A target line below 0 yields
     * offset 0, and a line past the last one yields the text length.
     */
    public final int getVerticalOffset(TextLayoutResult axisScale, int i) {
        int cursorOffset = getCursorOffset();
        AlphaHolder alphaHolder = this.cachedX;
        if (alphaHolder.alpha == null) {
            alphaHolder.alpha = Float.valueOf(axisScale.getBounds(cursorOffset).left);
        }
        int lineForOffset = axisScale.floats.getLineForOffset(cursorOffset);
        int i2 = lineForOffset + i;
        if (i2 < 0) {
            return 0;
        }
        MultiParagraph textLayoutFloats = axisScale.floats;
        if (i2 >= textLayoutFloats.lineCount) {
            return this.displayText.getText().length();
        }
        // Probes one pixel above the target line's bottom so the hit test lands inside that line,
        // not on the next.
        float lineBottom = textLayoutFloats.getLineBottom(i2) - 1;
        Number number = alphaHolder.alpha;
        AppUtilsKt2.checkNotNull(number);
        float floatValue = number.floatValue();
        // When the remembered x lies beyond the line's trailing edge for the cursor direction, the
        // cursor goes to the visible line end instead of hit testing.
        if ((isLtrAtCursor() && floatValue >= axisScale.getLineRight(i2)) || (!isLtrAtCursor() && floatValue <= axisScale.getLineLeft(i2))) {
            return textLayoutFloats.getLineEnd(i2, true);
        }
        return this.offsetMapping.toOriginal(textLayoutFloats.getOffsetForHitTest((Float.floatToRawIntBits(lineBottom) & 4294967295L) | ((long) Float.floatToRawIntBits(number.floatValue()) << 32)));
    }
}
