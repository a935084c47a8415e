package com.priviren.app.data.model;

import app.core.ToolResultSerializer2;

import java.util.Objects;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The answer to a tool call: the call's id, the tool's name, its output text and whether it
 * succeeded. Stored messages write it as {"toolUseId","name","output","success"}; success is true
 * unless stated.
 */
@Serializable
public final class ToolResult {
    public static final ToolResult$Companion Companion = new ToolResult$Companion();
    public final String toolUseId;
    public final String name;
    public final String output;
    public final boolean success;

    /** Deserialization constructor: bits 1, 2 and 4 of seen (the three required elements) must be set. */
    public ToolResult(int seen, String toolUseId, String name, String output, boolean success) {
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ToolResultSerializer2.INSTANCE.getDescriptor());
        }
        this.toolUseId = toolUseId;
        this.name = name;
        this.output = output;
        this.success = (seen & 8) == 0 || success;
    }

    public ToolResult(String toolUseId, String name, String output, boolean success) {
        this.toolUseId = toolUseId;
        this.name = name;
        this.output = output;
        this.success = success;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolResult)) return false;
        ToolResult that = (ToolResult) other;
        return toolUseId.equals(that.toolUseId) && name.equals(that.name) && output.equals(that.output) && success == that.success;
    }

    @Override
    public int hashCode() {
        return Objects.hash(toolUseId, name, output, success);
    }

    @Override
    public String toString() {
        return "ToolResult(toolUseId=" + toolUseId + ", name=" + name + ", output=" + output + ", success=" + success + ")";
    }
}
