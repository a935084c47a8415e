/*
 * Keeps a list of MCP server configurations in a JSON file under the app's files directory,
 * publishes it through a state flow, and reads per-session enable overrides from a SQLite table.
 * Building with variant 4 stores the context, creates the flow and a lazy database holder, then
 * calls loadServers. loadServers reads servers.json, fills in missing createdAt values, sorts the
 * list and may write it back through saveServers. The companion functions convert between configs
 * and JSON: toJson and toConfigJson write, parseServer and toStringMap read, and parseImport
 * accepts three import shapes. loadServers, database and isEnabledForSession rely on the variant-4
 * slot layout.
 */
package app.chat
import androidx.compose.animation.core.AnimationVector
import app.core.ChatViewModel
import com.google.crypto.tink.CryptoFormat
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.core.AppLogger
import app.core.McpServer as McpServerConfig
import app.core.McpOAuthConfig

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.util.Log
import java.io.File
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.channels.consume
import kotlinx.serialization.json.put
import kotlinx.coroutines.flow.update

/**
 * Each constructor fills the four slots for one role, and each method reads them with casts for
 * its own role. A method called on an instance built by a different constructor fails at its first
 * cast.
 */
// Its roles as copies of Tink's builders (serialization registry, primitive set, HMAC parameters) are in
// McpRepositoryLibraryCopies.kt, which stays out of the build.
// So are its roles as copies of lifecycle's ViewModelProviderImpl, emoji2's MetadataRepo, Compose's
// VectorizedFloatAnimationSpec and PointerInteropFilter dispatch and coil's ImageLoader.Builder; its older build's
// agent-loop host (TurnListener, AgentHost) and TaskHost constructor wait in McpRepositoryOther.kt.
@Suppress("UNCHECKED_CAST")
class McpRepository {
    // The four slots hold different state depending on which constructor built the instance.
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    /**
     * Variant 4 sets first to the context, second to the mutable server flow, third to its
     * read-only view and fourth to a Lazy. Any other variant stores the application context and
     * two unrelated objects, so loadServers, database and isEnabledForSession fail their casts on
     * such an instance.
     */
    constructor(context: Context, variant: Int) {
        when (variant) {
            4 -> {
                first = context
                val servers = MutableStateFlow<List<McpServerConfig>>(emptyList())
                second = servers
                third = servers.asStateFlow()
                // The Lazy's value is computed on the first call to database(), which casts it to
                // SQLiteDatabase, so constructing the repository does not touch the database.
                fourth = lazy(LazyInitializer(29, this))
                // Must run after second is assigned, because loading writes the flow and may call
                // saveServers, which reads first.
                loadServers()
            }
            else -> {
                first = context.applicationContext
                second = RequestDefaults.options
                third = null
                fourth = LoaderOptions()
            }
        }
    }

    /**
     * Leaves all four slots null, so any method that casts a slot to a non-null type throws.
     */
    constructor()

    /**
     * Writes the whole list as one object keyed by server id, so for a duplicate id the later
     * entry replaces the earlier one. It does not update the flow, and write failures are logged
     * rather than thrown.
     */
    fun saveServers(servers: List<McpServerConfig>) {
        val context = first as Context
        File(context.filesDir, "aether-global/mcp-servers").mkdirs()
        val entries = JSONObject()
        for (server in servers) {
            entries.put(server.id, toJson(server))
        }
        val root = JSONObject().put("mcpServers", entries)
        try {
            val file = File(File(context.filesDir, "aether-global/mcp-servers"), "servers.json")
            file.writeText(root.toString(2))
        } catch (e: Exception) {
            Log.e("MCPRepository", "Failed to write servers.json: " + e.message)
        }
    }

    /**
     * Gives access to the database only on a variant-4 instance.
     */
    fun database(): SQLiteDatabase {
        return (fourth as Lazy<*>).value as SQLiteDatabase
    }

    /**
     * A session override row takes precedence over the server's global enabled flag. An unknown
     * mcpId with no override returns false.
     */
    fun isEnabledForSession(mcpId: String, sessionId: String): Boolean {
        val cursor = database().rawQuery(
            "SELECT is_enabled FROM mcp_session_overrides WHERE session_id=? AND mcp_id=?",
            arrayOf(sessionId, mcpId),
        )
        // An is_enabled of 1 gives true and any other stored integer gives false; null here means
        // no row, which falls through to the global flag.
        val override = if (cursor.moveToFirst()) cursor.getInt(0) == 1 else null
        cursor.close()
        if (override != null) {
            return override
        }
        val server = (second as MutableStateFlow<List<McpServerConfig>>).value.firstOrNull { it.id == mcpId }
        return server?.enabled ?: false
    }

    /**
     * Every path ends with the flow set: a missing file, a read error, invalid JSON, blank text or
     * an absent mcpServers key all publish an empty list.
     */
    fun loadServers() {
        val file = File(File((first as Context).filesDir, "aether-global/mcp-servers"), "servers.json")
        var servers: List<McpServerConfig> = emptyList()
        if (file.exists()) {
            val text: String
            try {
                text = file.readText(Charsets.UTF_8)
            } catch (e: Exception) {
                Log.e("MCPRepository", "Failed to read servers.json: " + e.message)
                (second as MutableStateFlow<List<McpServerConfig>>).value = servers
                return
            }
            if (!text.isBlank()) {
                val json: JSONObject
                try {
                    json = JSONObject(text)
                } catch (e: Exception) {
                    Log.e("MCPRepository", "servers.json is not valid JSON: " + e.message)
                    (second as MutableStateFlow<List<McpServerConfig>>).value = servers
                    return
                }
                val entries = json.optJSONObject("mcpServers")
                if (entries != null) {
                    val loaded = ArrayList<McpServerConfig>()
                    val now = System.currentTimeMillis()
                    val keys = entries.keys()
                    var backfilled = false
                    var position = 0
                    while (keys.hasNext()) {
                        val id = keys.next()
                        // Non-object values are skipped before position is incremented, so they do
                        // not take up a timestamp slot.
                        val entry = entries.optJSONObject(id) ?: continue
                        val server = parseServer(id, entry)
                        if (!entry.has("createdAt")) {
                            // Older files lack timestamps; keep their file order.
                            loaded.add(server.copy(createdAt = now - (position + 1)))
                            backfilled = true
                        } else {
                            loaded.add(server)
                        }
                        position++
                    }
                    // The flow only ever sees the list after this sort, so consumers get the
                    // comparator's order rather than the file's key order.
                    servers = loaded.sortedWith(ServerComparator(7))
                    if (backfilled) {
                        // Rewriting stores the backfilled stamps, so the next load finds createdAt
                        // on every entry and does not rewrite again.
                        saveServers(servers)
                    }
                }
            }
        }
        (second as MutableStateFlow<List<McpServerConfig>>).value = servers
    }

    /**
     * Accepts a {"mcpServers": {...}} wrapper, a bare map of name to entry, or a single server
     * object. Only the single-object shape yields exactly one entry.
     */
    fun parseImport(json: JSONObject): List<McpServerConfig> {
        val servers = json.optJSONObject("mcpServers")
        if (servers != null) {
            // Entries for which the mapper returns null are dropped from the result.
            return servers.keys().asSequence()
                .map(ServerEntryMapper(servers, 6, this))
                .filterNotNull()
                .toList()
        }
        // A top level without command or url is read as a name-to-entry map. For
        // {"a":{"command":"x"},"b":{"foo":1},"c":"s"}, only a is imported.
        if (!json.has("command") && !json.has("url")) {
            val imported = ArrayList<McpServerConfig>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val name = keys.next()
                val entry = json.optJSONObject(name)
                if (entry == null || !entry.has("command") && !entry.has("url")) {
                    continue
                }
                imported.add(parseServer(name, entry))
            }
            return imported
        }
        // A single server is named from its "name" field, or imported-mcp when that field is blank
        // or missing.
        val name = json.optString("name", "")
        return listOf(parseServer(if (name.isBlank()) "imported-mcp" else name, json))
    }

    companion object {
        @JvmStatic
        fun persistServers(repository: McpRepository) {
            // Saves the current flow value, so edits made to the flow reach the file only through
            // this call.
            repository.saveServers((repository.second as MutableStateFlow<List<McpServerConfig>>).value)
        }

        @JvmStatic
        fun toStringMap(json: JSONObject): LinkedHashMap<String, String> {
            val map = LinkedHashMap<String, String>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = json.optString(key, "")
            }
            return map
        }

        @JvmStatic
        fun toJson(server: McpServerConfig): JSONObject {
            val json = JSONObject()
            if (server.isStdio()) {
                json.put("command", server.command)
                val args = server.args
                if (!args.isEmpty()) {
                    json.put("args", JSONArray(args))
                }
                val env = server.env
                if (!env.isEmpty()) {
                    json.put("env", JSONObject(env))
                }
                val startupTimeout = server.startupTimeoutSeconds
                if (startupTimeout != null) {
                    json.put("startupTimeoutSeconds", startupTimeout.toInt())
                }
            } else {
                val url = server.url
                // A non-stdio server with a blank or null url writes no url, headers or oauth,
                // only the common fields below.
                if (url != null && !url.isBlank()) {
                    json.put("url", url)
                    val headers = server.headers
                    if (!headers.isEmpty()) {
                        json.put("headers", JSONObject(headers))
                    }
                    // OAuth settings are written only when isConfigured() accepts them, and blank
                    // scopes or redirect_uri are left out.
                    val oauth = server.oauth?.takeIf { it.isConfigured() }
                    if (oauth != null) {
                        val oauthJson = JSONObject()
                        oauthJson.put("mode", oauth.mode)
                        oauthJson.put("client_id", oauth.clientId)
                        oauthJson.put("authorization_endpoint", oauth.authorizationEndpoint)
                        oauthJson.put("token_endpoint", oauth.tokenEndpoint)
                        val scopes = oauth.scopes?.takeIf { !it.isBlank() }
                        if (scopes != null) {
                            oauthJson.put("scopes", scopes)
                        }
                        val redirectUri = oauth.redirectUri?.takeIf { !it.isBlank() }
                        if (redirectUri != null) {
                            oauthJson.put("redirect_uri", redirectUri)
                        }
                        json.put("oauth", oauthJson)
                    }
                }
            }
            val note = server.note?.takeIf { !it.isBlank() }
            if (note != null) {
                json.put("note", note)
            }
            // enabled and createdAt are always written, so a file saved here never triggers the
            // createdAt backfill in loadServers.
            json.put("enabled", server.enabled)
            json.put("createdAt", server.createdAt)
            return json
        }

        @JvmStatic
        fun toConfigJson(server: McpServerConfig): String {
            // Produces the same wrapper shape as servers.json, so parseImport's first branch can
            // read the text back.
            val servers = JSONObject().put(server.id, toJson(server))
            return JSONObject().put("mcpServers", servers).toString(2)
        }

        @JvmStatic
        fun parseServer(id: String, json: JSONObject): McpServerConfig {
            // "enabled" wins whenever present; otherwise "disabled": true turns the server off,
            // and the default is on. {"disabled":true,"enabled":true} gives enabled.
            var enabled = true
            if (json.has("enabled")) {
                enabled = json.optBoolean("enabled", true)
            } else if (json.has("disabled") && json.optBoolean("disabled", false)) {
                enabled = false
            }
            val headersJson = json.optJSONObject("headers")
            val headers: Map<String, String> = if (headersJson != null) toStringMap(headersJson) else emptyMap()
            val envJson = json.optJSONObject("env")
            val env: Map<String, String> = if (envJson != null) toStringMap(envJson) else emptyMap()
            val argsArray = json.optJSONArray("args")
            val args: List<String> = if (argsArray != null) {
                (0 until argsArray.length()).map { argsArray.optString(it) }
            } else {
                emptyList()
            }
            val noteText = json.optString("note", "")
            val note = if (noteText.isBlank()) null else noteText
            // Defaults to the current time, but loadServers checks for createdAt itself and
            // replaces this default with its own backfilled value.
            val createdAt = json.optLong("createdAt", System.currentTimeMillis())
            val urlText = json.optString("url", "")
            val url = if (urlText.isBlank()) null else urlText
            val commandText = json.optString("command", "")
            val command = if (commandText.isBlank()) null else commandText
            // Accept the timeout under any of the spellings used by other MCP clients.
            var startupTimeout: Int? = null
            // The first key holding a number or a numeric string wins. For
            // {"startupTimeout":"abc","handshakeTimeout":" 30 "} the first is skipped and the
            // result is 30. A number like 12.7 is truncated to 12.
            for (key in listOf(
                "startupTimeoutSeconds",
                "startup_timeout_sec",
                "startupTimeout",
                "handshakeTimeout",
                "initializeTimeout",
            )) {
                if (!json.has(key) || json.isNull(key)) {
                    continue
                }
                val value = json.get(key)
                if (value is Number) {
                    startupTimeout = value.toInt()
                    break
                }
                if (value !is String) {
                    continue
                }
                val parsed = value.trim().toIntOrNull()
                if (parsed != null) {
                    startupTimeout = parsed
                    break
                }
            }
            var oauth: McpOAuthConfig? = null
            val oauthJson = json.optJSONObject("oauth")
            if (oauthJson != null) {
                val modeText = oauthJson.optString("mode", "static")
                val mode = if (modeText.isBlank()) "static" else modeText
                val clientId = oauthJson.optString("client_id", "")
                val authorizationEndpoint = oauthJson.optString("authorization_endpoint", "")
                val tokenEndpoint = oauthJson.optString("token_endpoint", "")
                val scopesText = oauthJson.optString("scopes", "")
                val scopes = if (scopesText.isBlank()) null else scopesText
                val redirectText = oauthJson.optString("redirect_uri", "")
                val redirectUri = if (redirectText.isBlank()) null else redirectText
                val candidate = McpOAuthConfig(mode, clientId, authorizationEndpoint, tokenEndpoint, scopes, redirectUri)
                // OAuth is kept only when at least one of client_id, authorization_endpoint or
                // token_endpoint is non-blank. Mode falls back to static when blank or missing.
                if (!clientId.isBlank() || !authorizationEndpoint.isBlank() || !tokenEndpoint.isBlank()) {
                    oauth = candidate
                }
            }
            return McpServerConfig(id, note, enabled, url, headers, command, args, env, startupTimeout, oauth, createdAt)
        }
    }
}
