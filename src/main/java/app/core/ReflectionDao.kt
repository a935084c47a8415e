package app.core

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * The MCP server repository (the container's `mcpRepository`): the user's MCP servers, kept in
 * filesDir/aether-global/mcp-servers/servers.json under an "mcpServers" object keyed by server id,
 * and published in [servers]; screens change [servers] and then write it back with [persist].
 * Per-session on/off overrides live in the mcp_session_overrides table of mcp.db ([database]).
 */
class ReflectionDao(@JvmField val context: Context) {
    @JvmField
    val servers = MutableStateFlow<List<McpServer>>(emptyList())

    // The database is opened on the first database() call, not during construction. Its one table
    // is the one AppDatabaseHelper builds for mcp.db (schema 1, version 1); that helper also builds
    // the verifier tables of skills.db and waits on the verifier DAOs, so mcp.db is opened here.
    private val db by lazy {
        val database = context.openOrCreateDatabase("mcp.db", Context.MODE_PRIVATE, null)
        if (database.version == 0) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS mcp_session_overrides (session_id TEXT NOT NULL, mcp_id TEXT NOT NULL, " +
                    "is_enabled INTEGER NOT NULL, PRIMARY KEY (session_id, mcp_id))",
            )
            database.version = 1
        }
        database
    }

    init {
        loadServers()
    }

    fun database(): SQLiteDatabase = db

    private fun serversFile(): File = File(File(context.filesDir, "aether-global/mcp-servers"), "servers.json")

    /**
     * A missing, blank, unreadable or invalid file publishes an empty list and leaves the file as
     * it is. Entries that are not JSON objects are skipped. Entries without a timestamp keep their
     * file order (now minus their position plus one), and the file is rewritten once.
     */
    fun loadServers() {
        val file = serversFile()
        var loaded: List<McpServer> = emptyList()
        val text = try {
            if (file.exists()) file.readText(Charsets.UTF_8) else ""
        } catch (e: Exception) {
            Log.e("MCPRepository", "Failed to read servers.json: " + e.message)
            ""
        }
        if (text.isNotBlank()) {
            val entries = try {
                JSONObject(text).optJSONObject("mcpServers")
            } catch (e: Exception) {
                Log.e("MCPRepository", "servers.json is not valid JSON: " + e.message)
                null
            }
            if (entries != null) {
                val list = ArrayList<McpServer>()
                val now = System.currentTimeMillis()
                var backfilled = false
                var position = 0
                for (id in entries.keys()) {
                    val entry = entries.optJSONObject(id) ?: continue
                    val server = fromJson(id, entry)
                    if (!entry.has("createdAt")) {
                        list.add(server.copy(createdAt = now - (position + 1)))
                        backfilled = true
                    } else {
                        list.add(server)
                    }
                    position++
                }
                loaded = list.sortedByDescending { it.createdAt }
                if (backfilled) saveServers(loaded)
            }
        }
        servers.value = loaded
    }

    /**
     * Servers are keyed by id, so of two servers with one id the later one stays. A write failure
     * is only logged, which leaves the previous file in place.
     */
    fun saveServers(list: List<McpServer>) {
        val entries = JSONObject()
        for (server in list) entries.put(server.id, toJson(server))
        try {
            serversFile().parentFile?.mkdirs()
            serversFile().writeText(JSONObject().put("mcpServers", entries).toString(2))
        } catch (e: Exception) {
            Log.e("MCPRepository", "Failed to write servers.json: " + e.message)
        }
    }

    /**
     * Whether session [sessionId] may use server [mcpId]: its row in mcp_session_overrides (1 on, else off) wins, and
     * without one the server's own switch applies; an unknown server is off.
     */
    fun isEnabledForSession(mcpId: String, sessionId: String): Boolean {
        val cursor = database().rawQuery("SELECT is_enabled FROM mcp_session_overrides WHERE session_id=? AND mcp_id=?", arrayOf(sessionId, mcpId))
        val override = cursor.use { if (it.moveToFirst()) it.getInt(0) == 1 else null }
        return override ?: servers.value.firstOrNull { it.id == mcpId }?.enabled ?: false
    }

    /**
     * The servers of an import (StateAction kind 9), in three shapes: an "mcpServers" wrapper (as the
     * saved file and an export), a map of names to server objects (entries with neither "command" nor
     * "url" are skipped), or one server object, named by its "name" or "imported-mcp".
     */
    fun parseServers(json: JSONObject): List<McpServer> {
        val wrapped = json.optJSONObject("mcpServers")
        if (wrapped != null) return wrapped.keys().asSequence().mapNotNull { id -> wrapped.optJSONObject(id)?.let { fromJson(id, it) } }.toList()
        if (json.has("command") || json.has("url")) return listOf(fromJson(json.optString("name", "").ifBlank { "imported-mcp" }, json))
        return json.keys().asSequence().mapNotNull { id ->
            json.optJSONObject(id)?.takeIf { it.has("command") || it.has("url") }?.let { fromJson(id, it) }
        }.toList()
    }

    companion object {
        /** Writes the list published in [store]'s servers to disk. */
        @JvmStatic
        fun persist(store: ReflectionDao) {
            store.saveServers(store.servers.value)
        }

        /** The add-server form's name for [persist]. */
        @JvmStatic
        fun refresh(store: ReflectionDao) = persist(store)

        /** The delete action's name for [persist]. */
        @JvmStatic
        fun refreshCache(store: ReflectionDao) = persist(store)

        /** Numbers and booleans are kept as their text form, in the JSON's key order. */
        @JvmStatic
        fun toStringMap(json: JSONObject): LinkedHashMap<String, String> {
            val map = LinkedHashMap<String, String>()
            for (key in json.keys()) map[key] = json.optString(key, "")
            return map
        }

        /**
         * Stdio servers write command fields, other servers url fields; headers and OAuth only
         * with a non-blank url. Empty collections and blank optional strings are left out, while
         * "enabled" and "createdAt" are always written.
         */
        @JvmStatic
        fun toJson(server: McpServer): JSONObject {
            val json = JSONObject()
            if (server.isStdio()) {
                json.put("command", server.command)
                if (server.args.isNotEmpty()) json.put("args", JSONArray(server.args))
                if (server.env.isNotEmpty()) json.put("env", JSONObject(server.env))
                server.startupTimeoutSeconds?.let { json.put("startupTimeoutSeconds", it) }
            } else {
                val url = server.url
                if (!url.isNullOrBlank()) {
                    json.put("url", url)
                    if (server.headers.isNotEmpty()) json.put("headers", JSONObject(server.headers))
                    val oauth = server.oauth?.takeIf { it.isConfigured() }
                    if (oauth != null) {
                        val oauthJson = JSONObject()
                        oauthJson.put("mode", oauth.mode)
                        oauthJson.put("client_id", oauth.clientId)
                        oauthJson.put("authorization_endpoint", oauth.authorizationEndpoint)
                        oauthJson.put("token_endpoint", oauth.tokenEndpoint)
                        oauth.scopes?.takeIf { it.isNotBlank() }?.let { oauthJson.put("scopes", it) }
                        oauth.redirectUri?.takeIf { it.isNotBlank() }?.let { oauthJson.put("redirect_uri", it) }
                        json.put("oauth", oauthJson)
                    }
                }
            }
            server.note?.takeIf { it.isNotBlank() }?.let { json.put("note", it) }
            json.put("enabled", server.enabled)
            json.put("createdAt", server.createdAt)
            return json
        }

        /** One server in the "mcpServers" wrapper of the saved file, so an import accepts it. */
        @JvmStatic
        fun serialize(server: McpServer): String =
            JSONObject().put("mcpServers", JSONObject().put(server.id, toJson(server))).toString(2)

        /**
         * An "enabled" key wins; without it "disabled": true turns the server off, and the default
         * is on. A missing "createdAt" becomes now, blank strings become null. The startup timeout
         * is read under any of the spellings other MCP clients use.
         */
        @JvmStatic
        fun fromJson(id: String, json: JSONObject): McpServer {
            val enabled = if (json.has("enabled")) json.optBoolean("enabled", true)
            else !(json.has("disabled") && json.optBoolean("disabled", false))
            val headers = json.optJSONObject("headers")?.let { toStringMap(it) } ?: emptyMap()
            val env = json.optJSONObject("env")?.let { toStringMap(it) } ?: emptyMap()
            val argsArray = json.optJSONArray("args")
            val args = if (argsArray != null) (0 until argsArray.length()).map { argsArray.optString(it) } else emptyList()
            var startupTimeout: Int? = null
            for (key in listOf("startupTimeoutSeconds", "startup_timeout_sec", "startupTimeout", "handshakeTimeout", "initializeTimeout")) {
                if (!json.has(key) || json.isNull(key)) continue
                val value = json.get(key)
                if (value is Number) {
                    startupTimeout = value.toInt()
                    break
                }
                val parsed = (value as? String)?.trim()?.toIntOrNull()
                if (parsed != null) {
                    startupTimeout = parsed
                    break
                }
            }
            var oauth: McpOAuthConfig? = null
            val oauthJson = json.optJSONObject("oauth")
            if (oauthJson != null) {
                val mode = oauthJson.optString("mode", "static").ifBlank { "static" }
                val clientId = oauthJson.optString("client_id", "")
                val authorizationEndpoint = oauthJson.optString("authorization_endpoint", "")
                val tokenEndpoint = oauthJson.optString("token_endpoint", "")
                if (clientId.isNotBlank() || authorizationEndpoint.isNotBlank() || tokenEndpoint.isNotBlank()) {
                    oauth = McpOAuthConfig(mode, clientId, authorizationEndpoint, tokenEndpoint,
                        oauthJson.optString("scopes", "").ifBlank { null },
                        oauthJson.optString("redirect_uri", "").ifBlank { null })
                }
            }
            return McpServer(
                id,
                json.optString("note", "").ifBlank { null },
                enabled,
                json.optString("url", "").ifBlank { null },
                headers,
                json.optString("command", "").ifBlank { null },
                args,
                env,
                startupTimeout,
                oauth,
                json.optLong("createdAt", System.currentTimeMillis()),
            )
        }
    }
}
