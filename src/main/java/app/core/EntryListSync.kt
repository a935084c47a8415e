package app.core

import androidx.compose.runtime.MutableState

import app.core.BackupUtils.buildJsonPair

/**
 * 首次使用时按默认角色初始化团队，并确保团队中有 leader。
 */
internal class EntryListSync(
    private val repo: BotRepository,
    private val entriesFlow: MutableState<Any?>,
    private val configFlow: kotlinx.coroutines.flow.StateFlow<ProviderConfig>,
) {
    suspend fun sync() {
        // A null value returns at once, skipping both seeding and the leader check.
        val e = entriesFlow.value as List<*>? ?: return
        // 条目为空且尚未 seed：按默认角色初始化团队
        if (e.isEmpty() && !repo.isSeeded()) {
            repo.seedDefaultTeam(
                AgentRoles.agentRoles.map { member ->
                    val pick = AgentRoles.pickDefaultAgent(configFlow.value, member.handle)
                    // Every seeded bot is a default; only the "priviren" member is primary.
                    NewBot(
                        name = member.name, handle = member.handle, role = "${member.roleTitle}\n${member.roleDescription}",
                        avatar = member.avatar, avatarColor = member.avatarColor,
                        agent = pick.entryId
                            ?.let { entryId ->
                            buildJsonPair("type", "entry", "entryId", entryId, "toString(...)")
                        },
                        modelId = pick.modelId,
                    providerInstanceId = pick.providerInstanceId,
                        primary = member.handle == "priviren", isDefault = true, capabilities = member.capabilities,
                    )
                }
            )
            // Skips the leader check; the seeded roles are expected to include "priviren".
            return
        }
        // 还没有 leader 时补上默认 leader。
        if (repo.findLeader() == null) {
            // first throws if no role has the handle "priviren".
            val leaderRole = AgentRoles.agentRoles.first { it.handle == "priviren" }
            repo.ensureLeader(leaderRole, AgentRoles.pickDefaultAgent(configFlow.value, leaderRole.handle))
        }
    }
}
