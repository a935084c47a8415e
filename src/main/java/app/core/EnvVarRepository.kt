package app.core

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's environment variables (the container's `envVarRepository`, the env_vars screen):
 * name/value pairs, each with an optional note (the link `aether://settings/environments?create_note=`), kept in
 * filesDir/aether-config/env-vars.json, handed to the commands the assistant runs as [snapshot].
 */
class EnvVarRepository(context: Context) {
    private val file = File(context.filesDir, "aether-config/env-vars.json")
    private val notes = HashMap<String, String>()
    private val state = MutableStateFlow(load())
    private val itemState = MutableStateFlow(state.value.map { SecretItem(it.name, notes[it.name] ?: "") })

    /** The variables in the order they were added. */
    val vars: StateFlow<List<EnvVarSecret>> = state.asStateFlow()

    /** The variables as the env_vars screen lists them: name and note, the value read through [resolveValue]. */
    val items: StateFlow<List<SecretItem>> = itemState.asStateFlow()

    /** Sets [name] to [value] with its [note], replacing a variable of the same name in its place. */
    @Synchronized
    fun set(name: String, value: String, note: String = "") {
        val key = name.trim()
        require(key.isNotEmpty()) { "name is blank" }
        val current = state.value
        val index = current.indexOfFirst { it.name == key }
        notes[key] = note
        state.value = if (index < 0) current + EnvVarSecret(key, value)
        else current.toMutableList().also { it[index] = EnvVarSecret(key, value) }
        save()
    }

    @Synchronized
    fun remove(name: String) {
        notes.remove(name)
        state.value = state.value.filter { it.name != name }
        save()
    }

    /** The value of [name], or null when no such variable is set. */
    fun resolveValue(name: String): String? = state.value.firstOrNull { it.name == name }?.value

    /** The variables as an environment map for a command. */
    fun snapshot(): Map<String, String> = state.value.associate { it.name to it.value }

    private fun load(): List<EnvVarSecret> {
        if (!file.isFile) return emptyList()
        return try {
            val array = JSONObject(file.readText()).optJSONArray("vars") ?: JSONArray()
            (0 until array.length()).mapNotNull { i ->
                val item = array.optJSONObject(i) ?: return@mapNotNull null
                val name = item.optString("name", "")
                if (name.isBlank()) return@mapNotNull null
                notes[name] = item.optString("note", "")
                EnvVarSecret(name, item.optString("value", ""))
            }
        } catch (e: Exception) {
            Log.e("EnvVarRepository", "Failed to read env-vars.json: " + e.message)
            emptyList()
        }
    }

    private fun save() {
        val array = JSONArray()
        for (v in state.value) array.put(JSONObject().put("name", v.name).put("value", v.value).put("note", notes[v.name] ?: ""))
        itemState.value = state.value.map { SecretItem(it.name, notes[it.name] ?: "") }
        try {
            file.parentFile?.mkdirs()
            file.writeText(JSONObject().put("vars", array).toString(2))
        } catch (e: Exception) {
            Log.e("EnvVarRepository", "Failed to write env-vars.json: " + e.message)
        }
    }
}
