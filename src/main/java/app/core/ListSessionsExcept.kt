package app.core

import com.priviren.app.data.db.ChatSessionEntity

/** Sessions other than [excludeSessionId]. */
internal suspend fun ChatRepository.listSessionsExcept(excludeSessionId: String): List<ChatSessionEntity> =
    dao.getAllSessions().filter { it.id != excludeSessionId }
