/*
 * Defines four project-member tools offered to a model: listing, adding, creating and removing
 * members. Each ToolSpec pairs a tool name constant with a description that tells the model when
 * to call it, a map of string parameters, the parameters the descriptions treat as mandatory, and
 * every parameter name. The limits quoted in the descriptions, such as eight members per project,
 * are text for the model and are not checked here.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;
import app.core.ListCalls;
import app.core.MapCalls;
import kotlin.collections.SetsKt;
import kotlin.Pair;

public abstract class ProjectMemberTools2 {
    /**
     * These names are what the ToolSpec fields below are built with, so changing one changes the
     * name the model must call.
     */
    public static final String TOOL_CREATE_MEMBER = "project_create_member";
    public static final String TOOL_LIST_MEMBERS = "project_list_members";
    public static final String TOOL_ADD_MEMBER = "project_add_member";
    public static final String TOOL_REMOVE_MEMBER = "project_remove_member";

    static {
        SetsKt.setOf(new String[]{TOOL_LIST_MEMBERS, TOOL_ADD_MEMBER, TOOL_CREATE_MEMBER, TOOL_REMOVE_MEMBER});
    }

    /**
     * Takes only tool_title, which is both the sole mandatory and the sole listed parameter; every
     * tool here asks for this short summary in the user's language.
     */
    public static final ToolSpec listMembersTool = new ToolSpec(TOOL_LIST_MEMBERS, "List the members currently in this project: name (@handle), role, model, and whether it is the built-in leader. Use it before adding someone so you do not add a Bot that is already in the project.", MapsKt.mapOf(new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary, e.g. 'List project members'. Use the same language as the user.", null))), CollectionsKt.listOf("tool_title"), CollectionsKt.listOf("tool_title"));
    /**
     * handle and bot_id are both optional, so a call naming neither still matches the schema; only
     * the description asks for one of them.
     */
    public static final ToolSpec addMemberTool = new ToolSpec(TOOL_ADD_MEMBER, "Add an existing Bot from the user's team to this project. The Bot gets its own private session inside the project; its identity, model and existing chats are untouched. Only call this when the task clearly needs another specialty. Add at most one member per turn; a project holds at most 8 members. Do not add a Bot that is already in the project. Only available in automatic member mode.", MapCalls.k0(new Pair[]{new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary, e.g. 'Add the research Bot'. Use the same language as the user.", null)), new Pair("handle", new ParamSchema("string", "Handle of the existing Bot (with or without leading @).", null)), new Pair("bot_id", new ParamSchema("string", "Bot id, if known. Use either handle or bot_id.", null))}), CollectionsKt.listOf("tool_title"), ListCalls.t0(new String[]{"tool_title", "handle", "bot_id"}));
    /**
     * name and role are mandatory beside tool_title; the other four may be omitted, and their
     * descriptions say handle, model and capabilities are then generated or filled in.
     */
    public static final ToolSpec createMemberTool = new ToolSpec(TOOL_CREATE_MEMBER, "Design and create a new member for this project: creates the Bot, adds it to the project and prepares its private project session. At most one new member per turn, at most 3 created members per project, 8 members per project. Prefer omitting `handle` (generated from the name) and `model` (current session model). IMPORTANT: only call this when the user explicitly asked you to create a new member. When you notice a capability gap on your own, do NOT create a member: tell the user which capability is missing (e.g. '#\u524d\u7aef \u6ca1\u4eba\u6807'), suggest creating one, and wait for their decision. Put the capabilities this member genuinely has into `capabilities` (use the team's preset words: \u524d\u7aef/\u540e\u7aef/\u6570\u636e/\u6587\u6863/\u6d4b\u8bd5/\u8bbe\u8ba1/\u7ffb\u8bd1/\u8c03\u7814/\u8fd0\u7ef4/\u6587\u6848). Omit it and it is filled from the role text, marked as auto-filled. After creating it, say one short sentence in your reply (who you added and what they own) and tell the user to open it from the project page.", MapCalls.k0(new Pair[]{new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary, e.g. 'Create a data-viz member'. Use the same language as the user.", null)), new Pair("name", new ParamSchema("string", "Short display name for the member, e.g. '\u6570\u636e\u53ef\u89c6\u5316' or 'Data Viz'. Use the user's language.", null)), new Pair("role", new ParamSchema("string", "One or two sentences describing what this member is responsible for. Used verbatim as its system persona.", null)), new Pair("capabilities", new ParamSchema("string", "Optional comma-separated capability tags, e.g. '\u524d\u7aef,\u8bbe\u8ba1'. Omit to auto-fill from name+role.", null)), new Pair("handle", new ParamSchema("string", "Optional unique lowercase handle (2-20 chars: a-z, 0-9, -, _). Omit to generate one.", null)), new Pair("model", new ParamSchema("string", "Optional model reference: 'provider/model' or a model id. Omit to use the current session model.", null)), new Pair("emoji", new ParamSchema("string", "Optional single emoji avatar, e.g. '\ud83d\udcca'.", null))}), ListCalls.t0(new String[]{"tool_title", "name", "role"}), ListCalls.t0(new String[]{"tool_title", "name", "role", "capabilities", "handle", "model", "emoji"}));
    /**
     * Same parameter layout as the add tool, so identifying the member relies on the model
     * supplying handle or bot_id.
     */
    public static final ToolSpec removeMemberTool = new ToolSpec(TOOL_REMOVE_MEMBER, "Remove a member from this project. This only removes the project membership: the Bot itself, its identity and all chats are kept, and the user can add it again later. Only call this when the user explicitly asks to remove someone. The built-in leader cannot be removed.", MapCalls.k0(new Pair[]{new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary, e.g. 'Remove the writer member'. Use the same language as the user.", null)), new Pair("handle", new ParamSchema("string", "Handle of the member (with or without leading @).", null)), new Pair("bot_id", new ParamSchema("string", "Member Bot id, if known. Use either handle or bot_id.", null))}), CollectionsKt.listOf("tool_title"), ListCalls.t0(new String[]{"tool_title", "handle", "bot_id"}));
}
