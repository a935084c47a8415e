/*
 * An edit command that clears the buffer's composing range and leaves its text and selection
 * untouched.
 */
package app.core;

import androidx.compose.ui.text.input.EditingBuffer;

import androidx.compose.ui.text.input.EditCommand;

public final class FinishComposingTextCommand implements EditCommand {

    @Override
    public final void apply(EditingBuffer editingBuffer) {
        // Setting both ends to -1 marks the buffer as having no composing region.
        editingBuffer.composingStart = -1;
        editingBuffer.composingEnd = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        // The command has no fields, so all instances are equal, and hashing by class keeps that
        // consistent.
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return ReflectionBridge.createClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
