/*
 * Reports whether the bot a team task targets is ready to use.
 */
package app.core

import com.priviren.app.data.db.TeamTaskEntity

class BotConfiguredCheck(
    private val repository: AppServices,
) {
    suspend operator fun invoke(task: TeamTaskEntity): Boolean {
        val bot = repository.teamRepository.teamDao.getTeamBotById(task.toBotId)
        // A missing bot yields false, because both null-safe reads become null and count as blank.
        return !bot?.modelId.isNullOrBlank() && !bot?.providerInstanceId.isNullOrBlank()
    }
}
