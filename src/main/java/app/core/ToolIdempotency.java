/*
 * Sorts tool calls into PURE, IDEMPOTENT, NON_IDEMPOTENT or UNKNOWN using the tool name and, for
 * some tools, flags in the JSON arguments. Arguments that are null or fail to parse are treated as
 * absent, so optional flags count as false and the browser action counts as empty.
 */
package app.core;
import kotlin.Result.Failure;

import java.util.Set;

import org.json.JSONObject;
import kotlin.collections.SetsKt;

public abstract class ToolIdempotency {

    /**
     * Tool names classified as PURE whatever their arguments are.
     */
    public static final Set<String> PURE_TOOLS = SetsKt.setOf(new String[]{"file_read", "memory_get", "read_image", "question"});

    /**
     * browser_use actions classified as PURE. Every other action, including an empty one, counts
     * as NON_IDEMPOTENT.
     */
    public static final Set<String> PURE_BROWSER_ACTIONS = SetsKt.setOf(new String[]{"screenshot", "get_text", "get_page_info", "find_elements", "get_readable", "get_backbone", "list_tabs", "get_cookies", "wait_for_dom_stable", "scroll", "hover"});

    // Classifies whether a tool call with the given JSON arguments can safely be repeated
    public static IdempotencyKind classifyIdempotency(String toolName, String argumentsJson) {
        Object parsed;
        JSONObject arguments = null;
        AppUtilsKt2.checkParameterNotNull(toolName, "toolName");
        // A parse failure is caught as a Failure result instead of being thrown, then mapped to
        // null, so bad JSON never stops classification.
        if (argumentsJson != null) {
            try {
                parsed = new JSONObject(argumentsJson);
            } catch (Throwable th) {
                parsed = ComposeSupport.createFailure(th);
            }
            boolean succeeded = !(parsed instanceof Failure);
            Object obj = parsed;
            if (!succeeded) {
                obj = null;
            }
            arguments = (JSONObject) obj;
        }
        // This check comes before the argument-based rules, so the tools listed in PURE_TOOLS are
        // PURE even when their arguments are unusable.
        if (PURE_TOOLS.contains(toolName)) {
            return IdempotencyKind.PURE;
        }
        if (toolName.equals("file_write")) {
            // For example, {"append":true} gives NON_IDEMPOTENT, while missing, false or
            // unparsable arguments give IDEMPOTENT.
            return (arguments != null && arguments.optBoolean("append", false)) ? IdempotencyKind.NON_IDEMPOTENT : IdempotencyKind.IDEMPOTENT;
        }
        if (toolName.equals("file_edit")) {
            // replace_all set to true gives NON_IDEMPOTENT; any other case gives IDEMPOTENT.
            return (arguments != null && arguments.optBoolean("replace_all", false)) ? IdempotencyKind.NON_IDEMPOTENT : IdempotencyKind.IDEMPOTENT;
        }
        if (toolName.equals("memory_write")) {
            return IdempotencyKind.NON_IDEMPOTENT;
        }
        // Any name not handled above, other than browser_use, is UNKNOWN.
        if (!toolName.equals("browser_use")) {
            return IdempotencyKind.UNKNOWN;
        }
        String action = "";
        // optString with a default does not return null for a missing key, and absent arguments
        // leave action empty.
        if (arguments != null && (action = arguments.optString("action", "")) == null) {
            action = "";
        }
        // For example, "screenshot" gives PURE, while "click" or an empty action gives
        // NON_IDEMPOTENT.
        return PURE_BROWSER_ACTIONS.contains(action) ? IdempotencyKind.PURE : IdempotencyKind.NON_IDEMPOTENT;
    }
}
