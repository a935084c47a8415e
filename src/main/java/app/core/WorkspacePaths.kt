package app.core

import java.io.File

/** Where a task's relative deliverable path lies on disk. */
object WorkspacePaths {
    /**
     * Resolves [rawRel] against the task's roots, in this order: a mounted folder that claims the
     * path ([mounted] returns null when none does), the room's bound workspace [boundRoot] when the
     * file exists there, the session workspace [sessionRoot] when it exists there; otherwise the
     * path under [boundRoot] (which may not exist yet). A path that leaves its root ("..")
     * throws IllegalArgumentException.
     */
    @JvmStatic
    fun resolve(rawRel: String, boundRoot: File, sessionRoot: File?, mounted: (String) -> File?): File {
        val rel = AcceptanceKeys.normalize(rawRel)
        require(rel.isNotEmpty()) { "empty path" }
        mounted(rel)?.let { return it }
        val inBound = inside(boundRoot, rel)
        if (inBound.exists()) return inBound
        if (sessionRoot != null) {
            val inSession = inside(sessionRoot, rel)
            if (inSession.exists()) return inSession
        }
        return inBound
    }

    private fun inside(root: File, rel: String): File {
        val base = root.canonicalFile
        val file = File(base, rel).canonicalFile
        require(file.path == base.path || file.path.startsWith(base.path + File.separator)) { "path leaves its root: $rel" }
        return file
    }
}
