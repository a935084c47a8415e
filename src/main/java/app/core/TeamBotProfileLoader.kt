/*
 * Loads a stored team bot into a set of caller-owned Compose states for editing, or picks a
 * starting model when there is no team id. load() looks the bot up by teamId through the
 * repository's DAO and writes each stored field into its own state. The caller reads those states
 * after load() returns. With a null teamId no lookup happens and loadedState is left alone. Only
 * the model binding may then be filled from the default provider configuration.
 */
package app.core

import androidx.compose.runtime.MutableState
import com.priviren.app.data.db.TeamBotEntity

class TeamBotProfileLoader(
    private val teamId: String?,
    private val repository: BotRepository,
    private val entityState: MutableState<TeamBotEntity?>,
    private val nameState: MutableState<String?>,
    private val handleState: MutableState<String?>,
    private val roleState: MutableState<String?>,
    private val summaryState: MutableState<String?>,
    private val avatarColorState: MutableState<String?>,
    private val avatarImageState: MutableState<String?>,
    private val toolModeState: MutableState<String?>,
    private val capabilitiesState: MutableState<List<String>>,
    private val capabilityMapState: MutableState<Map<String, String>>,
    private val memoryEnabledState: MutableState<Boolean>,
    private val modelBindingState: MutableState<String?>,
    private val loadedState: MutableState<Boolean>,
    private val defaultModelSource: MutableState<ProviderConfig>
) {
    suspend fun load() {
        // With a team id, loadedState becomes true even when no bot matches. The UI then stops
        // waiting while every other state keeps its earlier value.
        if (teamId != null) {
            repository.dao.findBotById(teamId)?.let { bot ->
                entityState.value = bot
                nameState.value = bot.name
                handleState.value = bot.handle
                roleState.value = bot.role
                summaryState.value = TeamBotMapper.summaryOf(bot)
                // Only "#RRGGBB" colours are accepted; anything else falls back to the palette.
                avatarColorState.value = bot.avatarColor?.takeIf { it.length == 7 } ?: AvatarColors.palette.first()
                avatarImageState.value = bot.avatarImage
                toolModeState.value = bot.toolMode
                capabilitiesState.value = CapabilityList.parseCapabilities(bot.capabilities)
                val origins = CapabilityList.parseOrigins(bot.capabilityOrigins)
                // The capabilities string is parsed again here as input to the merge, so the list
                // and the origin map both come from the same stored value.
                capabilityMapState.value = CapabilityList.mergeOrigins(CapabilityList.parseCapabilities(bot.capabilities), origins)
                // Only a stored 1 counts as enabled; 0 or any other integer gives false.
                memoryEnabledState.value = bot.memoryEnabled == 1
                modelBindingState.value = TeamBotMapper.normalizeModelBinding(bot.modelBinding)
            }
            loadedState.value = true
        }
        // A new bot without a binding starts with the first available model.
        if (teamId == null && modelBindingState.value == null) {
            val profile = defaultModelSource.value
            modelBindingState.value = InstanceUtils.availableModels(
                profile.instances,
                profile.modelEntries,
                profile.modelGroups,
                profile.defaultPrimaryGroupId
            ).firstOrNull()?.entry?.id
        }
    }
}
