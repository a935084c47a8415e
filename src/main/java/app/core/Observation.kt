package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * One piece of evidence the agent recorded about its own actions: where it came from (source, the
 * action's category), a summary, an optional reference to the raw output, whether the action
 * succeeded, and how much the planner trusts it. Serialized by EvidenceItemSerializer, where all
 * six fields are required.
 */
class Observation(
    id: String,
    category: String,
    summary: String,
    sourceKey: String?,
    success: Boolean,
    confidence: Double,
) {
    @JvmField val id: String = id
    @JvmField val source: String = category
    @JvmField val summary: String = summary
    @JvmField val rawReference: String? = sourceKey
    @JvmField val executionSucceeded: Boolean = success
    @JvmField val confidence: Double = confidence

    /** Deserialization constructor: seenMask has one bit for each field that was present. */
    constructor(
        seenMask: Int,
        id: String?,
        source: String?,
        summary: String?,
        rawReference: String?,
        executionSucceeded: Boolean,
        confidence: Double,
    ) : this(
        checkFields(seenMask, id),
        source ?: "",
        summary ?: "",
        rawReference,
        executionSucceeded,
        confidence,
    )

    override fun equals(other: Any?): Boolean =
        other is Observation && id == other.id && source == other.source && summary == other.summary &&
            rawReference == other.rawReference && executionSucceeded == other.executionSucceeded &&
            confidence == other.confidence

    override fun hashCode(): Int =
        listOf(id, source, summary, rawReference, executionSucceeded, confidence).hashCode()

    override fun toString(): String =
        "Observation(id=$id, source=$source, summary=$summary, rawReference=$rawReference, " +
            "executionSucceeded=$executionSucceeded, confidence=$confidence)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun serializer(): KSerializer<Observation> = EvidenceItemSerializer.INSTANCE as KSerializer<Observation>

        @OptIn(InternalSerializationApi::class)
        private fun checkFields(seenMask: Int, id: String?): String {
            if (seenMask and 63 != 63) {
                throwMissingFieldException(seenMask, 63, EvidenceItemSerializer.INSTANCE.descriptor)
            }
            return id ?: ""
        }
    }
}
