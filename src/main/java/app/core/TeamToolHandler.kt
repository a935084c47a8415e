/*
 * Carries out the team_* tool calls and turns each into a text ToolResult: it lists, creates and
 * archives Bots through the BotRepository. runTool is the only entry point and dispatches by tool
 * name. Creation runs its checks in order: name, role, the active-Bot limit, the handle, then the
 * model, and only then calls host.createBot. Model labels in listings and replies come from the
 * optional ProviderConfig. Errors come back as unsuccessful results, while cancellation still
 * propagates.
 */
package app.core

import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Executes the team_* function tools.
 */
internal class TeamToolHandler(
    private val host: BotRepository,
    private val providers: ProviderConfig?,
    private val defaultModel: DefaultModel,
) {

    /**
     * Cap on active Bots. createBot enforces it through countActiveBots, and the list and create
     * replies both show it as "n/8".
     */
    private val teamLimit = 8
    /**
     * Source of the current time. Only listBots uses it, to work out how long ago each Bot was
     * last active.
     */
    private val clock: () -> Long = System::currentTimeMillis

    /**
     * Uniform entry: dispatch by tool name, parsing the JSON args for the tools that take them. Any failure
     * becomes a failed result carrying the exception message.
     */
    suspend fun runTool(name: String, argsJson: String): ToolResult = try {
        // Only create and archive parse argsJson, so list ignores its arguments. Malformed JSON
        // throws a JSONException, which the generic catch below turns into a failed result.
        when (name) {
            "team_list_bots" -> listBots()
            "team_create_bot" -> createBot(JSONObject(argsJson))
            "team_archive_bot" -> archiveBot(JSONObject(argsJson))
            else -> ToolResult("Unknown team tool: $name", false)
        }
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so it must be caught first and rethrown;
        // otherwise coroutine cancellation would be swallowed as a failed tool result.
        throw e
    } catch (e: Exception) {
        // A null exception message yields "Team tool failed: null".
        ToolResult("Team tool failed: ${e.message}", false)
    }

    /** The active Bots, each with its model, role, capabilities and last activity. */
    private suspend fun listBots(): ToolResult {
        val bots = host.teamDao.getAllTeamBots()
        if (bots.isEmpty()) {
            // An empty team counts as a successful result, so the reply can steer the model toward
            // team_create_bot.
            return ToolResult("The team has no Bots yet. You may create one with team_create_bot when the task needs it.", true)
        }
        // Map keyed by Bot id. Any Bot missing from it is shown with "no activity".
        val lastActive = host.lastActiveByBot()
        val lines = bots.map { bot ->
            val model = resolveModelLabel(bot.providerInstanceId, bot.modelId) ?: "default model"
            // The role goes onto one line: newlines become spaces, it is cut to 120 characters,
            // and a blank role reads "no role".
            val role = bot.role.replace("\n", " ").take(120).ifBlank { "no role" }
            val capabilities = CapabilityList.describe(CapabilityList.parse(bot.capabilities))
            val lastTs = lastActive[bot.id]
            // coerceAtLeast(0) turns a timestamp in the future into "just now". For example,
            // 5,400,000 ms ago gives 90 minutes, which shows as "1 h ago".
            val activity = lastTs?.let { " · last active ${humanDuration((clock() - it).coerceAtLeast(0L))}" } ?: " · no activity"
            "- ${bot.name} (@${bot.handle}) · $model · $role · $capabilities$activity"
        }
        // The header count is the size of the listed Bots, not countActiveBots.
        return ToolResult("Team (${bots.size}/$teamLimit active):\n${lines.joinToString("\n")}", true)
    }

    /**
     * Abbreviated relative time ("3 h ago", "2 d ago"), coarsest sensible unit.
     */
    private fun humanDuration(millis: Long): String {
        // Integer division truncates. 59,999 ms is 0 minutes, so "just now"; 3,000 minutes is
        // 3000/1440 = 2, so "2 d ago".
        val minutes = millis / 60_000
        return when {
            minutes < 1 -> "just now"
            minutes < 60 -> "${minutes} min ago"
            minutes < 60 * 24 -> "${minutes / 60} h ago"
            else -> "${minutes / (60 * 24)} d ago"
        }
    }

    private suspend fun createBot(args: JSONObject): ToolResult {
        val name = args.optString("name").trim()
        // optString yields "" for a missing key, and trim makes a whitespace-only name fail the
        // same way.
        if (name.isEmpty()) return ToolResult("Missing required parameter: name", false)
        val role = args.optString("role").trim()
        if (role.isEmpty()) return ToolResult("Missing required parameter: role", false)

        // Loaded before creation and used only for the "Active Bots" count in the success reply.
        val existingBots = host.teamDao.getAllTeamBots()
        val activeCount = host.countActiveBots()
        if (activeCount >= teamLimit) {
            return ToolResult(
                "Team limit reached: $activeCount/$teamLimit of YOUR Bots. Archive a Bot (team_archive_bot) before creating another one, or ask the user.",
                false
            )
        }

        // Handles of the loaded Bots, used only when a free handle has to be derived from the
        // name.
        val takenHandles = host.teamDao.loadTeamBots().map { it.handle }
        val handleArg = args.optString("handle").trim()
        // Without an explicit handle, derive a free one from the name.
        val handle = if (handleArg.isEmpty()) {
            pickHandle(name, takenHandles)
        } else {
            // validate returns the normalized handle plus an optional format error, whose enum
            // name goes into the reply.
            val v = HandlePolicy.validate(handleArg)
            val formatError = v.formatError
            if (formatError != null) {
                return ToolResult("Invalid handle '${v.normalized}': ${formatError.name}", false)
            }
            val bots = host.teamDao.loadTeamBots().map { ConnectedPlatformsState(it.id, it.handle) }
            // The normalized handle is compared against each loaded Bot's id and handle pair; a
            // match rejects the request.
            if (HandlePolicy.isTakenByOther(v.normalized, null, bots)) {
                return ToolResult("Handle @${v.normalized} is already taken.", false)
            }
            v.normalized
        }

        // Resolve the requested model, if one was given.
        val modelArg = args.optString("model").trim()
        val resolvedModel: ModelChoice? = if (modelArg.isNotEmpty()) {
            // An explicit model needs the provider configuration. An unknown spec fails and lists
            // the available models.
            val providers = providers ?: return ToolResult(
                "No provider configuration is loaded; omit 'model'.", false
            )
            val resolved = resolveModelSpec(providers, modelArg)
                ?: return ToolResult("Unknown model '$modelArg'. Use 'provider/model' or a model id. Available:\n${describeModels(providers)}", false)
            ModelChoice(resolved.entryId, resolved.modelId, resolved.providerInstanceId, modelLabel(providers, resolved))
        } else {
            // Otherwise inherit the session's default model.
            val d = defaultModel
            // The default is inherited only when it names an entry or a model. Its label stays
            // null, so the success reply falls back to resolveModelLabel.
            if (d.entryId != null || d.modelId != null) {
                ModelChoice(d.entryId, d.modelId, d.providerInstanceId, null)
            } else {
                null
            }
        }

        val avatarArg = args.optString("avatar").trim().ifEmpty { null }
        val avatar = avatarArg ?: avatarAbbreviation(role)
        // The color always comes from the role, even when an explicit avatar was given.
        val avatarColor = avatarWheelColor(role)
        // The default entry is stored as a small JSON reference.
        val entryId = resolvedModel?.entryId?.let {
            // For entryId "abc" this stores {"type":"entry","entryId":"abc"}.
            JSONObject().put("type", "entry").put("entryId", it).toString()
        }
        val modelId = resolvedModel?.modelId
        val instanceId = resolvedModel?.providerInstanceId

        return when (val r = host.createBot(
            NewBot(
                name = name,
                handle = handle,
                role = role,
                avatar = avatar,
                avatarColor = avatarColor,
                defaultEntryId = entryId,
                modelId = modelId,
                providerInstanceId = instanceId,
            )
        )) {
            is CreateResult.Success -> {
                val bot = r.bot
                // Label fallback order: the resolved label, then a lookup by the stored instance
                // and model, then "current session default".
                val shownModel = resolvedModel?.label
                    ?: resolveModelLabel(bot.providerInstanceId, bot.modelId) ?: "current session default"
                return ToolResult(
                    "Created Bot ${bot.name} (@${bot.handle}, id=${bot.id}).\n" +
                        "Model: $shownModel\n" +
                        "Private chat session: ${r.sessionId}\n" +
                        "Active Bots: ${existingBots.size + 1}/$teamLimit. " +
                        "Tell the user in one sentence what you created; they can open it from the Team tab.",
                    true,
                )
            }
            is CreateResult.Failure -> ToolResult("Could not create Bot: ${r.reason.name}", false)
        }
    }

    /** Archives one Bot, looked up by id or by handle. */
    private suspend fun archiveBot(args: JSONObject): ToolResult {
        val handle = args.optString("handle").trim()
        val id = args.optString("id").trim()
        if (handle.isEmpty() && id.isEmpty()) {
            return ToolResult("Provide either 'handle' or 'id'.", false)
        }
        // When both are given, id wins and handle is ignored.
        val bot = if (id.isNotEmpty()) {
            host.teamDao.getTeamBotById(id)
        } else {
            // The handle is normalized before lookup and again for the not-found message, so both
            // use the same form.
            host.findBotByHandle(HandlePolicy.normalize(handle))
        }
        if (bot == null) {
            val target = if (id.isNotEmpty()) "id=$id" else "@${HandlePolicy.normalize(handle)}"
            return ToolResult("No Bot found for $target.", false)
        }
        // Only the first 8 characters of the id are logged.
        DebugLog.log("tool-team-archive", "bot=${bot.id.take(8)} @${bot.handle}")
        host.archiveBot(bot.id, ArchiveSource.TEAM_TOOL)
        return ToolResult(
            "Archived Bot ${bot.name} (@${bot.handle}). Its private chat and messages are kept; the user can restore it later. Deleting data still needs the user's confirmation.",
            true
        )
    }

    /** Readable label for an instance/model pair; falls back to the bare model id, or null when there is none. */
    private fun resolveModelLabel(instanceId: String?, modelId: String?): String? {
        // Without a configuration, the bare model id is returned, or null when it is null or
        // blank.
        val config = providers ?: return modelId?.takeIf { it.isNotBlank() }
        // A null argument acts as a wildcard, so with both null the first enabled entry matches.
        // Disabled entries never match.
        val entry = config.models.firstOrNull {
            (modelId == null || it.modelId == modelId) &&
                (instanceId == null || it.providerInstanceId == instanceId) &&
                !it.disabled
        } ?: return modelId?.takeIf { it.isNotBlank() }
        return modelLabel(config, entry)
    }

    private companion object {
        fun modelLabel(config: ProviderConfig, entry: ModelEntry2): String {
            val inst = config.instances.firstOrNull { it.id == entry.providerInstanceId }
            // A blank or missing instance label falls back to the instance id, giving for example
            // "Work · Fast".
            val providerLabel = inst?.label?.takeIf { it.isNotBlank() } ?: entry.providerInstanceId
            return "$providerLabel · ${entry.label}"
        }
    }
}
