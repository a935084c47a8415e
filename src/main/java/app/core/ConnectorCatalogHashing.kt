package app.core

import java.security.MessageDigest
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** The same JSON with the keys of every object sorted, so equal schemas print the same text. */
internal fun canonicalJson(element: JsonElement): JsonElement = when (element) {
    is JsonObject -> JsonObject(element.entries.sortedBy { it.key }.associateTo(LinkedHashMap()) { it.key to canonicalJson(it.value) })
    is JsonArray -> JsonArray(element.map { canonicalJson(it) })
    else -> element
}

/** Lowercase hex SHA-256 of [bytes]. */
internal fun sha256Hex(bytes: ByteArray): String =
    MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

/**
 * Fingerprint of a tool catalog: SHA-256 over every tool's name, hints and schema hash, in name
 * order, so the same tools in another order give the same fingerprint.
 */
internal fun catalogFingerprint(tools: List<ConnectorToolDefinition>): String =
    sha256Hex(
        tools.sortedBy { it.name }.joinToString("\n") {
            listOf(it.name, it.title.orEmpty(), it.description, it.readOnlyHint, it.readOnlyHintDeclared, it.destructiveHint, it.schemaHash).joinToString("\u0000")
        }.toByteArray(Charsets.UTF_8),
    )
