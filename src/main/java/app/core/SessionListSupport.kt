package app.core

import com.priviren.app.data.db.FolderEntity
import java.util.Locale
import org.json.JSONObject

/** The open context menu of the session list; fromSelection is true when it was opened for the selected sessions. */
data class SessionMenuState(val fromSelection: Boolean)

/** What a model proposed for the selected sessions (SessionListViewModel.suggestGroup). */
sealed class GroupSuggestion {
    /** File them into this existing folder. */
    data class Merge(val folder: FolderEntity) : GroupSuggestion()

    /** Make a new folder with this name and one-sentence description. */
    data class Create(val name: String, val description: String?) : GroupSuggestion()
}

/**
 * Reads a reply to the group prompt: {"decision": "merge", "folder": NAME} names one of [folders]
 * (case-insensitive), {"decision": "create", "name": NAME, "description": TEXT} proposes a new one.
 * Anything else, or a merge into a folder that does not exist, gives null.
 */
fun parseGroupSuggestion(raw: String, folders: List<FolderEntity>): GroupSuggestion? {
    val cleaned = raw.trim().removePrefix("```json").removePrefix("```").removeSuffix("```").trim()
    val json = try {
        JSONObject(cleaned.substring(cleaned.indexOf('{').coerceAtLeast(0), cleaned.lastIndexOf('}') + 1))
    } catch (_: Exception) {
        return null
    }
    return when (json.optString("decision").trim().lowercase(Locale.ROOT)) {
        "merge" -> {
            val name = json.optString("folder").trim().lowercase(Locale.ROOT)
            folders.firstOrNull { it.name.trim().lowercase(Locale.ROOT) == name }?.let { GroupSuggestion.Merge(it) }
        }
        "create" -> {
            val name = json.optString("name").trim()
            if (name.isEmpty()) null
            else GroupSuggestion.Create(name, json.optString("description").trim().take(FolderEntity.DESC_MAX_CHARS).ifEmpty { null })
        }
        else -> null
    }
}

/** Last line of the title prompt: the title is written in the language of the conversation. */
fun languageHint(): String = "Write the title in the same language as the conversation.\n"

/** What to do with the folder of the chosen sessions (applyGroupToSessions). */
sealed class GroupAction

/** Move them into the folder [folderId]. */
data class AssignExistingFolder(val folderId: String) : GroupAction()

/** Make a folder named [name] and move them into it. */
data class AssignNewFolder(val name: String, val color: String?) : GroupAction()

/** Take them out of their folder. */
object ClearFolder : GroupAction()

/** A new folder a model proposed (SessionListViewModel.folderSuggestion). */
typealias FolderSuggestion = GroupSuggestion.Create
