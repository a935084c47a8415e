package app.core;

import org.json.JSONObject;

/**
 * A tool call in the model's history: the call's id, the tool's name, Gemini's thought signature
 * for the call (null when the provider sent none) and the arguments (args, also read as input).
 */
public final class ToolUsePart extends ContentPart2 {
    public final String id;
    public final String name;
    public final String thoughtSignature;
    public final JSONObject args;
    public final JSONObject input;

    public ToolUsePart(String id, String name, String thoughtSignature, JSONObject args) {
        this.id = id;
        this.name = name;
        this.thoughtSignature = thoughtSignature;
        this.args = args;
        this.input = args;
    }

    @Override
    public final String toString() {
        return "ToolUse(id=" + this.id + ", name=" + this.name + ", args=" + this.args + ")";
    }
}
