package app.core

import com.priviren.app.data.db.TeamTaskEntity

/** 团队任务摘要 */
suspend fun AppServices.teamTaskSummary(botKey: String): LegacyTaskInfo? =
    database.teamTaskDao().getTask(botKey)?.let { entity: TeamTaskEntity ->
        LegacyTaskInfo(entity.title, entity.toBotId, entity.status)
    }
