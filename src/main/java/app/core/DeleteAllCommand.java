package app.core;

import androidx.compose.ui.text.input.EditingBuffer;

import androidx.compose.ui.text.input.EditCommand;

/**
 * Stateless command that replaces the whole buffer with empty text.
 */
public final class DeleteAllCommand implements EditCommand {
    @Override // app.core.EditCommand
    public final void execute(EditingBuffer editingBuffer) {
        editingBuffer.replace(0, editingBuffer.text.length(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        // Holds no state, so every instance is equal and hashes by its class.
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return ReflectionBridge.createClass(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
