package app.core

/**
 * Process-wide hook for artifact writes: the service container installs [onArtifactWritten]
 * (commit a version of the written file, given the room id and the relative path).
 */
object ArtifactHooks {
    @JvmField
    @Volatile
    var onArtifactWritten: ((String, String) -> Unit)? = null
}
