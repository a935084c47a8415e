package app.core

import com.priviren.app.data.db.TeamRoomEntity
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.launch

public class TeamService(
    private val scope: AppContext,
    private val teamTaskRepository: TeamTaskRepository,
    private val botRepository: BotRepository,
    private val roomRepository: TeamRepository,
    private val assistantService: AssistantService,
    private val clientFactory: ProviderFactory,
    private val gateway: X2cGateway,
    private val workspaceRepository: WorkspaceRepository,
    private val containerClient: ContainerClient,
    private val memoryService: MemoryService,
    private val deliverableWriter: DeliverableWriter,
    private val chiefSummarizer: MemoryWriter?,
    private val historyStore: HistoryStore,
    private val memoryInitializer: MemoryInitializer,
    private val checkpointStore: CheckpointStore,
) {
    private val activeJobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap()

    private val roomSearchModeByRoom: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    private suspend fun reportTaskResult(
        room: TeamRoomEntity,
        chiefBotId: String,
        result: TaskNote?,
    ) {
        val chiefSessionId = roomRepository.createBotSession(room.id, chiefBotId) ?: return
        val chiefBot = botRepository.teamDao.findById(chiefBotId) ?: return
        val client = clientFactory()
        if (result == null) return

        val taskEntity = result.task
        val botId = taskEntity.toBotId
        val bot = botRepository.teamDao.findById(botId)
        val botName = bot?.name ?: "成员"

        // Only a successful summary is cut to 500 characters; a failure uses its own text or a
        // default.
        val summary = if (result.ok) result.summary.take(500) else result.failure ?: "执行失败"
        val micro = TeamPrompts.buildResultMessage(taskEntity.title, botName, summary, result.ok)

        // Header line: status mark, member, short task id, title and a whitespace-collapsed excerpt
        val mark = if (result.ok) "✅" else "❌"
        val shortTaskId = taskEntity.id.take(8)
        // Whitespace runs collapse to one space so the excerpt fits one header line, e.g.
        // "done\n\n  ok" becomes "done ok"; it is capped at 500 characters.
        val excerpt = Pattern.compile("\\s+").matcher(summary).replaceAll(" ").trim().take(500)
        val header = if (result.ok) {
            "$mark $botName 完成任务 #$shortTaskId「${taskEntity.title}」：$excerpt"
        } else {
            "$mark $botName 任务 #$shortTaskId「${taskEntity.title}」失败：$excerpt"
        }
        assistantService.addUserMessage(chiefSessionId, "$header\n\n$micro")
        appLog("TeamTask", "injected task=${result.task.id.take(8)} ok=${result.ok} room=${room.id.take(8)} chiefSession=${chiefSessionId.take(8)}")

        ChiefSessionMarker.markActive(chiefSessionId)

        val memberIds = roomRepository.listMemberBotIds(room.id)
            .filter { it != chiefBotId }
        val memberEntries = memberIds.mapNotNull { mid ->
            botRepository.teamDao.findById(mid)?.let { m ->
                val firstRole = m.role.lines().firstOrNull()?.trim().orEmpty()
                TeamTaskRosterEntry(
                    m.id, m.name, m.handle,
                    firstRole, emptyList(),
                    0, null,
                    null, emptyList(),
                    null,
                )
            }
        }
        // A failure while building the memory injection is swallowed, and the prompt is built
        // without memory context.
        val memCtx = if (chiefSummarizer != null) { try {
            chiefSummarizer.buildInjection(chiefBot.id, room.id, is3A = true)
        } catch (_: Throwable) { null } } else null

        val systemPrompt = TeamPrompts.buildTeamBotPrompt(
            botName = chiefBot.name, botRole = chiefBot.role, roomName = room.name,
        ) + "\n\n" + TeamPrompts.buildTeamPrompt(room.name, memberEntries) +
            (if (memCtx?.text != null) "\n\n${memCtx.text}" else "")

        try {
            // Failures to update the write-gate owner are ignored so the chief turn still
            // launches.
            TeamWriteGate.updateOwner(chiefSessionId, "turn:chief:${chiefSessionId}")
        } catch (_: Throwable) { }

        // 主动轮触发
        val job = CoroutineLauncher.launch(scope, null, null, ChiefTurnCoroutine(client, chiefSessionId, systemPrompt, micro, chiefBot, this, room, null), 3)
        // Keyed by task id, so a second report for the same task overwrites the earlier job's
        // entry.
        activeJobs["chief:${result.task.id}"] = job
        job.invokeOnCompletion(BranchLambda(this, 13, result))
    }

}
