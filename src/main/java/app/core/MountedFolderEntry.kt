package app.core

import kotlinx.serialization.Serializable

/**
 * One mounted folder (com.priviren.app.data.MountedFoldersStore.Entry): the host folder [path],
 * seen by commands at /var/aether/mounts/[name], read-only unless the user allowed writes. [uri]
 * is the system picker's tree URI when the folder was picked there.
 */
@Serializable
data class MountedFolderEntry(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val readOnly: Boolean = true,
    @JvmField val uri: String? = null,
    @JvmField val createdAt: Long = 0,
) {
    /** Whether commands may change the folder's files (the folder's page shows it as a switch). */
    val writable: Boolean get() = !readOnly
}
