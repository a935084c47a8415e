/*
 * Runs one prepared Room query against the app database when call is invoked, and turns the cursor
 * into a result whose shape depends on kind. Kind 0 yields a nullable Long from the first column
 * and kind 1 an Integer. Kind 2 and any unlisted kind yield a single MemoryReflectionEntity or
 * null, and kind 3 a list of entities. Every branch opens the cursor through
 * AnimationFactory.query and, in a finally block, closes the cursor and releases the statement, so
 * an instance serves one call.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.MemoryReflectionEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each instance pairs one DAO owner with one bound statement. call returns Object because the
 * result type varies by kind.
 */
public final class MemoryReflectionQuery implements Callable {

    /**
     * kind selects the branch in call. Values other than 0 to 3 take the default branch, which
     * reads a single entity the same way as kind 2.
     */
    public final int kind;

    /**
     * owner supplies the database, and every branch casts its database field to AppDatabase_Impl.
     */
    public final MemoryReflectionDao owner;

    /**
     * The statement is bound before construction and is released at the end of call, whether
     * reading succeeds or throws.
     */
    public final RoomSQLiteQuery statement;

    public MemoryReflectionQuery(MemoryReflectionDao owner, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.statement = statement;
    }

    /**
     * call catches no errors. An exception from any read reaches the caller after the finally
     * block has closed the cursor and released the statement.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                AppDatabase_Impl database = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery query = statement;
                // AnimationFactory.query runs the statement on the database and hands back the
                // cursor that the finally block below closes.
                Cursor cursor = AnimationFactory.query(database, query);
                try {
                    Long valueOf = null;
                    // An empty result and a NULL in the first column both give null, so callers
                    // cannot tell those two cases apart.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            valueOf = Long.valueOf(cursor.getLong(0));
                        }
                    }
                    return valueOf;
                } finally {
                    // The cursor is closed and the statement released on every exit, including an
                    // exception thrown while reading.
                    cursor.close();
                    query.release();
                }
            }
            case 1: {
                AppDatabase_Impl database = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery query = statement;
                Cursor cursor = AnimationFactory.query(database, query);
                try {
                    // With no row this branch returns 0 rather than null, so callers always get an
                    // Integer.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 2: {
                AppDatabase_Impl database = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery query = statement;
                Cursor cursor = AnimationFactory.query(database, query);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // entity mapping does not depend on the column order of the SQL.
                    int idColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int botIdColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
                    int triggerColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "trigger");
                    int sessionIdColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
                    int transcriptRefColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "transcript_ref");
                    int stepsColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "steps");
                    int proposalsJsonColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "proposals_json");
                    int appliedJsonColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "applied_json");
                    int beforeSnapshotColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "before_snapshot");
                    int statusColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "status");
                    int reasonColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "reason");
                    int tokensInColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "tokens_in");
                    int tokensOutColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "tokens_out");
                    int truncatedColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "truncated");
                    int createdAtColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    int finishedAtColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "finished_at");
                    MemoryReflectionEntity reflectionEntity = null;
                    // Only the first row is mapped. Any further rows are ignored, and no row gives
                    // null.
                    if (cursor.moveToFirst()) {
                        // session_id, transcript_ref, proposals_json, applied_json,
                        // before_snapshot, reason and finished_at are checked with isNull and
                        // become null when empty. id, bot_id, trigger, status, the integer columns
                        // and created_at are read directly. finished_at is boxed as a Long only
                        // when present.
                        reflectionEntity = new MemoryReflectionEntity(cursor.getString(idColumn), cursor.getString(botIdColumn), cursor.getString(triggerColumn), cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn), cursor.isNull(transcriptRefColumn) ? null : cursor.getString(transcriptRefColumn), cursor.getInt(stepsColumn), cursor.isNull(proposalsJsonColumn) ? null : cursor.getString(proposalsJsonColumn), cursor.isNull(appliedJsonColumn) ? null : cursor.getString(appliedJsonColumn), cursor.isNull(beforeSnapshotColumn) ? null : cursor.getString(beforeSnapshotColumn), cursor.getString(statusColumn), cursor.isNull(reasonColumn) ? null : cursor.getString(reasonColumn), cursor.getInt(tokensInColumn), cursor.getInt(tokensOutColumn), cursor.getInt(truncatedColumn), cursor.getLong(createdAtColumn), cursor.isNull(finishedAtColumn) ? null : Long.valueOf(cursor.getLong(finishedAtColumn)));
                    }
                    // A null return means the query matched no row.
                    return reflectionEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 3 reads every row rather than only the first.
            case 3: {
                AppDatabase_Impl database = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery query = statement;
                Cursor cursor = AnimationFactory.query(database, query);
                try {
                    // Kind 3 resolves the same sixteen columns as kind 2 and the default branch
                    // before it iterates.
                    int idColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int botIdColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
                    int triggerColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "trigger");
                    int sessionIdColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
                    int transcriptRefColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "transcript_ref");
                    int stepsColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "steps");
                    int proposalsJsonColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "proposals_json");
                    int appliedJsonColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "applied_json");
                    int beforeSnapshotColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "before_snapshot");
                    int statusColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "status");
                    int reasonColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "reason");
                    int tokensInColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "tokens_in");
                    int tokensOutColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "tokens_out");
                    int truncatedColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "truncated");
                    int createdAtColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    int finishedAtColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "finished_at");
                    // The list is presized to the cursor's row count, so a single pass with
                    // moveToNext fills it without growing.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext visits every row
                    // starting with the first. An empty result returns an empty list.
                    while (cursor.moveToNext()) {
                        // Each row maps with the same column rules as the single-row branches, and
                        // the list keeps the query's row order.
                        arrayList.add(new MemoryReflectionEntity(cursor.getString(idColumn), cursor.getString(botIdColumn), cursor.getString(triggerColumn), cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn), cursor.isNull(transcriptRefColumn) ? null : cursor.getString(transcriptRefColumn), cursor.getInt(stepsColumn), cursor.isNull(proposalsJsonColumn) ? null : cursor.getString(proposalsJsonColumn), cursor.isNull(appliedJsonColumn) ? null : cursor.getString(appliedJsonColumn), cursor.isNull(beforeSnapshotColumn) ? null : cursor.getString(beforeSnapshotColumn), cursor.getString(statusColumn), cursor.isNull(reasonColumn) ? null : cursor.getString(reasonColumn), cursor.getInt(tokensInColumn), cursor.getInt(tokensOutColumn), cursor.getInt(truncatedColumn), cursor.getLong(createdAtColumn), cursor.isNull(finishedAtColumn) ? null : Long.valueOf(cursor.getLong(finishedAtColumn))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // The default branch repeats the kind 2 mapping exactly: it maps the first row only
            // and returns null when there is none.
            default: {
                AppDatabase_Impl database = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery query = statement;
                Cursor cursor = AnimationFactory.query(database, query);
                try {
                    int idColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int botIdColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
                    int triggerColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "trigger");
                    int sessionIdColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
                    int transcriptRefColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "transcript_ref");
                    int stepsColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "steps");
                    int proposalsJsonColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "proposals_json");
                    int appliedJsonColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "applied_json");
                    int beforeSnapshotColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "before_snapshot");
                    int statusColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "status");
                    int reasonColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "reason");
                    int tokensInColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "tokens_in");
                    int tokensOutColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "tokens_out");
                    int truncatedColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "truncated");
                    int createdAtColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    int finishedAtColumn = ComposableSpacer.getColumnIndexOrThrow(cursor, "finished_at");
                    MemoryReflectionEntity reflectionEntity = null;
                    if (cursor.moveToFirst()) {
                        reflectionEntity = new MemoryReflectionEntity(cursor.getString(idColumn), cursor.getString(botIdColumn), cursor.getString(triggerColumn), cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn), cursor.isNull(transcriptRefColumn) ? null : cursor.getString(transcriptRefColumn), cursor.getInt(stepsColumn), cursor.isNull(proposalsJsonColumn) ? null : cursor.getString(proposalsJsonColumn), cursor.isNull(appliedJsonColumn) ? null : cursor.getString(appliedJsonColumn), cursor.isNull(beforeSnapshotColumn) ? null : cursor.getString(beforeSnapshotColumn), cursor.getString(statusColumn), cursor.isNull(reasonColumn) ? null : cursor.getString(reasonColumn), cursor.getInt(tokensInColumn), cursor.getInt(tokensOutColumn), cursor.getInt(truncatedColumn), cursor.getLong(createdAtColumn), cursor.isNull(finishedAtColumn) ? null : Long.valueOf(cursor.getLong(finishedAtColumn)));
                    }
                    return reflectionEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }
}
