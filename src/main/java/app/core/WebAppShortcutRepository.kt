package app.core

import com.priviren.app.data.db.WebAppShortcutEntity
import java.util.UUID

/** The pinned web-app shortcuts (webapp_shortcuts): a row is stored before its launcher shortcut is pinned. */
class WebAppShortcutRepository(val dao: WebAppShortcutDao) {
    /** Stores a new shortcut row under a fresh id and returns it; the id becomes the shortcut id. */
    suspend fun insertShortcut(
        htmlPath: String,
        pathScope: String,
        scopeContext: String?,
        title: String,
        iconRef: String,
        sourceSessionId: String?,
    ): WebAppShortcutEntity {
        val entity = WebAppShortcutEntity(
            UUID.randomUUID().toString(),
            htmlPath,
            pathScope,
            scopeContext,
            title,
            iconRef,
            null,
            System.currentTimeMillis(),
            sourceSessionId,
        )
        dao.upsert(entity)
        return entity
    }
}
