/*
 * Shared Json instance whose settings are applied by MultiLambda(27).
 */
package app.core

import kotlinx.serialization.json.Json

internal object JsonConfig2 {
    val JSON: Json = Json { MultiLambda(27).invoke(this) }
}
