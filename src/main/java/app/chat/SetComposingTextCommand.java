/*
 * Text-edit command that sets the IME's composing text. It replaces the active composition, or the
 * selection when there is none, with the new text and marks a non-empty insertion as the new
 * composition. It then moves the cursor relative to the insertion according to newCursorPosition,
 * clamped to the buffer. equals and hashCode compare the text string and the offset.
 */
package app.chat;
import kotlin.jvm.internal.Intrinsics;
import app.core.RangeUtils;

public final class SetComposingTextCommand implements TextEditCommand {
    public final ClipboardText text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String str, int newCursorPosition) {
        this.text = new ClipboardText(str);
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void applyTo(TextEditBuffer buffer) {
        int compositionStart = buffer.compositionStart;
        ClipboardText annotatedString = this.text;
        int start;
        // A compositionStart of -1 means no composition is active, so the selection range is
        // replaced instead.
        if (compositionStart != -1) {
            start = compositionStart;
            buffer.replace(start, buffer.compositionEnd, annotatedString.value);
            String value = annotatedString.value;
            if (value.length() > 0) {
                // Empty text does not set a composition here; the replaced range is simply
                // removed.
                buffer.setComposition(start, value.length() + start);
            }
        } else {
            start = buffer.selectionStart;
            buffer.replace(start, buffer.selectionEnd, annotatedString.value);
            String value = annotatedString.value;
            if (value.length() > 0) {
                buffer.setComposition(start, value.length() + start);
            }
        }
        int selectionStart = buffer.selectionStart;
        int selectionEnd = buffer.selectionEnd;
        // -1 unless the selection is collapsed to a cursor
        int cursor = selectionStart == selectionEnd ? selectionEnd : -1;
        int offset = this.newCursorPosition;
        int target;
        if (offset > 0) {
            // A positive offset counts from the cursor. If the cursor is at 7 after inserting
            // "ab", offset 1 gives 7+1-1 = 7, right after the text.
            target = (cursor + offset) - 1;
        } else {
            // A zero or negative offset counts back from the start of the inserted text: cursor 7
            // with "ab" and offset 0 gives 7-2 = 5, just before it.
            target = (cursor + offset) - annotatedString.value.length();
        }
        // Clamping keeps the cursor within 0 and the buffer length, so offsets that land outside
        // the text stop at its ends.
        int clamped = RangeUtils.coerceIn(target, 0, buffer.content.length());
        buffer.setSelection(clamped, clamped);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingTextCommand)) {
            return false;
        }
        SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) obj;
        if (!Intrinsics.areEqual(this.text.value, setComposingTextCommand.text.value)) {
            return false;
        }
        if (this.newCursorPosition != setComposingTextCommand.newCursorPosition) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This matches equals, which compares the text string and the offset.
        return this.text.value.hashCode() * 31 + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + this.text.value + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
