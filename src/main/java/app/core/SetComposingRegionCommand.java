/*
 * Edit command that sets a region of the editing buffer from a start and end offset. It first
 * resets any existing selectionStart and selectionEnd to -1. It then clamps both offsets into the
 * buffer's text length and applies them smaller first. Two commands are equal exactly when their
 * start and end match.
 */
package app.core;

import androidx.compose.ui.text.input.EditingBuffer;

import androidx.compose.ui.text.input.EditCommand;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditingBuffer editingBuffer) {
        // Clearing first means a pair that collapses to one point after clamping leaves both
        // fields at -1.
        if (editingBuffer.selectionStart != -1) {
            editingBuffer.selectionStart = -1;
            editingBuffer.selectionEnd = -1;
        }
        TextRange2 composition = editingBuffer.textRange;
        // Clamping to 0 through length keeps out-of-range offsets valid. For example, start 8 and
        // end 3 on a length-5 text become 5 and 3.
        int startClamped = AetherUiKt.coerceIn(this.start, 0, composition.length());
        int endClamped = AetherUiKt.coerceIn(this.end, 0, composition.length());
        if (startClamped != endClamped) {
            // Reversed offsets are swapped, so the example above ends as setSelection(3, 5).
            if (startClamped < endClamped) {
                editingBuffer.setSelection(startClamped, endClamped);
            } else {
                editingBuffer.setSelection(endClamped, startClamped);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand other = (SetComposingRegionCommand) obj;
        return this.start == other.start && this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal commands hash alike.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        return StringBuilders.appendIntAndChar(sb, this.end, ')');
    }
}
