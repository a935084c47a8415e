package app.core

/**
 * The backup packages on a server (BackupListLoader's fetch, in no file of the first commit): rclone's operations/list
 * of the remote's backup folder, the names of its ".aetherbak" files, newest name first. The first commit's rclone
 * binding (McpBridge.rcloneRpc) is a stub build that refuses every call, so the fetch ends in its error.
 */
class BackupListFetch(private val viewModel: BackupViewModel, private val remote: RcloneRemote) {
    fun run(): List<String> {
        viewModel.loading.value = true
        return McpBridge.INSTANCE.rcloneRpc("operations/list", mapOf("fs" to remote.prefix, "remote" to remote.rootPath))
    }
}
