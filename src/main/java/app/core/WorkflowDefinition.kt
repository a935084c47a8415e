/*
 * Turns workflow definitions to and from JSON with kotlinx.serialization. A definition holds nodes
 * and edges, and each node carries free-form params through PlainValueSerializer. Edges and retry
 * policies use serializer objects that delegate to serializers that already exist.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * A workflow DAG: its nodes and the edges between them. Stored whole as JSON in
 * [com.priviren.app.data.db.WorkflowDefinitionEntity.definitionJson].
 */
@Serializable
data class WorkflowDefinition(
    val id: String,
    val name: String,
    val nodes: List<ActionParams>,
    val edges: List<@Serializable(with = WorkflowEdgeKSerializer::class) WorkflowEdge> = emptyList(),
) {
    companion object {
        /** Unknown keys are skipped, so definitions written by other versions still load. */
        val json = Json { ignoreUnknownKeys = true }

        /**
         * fromJson just calls this. Malformed text, or a missing id, name or nodes, makes the
         * library throw a SerializationException.
         */
        fun parse(text: String): WorkflowDefinition = json.decodeFromString(serializer(), text)

        fun fromJson(text: String): WorkflowDefinition = parse(text)
    }
}

/** A workflow node: its [type] picks the executor, [params] are the executor's inputs. */
@Serializable
data class ActionParams(
    val id: String,
    val type: KeyType,
    val name: String = "",
    val params: Map<String, @Serializable(with = PlainValueSerializer::class) Any?> = emptyMap(),
    val retryPolicy: @Serializable(with = RetryPolicySerializer::class) RetryPolicy2? = null,
    val timeoutMs: Long? = null,
)

@Suppress("UNCHECKED_CAST")
internal object WorkflowEdgeKSerializer : KSerializer<WorkflowEdge> by (WorkflowEdgeSerializer.INSTANCE as KSerializer<WorkflowEdge>)

@Suppress("UNCHECKED_CAST")
internal object RetryPolicySerializer : KSerializer<RetryPolicy2> by (RetryPolicy2Serializer.INSTANCE as KSerializer<RetryPolicy2>)

/** Node params as plain values: strings, numbers, booleans, lists and maps of them, or null. */
internal object PlainValueSerializer : KSerializer<Any?> {
    /**
     * Params are described as JSON elements, and the casts in serialize and deserialize throw
     * ClassCastException under any format other than Json.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any?) =
        (encoder as JsonEncoder).encodeJsonElement(toElement(value))

    override fun deserialize(decoder: Decoder): Any? = toValue((decoder as JsonDecoder).decodeJsonElement())

    /**
     * Map keys go through toString, so a key 1 comes back as "1". A type not listed here is
     * written as its toString string and comes back as a String.
     */
    private fun toElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toElement(it.value) })
        is Iterable<*> -> JsonArray(value.map { toElement(it) })
        else -> JsonPrimitive(value.toString())
    }

    /**
     * Number types are lost on a round trip. A quoted value stays a String; otherwise a boolean is
     * tried first, then Long, then Double. So an Int 3 comes back as 3L, and a Float 1.5f, written
     * as 1.5, comes back as a Double. Objects come back as maps and arrays as lists.
     */
    private fun toValue(element: JsonElement): Any? = when (element) {
        JsonNull -> null
        is JsonPrimitive -> if (element.isString) element.content else
            element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        is JsonObject -> element.mapValues { toValue(it.value) }
        is JsonArray -> element.map { toValue(it) }
    }
}
