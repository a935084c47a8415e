/*
 * Reusable Room statement whose SQL is chosen by an id fixed at construction, covering updates and
 * deletes on sessions, folders, messages, compaction markers, connector audit rows and connector
 * credentials. Room obtains the text through createQuery and reuses the compiled statement;
 * callers bind the ? placeholders left to right.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatDbQuery extends SharedSQLiteStatement {
    /**
     * Selects the statement in createQuery and never changes after construction.
     */
    public final int $id;

    public ChatDbQuery(RoomDatabase database, int id) {
      super(database);
      this.$id = id;
   }

    @Override
    public final String createQuery() {
      switch (this.$id) {
         case 0:
            return "UPDATE sessions SET model_id = ?, updated_at = ? WHERE id = ?";
         case 1:
            return "UPDATE sessions SET model_binding = ?, model_id = ?, updated_at = ? WHERE id = ?";
         case 2:
            return "DELETE FROM sessions WHERE id = ?";
         case 3:
            // Finds sessions through their room, so it must run before that room's sessions are
            // deleted or it matches nothing.
            return "DELETE FROM messages WHERE session_id IN (SELECT id FROM sessions WHERE room_id = ?)";
         case 4:
            return "DELETE FROM sessions WHERE room_id = ?";
         case 5:
            // COALESCE keeps the old description when the second parameter is bound as NULL, while
            // name is always overwritten.
            return "\n        UPDATE folders\n        SET name = ?,\n            description = COALESCE(?, description),\n            updated_at = ?\n        WHERE id = ?\n        ";
         case 6:
            return "UPDATE folders SET pinned_at = ?, updated_at = ? WHERE id = ?";
         case 7:
            return "DELETE FROM folders WHERE id = ?";
         case 8:
            return "UPDATE sessions SET folder_id = ? WHERE id = ?";
         case 9:
            // Sets the folder only for a session not yet in one; an already filed session stays
            // where it is.
            return "UPDATE sessions SET folder_id = ? WHERE id = ? AND folder_id IS NULL";
         case 10:
            return "UPDATE sessions SET folder_id = NULL WHERE folder_id = ?";
         case 11:
            return "DELETE FROM messages WHERE session_id = ?";
         case 12:
            // Drops the message at the given sort order and every later one, e.g. binding 5
            // removes orders 5, 6, 7 and on.
            return "DELETE FROM messages WHERE session_id = ? AND sort_order >= ?";
         case 13:
            return "UPDATE sessions SET memory_enabled = ?, updated_at = ? WHERE id = ?";
         case 14:
            return "UPDATE sessions SET thinking_override = ?, updated_at = ? WHERE id = ?";
         case 15:
            return "UPDATE sessions SET pinned_at = ?, updated_at = ? WHERE id = ?";
         case 16:
            return "UPDATE sessions SET source = ? WHERE id = ?";
         case 17:
            return "UPDATE messages SET stream_interrupt_count = stream_interrupt_count + 1, updated_at = ? WHERE id = ?";
         case 18:
            return "UPDATE messages SET parts_json = ?, updated_at = ? WHERE id = ?";
         case 19:
            return "UPDATE messages SET error_info = ? WHERE id = ?";
         case 20:
            // Writes the error onto the session's assistant message with the highest sort_order;
            // messages with other roles are never touched.
            return "\n        UPDATE messages SET error_info = ?\n        WHERE id = (\n            SELECT id FROM messages\n            WHERE session_id = ? AND role = 'assistant'\n            ORDER BY sort_order DESC LIMIT 1\n        )\n    ";
         case 21:
            return "DELETE FROM compact_markers WHERE session_id = ?";
         case 22:
            return "DELETE FROM compact_markers WHERE id = ?";
         case 23:
            return "UPDATE sessions SET title = ?, updated_at = ? WHERE id = ?";
         case 24:
            return "UPDATE sessions SET title = ?, category = COALESCE(?, category), updated_at = ? WHERE id = ?";
         case 25:
            return "UPDATE sessions SET updated_at = ? WHERE id = ?";
         case 26:
            return "UPDATE sessions SET last_message = ?, updated_at = ? WHERE id = ?";
         case 27:
            return "DELETE FROM connector_call_audit WHERE ts < ?";
         case 28:
            // Keeps only the newest N audit rows by timestamp, with id breaking ties, and deletes
            // the rest.
            return "DELETE FROM connector_call_audit WHERE id NOT IN (SELECT id FROM connector_call_audit ORDER BY ts DESC, id DESC LIMIT ?)";
         // Any id outside 0 to 28, negative ones included, lands here.
         default:
            return "DELETE FROM connector_credentials WHERE connector_id = ?";
      }
   }
}
