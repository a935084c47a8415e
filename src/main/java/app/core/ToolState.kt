package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.util.Log
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The mounted folders store (the container's `mountedFoldersStore`, the mounted_folders screens):
 * folders on this device that commands the assistant runs see at /var/aether/mounts/<name>, kept
 * in filesDir/aether-config/mounted-folders.json. A folder comes from the system picker (a tree
 * URI of the device's storage) or from a path; at most [MAX_MOUNTS] folders, names unique.
 */
class ToolState(@JvmField val context: Context) {
    // The parent directory is made when the file is first needed; the file itself only on save.
    private val file by lazy {
        File(context.filesDir, "aether-config/mounted-folders.json").also { it.parentFile?.mkdirs() }
    }
    private val state = MutableStateFlow(load())

    /** The mounted folders in the order they were added. */
    val entries: StateFlow<List<MountedFolderEntry>> = state.asStateFlow()

    /** The same list as [entries], under the name the folder's page (AppHelpers.StoreEditorScreen) reads. */
    val folders: StateFlow<List<MountedFolderEntry>> get() = entries

    fun currentFolders(): List<MountedFolderEntry> = state.value

    /**
     * Mounts the folder at [path] as [name]. Null when the path is not absolute, the name is not a
     * single safe segment or already used, or [MAX_MOUNTS] folders are mounted.
     */
    @Synchronized
    fun addMount(path: String, name: String, allowWrites: Boolean): MountedFolderEntry? =
        add(path.trim(), name.trim(), allowWrites, null)

    /**
     * Mounts a folder picked with the system picker: the tree URI must name a folder of this
     * device's storage ("primary:Documents" or "<volume>:<dir>"), which is mounted by its path;
     * the read (and write) grant is kept across restarts.
     */
    @Synchronized
    fun addMount(uri: Uri, name: String, allowWrites: Boolean): MountedFolderEntry? {
        val path = treePath(uri) ?: return null
        val entry = add(path, name.trim(), allowWrites, uri.toString()) ?: return null
        val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or (if (allowWrites) Intent.FLAG_GRANT_WRITE_URI_PERMISSION else 0)
        runCatching { context.contentResolver.takePersistableUriPermission(uri, flags) }
        return entry
    }

    @Synchronized
    fun remove(id: String) {
        state.value = state.value.filter { it.id != id }
        save()
    }

    /**
     * The folder's page saves a new source path and/or the write permission; false when the folder is gone or the path
     * is not absolute.
     */
    @Synchronized
    fun update(id: String, path: String, writable: Boolean): Boolean {
        val current = state.value.firstOrNull { it.id == id } ?: return false
        if (!path.trim().startsWith("/")) return false
        val changed = current.copy(path = path.trim().trimEnd('/').ifEmpty { "/" }, readOnly = !writable)
        state.value = state.value.map { if (it.id == id) changed else it }
        save()
        return true
    }

    private fun add(path: String, name: String, allowWrites: Boolean, uri: String?): MountedFolderEntry? {
        val current = state.value
        if (!path.startsWith("/") || !isSafeName(name)) return null
        if (current.size >= MAX_MOUNTS || current.any { it.name == name }) return null
        val entry = MountedFolderEntry(UUID.randomUUID().toString(), name, path.trimEnd('/').ifEmpty { "/" }, !allowWrites, uri, System.currentTimeMillis())
        state.value = current + entry
        save()
        return entry
    }

    // One path segment, as the add dialog checks it: not empty, "." or "..", no '/' or space.
    fun isSafeName(name: String): Boolean =
        name.isNotEmpty() && name != "." && name != ".." && '/' !in name && ' ' !in name

    private fun treePath(uri: Uri): String? {
        if (uri.authority != "com.android.externalstorage.documents") return null
        val docId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull() ?: return null
        val volume = docId.substringBefore(':')
        val dir = docId.substringAfter(':', "")
        val root = if (volume == "primary") Environment.getExternalStorageDirectory().absolutePath else "/storage/$volume"
        return if (dir.isEmpty()) root else "$root/$dir"
    }

    private fun load(): List<MountedFolderEntry> = try {
        if (file.isFile) json.decodeFromString(ListSerializer(MountedFolderEntry.serializer()), file.readText()) else emptyList()
    } catch (e: Exception) {
        Log.e("MountedFoldersStore", "Failed to read mounted-folders.json: " + e.message)
        emptyList()
    }

    private fun save() {
        try {
            file.writeText(json.encodeToString(ListSerializer(MountedFolderEntry.serializer()), state.value))
        } catch (e: Exception) {
            Log.e("MountedFoldersStore", "Failed to write mounted-folders.json: " + e.message)
        }
    }

    companion object {
        /** The mounted folders screen stops offering "add" at this count. */
        const val MAX_MOUNTS = 10
        private val json = Json { ignoreUnknownKeys = true }
    }
}
