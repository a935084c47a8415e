/*
 * Declares the specs of two tools offered to a model: one saves a single conclusion to the bot's
 * own long-term memory, the other writes the team's shared background. Each ToolSpec gets a name,
 * a description written for the model, a map from parameter name to a type and description, a list
 * matching the parameters the descriptions treat as required, and a fuller list naming every
 * parameter.
 */
package app.core;

import kotlin.collections.SetsKt;

import kotlin.Pair;

public abstract class ToolDefinitions {
    static {
        SetsKt.setOf(new String[]{"bot_memory_write", "team_brief_write"});
    }

    /**
     * Here reason is required alongside tool_title and text, while topic and source are optional;
     * source is typed object and its description spells out the JSON shape expected. The
     * 4000-character limit and the rejection rule appear only in the description text and are not
     * checked by this class.
     */
    public static final ToolSpec botMemoryWrite = new ToolSpec("bot_memory_write", "Save ONE conclusion to YOUR OWN long-term memory (shared across every team and every session). Use it only for things that stay useful after this conversation: user preferences, project conventions, a decision and its reason, how a recurring task is done. Do NOT store chat transcripts, temporary status, or anything you can re-read from a file. Keep it short. `reason` is REQUIRED: one line saying why this is worth remembering later. Limit 4000 chars total; a write that would exceed it is rejected with the current size — never silently truncated.", MapUtils.mapOf(new Pair[]{new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary, e.g. 'Remember the deploy convention'. Use the same language as the user.", null)), new Pair("text", new ParamSchema("string", "The conclusion to remember, in one or two sentences. Do not paste a conversation.", null)), new Pair("topic", new ParamSchema("string", "Optional short topic heading, e.g. 'Deploy' or '用户偏好'. Omit for a bullet entry.", null)), new Pair("reason", new ParamSchema("string", "REQUIRED: one line on why this stays useful across sessions.", null)), new Pair("source", new ParamSchema("object", "Evidence for this conclusion (optional; omit to cite the current session): {\"kind\":\"task|session|message|tool\",\"id\":\"<canonical id>\"}. Use the id you actually saw in this conversation (a team task id, a session id, a message id, or `<message_id>#<toolUseId>`). For kind=\"session\" you may omit `id` — the app fills in the CURRENT session (still checked). The evidence timestamp is derived by the server; do not invent one.", null))}), ListFactory.listOf(new String[]{"tool_title", "text", "reason"}), ListFactory.listOf(new String[]{"tool_title", "topic", "text", "reason", "source"}));
    /**
     * Only tool_title and text are required; per its description, giving section replaces just
     * that section's block, and omitting it rewrites the whole background. The 8000-character
     * limit and the rule that members cannot call the tool are stated in the description only.
     */
    public static final ToolSpec teamBriefWrite = new ToolSpec("team_brief_write", "Write the SHARED background of this team (visible to every member and to you, in this team only). Use it for the facts every member needs to work consistently: goal, constraints, conventions, decisions. `section` updates just that `## section` block; omit `section` only when rewriting the whole background. Limit 8000 chars; over-limit writes are rejected with the current size. Members cannot call this tool.", MapUtils.mapOf(new Pair[]{new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary, e.g. 'Record team background'. Use the same language as the user.", null)), new Pair("text", new ParamSchema("string", "The background text (Markdown). For a section update, the new body of that section.", null)), new Pair("section", new ParamSchema("string", "Optional section name; updates/creates `## <section>` and keeps the rest.", null)), new Pair("source", new ParamSchema("object", "Evidence (optional; omit to cite the current session): {\"kind\":\"task|session|message|tool\",\"id\":\"<canonical id>\"}. Use an id you actually saw (team task / session / message / `<message_id>#<toolUseId>`); for kind=\"session\" you may omit id to mean the CURRENT session. The timestamp is derived by the server.", null))}), ListFactory.listOf(new String[]{"tool_title", "text"}), ListFactory.listOf(new String[]{"tool_title", "section", "text", "source"}));
}
