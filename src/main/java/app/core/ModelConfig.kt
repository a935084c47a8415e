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
    @kotlinx.serialization.Transient @JvmField val name: String = displayName
    fun getName(): String = name
    /** The model's id as the default roster reads it (AgentRoles.pickDefaultAgent); not serialized. */
    @kotlinx.serialization.Transient @JvmField val modelId: String = id

    /**
     * The built-in model lists of the provider presets (ProviderCatalog.defaultModelsFor). The first
     * commit holds none of their models, so each list is empty and a new provider's models come from
     * its model list (GET /models) or are added by hand.
     */
    companion object {
        @JvmField val DEFAULT_MODELS: List<ModelConfig> = emptyList()
        @JvmField val PRIVIREN_CLOUD_MODELS: List<ModelConfig> = emptyList()
        @JvmField val PRIVIREN_LITE_MODELS: List<ModelConfig> = emptyList()
        @JvmField val OPENAI_MODELS: List<ModelConfig> = emptyList()
        @JvmField val CLAUDE_MODELS: List<ModelConfig> = emptyList()
        @JvmField val GEMINI_MODELS: List<ModelConfig> = emptyList()
    }
}

/** The serializer ModelConfigSerializer uses for ModelEntry3.model. */
object LLMModelSerializer : KSerializer<ModelConfig> by ModelConfig.serializer()
