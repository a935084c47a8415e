package com.priviren.app.data.model;

import app.core.ToolUseSerializer2;

import java.util.Objects;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A tool call a model asked for: its id, the tool's name and the arguments as JSON text, with an
 * optional description shown to the user.
 */
@Serializable
public final class ToolUse {
    public static final ToolUse$Companion Companion = new ToolUse$Companion();
    public final String toolUseId;
    public final String name;
    public final String input;
    public final String description;

    /** Deserialization constructor: bits 1, 2 and 4 of seen (the three required elements) must be set. */
    public ToolUse(int seen, String toolUseId, String name, String input, String description) {
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ToolUseSerializer2.INSTANCE.getDescriptor());
        }
        this.toolUseId = toolUseId;
        this.name = name;
        this.input = input;
        this.description = (seen & 8) == 0 ? null : description;
    }

    public ToolUse(String toolUseId, String name, String input, String description) {
        this.toolUseId = toolUseId;
        this.name = name;
        this.input = input;
        this.description = description;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolUse)) return false;
        ToolUse that = (ToolUse) other;
        return toolUseId.equals(that.toolUseId) && name.equals(that.name) && input.equals(that.input) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return ((toolUseId.hashCode() * 31 + name.hashCode()) * 31 + input.hashCode()) * 31 + Objects.hashCode(description);
    }

    @Override
    public String toString() {
        return "ToolUse(toolUseId=" + toolUseId + ", name=" + name + ", input=" + input + ", description=" + description + ")";
    }
}
