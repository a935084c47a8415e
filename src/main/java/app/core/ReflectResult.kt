package app.core

/** How one MemoryReflector run ended: [status] applied, failed or skipped, with the [reason] when there is one. */
data class ReflectResult(@JvmField val status: String, @JvmField val reason: String?)
