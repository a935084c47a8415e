/*
 * Runs one prepared Room query against artifactDatabase.database and maps the cursor into team
 * artifact records, choosing the row shape by queryKind. Kind 0 returns a single version record or
 * null, and kinds 1 and 2 return lists of version records. Kind 3 returns an Integer from the
 * first column, kinds 4 and 5 return lists of version file records, and kind 6 returns a single
 * blob record or null. Any other kind returns a Long from the first column. Every branch closes
 * the cursor and then releases the statement on both the normal and the exception path.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.TeamArtifactBlobEntity;
import com.priviren.app.data.db.TeamArtifactVersionEntity;
import com.priviren.app.data.db.TeamArtifactVersionFileEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    // Selects which query this callable runs.
    public final int queryKind;

    /**
     * Only its database field is used: each branch passes it with the statement to
     * AnimationFactory.query to open the cursor.
     */
    public final AppDaoProvider artifactDatabase;

    /**
     * Released at the end of every call(). Room can then hand the same RoomSQLiteQuery object to
     * another query, so it must not be kept or reused after a call.
     */
    public final RoomSQLiteQuery statement;

    /**
     * The int argument becomes queryKind. The statement must already have its arguments bound,
     * since call() binds nothing.
     */
    public QueryCallable(AppDaoProvider artifactDatabase, RoomSQLiteQuery roomStatement, int i) {
        this.queryKind = i;
        this.artifactDatabase = artifactDatabase;
        this.statement = roomStatement;
    }

    @Override
    public final Object call() {
        Object result;
        // Used only by kind 3, where it stays 0 when the result set is empty.
        int count = 0;
        AppDaoProvider artifactDatabase = this.artifactDatabase;
        // Both fields are copied to locals first, and every branch reads the same two values.
        RoomSQLiteQuery query = this.statement;
        switch (this.queryKind) {
            case 0: {
                Cursor cursor = AnimationFactory.query(artifactDatabase.database, query);
                // Column lookups sit inside the try, so a failure there still closes the cursor
                // and releases the statement.
                try {
                    // Each column position is resolved by name once, before any row is read. The
                    // per-row reads then use fixed indexes and do not depend on the SELECT column
                    // order.
                    int idIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int roomIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
                    int roomSeqIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_seq");
                    int kindIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "kind");
                    int statusIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "status");
                    int taskIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "task_id");
                    int taskStatusIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "task_status");
                    int titleIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
                    int actorBotIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "actor_bot_id");
                    int scopeIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "scope");
                    int restoredTargetIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "restored_target");
                    int restoredPathIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "restored_path");
                    int fileCountIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "file_count");
                    int addedIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "added");
                    int modifiedIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "modified");
                    int deletedIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "deleted");
                    int bytesIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bytes");
                    int contentStateIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "content_state");
                    int createdAtIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    // Only the first row is mapped; further rows are ignored and an empty result
                    // yields null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String roomId = cursor.getString(roomIdIndex);
                        // room_seq is read as an int, and bytes and created_at as longs. The other
                        // non-null columns are strings.
                        int roomSeq = cursor.getInt(roomSeqIndex);
                        String kind = cursor.getString(kindIndex);
                        String status = cursor.getString(statusIndex);
                        // task_id, task_status, actor_bot_id, scope, restored_target and
                        // restored_path are the nullable columns: the isNull check maps an SQL
                        // NULL to null. The other columns are read directly.
                        String taskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                        String taskStatus = cursor.isNull(taskStatusIndex) ? null : cursor.getString(taskStatusIndex);
                        String title = cursor.getString(titleIndex);
                        String actorBotId = cursor.isNull(actorBotIdIndex) ? null : cursor.getString(actorBotIdIndex);
                        String scope = cursor.isNull(scopeIndex) ? null : cursor.getString(scopeIndex);
                        String restoredTarget = cursor.isNull(restoredTargetIndex) ? null : cursor.getString(restoredTargetIndex);
                        String restoredPath = cursor.isNull(restoredPathIndex) ? null : cursor.getString(restoredPathIndex);
                        // Constructor order follows the column list above. The trailing values are
                        // file_count, added, modified, deleted, bytes, content_state and
                        // created_at.
                        result = new TeamArtifactVersionEntity(id, roomId, roomSeq, kind, status, taskId, taskStatus, title, actorBotId, scope, restoredTarget, restoredPath, cursor.getInt(fileCountIndex), cursor.getInt(addedIndex), cursor.getInt(modifiedIndex), cursor.getInt(deletedIndex), cursor.getLong(bytesIndex), cursor.getString(contentStateIndex), cursor.getLong(createdAtIndex));
                    } else {
                        result = null;
                    }
                    // The cursor is closed before the statement is released, both here and in the
                    // catch below.
                    cursor.close();
                    query.release();
                    return result;
                } catch (Throwable t) {
                    cursor.close();
                    query.release();
                    // Rethrows the same Throwable, checked or unchecked, so the caller sees the
                    // original error.
                    throw t;
                }
            }
            // List form of kind 0: each row becomes one version record with the same column
            // mapping and null handling.
            case 1: {
                Cursor cursor = AnimationFactory.query(artifactDatabase.database, query);
                try {
                    int idIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int roomIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
                    int roomSeqIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_seq");
                    int kindIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "kind");
                    int statusIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "status");
                    int taskIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "task_id");
                    int taskStatusIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "task_status");
                    int titleIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
                    int actorBotIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "actor_bot_id");
                    int scopeIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "scope");
                    int restoredTargetIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "restored_target");
                    int restoredPathIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "restored_path");
                    int fileCountIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "file_count");
                    int addedIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "added");
                    int modifiedIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "modified");
                    int deletedIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "deleted");
                    int bytesIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bytes");
                    int contentStateIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "content_state");
                    int createdAtIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    // Capacity is preset to the row count, so the list does not grow while the
                    // rows are added.
                    ArrayList versions = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext visits every row
                    // from the first. An empty result returns an empty list, never null.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String roomId = cursor.getString(roomIdIndex);
                        int roomSeq = cursor.getInt(roomSeqIndex);
                        String kind = cursor.getString(kindIndex);
                        String status = cursor.getString(statusIndex);
                        String taskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                        String taskStatus = cursor.isNull(taskStatusIndex) ? null : cursor.getString(taskStatusIndex);
                        String title = cursor.getString(titleIndex);
                        String actorBotId = cursor.isNull(actorBotIdIndex) ? null : cursor.getString(actorBotIdIndex);
                        String scope = cursor.isNull(scopeIndex) ? null : cursor.getString(scopeIndex);
                        String restoredTarget = cursor.isNull(restoredTargetIndex) ? null : cursor.getString(restoredTargetIndex);
                        // Each row maps to a version record exactly as in kind 0, with
                        // restored_path read inline.
                        versions.add(new TeamArtifactVersionEntity(id, roomId, roomSeq, kind, status, taskId, taskStatus, title, actorBotId, scope, restoredTarget, cursor.isNull(restoredPathIndex) ? null : cursor.getString(restoredPathIndex), cursor.getInt(fileCountIndex), cursor.getInt(addedIndex), cursor.getInt(modifiedIndex), cursor.getInt(deletedIndex), cursor.getLong(bytesIndex), cursor.getString(contentStateIndex), cursor.getLong(createdAtIndex)));
                    }
                    // Cleanup runs after the loop finishes, so the whole list is built while the
                    // cursor is still open.
                    cursor.close();
                    query.release();
                    // The list keeps the order in which the query returned the rows.
                    return versions;
                } catch (Throwable t) {
                    cursor.close();
                    query.release();
                    throw t;
                }
            }
            // Mapping is identical to kind 1; only the bound statement supplied by the caller
            // differs between the two kinds.
            case 2: {
                Cursor cursor = AnimationFactory.query(artifactDatabase.database, query);
                try {
                    int idIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int roomIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
                    int roomSeqIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_seq");
                    int kindIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "kind");
                    int statusIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "status");
                    int taskIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "task_id");
                    int taskStatusIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "task_status");
                    int titleIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
                    int actorBotIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "actor_bot_id");
                    int scopeIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "scope");
                    int restoredTargetIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "restored_target");
                    int restoredPathIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "restored_path");
                    int fileCountIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "file_count");
                    int addedIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "added");
                    int modifiedIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "modified");
                    int deletedIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "deleted");
                    int bytesIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bytes");
                    int contentStateIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "content_state");
                    int createdAtIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    ArrayList versions = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String roomId = cursor.getString(roomIdIndex);
                        int roomSeq = cursor.getInt(roomSeqIndex);
                        String kind = cursor.getString(kindIndex);
                        String status = cursor.getString(statusIndex);
                        String taskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                        String taskStatus = cursor.isNull(taskStatusIndex) ? null : cursor.getString(taskStatusIndex);
                        String title = cursor.getString(titleIndex);
                        String actorBotId = cursor.isNull(actorBotIdIndex) ? null : cursor.getString(actorBotIdIndex);
                        String scope = cursor.isNull(scopeIndex) ? null : cursor.getString(scopeIndex);
                        String restoredTarget = cursor.isNull(restoredTargetIndex) ? null : cursor.getString(restoredTargetIndex);
                        versions.add(new TeamArtifactVersionEntity(id, roomId, roomSeq, kind, status, taskId, taskStatus, title, actorBotId, scope, restoredTarget, cursor.isNull(restoredPathIndex) ? null : cursor.getString(restoredPathIndex), cursor.getInt(fileCountIndex), cursor.getInt(addedIndex), cursor.getInt(modifiedIndex), cursor.getInt(deletedIndex), cursor.getLong(bytesIndex), cursor.getString(contentStateIndex), cursor.getLong(createdAtIndex)));
                    }
                    cursor.close();
                    query.release();
                    return versions;
                } catch (Throwable t) {
                    cursor.close();
                    query.release();
                    throw t;
                }
            }
            // Reads the first column of the first row as an int, so the query must select the
            // wanted value first.
            case 3: {
                Cursor cursor = AnimationFactory.query(artifactDatabase.database, query);
                try {
                    // moveToFirst is false on an empty result, which leaves count at its initial 0
                    // and returns Integer 0.
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                    Integer value = Integer.valueOf(count);
                    cursor.close();
                    query.release();
                    return value;
                } catch (Throwable t) {
                    cursor.close();
                    query.release();
                    throw t;
                }
            }
            // Maps version file rows. version_id, path and change are read directly, while
            // before_sha, before_size, after_sha and after_size map SQL NULL to null.
            case 4: {
                Cursor cursor = AnimationFactory.query(artifactDatabase.database, query);
                try {
                    int versionIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "version_id");
                    int pathIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "path");
                    int changeIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "change");
                    int beforeShaIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "before_sha");
                    int beforeSizeIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "before_size");
                    int afterShaIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "after_sha");
                    int afterSizeIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "after_size");
                    // Presized to the row count, like the version lists.
                    ArrayList files = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String versionId = cursor.getString(versionIdIndex);
                        String path = cursor.getString(pathIndex);
                        String change = cursor.getString(changeIndex);
                        String beforeSha = cursor.isNull(beforeShaIndex) ? null : cursor.getString(beforeShaIndex);
                        // Sizes become boxed Longs only when present, so a missing size stays null
                        // rather than 0.
                        Long beforeSize = cursor.isNull(beforeSizeIndex) ? null : Long.valueOf(cursor.getLong(beforeSizeIndex));
                        String afterSha = cursor.isNull(afterShaIndex) ? null : cursor.getString(afterShaIndex);
                        Long afterSize = cursor.isNull(afterSizeIndex) ? null : Long.valueOf(cursor.getLong(afterSizeIndex));
                        // Records are added in cursor order; an empty result yields an empty list.
                        files.add(new TeamArtifactVersionFileEntity(versionId, path, change, beforeSha, beforeSize, afterSha, afterSize));
                    }
                    cursor.close();
                    query.release();
                    return files;
                } catch (Throwable t) {
                    cursor.close();
                    query.release();
                    throw t;
                }
            }
            // Same mapping as kind 4; the two kinds differ only in the statement the caller passes
            // in.
            case 5: {
                Cursor cursor = AnimationFactory.query(artifactDatabase.database, query);
                try {
                    int versionIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "version_id");
                    int pathIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "path");
                    int changeIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "change");
                    int beforeShaIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "before_sha");
                    int beforeSizeIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "before_size");
                    int afterShaIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "after_sha");
                    int afterSizeIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "after_size");
                    ArrayList files = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String versionId = cursor.getString(versionIdIndex);
                        String path = cursor.getString(pathIndex);
                        String change = cursor.getString(changeIndex);
                        String beforeSha = cursor.isNull(beforeShaIndex) ? null : cursor.getString(beforeShaIndex);
                        Long beforeSize = cursor.isNull(beforeSizeIndex) ? null : Long.valueOf(cursor.getLong(beforeSizeIndex));
                        String afterSha = cursor.isNull(afterShaIndex) ? null : cursor.getString(afterShaIndex);
                        Long afterSize = cursor.isNull(afterSizeIndex) ? null : Long.valueOf(cursor.getLong(afterSizeIndex));
                        files.add(new TeamArtifactVersionFileEntity(versionId, path, change, beforeSha, beforeSize, afterSha, afterSize));
                    }
                    cursor.close();
                    query.release();
                    return files;
                } catch (Throwable t) {
                    cursor.close();
                    query.release();
                    throw t;
                }
            }
            // Maps at most one blob row. All seven columns are read directly, with no isNull
            // check.
            case 6: {
                Cursor cursor = AnimationFactory.query(artifactDatabase.database, query);
                try {
                    int roomIdIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
                    int sha256Index = ComposableSpacer.getColumnIndexOrThrow(cursor, "sha256");
                    int encodingIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "encoding");
                    int bytesIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bytes");
                    int storedBytesIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "stored_bytes");
                    int refsIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "refs");
                    int createdAtIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    TeamArtifactBlobEntity teamArtifactBlobEntity = null;
                    // moveToFirst fails on an empty result, so the record stays null and null is
                    // returned.
                    if (cursor.moveToFirst()) {
                        // Arguments follow the lookup order: room_id, sha256, encoding, bytes,
                        // stored_bytes, refs, created_at.
                        teamArtifactBlobEntity = new TeamArtifactBlobEntity(cursor.getString(roomIdIndex), cursor.getString(sha256Index), cursor.getString(encodingIndex), cursor.getLong(bytesIndex), cursor.getLong(storedBytesIndex), cursor.getInt(refsIndex), cursor.getLong(createdAtIndex));
                    }
                    cursor.close();
                    query.release();
                    return teamArtifactBlobEntity;
                } catch (Throwable t) {
                    cursor.close();
                    query.release();
                    throw t;
                }
            }
            // Catch-all branch that returns column 0 of the first row as a Long, or 0L when there
            // is no row.
            default: {
                // Like kind 3, but it reads a long, so a value beyond the int range is kept whole.
                Cursor cursor = AnimationFactory.query(artifactDatabase.database, query);
                try {
                    // Example: a single row holding 4096 gives Long 4096; no rows gives 0L.
                    Long value = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
                    cursor.close();
                    query.release();
                    return value;
                } catch (Throwable t) {
                    cursor.close();
                    query.release();
                    throw t;
                }
            }
        }
    }
}
