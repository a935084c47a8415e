/*
 * Builds three tool specifications for managing helper Bots in the user's team: create, list and
 * archive. The static initializer builds them once. Each ToolSpec gets a name, a description for
 * the model, a map from parameter name to a string ParamSchema, and two name lists. The first list
 * holds the parameters whose descriptions don't call them optional. The second list holds every
 * parameter.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public abstract class TeamBotTools {
    public static final ToolSpec createBotTool;
    public static final ToolSpec listBotsTool;
    public static final ToolSpec archiveBotTool;

    static {
        // The array size must match the number of entries filled below, because mapOf reads every
        // slot of the array.
        Pair[] createParams = new Pair[6];
        // Every tool takes a tool_title parameter, a short summary written in the user's language.
        // The third ParamSchema argument is null for all parameters here.
        createParams[0] = new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary, e.g. 'Create a code-review Bot'. Use the same language as the user.", null));
        createParams[1] = new Pair("name", new ParamSchema("string", "Short display name for the Bot, e.g. '代码审查员' or 'SemanticsPropertyReceiver'. Use the user's language.", null));
        createParams[2] = new Pair("role", new ParamSchema("string", "One or two sentences describing what this Bot is responsible for. Used verbatim as its system persona.", null));
        createParams[3] = new Pair("handle", new ParamSchema("string", "Optional unique lowercase handle (2-20 chars: a-z, 0-9, -, _). Omit to generate one from the name.", null));
        createParams[4] = new Pair("model", new ParamSchema("string", "Optional model reference, either 'provider/model' or a model id. Omit to use the current session's provider/model.", null));
        createParams[5] = new Pair("avatar", new ParamSchema("string", "Optional single emoji avatar, e.g. '🛠'. Omit for a role-based default.", null));
        // Only tool_title, name and role are in the first list. handle, model and avatar appear
        // only in the full list, which matches their "Optional" descriptions. The limits of two
        // Bots per turn and eight active Bots exist only as text addressed to the model; nothing
        // here enforces them.
        createBotTool = new ToolSpec("team_create_bot", "Create a helper Bot in the user's AI team and give it a private chat. Only call this when the task clearly needs another specialty or a separate context — never for ordinary questions. The new Bot gets its own persona, model and private session; the user can open it from the Team page. Say one short sentence in your reply after creating it (what you created and what it is responsible for). At most 2 new Bots per turn; the team holds at most 8 active Bots. Prefer omitting `handle` so it is generated from the name; prefer omitting `model` so the Bot uses the current session's model.", MapsKt.mapOf(createParams), CollectionsKt.listOf(new String[]{"tool_title", "name", "role"}), CollectionsKt.listOf(new String[]{"tool_title", "name", "role", "handle", "model", "avatar"}));
        // The list tool has a single parameter, so both lists contain just tool_title.
        listBotsTool = new ToolSpec("team_list_bots", "List the Bots in the user's team: name (@handle), role, model and recent activity. Use it before creating a Bot to avoid duplicates, or when the user asks who is on the team.", MapsKt.mapOf(new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary, e.g. 'List team Bots'. Use the same language as the user.", null))), CollectionsKt.listOf("tool_title"), CollectionsKt.listOf("tool_title"));
        Pair[] archiveParams = new Pair[3];
        archiveParams[0] = new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary, e.g. 'Archive the writer Bot'. Use the same language as the user.", null));
        archiveParams[1] = new Pair("handle", new ParamSchema("string", "Handle of the Bot to archive (with or without leading @).", null));
        // handle and id are alternatives, so neither goes in the first list. The schema accepts a
        // call that gives neither, and picking one is left to the description.
        archiveParams[2] = new Pair("id", new ParamSchema("string", "Bot id, if known. Use either handle or id.", null));
        // Archiving is described as reversible, and the description limits calls to explicit user
        // requests. That limit is text only, like the create limits.
        archiveBotTool = new ToolSpec("team_archive_bot", "Archive a Bot from the user's team (hides it; its private chat and messages are kept, and the user can restore it later). Only call this when the user explicitly asks to remove/archive a Bot — never on your own. Deleting data is not available as a tool.", MapsKt.mapOf(archiveParams), CollectionsKt.listOf("tool_title"), CollectionsKt.listOf(new String[]{"tool_title", "handle", "id"}));
    }
}
