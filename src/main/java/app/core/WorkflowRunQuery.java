/*
 * Runs a prepared Room query against the app database and maps the first row of the cursor to a
 * WorkflowRunEntity, or returns null when there are no rows. Both kinds read the same six columns
 * and differ only in how long the query lives. Kind 0 keeps the statement open across repeated
 * calls. Any other kind releases it as soon as its one call finishes.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.WorkflowRunEntity;

import java.util.concurrent.Callable;

public final class WorkflowRunQuery implements Callable {
    /**
     * 0 selects the reusable query, and any other value selects the one-shot query.
     */
    public final int kind;
    public final WorkflowRunDao dbHolder;
    public final RoomSQLiteQuery query;

    public WorkflowRunQuery(WorkflowRunDao layoutStrategy, RoomSQLiteQuery roomStatement, int i) {
        this.kind = i;
        this.dbHolder = layoutStrategy;
        this.query = roomStatement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursor = AnimationFactory.query((AppDatabase_Impl) this.dbHolder.database, this.query);
                try {
                    // Columns are found by name, so a result set missing any of them fails here
                    // before any row is read.
                    int columnIndexOrThrow = ComposableSpacer.getColumnIndexOrThrow(cursor, "run_id");
                    int columnIndexOrThrow2 = ComposableSpacer.getColumnIndexOrThrow(cursor, "workflow_id");
                    int columnIndexOrThrow3 = ComposableSpacer.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow4 = ComposableSpacer.getColumnIndexOrThrow(cursor, "started_at");
                    int columnIndexOrThrow5 = ComposableSpacer.getColumnIndexOrThrow(cursor, "finished_at");
                    int columnIndexOrThrow6 = ComposableSpacer.getColumnIndexOrThrow(cursor, "error");
                    WorkflowRunEntity workflowRunEntity = null;
                    // Only the first row is read and later rows are ignored. An empty cursor
                    // leaves the result null.
                    if (cursor.moveToFirst()) {
                        // finished_at and error may be NULL and become Java null. The other four
                        // columns are read without a null check.
                        workflowRunEntity = new WorkflowRunEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5)), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                    }
                    return workflowRunEntity;
                } finally {
                    // The cursor is closed even when a column lookup throws, but the query stays
                    // open for later calls.
                    cursor.close();
                }
            default:
                Cursor cursor2 = AnimationFactory.query((AppDatabase_Impl) this.dbHolder.database, this.query);
                try {
                    int columnIndexOrThrow7 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "run_id");
                    int columnIndexOrThrow8 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "workflow_id");
                    int columnIndexOrThrow9 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "status");
                    int columnIndexOrThrow10 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "started_at");
                    int columnIndexOrThrow11 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "finished_at");
                    int columnIndexOrThrow12 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "error");
                    WorkflowRunEntity workflowRunEntity2 = null;
                    if (cursor2.moveToFirst()) {
                        workflowRunEntity2 = new WorkflowRunEntity(cursor2.getString(columnIndexOrThrow7), cursor2.getString(columnIndexOrThrow8), cursor2.getString(columnIndexOrThrow9), cursor2.getLong(columnIndexOrThrow10), cursor2.isNull(columnIndexOrThrow11) ? null : Long.valueOf(cursor2.getLong(columnIndexOrThrow11)), cursor2.isNull(columnIndexOrThrow12) ? null : cursor2.getString(columnIndexOrThrow12));
                    }
                    return workflowRunEntity2;
                } finally {
                    cursor2.close();
                    // Releasing here ties the statement's lifetime to this single call.
                    this.query.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                // The reusable query is released only when this callable is collected
                this.query.release();
                return;
            default:
                // Other kinds already released the query in call, so finalize does nothing more
                // for them.
                super.finalize();
                return;
        }
    }
}
