/*
 * Resolves which selection boundary to use on a given line. The line index is read from
 * intProvider on each invocation, and the range around startOffset is taken from the text layout.
 * Both ends of that range are pulled onto the line independently, using the last line when the
 * index is past the end. If one end equals targetOffset, the other end is used. Otherwise, the end
 * is chosen from where startOffset sits, with the direction flipped when exactly one of
 * right-to-left text and crossed handles applies.
 */
package app.core;

import androidx.compose.ui.text.MultiParagraph;

import androidx.compose.ui.text.TextLayoutResult;

public final class SelectionBoundaryResolver implements Thunk {
    public final SelectionInfo textLayout;
    public final int startOffset;
    public final int targetOffset;
    public final SelectionHandleState selection;
    public final Object intProvider;

    public SelectionBoundaryResolver(SelectionInfo textLayout, int startOffset, int targetOffset, SelectionHandleState selection, ValueSource3 intProvider) {
        this.textLayout = textLayout;
        this.startOffset = startOffset;
        this.targetOffset = targetOffset;
        this.selection = selection;
        this.intProvider = intProvider;
    }

    @Override
    public final Object invoke() {
        // Read fresh each time, so later invocations follow changes in the provider.
        int line = ((Number) ((ValueSource3) intProvider).getValue()).intValue();
        SelectionHandleState selectionHandleState = selection;
        boolean boolRtl = selectionHandleState.isRtl();
        boolean boolCrossed = selectionHandleState.getCrossState() == HandleCrossing.CROSSED;
        SelectionInfo selectionInfo = textLayout;
        TextLayoutResult text = selectionInfo.text;
        int start = startOffset;
        // The result packs the range start into the high 32 bits and the end into the low 32 bits.
        // For example, (5 << 32) | 12 unpacks to start 5 and end 12.
        long range = text.offsetRange(start);
        int packedRange = TextRanges.packed;
        int rangeStart = (int) (range >> 32);
        TextLayoutResult text2 = selectionInfo.text;
        MultiParagraph layout = text2.layout;
        int startLine = layout.lineOf(rangeStart);
        int lineCount = layout.lineCount;
        // 两端不在目标行时，收拢到目标行（超出末行时取最后一行）
        if (startLine != line) {
            if (line >= lineCount) {
                rangeStart = text2.offsetAt(lineCount - 1);
            } else {
                rangeStart = text2.offsetAt(line);
            }
        }
        // Masking with 0xffffffff keeps the low half free of sign extension from the high half.
        int rangeEnd = (int) (range & 0xffffffffL);
        // The end is checked against the target line on its own, so one end can be moved while the
        // other stays put.
        if (layout.lineOf(rangeEnd) != line) {
            if (line >= lineCount) {
                rangeEnd = layout.offsetForLine(lineCount - 1, false);
            } else {
                rangeEnd = layout.offsetForLine(line, false);
            }
        }
        int target = targetOffset;
        // Example with range 5 to 12, startOffset 7, target 9 and left-to-right, uncrossed
        // handles: 7 >= 5 holds, so the selection at 12 is returned. If exactly one of
        // right-to-left text and crossed handles applies, the test becomes 7 > 12, which fails, so
        // the selection at 5 is returned.
        return rangeStart == target ? selectionInfo.getSelectionAt(rangeEnd) : rangeEnd == target ? selectionInfo.getSelectionAt(rangeStart) : selectionInfo.getSelectionAt((boolRtl ^ boolCrossed ? start > rangeEnd : start >= rangeStart) ? rangeEnd : rangeStart);
    }
}
