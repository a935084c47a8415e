package app.core;

import org.json.JSONObject;

/**
 * One tool call of a model reply once its arguments are complete, in the order the stream
 * delivered it: the call's id, the tool's name, the provider's thought signature (may be null) and
 * the arguments. The assistant message of the turn carries these as its tool-use parts.
 */
public final class ToolCallRecord {
    public final String id;
    public final String name;
    public final String thoughtSignature;
    public final JSONObject args;

    public ToolCallRecord(String id, String name, String thoughtSignature, JSONObject args) {
        this.id = id;
        this.name = name;
        this.thoughtSignature = thoughtSignature;
        this.args = args;
    }
}
