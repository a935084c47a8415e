/*
 * Manages bot profile rows and the hidden session each bot owns. createBot checks the handle
 * through reserveHandle, then inserts the bot and a session pointing at it; updateBot checks the
 * handle again against other bots and copies name, model and memory flag to that session.
 * archiveBot and deleteBot refuse bots flagged default or leader and log to TeamAudit; deletion
 * also clears the session, avatar file and memory before removing the profile. ensureLeader and
 * seedDefaultTeam both go through createBot, and seeding is guarded by the "team_seeded" key,
 * written after the loop.
 */
package app.core

import android.os.CancellationSignal
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.TeamBotEntity
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import app.core.CapabilityList as TaskTagger

/**
 * 团队与机器人档案数据管理。
 *
 * 把机器人档案（team_bots 表）的增删改查、handle 查重、默认团队播种，
 * 以及领队机器人的确保/复用集中在这里。审计日志写入 logcat 标签 TeamAudit。
 */
class BotRepository(
    internal val teamDao: TeamBotDao,
    private val sessionStore: ChatDao,
    private val settingsStore: KeyValueStore,
    private val avatarStore: FileResolver,
    /** 档案删除时，一并清掉其记忆；可为空。 */
    private val memoryStore: TeamMemoryDao?,
) {
    /** 最近新建的机器人档案 id。 */
    val selectedBotId = mutableStateOf<String?>(null)

    /** 统计非默认、未归档的机器人数量。 */
    suspend fun countActiveBots(): Int {
        // Loads full rows and counts them in memory; default bots are excluded by the is_default =
        // 0 clause, and ORDER BY has no effect on the count.
        val query = SqlQuery.acquire(
            0,
            "SELECT * FROM team_bots WHERE is_default = 0 AND archived = 0 ORDER BY updated_at DESC",
        )
        val bots: List<TeamBotEntity> =
            RoomCalls.query(teamDao.db, CancellationSignal(), TeamBotQuery(teamDao, query, 6))
        return bots.count { it.archived == 0 }
    }

    /**
     * 归档机器人档案：保留记录但不再列出。默认/领队机器人拒绝归档。
     * @param origin 触发源（记审计用）。
     */
    suspend fun archiveBot(botId: String, origin: ScreenType) {
        // An unknown id returns silently, with no audit entry.
        val bot = teamDao.getTeamBotById(botId) ?: return
        // The guard runs before the archive audit line, so built-in bots are logged as refused and
        // left unchanged.
        if (bot.isDefault == 1 || bot.isLeader == 1) {
            TeamAuditLogger.logDeleteWithOrigin("archive-refused-builtin", bot, "", origin)
            return
        }
        TeamAuditLogger.logDeleteWithOrigin("archive", bot, "", origin)
        // Only archived and updatedAt change; the session, avatar and memory are kept, unlike in
        // deleteBot.
        val updated = bot.copy(
            archived = 1,
            updatedAt = System.currentTimeMillis(),
        )
        teamDao.insertTeamBot(updated)
    }

    suspend fun findBotById(botId: String) = teamDao.getTeamBotById(botId)

    suspend fun findBotForSession(sessionId: String): TeamBotEntity? {
        // The single placeholder is bound to sessionId below; a session with no bot_id or an
        // unknown id matches no row.
        val query = SqlQuery.acquire(
            1,
            "\n        SELECT b.* FROM team_bots b\n        INNER JOIN sessions s ON s.bot_id = b.id\n        WHERE s.id = ? LIMIT 1\n        ",
        )
        query.bindString(1, sessionId)
        return RoomCalls.query(teamDao.db, CancellationSignal(), TeamBotQuery(teamDao, query, 2))
    }

    /** 返回第一个领队机器人（isLeader == 1），没有则为 null。 */
    suspend fun findLeader() = teamDao.getAllTeamBots().find { it.isLeader == 1 }

    /**
     * 规范化并查验要占的 [handle]。[selfId]（编辑保存时）为已拥有此 handle 的机器人自身，
     * 其自身的 handle 不算被占。
     */
    suspend fun reserveHandle(handle: String, selfId: String?): NormalizedCheck {
        // Format problems return before any lookup, still carrying the validator's normalized
        // form.
        val check = UsernameValidator.validate(handle)
        if (check.problem != null) return check
        // Every row returned by getAllTeamBots is compared, including archived and default bots.
        val others = ArrayList<Pair<Any?, Any?>>(teamDao.getAllTeamBots().map { Pair(it.id, it.handle) })
        // With selfId null (creation), any existing bot holding the handle makes it TAKEN; when
        // editing, only other bots count.
        return if (UsernameValidator.isTakenByOther(check.normalized, selfId, others)) {
            NormalizedCheck(check.normalized, HandleError.TAKEN)
        } else check
    }

    /**
     * 新建一个机器人档案，并为其建专属会话。
     * @param spec 新建规格
     *
     * @return 新建的机器人，或校验/重复错误
     */
    suspend fun createBot(spec: NewBot): DoneMarker {
        // Any handle problem returns CreateFailure before ids are generated or anything is
        // written.
        val check = reserveHandle(spec.handle, selfId = null)
        check.problem?.let { return CreateFailure(it) }

        val now = System.currentTimeMillis()
        // The bot and its session get separate random UUIDs.
        val botId = UUID.randomUUID().toString()
        val sessionId = UUID.randomUUID().toString()

        // Blank names fall back to the normalized handle, and a toolMode outside TOOL_MODES is
        // stored as "inherit".
        val bot = TeamBotEntity(
            id = botId,
            handle = check.normalized,
            name = spec.name.trim().ifEmpty { check.normalized },
            role = spec.role.trim(),
            avatar = spec.avatar,
            avatarImage = spec.avatarImage,
            avatarColor = spec.avatarColor,
            providerInstanceId = spec.providerInstanceId,
            modelId = spec.modelId,
            modelBinding = spec.modelBinding,
            toolMode = spec.toolMode.takeIf { it in TeamBotEntity.TOOL_MODES } ?: "inherit",
            memoryEnabled = if (spec.memoryEnabled) 1 else 0,
            // 持久化能力标签。
            capabilities = TaskTagger.tagsToJson(spec.capabilities),
            // 按规范化后的标签过滤来源标注，一并存入。
            capabilityOrigins = TaskTagger.mapToJson(
                TaskTagger.filterOrigins(
                    TaskTagger.normalizeTags(spec.capabilities),
                    spec.capabilityOrigins,
                ),
            ),
            isDefault = if (spec.isDefault) 1 else 0,
            isLeader = if (spec.isLeader) 1 else 0,
            archived = 0,
            createdAt = now,
            updatedAt = now,
        )
        // The bot row is written first; if the session insert then throws, the bot remains without
        // its session.
        teamDao.insertTeamBot(bot)

        // 该机器人的专属会话（bot_id 非空）。
        val session = ChatSessionEntity(
            id = sessionId,
            title = bot.name,
            modelId = spec.modelId ?: "",
            createdAt = now,
            updatedAt = now,
            modelBinding = spec.modelBinding,
            memoryEnabled = bot.memoryEnabled,
            botId = botId,
            hidden = 1,
        )
        sessionStore.insertSession(session)

        // Set only after both inserts succeed.
        selectedBotId.value = botId
        return BotCreated(bot, sessionId)
    }

    /**
     * 更新现有机器人档案：handle、名称、角色、模型与工具模式，
     * 并同步其专属会话的标题、模型与记忆开关。
     * memoryEnabled/isDefault/isLeader/archived 保持原值。
     * @param bot 机器人档案
     * @param modelBinding 模型配置绑定; 可以为空
     * @param modelId 模型 ID
     * @param providerInstanceId 提供方实例 ID; 可以为空
     *
     * @return handle 查验结果
     */
    suspend fun updateBot(
        bot: TeamBotEntity,
        modelBinding: String?,
        modelId: String?,
        providerInstanceId: String?,
    ): NormalizedCheck {
        // The passed bot carries the edited handle, name, role and toolMode; its own id exempts
        // its current handle.
        val check = reserveHandle(bot.handle, selfId = bot.id)
        if (check.problem != null) return check

        val now = System.currentTimeMillis()
        // Fields not listed, such as memoryEnabled and the flags, come from the passed object as
        // they are.
        val updated = bot.copy(
            handle = check.normalized,
            name = bot.name.trim().ifEmpty { check.normalized },
            role = bot.role.trim(),
            providerInstanceId = providerInstanceId,
            modelId = modelId,
            modelBinding = modelBinding,
            toolMode = bot.toolMode.takeIf { it in TeamBotEntity.TOOL_MODES } ?: "inherit",
            updatedAt = now,
        )
        teamDao.insertTeamBot(updated)

        // 同步会话标题与模型。
        val sessionId = sessionStore.findSessionIdByBot(bot.id) ?: return check
        val dao = sessionStore
        // Title and model id go out as two separate writes, each stamped with its own current
        // time.
        RoomCalls.write(dao.db, SessionUpdate(dao, updated.name, System.currentTimeMillis(), sessionId, 0))
        RoomCalls.write(dao.db, SessionUpdate(dao, modelId ?: "", System.currentTimeMillis(), sessionId, 2))
        // A null binding leaves the session's binding untouched, even though the bot's own binding
        // was just set to null.
        if (modelBinding != null) {
            dao.updateModelBinding(sessionId, modelBinding, modelId ?: "")
        }
        dao.updateMemoryEnabled(sessionId, updated.memoryEnabled)
        return check
    }

    /**
     * 仅修改机器人的能力来源标注。
     * @param botId 机器人 id
     * @param capabilityOrigins 新的来源标注
     *
     * @return 是否写入成功
     */
    suspend fun setCapabilityOrigins(botId: String, capabilityOrigins: String): Boolean {
        // Unknown ids return false; the string is stored as given, without the tag filtering
        // createBot applies.
        val bot = teamDao.getTeamBotById(botId) ?: return false
        val updated = bot.copy(capabilityOrigins = capabilityOrigins, updatedAt = System.currentTimeMillis())
        teamDao.insertTeamBot(updated)
        return true
    }

    /**
     * 删除机器人档案。默认/领队机器人不可删除。
     * 同时删除其专属会话、头像文件与记忆。
     * @param botId 机器人 id
     * @param origin 触发源（记审计用）
     *
     * @return 是否删除了机器人
     */
    suspend fun deleteBot(botId: String, origin: ScreenType): Boolean {
        val bot = teamDao.getTeamBotById(botId) ?: return false
        if (bot.isDefault == 1 || bot.isLeader == 1) {
            TeamAuditLogger.logDeleteWithOrigin("delete-refused-builtin", bot, "", origin)
            return false
        }
        // The log line keeps only the first 8 characters of the id, followed by the caller's stack
        // trace.
        val trace = TeamAuditLogger.callerStackTrace()
        Log.i(
            "TeamAudit",
            "EVENT=delete origin=${origin.value} DELETED bot=${bot.id.take(8)} handle=@${bot.handle}" +
                " name=${bot.name} isDefault=${bot.isDefault} isLeader=${bot.isLeader}" +
                " archived=${bot.archived}\n$trace",
        )
        // 删除该机器人的专属会话。
        sessionStore.findSessionIdByBot(botId)?.let { sessionStore.resetSession(it) }
        // 删除头像文件。
        File(avatarStore.dir, "bot_$botId.webp").delete()
        // 清掉该机器人的记忆，再删档案。
        if (memoryStore != null) {
            // With no memoryStore, memory rows are left in place; the avatar delete above ignores
            // its result, so a bot without a file is fine.
            RoomCalls.write(memoryStore.db, DaoWrite(memoryStore, 26, botId))
        }
        // The profile goes last, after its session, avatar and memory; if an earlier step throws,
        // the profile survives and deleteBot can run again.
        RoomCalls.write(teamDao.db, DaoWrite(teamDao, 24, botId))
        return true
    }

    /**
     * 确保存在领队机器人：优先复用同 handle 的默认档案，其次返回已有领队，
     * 否则按 [spec] 与 [model] 新建一个。
     * @param spec 领队机器人的规格
     * @param model 领队机器人所绑定的模型与提供方
     *
     * @return 已确保的领队机器人，或 null
     */
    suspend fun ensureLeader(spec: LeaderSpec, model: ModelRef): TeamBotEntity? {
        // A default bot holding the handle is revived whatever its state: archived cleared,
        // default and leader forced to 1.
        val claimed = teamDao.getTeamBotByHandle(spec.handle)
        if (claimed != null && claimed.isDefault == 1) {
            val revived = claimed.copy(
                archived = 0,
                isDefault = 1,
                isLeader = 1,
                updatedAt = System.currentTimeMillis(),
            )
            if (revived != claimed) {
                TeamAuditLogger.logDeleteWithOrigin("ensure-leader-reuse", claimed, "-> unarchive/mark", ScreenType.ENSURE)
                teamDao.insertTeamBot(revived)
            }
            // Returns the revived copy whether or not the write happened.
            return revived
        }
        // handle 被非默认机器人占用：不复用它。
        if (claimed != null) {
            // A user bot holding the handle is only logged; it stays as it is.
            TeamAuditLogger.logDeleteWithOrigin("ensure-leader-skip-user-handle", claimed, "", ScreenType.ENSURE)
        }
        // An existing leader is returned whatever its handle.
        val existing = findLeader()
        if (existing != null) return existing
        // handle 已被占用时改用唯一的 handle。
        val handle = if (teamDao.getTeamBotByHandle(spec.handle) == null) Pair(spec.handle, false)
        else Pair(TeamBotMapper.uniqueSlug(spec.handle, ArrayList(teamDao.getAllTeamBots().map { it.handle })), true)
        // Role and description are joined by a newline; the handle above is spec.handle when free,
        // otherwise uniqueSlug against all current handles.
        val role = "${spec.role}\n${spec.description}"
        // A binding such as {"type":"entry","entryId":"e1"} is built only when entryId is
        // non-null; otherwise the binding is null.
        val binding = model.entryId?.let {
            JSONObject().put("type", "entry").put("entryId", it).toString()
        }
        // The positional flags make the new bot both default and leader, so later deletes and
        // archives refuse it and the first branch reuses it. Any CreateFailure casts to null.
        // createBot also sets selectedBotId.
        val created = (
            createBot(
                NewBot(
                    spec.name,
                    handle.first,
                    role,
                    spec.avatar,
                    spec.avatarColor,
                    binding,
                    model.modelId,
                    model.providerInstanceId,
                    // Tool mode, memory, avatar image and capabilities keep NewBot's defaults.
                    "inherit",
                    true,
                    true,
                    true,
                    null,
                    emptyList<String>(),
                    emptyMap<String, String>(),
                ),
            ) as? BotCreated
            )?.bot
        // Audited only when creation succeeded.
        created?.let { TeamAuditLogger.logDeleteWithOrigin("ensure-leader-create", it, "handle=${handle.first}", ScreenType.ENSURE) }
        return created
    }

    /**
     * 默认团队是否已播种。
     *
     * @return 是否已播种默认团队
     */
    suspend fun isSeeded(): Boolean =
        settingsStore.dao.getValue("team_seeded") == "1"

    /**
     * 返回 bot_id → 最近活跃时间（会话 updated_at），仅取有消息、不属于房间的机器人会话。
     */
    suspend fun lastActiveByBot(): Map<String, Long> {
        // One row per bot session outside rooms, with a per-session message count from the
        // subquery.
        val query = SqlQuery.acquire(
            0,
            "\n        SELECT s.bot_id AS bot_id,\n               s.updated_at AS last_active_at,\n               (SELECT COUNT(*) FROM messages m WHERE m.session_id = s.id) AS message_count\n        FROM sessions s\n        WHERE s.bot_id IS NOT NULL AND s.room_id IS NULL\n        ",
        )
        val rows: List<BotActivityRow> =
            RoomCalls.query(teamDao.db, CancellationSignal(), TeamBotQuery(teamDao, query, 3))
        // associate keeps the last row per bot_id, so if a bot has several such sessions, which
        // time wins depends on row order, since there is no ORDER BY.
        return rows
            .filter { it.messageCount > 0 }
            .associate { it.botId to it.lastActiveAt }
    }

    /** 响应式列出所有未归档机器人，最近更新的在前。
     *
     * @return 机器人档案
     */
    /** The bots the team tasks screen names the tasks' members with (AppUtils.TeamTasksScreen): the active bots. */
    fun observeBots(): Flow<List<TeamBotEntity>> = observeActiveBots()

    /**
     * Same filter as countActiveBots minus is_default, so default bots are listed; the flow
     * re-queries when team_bots changes.
     */
    fun observeActiveBots(): Flow<List<TeamBotEntity>> {
        val query = SqlQuery.acquire(0, "SELECT * FROM team_bots WHERE archived = 0 ORDER BY updated_at DESC")
        return RoomCalls.observe(teamDao.db, arrayOf("team_bots"), TeamBotQuery(teamDao, query, 4))
    }

    /** The active (not archived) bots, newest change first, as the team screen lists them. */
    fun listActive(): Flow<List<TeamBotEntity>> = observeActiveBots()

    /**
     * 一次性播种默认团队：已播种则跳过，否则把每个规格标为默认并创建，
     * 最后写入播种标记。
     * @param pending 默认机器人规格
     */
    suspend fun seedDefaultTeam(pending: List<NewBot>) {
        // Seeding runs at most once per stored marker.
        if (isSeeded()) return
        TeamAuditLogger.logEvent(
            "seed-default-team",
            "origin=seed handles=[${pending.joinToString(",") { it.handle }}]",
        )
        // Each spec is copied with isDefault forced to true; a failed createBot, for example a
        // TAKEN handle, is ignored and the loop continues.
        for (spec in pending) {
            createBot(
                NewBot(
                    spec.name, spec.handle, spec.role, spec.avatar, spec.avatarColor, spec.modelBinding, spec.modelId,
                    spec.providerInstanceId, spec.toolMode, spec.memoryEnabled, true, spec.isLeader, spec.avatarImage,
                    spec.capabilities, spec.capabilityOrigins,
                ),
            )
        }
        // The marker is written even if some creations failed. If the process dies mid-loop, a
        // later call seeds again, and the handles already created then come back TAKEN.
        settingsStore.putValue("team_seeded", "1")
    }
}
