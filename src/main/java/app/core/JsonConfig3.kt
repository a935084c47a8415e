/*
 * Shared Json instance that skips unknown keys, reads lenient input and encodes defaults.
 */
package app.core

import kotlinx.serialization.json.Json

/** Shared JSON config. */
object JsonConfig3 {
    @JvmField
    val JSON = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }
}
