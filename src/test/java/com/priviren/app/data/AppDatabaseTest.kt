/*
 * Each test takes the shared database from getInstance, writes rows through one group of DAOs, and
 * checks what comes back. Several checks rest on return values: rows affected by a delete, -1 from
 * an ignored insert, maxSeq, and the latest checkpoint revision. Some writes call generated
 * adapters directly on Dispatchers.IO. The last test lowers the schema by two versions with the
 * down migrations and reopens the file, so Room migrates it back up to 39. INSTANCE is cleared
 * after every test.
 */
package com.priviren.app.data

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.*
import com.priviren.app.AetherApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opens aether.db with the schema the sources define and stores and reads rows through each DAO area. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())

    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun sessionsAndMessages() = runBlocking {
        val dao = db.chatDao()
        dao.insertSession(ChatSessionEntity(id = "s1", modelId = "m", createdAt = 1, updatedAt = 2, title = "t"))
        dao.insertMessage(MessageEntity(id = "m1", sessionId = "s1", role = "user", partsJson = "[]", createdAt = 3, sortOrder = 0))
        // Sets the session's lastMessage to "hi" with time 4. The read below shows that the update
        // reached the session row.
        dao.updateLastMessage("s1", "hi", 4)
        assertEquals("hi", dao.getSessionById("s1")!!.lastMessage)
        assertEquals(listOf("m1"), dao.getMessages("s1").map { it.id })
        dao.deleteSession("s1")
        assertEquals(0, dao.getMessages("s1").size) // ON DELETE CASCADE
    }

    @Test fun folders() = runBlocking {
        db.folderDao().upsert(FolderEntity(id = "f", name = "Work", createdAt = 1, updatedAt = 1))
        assertEquals("Work", db.folderDao().getAll().single().name)
        // delete returns the number of rows removed, which is 1 here.
        assertEquals(1, db.folderDao().delete("f"))
    }

    @Test fun teams() = runBlocking {
        db.teamBotDao().upsert(TeamBotEntity(id = "b", handle = "h", name = "Bot", role = "r", createdAt = 1, updatedAt = 1))
        db.teamMemberDao().upsertRoom(TeamRoomEntity(id = "r", name = "Room", leaderBotId = "b", createdAt = 1, updatedAt = 1))
        db.teamMemberDao().addMember(TeamMemberEntity(roomId = "r", botId = "b", joinedAt = 1))
        // The third argument, 1, is the message's sequence number, and maxSeq below reports it as
        // the room's highest.
        db.teamMessageDao().insert(TeamMessageEntity("tm", "r", 1, "user", null, "me", "[]", 1))
        assertEquals("h", db.teamBotDao().findBot("b")!!.handle)
        assertEquals("b", db.teamMemberDao().getMembers("r").single().botId)
        assertEquals(1L, db.teamMessageDao().maxSeq("r"))
        db.teamActivityDao().insert(TeamActivityEntity(id = "a", roomId = "r", actorBotId = "b", kind = "edit", summary = "s", seq = 1, createdAt = 1))
        // The cursor is keyed by ("b", "c"), and its third argument becomes lastSeenSeq.
        db.teamActivityDao().upsertCursor(TeamActivityCursorEntity("b", "c", 1, 2))
        // A lower bound of 0 still returns the activity whose seq is 1.
        assertEquals("a", db.teamActivityDao().getActivities("r", 0).single().id)
        assertEquals(1L, db.teamActivityDao().getCursor("b", "c")!!.lastSeenSeq)
    }

    @Test fun tasks() = runBlocking {
        db.teamTaskDao().upsert(TeamTaskEntity(id = "t", roomId = "r", fromBotId = "a", toBotId = "b", sessionId = null, title = "T", instruction = "do", status = "queued", createdAt = 1, updatedAt = 1))
        assertEquals("do", db.teamTaskDao().getTask("t")!!.instruction)
        val dao = db.taskCheckpointDao()
        // Stores revisions 1, 2 and 3 under key "k". The latest is 3, and deleting revisions 1 and
        // 2 reports 2 rows.
        for (rev in 1L..3L) dao.upsertCheckpoint(TaskCheckpointEntity("k", rev, "RUNNING", "{}", "STEP", rev))
        assertEquals(3L, dao.getLatestCheckpoint("k")!!.revision)
        assertEquals(2, dao.deleteCheckpointsByRevisions("k", listOf(1L, 2L)))
    }

    @Test fun memory() = runBlocking {
        // The entry and its first version are written in a single upsertEntry call.
        db.memoryDao().upsertEntry(
            MemoryEntryEntity(id = "e", ownerScope = "bot", ownerId = "b", kind = "fact", text = "likes tea", sourceKind = "user", createdAt = 1, updatedAt = 1, sortKey = 0),
            MemoryEntryVersionEntity(id = "v", entryId = "e", ownerScope = "bot", ownerId = "b", revision = 1, text = "likes tea", sourceKind = "user", actor = "user", op = "add", createdAt = 1))
        assertEquals("likes tea", db.memoryDao().getEntries("bot", "b").single().text)
        assertEquals(1, db.memoryDao().getVersions("e").size)
        db.memoryReflectionDao().insert(MemoryReflectionEntity(id = "m", botId = "b", trigger = "manual", status = "done", createdAt = 1))
        assertEquals("done", db.memoryReflectionDao().getForBot("b").single().status)
    }

    @Test fun usage() = runBlocking {
        val row = UsageLedgerEntity(invocationId = "i", createdAt = 10, status = "pending", source = "chat", roomId = "r", modelId = "m", modelDisplayName = "M",
            inputTokens = 5, outputTokens = 7, cacheCreationTokens = 0, cacheReadTokens = 0, tokenStatus = "exact", priceStatus = "priced", costMicros = 42, estimatedMicros = 42, priceOverflow = 0)
        // The first insert returns a row id of 0 or more.
        assertEquals(true, db.usageLedgerDao().insert(row) >= 0)
        assertEquals(-1L, db.usageLedgerDao().insert(row)) // INSERT OR IGNORE
        // The row created at 10 lies inside the range from 0 to 100 for room "r", so its 42 micros
        // are the whole sum.
        assertEquals(42L, db.usageLedgerDao().costMicros(0, 100, "r"))
        // The pending row created at 10 is older than 20, so exactly one row is marked abandoned.
        assertEquals(1, db.usageLedgerDao().abandonPendingBefore(20, 30))
        // The fourth argument, 200, is read back below as hardLimitMicros.
        db.usageBudgetDao().upsert(UsageBudgetEntity("global", "day", 100, 200, 0, 0, null, 1, 1))
        assertEquals(200L, db.usageBudgetDao().get("global", "day")!!.hardLimitMicros)
        assertEquals(1, db.usageBudgetDao().getAll("global").size)
        db.usageLedgerGapDao().insert(UsageLedgerGapEntity(id = "g", createdAt = 1, count = 2, estTokens = 3, estMicros = 4, firstAt = null, lastAt = null, resolvedAt = null))
        // The gap's resolvedAt is null, and it is returned by unresolved with its count of 2.
        assertEquals(2, db.usageLedgerGapDao().unresolved().single().count)
    }

    @Test fun connectors() = runBlocking {
        db.connectorAuditDao().insert(ConnectorCallAuditEntity(ts = 5, connectorId = "c", connectorName = "C", toolName = "t", principal = "p", event = "call", sessionId = "s",
            route = "gateway", readOrWrite = "read", approval = "auto", argsDigest = "d", argsPreview = "{}", resultCode = "ok", durationMs = 3))
        assertEquals("t", db.connectorAuditDao().recent(10).single().toolName)
        val dao = db.connectorDao()
        // The generated insert adapter is a blocking call, so it runs on the IO dispatcher rather
        // than the calling thread.
        withContext(Dispatchers.IO) {
            dao.__insertAdapterOfConnector.insert(ConnectorEntity(id = "c", name = "C", route = "gateway", endpointUrl = "https://x/mcp", authMode = "none",
                status = "ok", protocolVersion = "1", toolsetHash = "h", toolCount = 1, createdAt = 1, updatedAt = 1))
        }
        dao.updateConnector("c", "error", "boom", 5)
        // getById and getAllConnectors return values that must be cast to ConnectorEntity before
        // their fields can be read.
        assertEquals("error", (dao.getById("c") as ConnectorEntity).status)
        assertEquals(listOf("c"), (dao.getAllConnectors() as List<*>).map { (it as ConnectorEntity).id })
    }

    @Test fun workflows() = runBlocking {
        db.workflowDao().upsert(WorkflowDefinitionEntity("w", "Flow", "{}", 1, 1))
        db.workflowRunDao().insertRun(WorkflowRunEntity("run", "w", "RUNNING", 2, null, null))
        assertEquals("Flow", db.workflowDao().getById("w")!!.name)
        assertEquals("w", db.workflowRunDao().getRun("run")!!.workflowId)
    }

    @Test fun webAppShortcuts() = runBlocking {
        db.webAppShortcutDao().upsert(WebAppShortcutEntity("a", "/x.html", "session", null, "App", "icon", null, 1, null))
        assertEquals("App", db.webAppShortcutDao().getAll().single().title)
        assertEquals(1, db.webAppShortcutDao().delete("a"))
    }
    /** The shortcut update statement (EntityUpdateAdapter kind 2) writes the shortcut it is given. */
    @Test fun webAppShortcutUpdate() = runBlocking {
        db.webAppShortcutDao().upsert(WebAppShortcutEntity("a", "/x.html", "session", null, "App", "icon", null, 1, null))
        // The update runs on the IO dispatcher and replaces the title "App" with "New" on the row
        // with key "a".
        withContext(Dispatchers.IO) { app.core.EntityUpdateAdapter(db, 2).handle(WebAppShortcutEntity("a", "/x.html", "session", null, "New", "icon", null, 1, null)) }
        assertEquals("New", db.webAppShortcutDao().getAll().single().title)
    }
    /** Steps the file down to version 37 and lets Room migrate it back up; the result must match the schema. */
    @Test fun migrationsRun() = runBlocking {
        // The app's start work (on the app scope) also uses aether.db: stop it before the file is stepped down.
        ApplicationProvider.getApplicationContext<AetherApp>().appScope.coroutineContext.job.cancelAndJoin()
        // Works on the raw SQLite handle. It runs 39 to 38 and then 38 to 37, in that order, and
        // then sets the file's version to 37.
        db.openHelper.writableDatabase.apply {
            AppDatabase.MIGRATION_39_38.migrate(this)
            AppDatabase.MIGRATION_38_37.migrate(this)
            version = 37
        }
        // Closing the database and clearing INSTANCE make getInstance open the file again, and
        // Room then runs its up migrations from 37.
        db.close(); close()
        val reopened = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        // A query on the migrated folder table succeeds and finds no rows.
        assertEquals(0, reopened.folderDao().getAll().size)
        // After reopening, the file reports version 39 again.
        assertEquals(39, reopened.openHelper.readableDatabase.version)
    }
}
