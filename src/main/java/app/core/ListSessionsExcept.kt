package app.core

import com.priviren.app.data.db.ChatSessionEntity

/** Sessions other than [excludeSessionId]. */
internal suspend fun ChatViewModel.listSessionsExcept(excludeSessionId: String): List<ChatSessionEntity> =
    chatRepository.dao.getAllSessions().filter { it.id != excludeSessionId }
