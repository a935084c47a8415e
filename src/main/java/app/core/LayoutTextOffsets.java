/*
 * Walks text one laid-out line at a time and reports each line to getRange as a start and end
 * offset. following and preceding look up a line for an offset in layoutResult. lineEdge then
 * turns a line index into that line's first or last character offset, depending on paragraph
 * direction. layoutResult must be set before any call, or each access throws the
 * uninitialized-property error.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;

public final class LayoutTextOffsets extends TextSegmentIterator {
	public static LayoutTextOffsets instance;
	public static final TextDirection RTL_DIRECTION = TextDirection.Rtl;
	public static final TextDirection LTR_DIRECTION = TextDirection.Ltr;
	public TextLayoutResult layoutResult;

	@Override
	public final int[] following(int i) {
		if (getText().length() <= 0) {
			return null;
		}
		if (i >= getText().length()) {
			return null;
		}
		TextDirection direction = RTL_DIRECTION;
		int line;
		if (i < 0) {
			TextLayoutResult axisScale = this.layoutResult;
			if (axisScale == null) {
				AppUtilsKt2.throwUninitialized("layoutResult");
				throw null;
			}
			line = axisScale.paragraphs.lineForOffset(0);
		} else {
			TextLayoutResult axisScale2 = this.layoutResult;
			if (axisScale2 == null) {
				AppUtilsKt2.throwUninitialized("layoutResult");
				throw null;
			}
			line = axisScale2.paragraphs.lineForOffset(i);
			if (lineEdge(line, direction) != i) {
				line++;
			}
		}
		TextLayoutResult axisScale3 = this.layoutResult;
		if (axisScale3 == null) {
			AppUtilsKt2.throwUninitialized("layoutResult");
			throw null;
		}
		int lineCount = axisScale3.paragraphs.lineCount;
		if (line < lineCount) {
			return getRange(lineEdge(line, direction), lineEdge(line, LTR_DIRECTION) + 1);
		}
		return null;
	}

	@Override
	public final int[] preceding(int i) {
		if (getText().length() <= 0) {
			return null;
		}
		if (getText().length() < i) {
			TextLayoutResult axisScale = this.layoutResult;
			if (axisScale == null) {
				AppUtilsKt2.throwUninitialized("layoutResult");
				throw null;
			}
			i = axisScale.paragraphs.lineForOffset(getText().length());
			if (i < 0) {
				return null;
			}
			return getRange(lineEdge(i, RTL_DIRECTION), lineEdge(i, LTR_DIRECTION) + 1);
		}
		if (i <= 0) {
			return null;
		}
		TextLayoutResult axisScale2 = this.layoutResult;
		if (axisScale2 == null) {
			AppUtilsKt2.throwUninitialized("layoutResult");
			throw null;
		}
		int line = axisScale2.paragraphs.lineForOffset(i);
		if (lineEdge(line, LTR_DIRECTION) + 1 != i) {
			line--;
		}
		if (line < 0) {
			return null;
		}
		return getRange(lineEdge(line, RTL_DIRECTION), lineEdge(line, LTR_DIRECTION) + 1);
	}

	/**
	 * Returns the line's start offset when direction differs from the paragraph's direction,
	 * otherwise its last offset (line end minus one). In left-to-right text, RTL_DIRECTION
	 * therefore gives the start and LTR_DIRECTION the last character.
	 */
	public final int lineEdge(int i, TextDirection direction) {
		TextLayoutResult axisScale = this.layoutResult;
		if (axisScale == null) {
			AppUtilsKt2.throwUninitialized("layoutResult");
			throw null;
		}
		int lineStart = axisScale.lineStart(i);
		TextLayoutResult axisScale2 = this.layoutResult;
		if (axisScale2 == null) {
			AppUtilsKt2.throwUninitialized("layoutResult");
			throw null;
		}
		if (direction != axisScale2.paragraphDirection(lineStart)) {
			TextLayoutResult axisScale3 = this.layoutResult;
			if (axisScale3 != null) {
				return axisScale3.lineStart(i);
			}
			AppUtilsKt2.throwUninitialized("layoutResult");
			throw null;
		}
		TextLayoutResult axisScale4 = this.layoutResult;
		if (axisScale4 != null) {
			return axisScale4.paragraphs.lineEnd(i, false) - 1;
		}
		AppUtilsKt2.throwUninitialized("layoutResult");
		throw null;
	}
}
