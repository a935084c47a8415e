package app.core;

import java.util.List;

/**
 * The actions of the agent's browser tool (browser_use). ToolCatalog2 offers actionNames as the
 * allowed values of the tool's "action" parameter; the names are the ones that tool's description
 * and parameter texts name and that CommandClassifier sorts (read-only and recoverable actions).
 */
public abstract class ActionType {
    public static final List<String> actionNames = ListFactory.listOf(new String[]{"navigate", "click", "type", "screenshot",
            "get_text", "get_readable", "scroll", "scroll_and_collect", "find_elements", "get_page_info", "get_backbone", "fetch",
            "new_tab", "close_tab", "list_tabs", "set_user_agent", "set_viewport", "get_cookies", "set_cookies",
            "wait_for_dom_stable", "execute_js", "hover"});
}
