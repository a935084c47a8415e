package app.core

/**
 * A tool's output after offloading: output is what goes into the context (the output itself, or a
 * notice when it was saved to a file), file the saved file, host and virtual its path in the sandbox
 * and its aether:// URL. The last three are null when the output stayed inline.
 */
data class OffloadedOutput(
    @JvmField val output: String,
    @JvmField val file: java.io.File?,
    @JvmField val host: String?,
    @JvmField val virtual: String?,
)
