/*
 * Checks a tool call's JSON arguments against the required parameters of the tool with that name
 * and returns an error message, or null when the tool is unknown or nothing is missing. tool_title
 * is never required, and file_edit may pass an empty new_string.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;
import kotlin.Pair;

public abstract class ToolArgumentValidator {
    public static final Map emptyAllowedParameters;
    public static final Set hiddenParameters = AppUtils3.singletonSet("tool_title");

    static {
        Pair pair = new Pair("file_edit", AppUtils3.singletonSet("new_string"));
        emptyAllowedParameters = MapUtils.mapOf(pair);
    }

    public static String validateArguments(String name, JSONObject arguments, List tools) {
        // The first tool whose name matches wins; with no match the arguments are not checked at
        // all.
        Iterator it = tools.iterator();
        Object next;
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (Objects.equals(((ToolSpec)next).name, name)) {
                    break;
                }
            }
            else {
                next = null;
                break;
            }
        }
        ToolSpec toolSpec = (ToolSpec)next;
        if (toolSpec == null) {
            return null;
        }
        ArrayList<String> required = new ArrayList<>();
        Iterator parameterIterator = toolSpec.requiredParameters.iterator();
        while (parameterIterator.hasNext()) {
            String parameter = (String) parameterIterator.next();
            if (!hiddenParameters.contains(parameter)) {
                required.add(parameter);
            }
        }
        // An empty object gets its own message listing every required parameter, not only the
        // absent ones.
        if (arguments.length() == 0 && !required.isEmpty()) {
            String requiredList = CollectionUtils.joinToString(required, ", ", null, null, null, 62);
            StringBuilder sb = new StringBuilder("Tool '");
            sb.append(name);
            sb.append("' was called with empty arguments {} but requires: ");
            sb.append(requiredList);
            sb.append(".");
            return sb.toString();
        }
        ArrayList missing = new ArrayList();
        for (String parameter : required) {
            // A key present with JSON null counts as missing, the same as an absent key.
            if (!arguments.has(parameter) || arguments.isNull(parameter)) {
                missing.add(parameter);
            } else {
                Object value = arguments.opt(parameter);
                // Non-string values, including empty arrays or 0, are accepted as present.
                if (value instanceof String && ((String)value).length() == 0) {
                    // Some tools accept an empty string for specific parameters.
                    Set map = (Set)emptyAllowedParameters.get(name);
                    if (map == null || !map.contains(parameter)) {
                        missing.add(parameter);
                    }
                }
            }
        }
        if (missing.isEmpty()) {
            return null;
        }
        // Example: file_edit requiring path, new_string and tool_title, called with path "" and
        // new_string "", reports only path: "Tool 'file_edit' is missing required parameter(s):
        // path."
        String missingList = CollectionUtils.joinToString(missing, ", ", null, null, null, 62);
        StringBuilder sb2 = new StringBuilder("Tool '");
        sb2.append(name);
        sb2.append("' is missing required parameter(s): ");
        sb2.append(missingList);
        sb2.append(".");
        return sb2.toString();
    }
}
