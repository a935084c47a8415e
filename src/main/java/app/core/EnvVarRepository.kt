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
 * name/value pairs kept in filesDir/aether-config/env-vars.json, handed to the commands the
 * assistant runs as [snapshot].
 */
class EnvVarRepository(context: Context) {
    private val file = File(context.filesDir, "aether-config/env-vars.json")
    private val state = MutableStateFlow(load())

    /** The variables in the order they were added. */
    val vars: StateFlow<List<EnvVarSecret>> = state.asStateFlow()

    /** Sets [name] to [value], replacing a variable of the same name in its place. */
    @Synchronized
    fun set(name: String, value: String) {
        val key = name.trim()
        require(key.isNotEmpty()) { "name is blank" }
        val current = state.value
        val index = current.indexOfFirst { it.name == key }
        state.value = if (index < 0) current + EnvVarSecret(key, value)
        else current.toMutableList().also { it[index] = EnvVarSecret(key, value) }
        save()
    }

    @Synchronized
    fun remove(name: String) {
        state.value = state.value.filter { it.name != name }
        save()
    }

    /** The variables as an environment map for a command. */
    fun snapshot(): Map<String, String> = state.value.associate { it.name to it.value }

    private fun load(): List<EnvVarSecret> {
        if (!file.isFile) return emptyList()
        return try {
            val array = JSONObject(file.readText()).optJSONArray("vars") ?: JSONArray()
            (0 until array.length()).mapNotNull { i ->
                val item = array.optJSONObject(i) ?: return@mapNotNull null
                val name = item.optString("name", "")
                if (name.isBlank()) null else EnvVarSecret(name, item.optString("value", ""))
            }
        } catch (e: Exception) {
            Log.e("EnvVarRepository", "Failed to read env-vars.json: " + e.message)
            emptyList()
        }
    }

    private fun save() {
        val array = JSONArray()
        for (v in state.value) array.put(JSONObject().put("name", v.name).put("value", v.value))
        try {
            file.parentFile?.mkdirs()
            file.writeText(JSONObject().put("vars", array).toString(2))
        } catch (e: Exception) {
            Log.e("EnvVarRepository", "Failed to write env-vars.json: " + e.message)
        }
    }
}
