/*
 * Keeps team chat rooms, their bot member rows and one hidden chat session per member bot in step
 * across a key-value store, a team bot DAO and a chat session DAO. Room creation and settings
 * updates check input through TeamRosterPolicy, put the leader first, then hand the ids to
 * syncMembers, which writes rows and ensures sessions. Adding or removing a member appends a
 * system message, which takes the room's next seq and moves updatedAt forward. repairChiefRow
 * makes each room's leader match the bot that findLeaderBot picks, and listGroupRooms runs it over
 * every active group room.
 */
package app.core

import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamMemberEntity
import com.priviren.app.data.db.TeamMessageEntity
import com.priviren.app.data.db.TeamRoomEntity
import org.json.JSONArray
import org.json.JSONObject

class TeamRepository(
    @JvmField val database: KeyValueStore,
    private val teamDao: TeamBotDao,
    private val chatSessions: ChatDao
) {
    /**
     * An id without the "bot:" prefix gives a fixed user label; otherwise the prefix is stripped
     * and the bot is looked up, with a fixed member label when none is found, so "bot:abc" looks
     * up "abc".
     */
    suspend fun getBotName(botId: String): String {
        val id = botId.removePrefix("bot:")
        if (id == botId) return "用户"
        return teamDao.getTeamBotById(id)?.name ?: "成员"
    }

    /**
     * The checks run in order: missing room or bot, then duplicate, then capacity, so re-adding a
     * bot to a full room reports Exists, not Full.
     */
    suspend fun addMember(roomId: String, botId: String, addedBy: String, createdByBot: Boolean): MembershipResult {
        val room = database.roomDao.getRoomById(roomId) ?: return MembershipResult.Missing
        val bot = teamDao.getTeamBotById(botId) ?: return MembershipResult.Missing
        val members = database.listMembers(roomId)
        if (members.any { it.botId == botId }) return MembershipResult.Exists
        // Every row counts toward the limit of 8, the leader's included, so a room with 8 rows
        // refuses a ninth.
        if (members.size >= 8) return MembershipResult.Full
        val now = System.currentTimeMillis()
        // The flag after botId is 1 only when this bot is the room's leader; createdByBot is
        // stored as 1 or 0, the value countBotMembers reads.
        val member = TeamMemberEntity(roomId, botId, if (botId == room.leaderBotId) 1 else 0, now, addedBy, now, if (createdByBot) 1 else 0)
        database.upsertMember(member)
        createBotSession(roomId, botId)
        appendSystemMessage(roomId, getBotName(addedBy), "添加了成员 ${bot.name}（${roleLabel(bot)}）")
        return MembershipResult.AddedBotMember(bot, member)
    }

    suspend fun appendSystemMessage(roomId: String, senderName: String, text: String) {
        // The new message is numbered one past the room's highest seq, so it gets 41 when the
        // highest is 40.
        val seq = database.roomDao.getMaxSeqForRoom(roomId) + 1
        val message = TeamMessageEntity(
            id = java.util.UUID.randomUUID().toString(),
            roomId = roomId,
            seq = seq,
            author = "system",
            botId = null,
            name = senderName,
            partsJson = JSONArray().put(JSONObject().put("type", "text").put("text", text)).toString(),
            createdAt = System.currentTimeMillis()
        )
        database.roomDao.insertMessage(message)
        // The room's updatedAt only moves forward, because refreshRoomUpdatedAt skips older times.
        refreshRoomUpdatedAt(roomId, message.createdAt)
    }

    suspend fun touchRoom(roomId: String) {
        // Does nothing for an unknown room; otherwise it writes archived = 1 and a new updatedAt,
        // and getAutoRoom then returns null for that room.
        database.roomDao.getRoomById(roomId)?.let { database.upsertRoom(it.copy(archived = 1, updatedAt = System.currentTimeMillis())) }
    }

    suspend fun countBotMembers(roomId: String): Int = database.listMembers(roomId).count { it.createdByBot == 1 }

    /**
     * A non-archived leader bot wins; otherwise a non-archived default bot with handle "priviren";
     * null when neither exists.
     */
    suspend fun findLeaderBot(): TeamBotEntity? {
        val bots = teamDao.getAllTeamBots()
        return bots.firstOrNull { it.isLeader == 1 && it.archived == 0 }
            ?: bots.firstOrNull {
                it.isDefault == 1 && it.handle == "priviren" && it.archived == 0
            }
    }

    /**
     * Any mode other than "auto" is stored as "manual"; leaderRef is used only when findLeaderBot
     * finds nothing; a validation error returns before anything is written.
     */
    suspend fun createGroupRoom(name: String, members: List<String>, leaderRef: String, memberMode: String): RosterResult {
        val safeMemberMode = if (memberMode == "auto") "auto" else "manual"
        val leaderBotId = resolveLeaderId(leaderRef)
        TeamRosterPolicy.validateRoomMembers(name, leaderBotId, safeMemberMode, members)?.let { return RosterResult.RosterInvalid(it) }
        val now = System.currentTimeMillis()
        val roomId = java.util.UUID.randomUUID().toString()
        val room = TeamRoomEntity(roomId, name.trim(), "group", leaderBotId, safeMemberMode, createdAt = now, updatedAt = now)
        database.upsertRoom(room)
        val memberIds = TeamRosterPolicy.leaderFirstMemberIds(leaderBotId, members)
        syncMembers(roomId, memberIds, leaderBotId, now, "user", emptyMap())
        return RosterResult.RoomCreated(room)
    }

    suspend fun resolveLeaderId(fallback: String): String = findLeaderBot()?.id ?: fallback

    /**
     * Returns the existing session for this room and bot after binding it again, so repeated calls
     * never create a second one; null when the bot is unknown.
     */
    suspend fun createBotSession(roomId: String, botId: String): String? {
        chatSessions.findSessionIdByRoom(roomId, botId)?.let {
            TeamRoomStore.bindSessionToRoom(it, roomId)
            return it
        }
        val bot = teamDao.getTeamBotById(botId) ?: return null
        val sessionId = java.util.UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        // The session is hidden and gets an empty model id when the bot has none.
        chatSessions.insertSession(
            ChatSessionEntity(
                sessionId, bot.name, bot.modelId ?: "", now, now,
                modelBinding = bot.modelBinding,
                memoryEnabled = bot.memoryEnabled,
                botId = botId,
                hidden = 1,
                roomId = roomId
            )
        )
        TeamRoomStore.bindSessionToRoom(sessionId, roomId)
        return sessionId
    }

    suspend fun listMemberBotIds(roomId: String): List<String> = database.listMembers(roomId).map { it.botId }

    suspend fun getRoomBotIds(roomId: String): List<String> {
        val room = database.roomDao.getRoomById(roomId) ?: return emptyList()
        // A room without a leader returns members in stored order; otherwise the leader goes
        // first.
        val leader = room.leaderBotId ?: return listMemberBotIds(roomId).toList()
        return TeamRosterPolicy.leaderFirstMemberIds(leader, listMemberBotIds(roomId))
    }

    suspend fun getRoomById(roomId: String): TeamRoomEntity? = database.roomDao.getRoomById(roomId)

    /**
     * Returns a room only when it is not archived, is led by the given bot and is in "auto" mode.
     */
    suspend fun getAutoRoom(roomId: String, leaderBotId: String): AutoRoom? {
        val room = database.roomDao.getRoomById(roomId) ?: return null
        if (room.archived != 0) return null
        if (room.leaderBotId != leaderBotId) return null
        if (room.memberMode != "auto") return null
        return AutoRoom(room.id, room.name, leaderBotId)
    }

    suspend fun removeMember(roomId: String, botId: String, removedBy: String): MembershipResult {
        val room = database.roomDao.getRoomById(roomId) ?: return MembershipResult.Missing
        val member = database.listMembers(roomId).firstOrNull { it.botId == botId } ?: return MembershipResult.Missing
        val bot = teamDao.getTeamBotById(botId) ?: return MembershipResult.Missing
        // Default members, the room leader and default or leader bots cannot be removed.
        if (member.isDefault == 1 || botId == room.leaderBotId || bot.isDefault == 1 || bot.isLeader == 1) return MembershipResult.BuiltIn
        database.roomDao.deleteMember(roomId, botId)
        appendSystemMessage(roomId, getBotName(removedBy), "移出了成员 ${bot.name}（${roleLabel(bot)}）")
        return MembershipResult.Removed(bot)
    }

    /**
     * If the chosen leader is B and the room is led by A with no row for A, this adds B's row if
     * it is missing, restores A's row, switches the leader to B and reports both flags.
     */
    suspend fun repairChiefRow(roomId: String): ChiefRepair? {
        val target = findLeaderBot() ?: return null
        val room = database.roomDao.getRoomById(roomId) ?: return null
        val rows = database.listMembers(roomId).associateBy { it.botId }
        val oldLeaderId = room.leaderBotId
        val leaderUnchanged = oldLeaderId == target.id
        val addedChiefRow = !rows.containsKey(target.id)
        val restoredOldChiefRow = oldLeaderId != null && oldLeaderId != target.id && !rows.containsKey(oldLeaderId)
        // Nothing to repair when the chief already leads the room and no member row is missing
        if (leaderUnchanged && addedChiefRow.not() && restoredOldChiefRow.not()) return null
        val now = System.currentTimeMillis()
        // Same test as addedChiefRow, so the chief's row and session are created only when its row
        // was absent.
        if (rows.containsKey(target.id).not()) {
            database.upsertMember(TeamMemberEntity(roomId, target.id, if (target.isDefault == 1) 1 else 0, now, "user", now))
            createBotSession(roomId, target.id)
        }
        // Keep the previous leader in the room if its member row went missing
        if (restoredOldChiefRow && oldLeaderId != null) {
            teamDao.getTeamBotById(oldLeaderId)?.let {
                database.upsertMember(TeamMemberEntity(roomId, oldLeaderId, if (it.isDefault == 1) 1 else 0, now, "user", now))
                createBotSession(roomId, oldLeaderId)
            }
        }
        if (oldLeaderId != target.id) {
            database.upsertRoom(room.copy(leaderBotId = target.id))
        }
        // Ids are cut to their first 8 characters in the audit line.
        TeamAuditLogger.logEvent(
            "chief-repair",
            "origin=chief-repair room=${roomId.take(8)} old=${(oldLeaderId ?: "none").take(8)} new=${target.id.take(8)} addedChiefRow=$addedChiefRow restoredOldChiefRow=$restoredOldChiefRow"
        )
        return ChiefRepair(roomId, oldLeaderId, target.id, addedChiefRow, restoredOldChiefRow)
    }

    /**
     * Rooms that need no repair map to null and are dropped, so only repaired rooms are returned.
     */
    suspend fun listGroupRooms(): List<ChiefRepair> =
        database.roomDao.getActiveGroupRooms().mapNotNull { repairChiefRow(it.id) }

    suspend fun refreshRoomUpdatedAt(roomId: String, updatedAt: Long) {
        database.roomDao.getRoomById(roomId)?.takeIf { it.updatedAt < updatedAt }?.let {
            database.upsertRoom(it.copy(updatedAt = updatedAt))
        }
    }

    suspend fun updateRoomSettings(roomId: String, name: String, leaderRef: String, memberMode: String?, members: List<String>): RoomUpdateSettings {
        val room = database.roomDao.getRoomById(roomId) ?: return RoomUpdateSettings.RoomUpdateFailed(RosterError.EMPTY_NAME)
        // A null mode keeps the room's current mode; unknown values become "manual".
        val safeMemberMode = when (memberMode) { "auto" -> "auto"; "manual" -> "manual"; null -> room.memberMode; else -> "manual" }
        val leaderBotId = resolveLeaderId(leaderRef)
        TeamRosterPolicy.validateRoomMembers(name, leaderBotId, "auto", members)?.let { return RoomUpdateSettings.RoomUpdateFailed(it) }
        val now = System.currentTimeMillis()
        database.upsertRoom(room.copy(name = name.trim(), leaderBotId = leaderBotId, memberMode = safeMemberMode, updatedAt = now))
        // Old rows are read before the delete so that syncMembers can keep each kept member's
        // joinedAt, addedBy, addedAt and createdByBot; bots left out of the list lose their rows.
        val existing = database.listMembers(roomId).associateBy { it.botId }
        database.roomDao.deleteMembersByRoom(roomId)
        syncMembers(roomId, TeamRosterPolicy.leaderFirstMemberIds(leaderBotId, members), leaderBotId, now, "user", existing)
        return RoomUpdateSettings.RoomUpdateOk
    }

    suspend fun syncMembers(roomId: String, botIds: List<String>, leaderBotId: String, createdAt: Long, addedBy: String, existing: Map<String, TeamMemberEntity>) {
        botIds.forEachIndexed { index, botId ->
            val old = existing[botId]
            // New rows stagger joinedAt by list index, so with createdAt 1000 the third bot joins
            // at 1002 and the leader, placed first, sorts earliest.
            database.upsertMember(TeamMemberEntity(roomId, botId, if (botId == leaderBotId) 1 else 0, old?.joinedAt ?: (createdAt + index), old?.addedBy ?: addedBy, old?.addedAt ?: createdAt, old?.createdByBot ?: 0))
            createBotSession(roomId, botId)
        }
    }

    companion object {
        /**
         * Uses the trimmed first line of the role, or a fixed member label when that line is
         * blank.
         */
        fun roleLabel(bot: TeamBotEntity): String = (bot.role.lines().firstOrNull()?.trim() ?: "").ifBlank { "成员" }
    }
}
