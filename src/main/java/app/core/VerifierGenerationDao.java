/*
 * Reads records of verifier generation attempts from a SQLite table that holds one row per task
 * and attempt number. schemaStatements lists the statements that create the table and its two
 * indexes. findByTask returns every attempt of one task in order, and countTasksBetween counts the
 * distinct tasks that have real attempts in a time window. Both open a cursor on the readable
 * database and close it whether the read succeeds or fails.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class VerifierGenerationDao implements VerifierRepository {
    /**
     * The table's key is (task_id, attempt), so each task has at most one row per attempt number.
     * Token counts and latency default to 0, and the indexes support the created_at range filter
     * and lookups by outcome.
     */
    public static final List schemaStatements = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS verifier_generation (\n    task_id TEXT NOT NULL,\n    attempt INTEGER NOT NULL,\n    task_kind TEXT NOT NULL,\n    outcome TEXT NOT NULL,\n    admission TEXT,\n    spec TEXT,\n    signature TEXT,\n    reason TEXT,\n    tokens_in INTEGER NOT NULL DEFAULT 0,\n    tokens_out INTEGER NOT NULL DEFAULT 0,\n    latency_ms INTEGER NOT NULL DEFAULT 0,\n    created_at INTEGER NOT NULL,\n    PRIMARY KEY(task_id, attempt)\n)", "CREATE INDEX IF NOT EXISTS idx_verifier_gen_time ON verifier_generation(created_at)", "CREATE INDEX IF NOT EXISTS idx_verifier_gen_outcome ON verifier_generation(outcome)"});
    /**
     * Used only to reach helper.readableDatabase() for queries.
     */
    public final EventBus database;

    public VerifierGenerationDao(EventBus database) {
        this.database = database;
    }

    /**
     * Reads every column by name with getColumnIndexOrThrow, so a missing column throws. task_id,
     * task_kind and outcome must be non-null; admission, spec, signature and reason may be null.
     */
    public static VerifierGenerationAttempt readRow(Cursor cursor) {
        String taskId = cursor.getString(cursor.getColumnIndexOrThrow("task_id"));
        AppUtilsKt2.requireNonNullNamed(taskId, "getString(...)");
        int attempt = cursor.getInt(cursor.getColumnIndexOrThrow("attempt"));
        String taskKind = cursor.getString(cursor.getColumnIndexOrThrow("task_kind"));
        AppUtilsKt2.requireNonNullNamed(taskKind, "getString(...)");
        String outcome = cursor.getString(cursor.getColumnIndexOrThrow("outcome"));
        AppUtilsKt2.requireNonNullNamed(outcome, "getString(...)");
        return new VerifierGenerationAttempt(taskId, attempt, taskKind, outcome, cursor.getString(cursor.getColumnIndexOrThrow("admission")), cursor.getString(cursor.getColumnIndexOrThrow("spec")), cursor.getString(cursor.getColumnIndexOrThrow("signature")), cursor.getString(cursor.getColumnIndexOrThrow("reason")), cursor.getInt(cursor.getColumnIndexOrThrow("tokens_in")), cursor.getInt(cursor.getColumnIndexOrThrow("tokens_out")), cursor.getLong(cursor.getColumnIndexOrThrow("latency_ms")), cursor.getLong(cursor.getColumnIndexOrThrow("created_at")));
    }

    /**
     * Returns the task's attempts sorted by attempt ascending, or an empty list when the task has
     * no rows.
     */
    public final ArrayList findByTask(String taskId) {
        AppUtilsKt2.checkParameterNotNull(taskId, "taskId");
        ArrayList result = new ArrayList();
        Cursor cursor = this.database.helper.readableDatabase().rawQuery("SELECT * FROM verifier_generation WHERE task_id = ? ORDER BY attempt ASC", new String[]{taskId});
        try {
            while (cursor.moveToNext()) {
                result.add(readRow(cursor));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                UiHelpers.closeWithException(cursor, th);
            }
        }
        UiHelpers.closeWithException(cursor, null);
        return result;
    }

    /**
     * The window is half-open, created_at >= fromTs and < toTs. Rows with attempt 0 or outcome
     * 'skipped' are ignored. Example: rows (t1, 1, ok, 100), (t1, 2, ok, 150) and (t2, 0, ok, 120)
     * with range 100 to 200 give 1.
     */
    public final int countTasksBetween(long fromTs, long toTs) {
        Cursor cursor = this.database.helper.readableDatabase().rawQuery(
                "SELECT COUNT(DISTINCT task_id) FROM verifier_generation WHERE created_at >= ? AND created_at < ? AND attempt > 0 AND outcome <> 'skipped'",
                new String[]{String.valueOf(fromTs), String.valueOf(toTs)});
        int i;
        try {
            // A query without a first row yields 0.
            i = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                UiHelpers.closeWithException(cursor, th);
            }
        }
        UiHelpers.closeWithException(cursor, null);
        return i;
    }
}
