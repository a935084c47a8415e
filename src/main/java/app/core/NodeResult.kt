/*
 * Models one node's outcome as a serializable sealed type: a Success carrying a value map, or a
 * Failure carrying a message and an optional throwable, both tagged with nodeId.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

@Serializable
@SerialName("a.oJ0")
sealed class NodeResult {
    @Serializable
    data class Success(
        val nodeId: String,
        val data: Map<String, @Contextual Any>
    ) : NodeResult()

    @Serializable
    data class Failure(
        val nodeId: String,
        val error: String,
        val exception: @Contextual Throwable? = null
    ) : NodeResult()

    companion object {
        /**
         * Decoding skips unknown JSON keys, and fields typed Any use PlainValueSerializer as their
         * contextual serializer.
         */
        val json = Json { ignoreUnknownKeys = true; serializersModule = SerializersModule { contextual(Any::class, PlainValueSerializer as KSerializer<Any>) } }
    }
}
