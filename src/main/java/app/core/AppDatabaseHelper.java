/*
 * Opens one SQLite database whose tables depend on the schema number given at construction: 0
 * builds the config_audit table and its four indexes, 1 builds mcp_session_overrides, and any
 * other value builds skills, session_skill_overrides and the statement lists taken from
 * VerifierIndexDao and VerifierGenerationDao. onCreate runs only for a fresh file and writes the
 * newest layout directly, while onUpgrade brings older files forward step by step from oldVersion.
 * Callers reach the database through db() or readableDatabase(), and these callbacks run on first
 * open.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public final class AppDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Selects the table set for both onCreate and onUpgrade; any value other than 0 or 1 falls
     * into the skills branch in each of them.
     */
    public final int schema;

    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int schema) {
        super(context, name, factory, version);
        this.schema = schema;
    }

    /** The writable database, opened (and created or upgraded) on first use. */
    public final SQLiteDatabase db() {
        return getWritableDatabase();
    }

    /**
     * Read access through SQLiteOpenHelper; like db() it may create or upgrade the file on its
     * first call.
     */
    public final SQLiteDatabase readableDatabase() {
        return getReadableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        int i = this.schema;
        AppUtilsKt2.checkParameterNotNull(db, "db");
        switch (i) {
            case 0:
                Object companion = ConfigAuditLogger.Companion;
                // A fresh config_audit table already carries category with default 'config', so
                // the version-2 ALTER in onUpgrade is needed only for older files.
                db.execSQL(SqlText.trimIndent("\n                CREATE TABLE config_audit (\n                    id            TEXT PRIMARY KEY,\n                    at            INTEGER NOT NULL,\n                    actor         TEXT NOT NULL,\n                    session_id    TEXT,\n                    scope         TEXT NOT NULL,\n                    key           TEXT NOT NULL,\n                    old_value     TEXT NOT NULL,\n                    new_value     TEXT NOT NULL,\n                    confirmed_at  INTEGER,\n                    status        TEXT NOT NULL,\n                    revert_of     TEXT,\n                    caption       TEXT,\n                    category      TEXT NOT NULL DEFAULT 'config'\n                )\n                "));
                db.execSQL("CREATE INDEX idx_audit_at ON config_audit(at DESC)");
                db.execSQL("CREATE INDEX idx_audit_scope ON config_audit(scope, at DESC)");
                db.execSQL("CREATE INDEX idx_audit_revert_of ON config_audit(revert_of)");
                db.execSQL("CREATE INDEX idx_audit_category ON config_audit(category, at DESC)");
                return;
            case 1:
                db.execSQL("\n                CREATE TABLE mcp_session_overrides (\n                    session_id TEXT NOT NULL,\n                    mcp_id TEXT NOT NULL,\n                    is_enabled INTEGER NOT NULL,\n                    PRIMARY KEY (session_id, mcp_id)\n                )\n            ");
                return;
            default:
                db.execSQL("\n                CREATE TABLE skills (\n                    id TEXT PRIMARY KEY,\n                    name TEXT NOT NULL,\n                    description TEXT NOT NULL DEFAULT '',\n                    version TEXT NOT NULL DEFAULT '1.0.0',\n                    import_source TEXT NOT NULL DEFAULT 'file',\n                    source_url TEXT,\n                    is_enabled INTEGER NOT NULL DEFAULT 1,\n                    installed_at INTEGER NOT NULL,\n                    updated_at INTEGER NOT NULL,\n                    use_count REAL NOT NULL DEFAULT 0\n                )\n            ");
                db.execSQL("\n                CREATE TABLE session_skill_overrides (\n                    session_id TEXT NOT NULL,\n                    skill_id TEXT NOT NULL,\n                    is_enabled INTEGER NOT NULL,\n                    PRIMARY KEY (session_id, skill_id)\n                )\n            ");
                // The shared DDL lists from the two DAOs run after the skills tables; onUpgrade
                // replays the same lists for files older than versions 4 and 5.
                for (String sql : (List<String>) VerifierIndexDao.schemaStatements) {
                    db.execSQL(sql);
                }
                for (String sql : (List<String>) VerifierGenerationDao.schemaStatements) {
                    db.execSQL(sql);
                }
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int i = this.schema;
        AppUtilsKt2.checkParameterNotNull(db, "db");
        switch (i) {
            case 0:
                // Only files below version 2 lack category; IF NOT EXISTS on the index keeps that
                // statement from failing when the index is already there.
                if (oldVersion < 2) {
                    Object companion = ConfigAuditLogger.Companion;
                    db.execSQL("ALTER TABLE config_audit ADD COLUMN category TEXT NOT NULL DEFAULT 'config'");
                    db.execSQL("CREATE INDEX IF NOT EXISTS idx_audit_category ON config_audit(category, at DESC)");
                    return;
                }
                return;
            case 1:
                return;
            default:
                // Steps are cumulative and checked in order: a file at version 3 skips the first
                // two blocks and runs both verifier list blocks, for 4 and then 5.
                if (oldVersion < 2) {
                    try {
                        // Any failure here, such as the column already existing, is swallowed so
                        // the remaining steps still run.
                        db.execSQL("ALTER TABLE skills ADD COLUMN source_url TEXT");
                    } catch (Exception ignored) {
                    }
                }
                if (oldVersion < 3) {
                    try {
                        db.execSQL("ALTER TABLE skills ADD COLUMN use_count REAL NOT NULL DEFAULT 0");
                    } catch (Exception ignored) {
                    }
                }
                if (oldVersion < 4) {
                    // Each statement is tried on its own, so one failing statement does not stop
                    // the rest of the list.
                    for (String sql : (List<String>) VerifierIndexDao.schemaStatements) {
                        try {
                            db.execSQL(sql);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (oldVersion < 5) {
                    for (String sql2 : (List<String>) VerifierGenerationDao.schemaStatements) {
                        try {
                            db.execSQL(sql2);
                        } catch (Exception ignored) {
                        }
                    }
                    return;
                }
                return;
        }
    }
}
