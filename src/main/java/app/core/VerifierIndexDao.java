/*
 * Reads and writes rows of the verifier_index SQLite table through the database helper of an
 * EventBus. fromCursor maps the current cursor row to an EvalRecord. findBySignature runs a keyed
 * lookup and uses fromCursor to build its result, and upsert writes every column of a record back.
 * The schema list also defines a verifier_admission table and two indexes, but nothing in this
 * class executes those statements or touches that table.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.List;

public final class VerifierIndexDao {
    /**
     * Four statements, all IF NOT EXISTS, so running them again on an existing database neither
     * fails nor changes it.
     */
    public static final List schemaStatements;
    public final EventBus database;
    static {
        schemaStatements = ListFactory.of(new String[]{"CREATE TABLE IF NOT EXISTS verifier_index (\n    signature TEXT PRIMARY KEY,\n    task_kind TEXT NOT NULL,\n    skill_id TEXT NOT NULL,\n    version INTEGER NOT NULL,\n    spec TEXT NOT NULL DEFAULT \'\',\n    status TEXT NOT NULL,\n    applied INTEGER NOT NULL DEFAULT 0,\n    passed INTEGER NOT NULL DEFAULT 0,\n    failed INTEGER NOT NULL DEFAULT 0,\n    false_reject INTEGER NOT NULL DEFAULT 0,\n    false_reject_streak INTEGER NOT NULL DEFAULT 0,\n    anchors TEXT NOT NULL,\n    updated_at INTEGER NOT NULL\n)", "CREATE INDEX IF NOT EXISTS idx_verifier_kind ON verifier_index(task_kind, status)", "CREATE TABLE IF NOT EXISTS verifier_admission (\n    signature TEXT NOT NULL,\n    task_kind TEXT NOT NULL,\n    outcome TEXT NOT NULL,\n    verb TEXT NOT NULL,\n    count INTEGER NOT NULL DEFAULT 1,\n    updated_at INTEGER NOT NULL,\n    PRIMARY KEY (signature, outcome, verb)\n)", "CREATE INDEX IF NOT EXISTS idx_verifier_admission_kind ON verifier_admission(task_kind, outcome)"});
   }

   public VerifierIndexDao(EventBus database) {
      this.database = database;
   }

   /**
    * Expects the cursor to be positioned on a row that has every verifier_index column.
    * getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and the required
    * text columns are checked for null.
    */
   public static EvalRecord fromCursor(Cursor c) {
      String signature = c.getString(c.getColumnIndexOrThrow("signature"));
      AppUtilsKt2.requireNonNullNamed(signature, "getString(...)");
      String taskKind = c.getString(c.getColumnIndexOrThrow("task_kind"));
      AppUtilsKt2.requireNonNullNamed(taskKind, "getString(...)");
      String skillId = c.getString(c.getColumnIndexOrThrow("skill_id"));
      AppUtilsKt2.requireNonNullNamed(skillId, "getString(...)");
      int version = c.getInt(c.getColumnIndexOrThrow("version"));
      String rawSpec = c.getString(c.getColumnIndexOrThrow("spec"));
      String spec;
      // A null spec becomes the empty string, the same as the column's default.
      if (rawSpec != null) {
         spec = rawSpec;
      } else {
         spec = "";
      }

      String rawStatus = c.getString(c.getColumnIndexOrThrow("status"));
      Iterator iterator = EvalStatus.entries.iterator();
      EvalStatus found = null;

      // Match the stored status text (trimmed) against the known statuses.
      while (iterator.hasNext()) {
         EvalStatus candidate = (EvalStatus)iterator.next();
         String trimmed = null;
         if (rawStatus != null) {
            trimmed = StringUtils.trim(rawStatus).toString();
         }

         if (candidate.value.equals(trimmed)) {
            found = candidate;
            break;
         }
      }

      EvalStatus status = found;
      // A null status, or text that matches no entry after trimming, falls back to SHADOW. For
      // example, a stored " x " is trimmed to "x" and matches only an entry whose value is "x".
      if (status == null) {
         status = EvalStatus.SHADOW;
      }

      int applied = c.getInt(c.getColumnIndexOrThrow("applied"));
      int passed = c.getInt(c.getColumnIndexOrThrow("passed"));
      int failed = c.getInt(c.getColumnIndexOrThrow("failed"));
      int falseReject = c.getInt(c.getColumnIndexOrThrow("false_reject"));
      int falseRejectStreak = c.getInt(c.getColumnIndexOrThrow("false_reject_streak"));
      String anchors = c.getString(c.getColumnIndexOrThrow("anchors"));
      AppUtilsKt2.requireNonNullNamed(anchors, "getString(...)");
      long updatedAt = c.getLong(c.getColumnIndexOrThrow("updated_at"));
      // Arguments follow EvalRecord's constructor order; the anchors text is what upsert later
      // writes back from anchorsJson.
      return new EvalRecord(signature, taskKind, skillId, version, spec, status, applied, passed, failed, falseReject, falseRejectStreak, anchors, updatedAt);
   }

   public final EvalRecord findBySignature(String signature) {
      SQLiteDatabase db = this.database.helper.db();
      // signature is the table's primary key, so at most one row can match, and LIMIT 1 stops the
      // query after that row.
      String sql = "SELECT * FROM verifier_index WHERE signature = ? LIMIT 1";
      String[] args = new String[1];
      args[0] = signature;
      // The signature is bound as a query argument, so quotes inside it cannot change the SQL
      // text.
      Cursor cursor = db.rawQuery(sql, args);

      EvalRecord record;
      try {
         // When no row matches, the method returns null rather than throwing.
         if (cursor.moveToFirst()) {
            record = fromCursor(cursor);
         } else {
            record = null;
         }
      } catch (Throwable error) {
         // On an error, the cursor is closed with that error passed along, and the error then
         // propagates.
         try {
            throw error;
         } finally {
            UiHelpers.closeFinally(cursor, error);
         }
      }

      // On the normal path the cursor is closed with no error passed.
      UiHelpers.closeFinally(cursor, null);
      return record;
   }

   public final void upsert(EvalRecord record) {
      SQLiteDatabase db = this.database.helper.db();
      // INSERT OR REPLACE removes any existing row with the same signature and inserts this one,
      // so every column is overwritten, counters included.
      String sql = "INSERT OR REPLACE INTO verifier_index (signature, task_kind, skill_id, version, spec, status, applied, passed, failed, false_reject, false_reject_streak, anchors, updated_at) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
      Object[] args = new Object[13];
      args[0] = record.signature;
      args[1] = record.taskKind;
      args[2] = record.skillId;
      args[3] = record.version;
      args[4] = record.spec;
      // The status is stored as its value text, which fromCursor matches back after trimming.
      args[5] = record.status.value;
      args[6] = record.applied;
      args[7] = record.passed;
      args[8] = record.failed;
      args[9] = record.falseReject;
      args[10] = record.falseRejectStreak;
      args[11] = record.anchorsJson;
      // The thirteen arguments must stay in the order of the column list in the SQL.
      args[12] = record.updatedAt;
      db.execSQL(sql, args);
   }
}
