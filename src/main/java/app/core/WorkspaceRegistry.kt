package app.core

/** Process-wide hold of the team workspace repository, set once by AppServices.initialize(). */
object WorkspaceRegistry {
    @JvmField
    @Volatile
    var repository: ArtifactStore? = null
}
