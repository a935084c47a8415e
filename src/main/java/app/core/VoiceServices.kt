package app.core

import androidx.compose.runtime.Composable

/**
 * What a model can take and give, read off its modalities (the voice services section of the providers list,
 * ConnectorsScreenLambda case 2, sorts a service's models by it).
 */
object ModelCapabilities {
    /** A model that takes images in. */
    @JvmStatic fun isVisionCapable(config: ModelConfig): Boolean = config.inputModalities.orEmpty().contains("image")

    /** A model that takes audio in (speech to text) or gives audio out (text to speech). */
    @JvmStatic fun isAudioCapable(config: ModelConfig): Boolean =
        config.inputModalities.orEmpty().contains("audio") || config.outputModalities.orEmpty().contains("audio")
}

/** One voice service of the providers list: the provider kept for its base URL, its vision and its audio models. */
class ProviderGroup(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val visionModels: List<*>,
    @JvmField val audioModels: List<*>,
)

/**
 * The rows of the voice services section (VoiceServiceListContent kind 1): each service's name with its audio models
 * (or its vision models when it has none); a tap opens its page through [onOpen] (voice_service/{instanceId}).
 */
@Composable
fun VoiceServiceRows(groups: List<*>, onOpen: UnaryFunction) {
    for (group in groups.filterIsInstance<ProviderGroup>()) {
        val models = group.audioModels.ifEmpty { group.visionModels }.filterIsInstance<ModelEntry3>()
        SettingsWidgets.SettingsItem(
            title = group.label,
            subtitle = models.joinToString(", ") { it.details().label }.ifEmpty { null },
            onClick = { onOpen.invoke(group.id) },
        )
    }
}
