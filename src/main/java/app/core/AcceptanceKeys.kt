package app.core

import java.util.Locale

/**
 * How acceptance paths and baseline values are compared: two spellings of one workspace path
 * ("./out/a.md", "out\\a.md", "/out//a.md") give the same key.
 */
object AcceptanceKeys {
    /** Trims, turns backslashes into slashes, drops leading "./" and "/", repeated and trailing slashes. */
    @JvmStatic
    fun normalize(path: String): String {
        var p = path.trim().replace('\\', '/')
        while (p.contains("//")) p = p.replace("//", "/")
        while (p.startsWith("./")) p = p.substring(2)
        return p.trimStart('/').trimEnd('/')
    }

    /**
     * A baseline value (the SHA-256 hex of the file at dispatch, or "absent") trimmed and
     * lower-cased; a blank one is "unavailable", like a missing one.
     */
    @JvmStatic
    fun normalizeValue(value: String): String = value.trim().lowercase(Locale.ROOT).ifEmpty { "unavailable" }
}
