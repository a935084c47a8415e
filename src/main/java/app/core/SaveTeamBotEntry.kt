/*
 * Saves a team bot from the form's mutable states as a suspend action. It first picks the selected
 * entry, or the first one, as the creating entry and reserves the typed handle. If botState holds
 * a bot, it copies that bot with the form values, updates it, deletes the stored avatar file on IO
 * when the image was cleared, and then calls onDone. Otherwise it builds a NewBot and passes it to
 * createBot. A handle or repository problem is written to errorState, clears savingState and ends
 * the save.
 */
package app.core
import androidx.compose.runtime.MutableState
import app.core.BotRepository as TeamBotRepository

import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveTeamBotEntry(
    private val entries: List<ManagedModel>,
    private val repository: TeamBotRepository,
    private val onError: (String?) -> Unit,
    private val onDone: () -> Unit,
    private val selectedIdState: MutableState<String?>,
    private val handleState: MutableState<String>,
    private val botState: MutableState<TeamBotEntity?>,
    private val errorState: MutableState<HandleError?>,
    private val savingState: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val roleState: MutableState<String>,
    private val avatarState: MutableState<String?>,
    private val avatarColorState: MutableState<String?>,
    private val toolModeState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val avatarImageState: MutableState<String?>,
    private val capabilitiesState: MutableState<List<String>>,
    private val capabilityOriginsState: MutableState<Map<String, String>>,
    private val fileResolver: FileResolver,
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entryId = selectedIdState.value
        // If no entry matches the selected id, the first entry is used, so model is null only when
        // entries is empty.
        val model = entries.firstOrNull { it.entry.entryId == entryId }
            ?: entries.firstOrNull()
        val modelEntry = model?.entry
        // With no entry, the selected id itself is the fallback, so defaultEntryId can still be
        // non-null.
        val defaultEntryId = modelEntry?.entryId
            ?: selectedIdState.value

        // createdByEntry stays null when there is no id; otherwise BackupUtils.buildJsonPair
        // builds it from the id.
        val createdByEntry = defaultEntryId
            ?.let { BackupUtils.buildJsonPair("type", "entry", "entryId", it, "toString(...)") }

        // The existing bot's id is passed with the handle; it is null when a new bot is being
        // created.
        val handle = repository.reserveHandle(
            handleState.value,
            botState.value?.id,
        )

        val problem = handle.problem

        // A handle problem ends the save before any update or create call.
        if (problem != null) {
            errorState.value = problem
            savingState.value = false

            return
        }

        // A non-null botState means edit mode; otherwise control falls through to the create path
        // below.
        val existing = botState.value

        if (existing != null) {
            // Read before the update so the cleared-image check can compare the old image with the
            // form's value.
            val previousAvatarImage = existing.avatarImage

            val entryModel = modelEntry?.model

            val config = entryModel?.id
            val entryModel2 = modelEntry?.providerInstanceId

            // The copy keeps the stored entity's other fields, stores the enabled flag as 1 or 0,
            // and uses filterOrigins to filter the origins against the current capabilities.
            val updated = existing.copy(
                handle = handleState.value,
                name = nameState.value,
                role = roleState.value,
                avatar = avatarState.value,
                avatarColor = avatarColorState.value,
                toolMode = toolModeState.value,
                memoryEnabled = if (enabledState.value) 1 else 0,
                avatarImage = avatarImageState.value,
                capabilities = CapabilityList.tagsToJson(capabilitiesState.value),
                capabilityOrigins = CapabilityList
                    .mapToJson(
                        CapabilityList.filterOrigins(
                            capabilitiesState.value,
                            capabilityOriginsState.value
                        )
                    )
            )

            // The entry's model id and provider instance id are passed with the update; a problem
            // ends the save the same way a handle problem does.
            val modelEntry = repository.updateBot(updated, createdByEntry, config, entryModel2)
            val problem = modelEntry.problem

            if (problem != null) {
                errorState.value = problem
                savingState.value = false



                return
            }

            // The avatar image was cleared, so its stored file is removed off the main thread.
            if (previousAvatarImage != null && avatarImageState.value == null) {
                val iOContext = Dispatchers.IO
                // withContext suspends until this job returns, so onDone runs only after the
                // deletion.
                val deleteBotAvatarJob = DeleteBotAvatarJob(fileResolver, botState, null) as suspend CoroutineScope.() -> Any?

                withContext(iOContext, deleteBotAvatarJob)
            }


            onDone()

            return
        }

        // Uses the same origin filtering as the update path.
        val origins = CapabilityList.filterOrigins(
            capabilitiesState.value,
            capabilityOriginsState.value
        )

        val entryModel3 = modelEntry?.model

        val config2 = entryModel3?.id
        val entryModel4 = modelEntry?.providerInstanceId

        // NewBot takes its values by position, so the two false flags must stay between the
        // enabled flag and the avatar image.
        val create = repository.createBot(
            NewBot(
                nameState.value,
                handleState.value,
                roleState.value,
                avatarState.value,
                avatarColorState.value,
                createdByEntry,
                config2,
                entryModel4,
                toolModeState.value,
                enabledState.value,
                false,
                false,
                avatarImageState.value,
                capabilitiesState.value,
                origins
            )
        )

        when (create) {
            is BotCreated -> {

                onError(create.sessionId)
                return
            }
            is CreateFailure -> {
                // A failed create leaves botState unchanged and shows the error.
                errorState.value = create.error
                savingState.value = false
                return
            }
        }


    }
}
