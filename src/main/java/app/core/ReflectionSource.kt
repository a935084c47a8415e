package app.core

/** One source a memory proposal cites: [kind] task, session, message or tool, and its [id]. */
data class ReflectionSource(@JvmField val kind: String, @JvmField val id: String)
