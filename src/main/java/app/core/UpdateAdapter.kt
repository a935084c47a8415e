/*
 * Maps a numeric kind to one of four Room statements and binds that statement's arguments from the
 * matching entity. The kind is fixed when the adapter is built. createQuery returns the SQL for
 * it, and bind fills the statement's ? placeholders from an entity of the class that kind expects.
 * The two methods must agree branch by branch: each bind branch supplies exactly its query's
 * placeholders in order, with the key value or values repeated last for the WHERE clause. Any kind
 * other than 11, 12 or 25 falls through to the read-cursor update in both methods.
 */
package app.core

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.priviren.app.data.db.MemoryReflectionEntity
import com.priviren.app.data.db.TeamActivityCursorEntity
import com.priviren.app.data.db.TeamActivityEntity

/**
 * The update and delete adapters of the app database whose kinds AppDatabase_Impl asks for:
 * 11 updates and 12 deletes a memory reflection, 25 updates a team activity and 26 a read cursor.
 */
class UpdateAdapter(database: RoomDatabase, @JvmField val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * UPDATE OR ABORT means a constraint conflict aborts only the current statement. Earlier
     * changes in the same transaction are kept.
     */
    override fun createQuery(): String = when (kind) {
        11 -> "UPDATE OR ABORT `memory_reflections` SET `id` = ?,`bot_id` = ?,`trigger` = ?,`session_id` = ?,`transcript_ref` = ?,`steps` = ?,`proposals_json` = ?,`applied_json` = ?,`before_snapshot` = ?,`status` = ?,`reason` = ?,`tokens_in` = ?,`tokens_out` = ?,`truncated` = ?,`created_at` = ?,`finished_at` = ? WHERE `id` = ?"
        12 -> "DELETE FROM `memory_reflections` WHERE `id` = ?"
        25 -> "UPDATE OR ABORT `team_activities` SET `id` = ?,`room_id` = ?,`actor_bot_id` = ?,`session_id` = ?,`kind` = ?,`target` = ?,`target_key` = ?,`summary` = ?,`seq` = ?,`created_at` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `team_activity_cursors` SET `viewer_bot_id` = ?,`peer_bot_id` = ?,`last_seen_seq` = ?,`updated_at` = ? WHERE `viewer_bot_id` = ? AND `peer_bot_id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            11 -> with(entity as MemoryReflectionEntity) {
                // Binds 17 values: the 16 SET columns in column order, then id again for the WHERE
                // clause. Reordering a column in the query means reordering it here too.
                bindArgs(statement, id, botId, trigger, sessionId, transcriptRef, steps, proposalsJson, appliedJson, beforeSnapshot, status, reason, tokensIn, tokensOut, truncated, createdAt, finishedAt, id)
            }
            // A delete needs only the key, so only id is bound.
            12 -> bindArgs(statement, (entity as MemoryReflectionEntity).id)
            25 -> with(entity as TeamActivityEntity) {
                // Binds 11 values, the 10 SET columns followed by id for the WHERE clause.
                bindArgs(statement, id, roomId, actorBotId, sessionId, kind, target, targetKey, summary, seq, createdAt, id)
            }
            else -> with(entity as TeamActivityCursorEntity) {
                // The cursor row is keyed by the viewer and peer pair. Both are bound twice, as
                // SET values and again for the WHERE clause, for 6 values in all.
                bindArgs(statement, viewerBotId, peerBotId, lastSeenSeq, updatedAt, viewerBotId, peerBotId)
            }
        }
    }
}
