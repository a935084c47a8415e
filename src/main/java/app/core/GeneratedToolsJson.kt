/*
 * Reads and writes the generated-tools list as JSON text. parse turns each array element into a
 * GeneratedTool, and encode writes a tool back with every field that parse reads. A list therefore
 * survives encode followed by parse with the same values. A null sessionId is written as an
 * explicit JSON null, and a missing key or a null value both read back as null.
 */
package app.core

import org.json.JSONArray
import org.json.JSONObject

/**
 * The generated_tools.json format of [GeneratedToolStore]: a JSON array with one object per tool,
 * its fields under their property names and its parameters as an array of objects.
 */
object GeneratedToolsJson {
    @JvmStatic
    fun parse(text: String): List<GeneratedTool> {
        // Any malformed input throws a JSONException, and nothing partial is returned. That covers
        // text that is not a JSON array, an element that is not an object, or a missing id, name
        // or command.
        val array = JSONArray(text)
        return (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            // A tool saved without a parameters array loads with no parameters, rather than
            // failing.
            val params = o.optJSONArray("parameters") ?: JSONArray()
            GeneratedTool(
                id = o.getString("id"),
                name = o.getString("name"),
                description = o.optString("description", ""),
                parameters = (0 until params.length()).map { j ->
                    val p = params.getJSONObject(j)
                    // A parameter must have a name. Its type defaults to "string", its description
                    // to "" and required to false.
                    ToolParameter(p.getString("name"), p.optString("type", "string"), p.optString("description", ""), p.optBoolean("required", false))
                },
                command = o.getString("command"),
                timeoutSeconds = o.optInt("timeoutSeconds", 30),
                verified = o.optBoolean("verified", false),
                enabled = o.optBoolean("enabled", false),
                createdAt = o.optLong("createdAt", 0L),
                lastVerifiedMs = o.optLong("lastVerifiedMs", 0L),
                lastExitCode = o.optInt("lastExitCode", 0),
                lastOutputTail = o.optString("lastOutputTail", ""),
                sessionId = if (o.isNull("sessionId")) null else o.optString("sessionId"),
            )
        }
    }

    @JvmStatic
    fun encode(tools: List<GeneratedTool>): String {
        val array = JSONArray()
        for (tool in tools) {
            val params = JSONArray()
            for (p in tool.parameters) {
                params.put(JSONObject().put("name", p.name).put("type", p.type).put("description", p.description).put("required", p.required))
            }
            array.put(
                JSONObject()
                    .put("id", tool.id)
                    .put("name", tool.name)
                    .put("description", tool.description)
                    .put("parameters", params)
                    .put("command", tool.command)
                    .put("timeoutSeconds", tool.timeoutSeconds)
                    .put("verified", tool.verified)
                    .put("enabled", tool.enabled)
                    .put("createdAt", tool.createdAt)
                    .put("lastVerifiedMs", tool.lastVerifiedMs)
                    .put("lastExitCode", tool.lastExitCode)
                    .put("lastOutputTail", tool.lastOutputTail)
                    .put("sessionId", tool.sessionId ?: JSONObject.NULL),
            )
        }
        // The two-space indent makes the file multi-line; parse accepts it unchanged.
        return array.toString(2)
    }
}
