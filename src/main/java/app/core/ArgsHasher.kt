package app.core

import java.security.MessageDigest

/** The argsHash of a step write: SHA-256 (lowercase hex) of the tool name and its argument JSON, so a repeated call gets the same hash. */
object ArgsHasher {
    @JvmStatic
    fun hash(tool: String, args: String?): String =
        MessageDigest.getInstance("SHA-256").digest("$tool\n${args ?: ""}".toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
