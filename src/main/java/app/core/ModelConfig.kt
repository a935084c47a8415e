package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A model as a provider lists it (com.priviren.app.data.model.LLMModel): the base that a
 * ModelEntry3's ModelOverrides refine. Stored as provider_model_entries.base_model_json.
 */
@Serializable
data class ModelConfig(
    @JvmField val id: String,
    @JvmField val displayName: String,
    @JvmField val provider: String? = null,
    @JvmField val contextWindow: Int? = null,
    @JvmField val maxOutputTokens: Int? = null,
    @JvmField val supportsReasoning: Boolean? = null,
    @JvmField val interleavedReasoningField: String? = null,
    @JvmField val reasoningEfforts: List<String>? = null,
    @JvmField val inputModalities: List<String>? = null,
    @JvmField val outputModalities: List<String>? = null,
) {
    /** The name shown for the model (its display name); not serialized. */
    val name: String get() = displayName
}

/** The serializer ModelConfigSerializer uses for ModelEntry3.model. */
object LLMModelSerializer : KSerializer<ModelConfig> by ModelConfig.serializer()
