package app.core

/** Collects the artifact paths a task names, each path once whatever its spelling. */
object ArtifactNames {
    /**
     * Adds [name] to [names] under its normalized key ([AcceptanceKeys.normalize]); blank names and
     * names already present keep the map as it is, so the first spelling seen is kept in its place.
     */
    @JvmStatic
    fun register(name: String, names: MutableMap<String, String>) {
        val key = AcceptanceKeys.normalize(name)
        if (key.isEmpty()) return
        names.putIfAbsent(key, name.trim())
    }
}
