/*
 * Runs one prepared Room query against the app database and turns its Cursor into a result picked
 * by caseIndex. Depending on the case, the result is the int in the first column of the first row,
 * a list of strings from column 0, a list of TeamTaskEntity rows, or a single TeamTaskEntity (or
 * null). The entity branches all read the same 29 named task columns and pass them positionally to
 * the entity constructor. The caller builds an instance from a DAO, a statement and a case index,
 * then invokes call(). Every branch closes its cursor in a finally block. Every branch except case
 * 9 also releases the statement there; for case 9, finalize() releases it.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.TeamTaskEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() returns Object and the caller must cast by case. Cases 0,
 * 1, 3, 4 and default give an Integer. Cases 2, 5, 7, 8 and 9 give an ArrayList. Case 6 gives a
 * TeamTaskEntity or null.
 */
public final class TeamTaskQuery implements Callable {
    /**
     * Selects the branch in call() and in finalize(). 0 through 9 have their own branches. Any
     * other value, such as 10 or -1, falls to the default branch, which reads a single Integer.
     */
    public final int caseIndex;
    /**
     * Only its database field is used. Each branch casts that field to AppDatabase_Impl before
     * querying, so a database of any other type fails with a ClassCastException at call time.
     */
    public final TeamTaskDao databaseHolder;
    /**
     * One statement serves every call of this instance. Each branch except case 9 releases it to
     * Room's pool after the first read. After that it must not be queried again through this
     * object.
     */
    public final RoomSQLiteQuery statement;

    /**
     * No argument is checked here. An out-of-range caseIndex only shows its effect later, by
     * routing call() to the default branch.
     */
    public TeamTaskQuery(TeamTaskDao databaseHolder, RoomSQLiteQuery statement, int caseIndex) {
        this.caseIndex = caseIndex;
        this.databaseHolder = databaseHolder;
        this.statement = statement;
    }

    /**
     * Dispatches on caseIndex. In each branch it opens a cursor through AnimationFactory.query,
     * maps the rows, and cleans up in finally, so the cursor is closed even when mapping throws.
     * Column reads happen before the return value leaves the method, because the cursor is gone
     * once finally runs.
     */
    @Override
    public final Object call() {
        // Each case repeats the query, map and cleanup steps in full rather than sharing a helper.
        // A change to the cleanup order has to be made in every branch, and in loadTasks and
        // loadTasksUnreleased as well.
        switch (this.caseIndex) {
            // Case 0 reads a single int from the first row. Cases 1, 3, 4 and default run the same
            // code. Only the SQL in the statement tells them apart.
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.databaseHolder.database;
                RoomSQLiteQuery sqlStatement = this.statement;
                // The cursor comes back positioned before the first row. Nothing is read until one
                // of the move calls below succeeds.
                Cursor cursor = AnimationFactory.query(appDatabase_Impl, sqlStatement);
                try {
                    // If the query yields a row whose first column is 7, this returns Integer 7.
                    // If it yields no rows at all, moveToFirst is false and the boxed 0 is
                    // returned, so callers cannot tell "no row" from a stored 0.
                    Integer n = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                    return n;
                } finally {
                    // The cursor is closed before the statement is released, so the statement is
                    // not handed back while its result is still open. Both steps run on normal
                    // return and on exceptions.
                    cursor.close();
                    sqlStatement.release();
                }
            // Same single-int read as case 0, against whatever statement this instance was built
            // with.
            case 1:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.databaseHolder.database;
                RoomSQLiteQuery sqlStatement2 = this.statement;
                Cursor cursor2 = AnimationFactory.query(appDatabase_Impl2, sqlStatement2);
                try {
                    // No row gives 0, exactly as in case 0.
                    Integer n = cursor2.moveToFirst() ? Integer.valueOf(cursor2.getInt(0)) : 0;
                    return n;
                } finally {
                    cursor2.close();
                    sqlStatement2.release();
                }
            // Case 2 maps every result row into a TeamTaskEntity and returns them in cursor order
            // as an ArrayList.
            case 2:
                AppDatabase_Impl appDatabase_Impl3 = (AppDatabase_Impl) this.databaseHolder.database;
                RoomSQLiteQuery sqlStatement3 = this.statement;
                Cursor cursor3 = AnimationFactory.query(appDatabase_Impl3, sqlStatement3);
                try {
                    // Every column index is resolved by name once, before the loop. The loop then
                    // reuses these ints for each row, and the SELECT's column order does not
                    // matter as long as all 29 names are present.
                    int index = ComposableSpacer.getColumnIndexOrThrow(cursor3, "id");
                    int index2 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "room_id");
                    int index3 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "from_bot_id");
                    int index4 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "to_bot_id");
                    int index5 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "session_id");
                    int index6 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "title");
                    int index7 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "instruction");
                    int index8 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "status");
                    int index9 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "attempt");
                    int index10 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "result_text");
                    int index11 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "result_summary");
                    int index12 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "error");
                    int index13 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "tokens_in");
                    int index14 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "tokens_out");
                    int index15 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "deliverable_path");
                    int index16 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "acceptance");
                    int index17 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "first_output_eta_seconds");
                    int index18 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "fallback");
                    int index19 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "verified_at");
                    int index20 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "verify_output");
                    int index21 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "capability_gap");
                    int index22 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "task_kind");
                    int index23 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "acceptance_baseline");
                    int index24 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "dispatch_match");
                    int index25 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "watchdog_diagnosed_at");
                    int index26 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "created_at");
                    int index27 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "started_at");
                    int index28 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "finished_at");
                    int index29 = ComposableSpacer.getColumnIndexOrThrow(cursor3, "updated_at");
                    // getCount() presizes the list. For 4 rows the list starts at capacity 4 and
                    // never grows. For 0 rows the method returns an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor3.getCount());
                    // The first moveToNext moves from before the first row onto row 0. With 4 rows
                    // the body runs 4 times, and the fifth call returns false.
                    while (cursor3.moveToNext()) {
                        // The local names do not match the columns. roomId holds id, baseRoomId
                        // holds room_id, and targetRoomId and targetRoomId2 hold from_bot_id and
                        // to_bot_id. Go by the index each line reads.
                        String roomId = cursor3.getString(index);
                        String baseRoomId = cursor3.getString(index2);
                        String targetRoomId = cursor3.getString(index3);
                        String targetRoomId2 = cursor3.getString(index4);
                        // session_id may be NULL, so it is checked first. The other text columns
                        // read without a check (id, room_id, the two bot ids, title, instruction,
                        // status) are passed straight through.
                        String targetRoomId3 = cursor3.isNull(index5) ? null : cursor3.getString(index5);
                        String title = cursor3.getString(index6);
                        String instruction = cursor3.getString(index7);
                        String status = cursor3.getString(index8);
                        // attempt, tokens_in and tokens_out are read as primitive ints with no
                        // null check. Only the nullable columns get the isNull guard.
                        int attempt = cursor3.getInt(index9);
                        String content = cursor3.isNull(index10) ? null : cursor3.getString(index10);
                        String targetRoomId4 = cursor3.isNull(index11) ? null : cursor3.getString(index11);
                        String targetRoomId5 = cursor3.isNull(index12) ? null : cursor3.getString(index12);
                        int inputTokens = cursor3.getInt(index13);
                        int outputTokens2 = cursor3.getInt(index14);
                        String targetRoomId6 = cursor3.isNull(index15) ? null : cursor3.getString(index15);
                        String targetRoomId7 = cursor3.isNull(index16) ? null : cursor3.getString(index16);
                        // Nullable numeric columns become boxed Long. A NULL
                        // first_output_eta_seconds stays null instead of turning into 0, which
                        // keeps "unset" distinct from a zero value.
                        Long initialMessage = cursor3.isNull(index17) ? null : Long.valueOf(cursor3.getLong(index17));
                        String targetRoomId8 = cursor3.isNull(index18) ? null : cursor3.getString(index18);
                        Long targetRoomId9 = cursor3.isNull(index19) ? null : Long.valueOf(cursor3.getLong(index19));
                        String deliverablePath = cursor3.isNull(index20) ? null : cursor3.getString(index20);
                        String targetRoomId10 = cursor3.isNull(index21) ? null : cursor3.getString(index21);
                        String title2 = cursor3.isNull(index22) ? null : cursor3.getString(index22);
                        String acceptance = cursor3.isNull(index23) ? null : cursor3.getString(index23);
                        String targetRoomId11 = cursor3.isNull(index24) ? null : cursor3.getString(index24);
                        Long targetRoomId12 = cursor3.isNull(index25) ? null : Long.valueOf(cursor3.getLong(index25));
                        // created_at and updated_at are read as primitive longs. started_at and
                        // finished_at, on the next lines, are nullable and boxed.
                        long createdTime = cursor3.getLong(index26);
                        Long finishedAt = cursor3.isNull(index27) ? null : Long.valueOf(cursor3.getLong(index27));
                        Long title3 = cursor3.isNull(index28) ? null : Long.valueOf(cursor3.getLong(index28));
                        long updatedTime = cursor3.getLong(index29);
                        // The 29 values go to the constructor in the exact order the columns were
                        // looked up, from id to updated_at. Adding or moving a column means
                        // changing the lookup, the read and this argument list together.
                        TeamTaskEntity task = new TeamTaskEntity(roomId, baseRoomId, targetRoomId, targetRoomId2, targetRoomId3, title, instruction, status, attempt, content, targetRoomId4, targetRoomId5, inputTokens, outputTokens2, targetRoomId6, targetRoomId7, initialMessage, targetRoomId8, targetRoomId9, deliverablePath, targetRoomId10, title2, acceptance, targetRoomId11, targetRoomId12, createdTime, finishedAt, title3, updatedTime);
                        arrayList.add(task);
                    }
                    // The list is fully built before finally closes the cursor, so the entities do
                    // not depend on the cursor afterwards.
                    return arrayList;
                } finally {
                    // Closing and releasing follow the same order as in the count branches.
                    cursor3.close();
                    sqlStatement3.release();
                }
            // Case 3 is another single-int read. An empty result gives 0.
            case 3:
                AppDatabase_Impl appDatabase_Impl4 = (AppDatabase_Impl) this.databaseHolder.database;
                RoomSQLiteQuery sqlStatement4 = this.statement;
                Cursor cursor4 = AnimationFactory.query(appDatabase_Impl4, sqlStatement4);
                try {
                    Integer n = cursor4.moveToFirst() ? Integer.valueOf(cursor4.getInt(0)) : 0;
                    return n;
                } finally {
                    cursor4.close();
                    sqlStatement4.release();
                }
            // Case 4 is another single-int read. An empty result gives 0.
            case 4:
                AppDatabase_Impl appDatabase_Impl5 = (AppDatabase_Impl) this.databaseHolder.database;
                RoomSQLiteQuery sqlStatement5 = this.statement;
                Cursor cursor5 = AnimationFactory.query(appDatabase_Impl5, sqlStatement5);
                try {
                    Integer n = cursor5.moveToFirst() ? Integer.valueOf(cursor5.getInt(0)) : 0;
                    return n;
                } finally {
                    cursor5.close();
                    sqlStatement5.release();
                }
            // Case 5 collects column 0 of every row as a string, in cursor order.
            case 5:
                AppDatabase_Impl appDatabase_Impl6 = (AppDatabase_Impl) this.databaseHolder.database;
                RoomSQLiteQuery sqlStatement6 = this.statement;
                Cursor cursor6 = AnimationFactory.query(appDatabase_Impl6, sqlStatement6);
                try {
                    // Presized from the row count. A query with no rows returns an empty list.
                    ArrayList arrayList2 = new ArrayList(cursor6.getCount());
                    while (cursor6.moveToNext()) {
                        // Only the first column is read. Any extra columns the SQL selects are
                        // ignored.
                        arrayList2.add(cursor6.getString(0));
                    }
                    return arrayList2;
                } finally {
                    cursor6.close();
                    sqlStatement6.release();
                }
            // Case 6 resolves the same 29 column indices but reads at most one row.
            case 6:
                AppDatabase_Impl appDatabase_Impl7 = (AppDatabase_Impl) this.databaseHolder.database;
                RoomSQLiteQuery sqlStatement7 = this.statement;
                Cursor cursor7 = AnimationFactory.query(appDatabase_Impl7, sqlStatement7);
                try {
                    int index30 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "id");
                    int index31 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "room_id");
                    int index32 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "from_bot_id");
                    int index33 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "to_bot_id");
                    int index34 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "session_id");
                    int index35 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "title");
                    int index36 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "instruction");
                    int index37 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "status");
                    int index38 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "attempt");
                    int index39 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "result_text");
                    int index40 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "result_summary");
                    int index41 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "error");
                    int index42 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "tokens_in");
                    int index43 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "tokens_out");
                    int index44 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "deliverable_path");
                    int index45 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "acceptance");
                    int index46 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "first_output_eta_seconds");
                    int index47 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "fallback");
                    int index48 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "verified_at");
                    int index49 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "verify_output");
                    int index50 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "capability_gap");
                    int index51 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "task_kind");
                    int index52 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "acceptance_baseline");
                    int index53 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "dispatch_match");
                    int index54 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "watchdog_diagnosed_at");
                    int index55 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "created_at");
                    int index56 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "started_at");
                    int index57 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "finished_at");
                    int index58 = ComposableSpacer.getColumnIndexOrThrow(cursor7, "updated_at");
                    // The entity starts as null, so an empty result returns null rather than
                    // throwing.
                    TeamTaskEntity task = null;
                    // moveToFirst reads only the first row. If the query yields 3 rows, rows 2 and
                    // 3 are ignored.
                    if (cursor7.moveToFirst()) {
                        // As in case 2, these locals are named loosely. roomId2 holds id,
                        // baseRoomId2 holds room_id, and targetRoomId13 and targetRoomId14 hold
                        // the two bot ids.
                        String roomId2 = cursor7.getString(index30);
                        String baseRoomId2 = cursor7.getString(index31);
                        String targetRoomId13 = cursor7.getString(index32);
                        String targetRoomId14 = cursor7.getString(index33);
                        String targetRoomId15 = cursor7.isNull(index34) ? null : cursor7.getString(index34);
                        String title4 = cursor7.getString(index35);
                        String instruction2 = cursor7.getString(index36);
                        String status2 = cursor7.getString(index37);
                        int attempt = cursor7.getInt(index38);
                        String message2 = cursor7.isNull(index39) ? null : cursor7.getString(index39);
                        String sessionId2 = cursor7.isNull(index40) ? null : cursor7.getString(index40);
                        String targetRoomId16 = cursor7.isNull(index41) ? null : cursor7.getString(index41);
                        int inputTokens2 = cursor7.getInt(index42);
                        // reason2 holds tokens_out, read as a primitive int.
                        int reason2 = cursor7.getInt(index43);
                        String dispatchMatch2 = cursor7.isNull(index44) ? null : cursor7.getString(index44);
                        String deliverablePath2 = cursor7.isNull(index45) ? null : cursor7.getString(index45);
                        Long title5 = cursor7.isNull(index46) ? null : Long.valueOf(cursor7.getLong(index46));
                        String handoffSummary = cursor7.isNull(index47) ? null : cursor7.getString(index47);
                        Long targetRoomId17 = cursor7.isNull(index48) ? null : Long.valueOf(cursor7.getLong(index48));
                        String targetRoomId18 = cursor7.isNull(index49) ? null : cursor7.getString(index49);
                        String parentTitle = cursor7.isNull(index50) ? null : cursor7.getString(index50);
                        String targetRoomId19 = cursor7.isNull(index51) ? null : cursor7.getString(index51);
                        String taskKind2 = cursor7.isNull(index52) ? null : cursor7.getString(index52);
                        String title6 = cursor7.isNull(index53) ? null : cursor7.getString(index53);
                        Long acceptanceBaseline2 = cursor7.isNull(index54) ? null : Long.valueOf(cursor7.getLong(index54));
                        long createdTime = cursor7.getLong(index55);
                        Long baseRoomId3 = cursor7.isNull(index56) ? null : Long.valueOf(cursor7.getLong(index56));
                        Long acceptance2 = cursor7.isNull(index57) ? null : Long.valueOf(cursor7.getLong(index57));
                        long updatedTime = cursor7.getLong(index58);
                        // The arguments follow the same positional order as in case 2, so the
                        // resulting entity has the same field layout.
                        task = new TeamTaskEntity(roomId2, baseRoomId2, targetRoomId13, targetRoomId14, targetRoomId15, title4, instruction2, status2, attempt, message2, sessionId2, targetRoomId16, inputTokens2, reason2, dispatchMatch2, deliverablePath2, title5, handoffSummary, targetRoomId17, targetRoomId18, parentTitle, targetRoomId19, taskKind2, title6, acceptanceBaseline2, createdTime, baseRoomId3, acceptance2, updatedTime);
                    }
                    // Either the mapped entity or null is returned. Callers must handle both.
                    return task;
                } finally {
                    cursor7.close();
                    sqlStatement7.release();
                }
            // Case 7 maps all rows the same way case 2 does. The statement decides which tasks
            // come back.
            case 7:
                AppDatabase_Impl appDatabase_Impl8 = (AppDatabase_Impl) this.databaseHolder.database;
                RoomSQLiteQuery sqlStatement8 = this.statement;
                Cursor cursor8 = AnimationFactory.query(appDatabase_Impl8, sqlStatement8);
                try {
                    int index59 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "id");
                    int index60 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "room_id");
                    int index61 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "from_bot_id");
                    int index62 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "to_bot_id");
                    int index63 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "session_id");
                    int index64 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "title");
                    int index65 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "instruction");
                    int index66 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "status");
                    int index67 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "attempt");
                    int index68 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "result_text");
                    int index69 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "result_summary");
                    int index70 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "error");
                    int index71 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "tokens_in");
                    int index72 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "tokens_out");
                    int index73 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "deliverable_path");
                    int index74 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "acceptance");
                    int index75 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "first_output_eta_seconds");
                    int index76 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "fallback");
                    int index77 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "verified_at");
                    int index78 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "verify_output");
                    int index79 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "capability_gap");
                    int index80 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "task_kind");
                    int index81 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "acceptance_baseline");
                    int index82 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "dispatch_match");
                    int index83 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "watchdog_diagnosed_at");
                    int index84 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "created_at");
                    int index85 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "started_at");
                    int index86 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "finished_at");
                    int index87 = ComposableSpacer.getColumnIndexOrThrow(cursor8, "updated_at");
                    // With zero rows the loop never runs and an empty list is returned.
                    ArrayList arrayList3 = new ArrayList(cursor8.getCount());
                    while (cursor8.moveToNext()) {
                        String roomId3 = cursor8.getString(index59);
                        String baseRoomId4 = cursor8.getString(index60);
                        String targetRoomId20 = cursor8.getString(index61);
                        String targetRoomId21 = cursor8.getString(index62);
                        String targetRoomId22 = cursor8.isNull(index63) ? null : cursor8.getString(index63);
                        String title7 = cursor8.getString(index64);
                        String instruction3 = cursor8.getString(index65);
                        String status3 = cursor8.getString(index66);
                        int attempt = cursor8.getInt(index67);
                        String message3 = cursor8.isNull(index68) ? null : cursor8.getString(index68);
                        String sessionId3 = cursor8.isNull(index69) ? null : cursor8.getString(index69);
                        String targetRoomId23 = cursor8.isNull(index70) ? null : cursor8.getString(index70);
                        int inputTokens3 = cursor8.getInt(index71);
                        // reason3 holds tokens_out as an int. The name does not describe the
                        // column.
                        int reason3 = cursor8.getInt(index72);
                        String dispatchMatch3 = cursor8.isNull(index73) ? null : cursor8.getString(index73);
                        String deliverablePath3 = cursor8.isNull(index74) ? null : cursor8.getString(index74);
                        Long title8 = cursor8.isNull(index75) ? null : Long.valueOf(cursor8.getLong(index75));
                        String handoffSummary2 = cursor8.isNull(index76) ? null : cursor8.getString(index76);
                        Long targetRoomId24 = cursor8.isNull(index77) ? null : Long.valueOf(cursor8.getLong(index77));
                        String targetRoomId25 = cursor8.isNull(index78) ? null : cursor8.getString(index78);
                        String parentTitle2 = cursor8.isNull(index79) ? null : cursor8.getString(index79);
                        String targetRoomId26 = cursor8.isNull(index80) ? null : cursor8.getString(index80);
                        String taskKind3 = cursor8.isNull(index81) ? null : cursor8.getString(index81);
                        String title9 = cursor8.isNull(index82) ? null : cursor8.getString(index82);
                        Long acceptanceBaseline3 = cursor8.isNull(index83) ? null : Long.valueOf(cursor8.getLong(index83));
                        long createdTime = cursor8.getLong(index84);
                        Long baseRoomId5 = cursor8.isNull(index85) ? null : Long.valueOf(cursor8.getLong(index85));
                        Long acceptance3 = cursor8.isNull(index86) ? null : Long.valueOf(cursor8.getLong(index86));
                        long updatedTime = cursor8.getLong(index87);
                        // The argument order is the same as the column lookup order above.
                        TeamTaskEntity task = new TeamTaskEntity(roomId3, baseRoomId4, targetRoomId20, targetRoomId21, targetRoomId22, title7, instruction3, status3, attempt, message3, sessionId3, targetRoomId23, inputTokens3, reason3, dispatchMatch3, deliverablePath3, title8, handoffSummary2, targetRoomId24, targetRoomId25, parentTitle2, targetRoomId26, taskKind3, title9, acceptanceBaseline3, createdTime, baseRoomId5, acceptance3, updatedTime);
                        arrayList3.add(task);
                    }
                    return arrayList3;
                } finally {
                    // The cursor is closed, then the statement released, as in the other branches.
                    cursor8.close();
                    sqlStatement8.release();
                }
            // Case 8 delegates to loadTasks, which maps rows like case 2 and releases the
            // statement.
            case 8:
                return loadTasks();
            // Case 9 delegates to loadTasksUnreleased, which closes the cursor but keeps the
            // statement. The same instance can therefore run the query again on each call() until
            // finalize releases it.
            case 9:
                return loadTasksUnreleased();
            // Every caseIndex not listed above lands here and gets the single-int read. Example:
            // 12 returns the first column of the first row, or 0.
            default:
                AppDatabase_Impl appDatabase_Impl11 = (AppDatabase_Impl) this.databaseHolder.database;
                RoomSQLiteQuery sqlStatement11 = this.statement;
                Cursor cursor11 = AnimationFactory.query(appDatabase_Impl11, sqlStatement11);
                try {
                    // No rows gives 0, the same as case 0.
                    Integer n = cursor11.moveToFirst() ? Integer.valueOf(cursor11.getInt(0)) : 0;
                    return n;
                } finally {
                    cursor11.close();
                    sqlStatement11.release();
                }
        }
    }

    /**
     * Runs when the garbage collector finalizes this instance, at an unpredictable time. Only case
     * 9 does extra work here, because only its statement survives call().
     */
    @Override
    public void finalize() throws Throwable {
        // The branch keys on the same caseIndex as call(), so the cleanup matches the read path
        // that ran.
        switch (this.caseIndex) {
            case 9:
                // The query of case 9 stays open after the read, so it is released here
                this.statement.release();
                // Returning here skips super.finalize() for case 9.
                return;
            default:
                // Every other case already released its statement inside call(), so only the
                // inherited finalize runs.
                super.finalize();
        }
    }

    /**
     * Builds the full task list. It resolves the 29 column indices, maps each row into a
     * TeamTaskEntity, then closes the cursor and releases the statement in finally. After one run
     * the statement belongs to Room's pool again.
     */
    public final Object loadTasks() {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.databaseHolder.database;
        RoomSQLiteQuery sqlStatement = this.statement;
        Cursor cursor = AnimationFactory.query(appDatabase_Impl, sqlStatement);
        try {
            int index = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int index2 = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
            int index3 = ComposableSpacer.getColumnIndexOrThrow(cursor, "from_bot_id");
            int index4 = ComposableSpacer.getColumnIndexOrThrow(cursor, "to_bot_id");
            int index5 = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
            int index6 = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
            int index7 = ComposableSpacer.getColumnIndexOrThrow(cursor, "instruction");
            int index8 = ComposableSpacer.getColumnIndexOrThrow(cursor, "status");
            int index9 = ComposableSpacer.getColumnIndexOrThrow(cursor, "attempt");
            int index10 = ComposableSpacer.getColumnIndexOrThrow(cursor, "result_text");
            int index11 = ComposableSpacer.getColumnIndexOrThrow(cursor, "result_summary");
            int index12 = ComposableSpacer.getColumnIndexOrThrow(cursor, "error");
            int index13 = ComposableSpacer.getColumnIndexOrThrow(cursor, "tokens_in");
            int index14 = ComposableSpacer.getColumnIndexOrThrow(cursor, "tokens_out");
            int index15 = ComposableSpacer.getColumnIndexOrThrow(cursor, "deliverable_path");
            int index16 = ComposableSpacer.getColumnIndexOrThrow(cursor, "acceptance");
            int index17 = ComposableSpacer.getColumnIndexOrThrow(cursor, "first_output_eta_seconds");
            int index18 = ComposableSpacer.getColumnIndexOrThrow(cursor, "fallback");
            int index19 = ComposableSpacer.getColumnIndexOrThrow(cursor, "verified_at");
            int index20 = ComposableSpacer.getColumnIndexOrThrow(cursor, "verify_output");
            int index21 = ComposableSpacer.getColumnIndexOrThrow(cursor, "capability_gap");
            int index22 = ComposableSpacer.getColumnIndexOrThrow(cursor, "task_kind");
            int index23 = ComposableSpacer.getColumnIndexOrThrow(cursor, "acceptance_baseline");
            int index24 = ComposableSpacer.getColumnIndexOrThrow(cursor, "dispatch_match");
            int index25 = ComposableSpacer.getColumnIndexOrThrow(cursor, "watchdog_diagnosed_at");
            int index26 = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int index27 = ComposableSpacer.getColumnIndexOrThrow(cursor, "started_at");
            int index28 = ComposableSpacer.getColumnIndexOrThrow(cursor, "finished_at");
            int index29 = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            // The list is presized to the cursor's row count. An empty result returns an empty
            // list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Starts from before the first row, so every row, including row 0, is visited once.
            while (cursor.moveToNext()) {
                String roomId = cursor.getString(index);
                String baseRoomId = cursor.getString(index2);
                String targetRoomId = cursor.getString(index3);
                String targetRoomId2 = cursor.getString(index4);
                String targetRoomId3 = cursor.isNull(index5) ? null : cursor.getString(index5);
                String title = cursor.getString(index6);
                String instruction = cursor.getString(index7);
                String status = cursor.getString(index8);
                int attempt = cursor.getInt(index9);
                String content = cursor.isNull(index10) ? null : cursor.getString(index10);
                String targetRoomId4 = cursor.isNull(index11) ? null : cursor.getString(index11);
                String targetRoomId5 = cursor.isNull(index12) ? null : cursor.getString(index12);
                int inputTokens = cursor.getInt(index13);
                // targetRoomId6 holds tokens_out as a primitive int. reason, code and input below
                // hold acceptance, verified_at and verify_output.
                int targetRoomId6 = cursor.getInt(index14);
                String deliverablePath = cursor.isNull(index15) ? null : cursor.getString(index15);
                String reason = cursor.isNull(index16) ? null : cursor.getString(index16);
                // first_output_eta_seconds keeps NULL as null through the boxed Long.
                Long statusDetail = cursor.isNull(index17) ? null : Long.valueOf(cursor.getLong(index17));
                String verifiedAt = cursor.isNull(index18) ? null : cursor.getString(index18);
                Long code = cursor.isNull(index19) ? null : Long.valueOf(cursor.getLong(index19));
                String input = cursor.isNull(index20) ? null : cursor.getString(index20);
                String updatedAt = cursor.isNull(index21) ? null : cursor.getString(index21);
                String avatarUrl = cursor.isNull(index22) ? null : cursor.getString(index22);
                String scope = cursor.isNull(index23) ? null : cursor.getString(index23);
                String acceptance = cursor.isNull(index24) ? null : cursor.getString(index24);
                Long targetRoomId7 = cursor.isNull(index25) ? null : Long.valueOf(cursor.getLong(index25));
                long createdTime = cursor.getLong(index26);
                Long startedTime = cursor.isNull(index27) ? null : Long.valueOf(cursor.getLong(index27));
                Long finishedTime = cursor.isNull(index28) ? null : Long.valueOf(cursor.getLong(index28));
                long updatedTime = cursor.getLong(index29);
                // The positional order matches the lookup order. Here the argument named reason is
                // the acceptance column, passed 16th.
                TeamTaskEntity task = new TeamTaskEntity(roomId, baseRoomId, targetRoomId, targetRoomId2, targetRoomId3, title, instruction, status, attempt, content, targetRoomId4, targetRoomId5, inputTokens, targetRoomId6, deliverablePath, reason, statusDetail, verifiedAt, code, input, updatedAt, avatarUrl, scope, acceptance, targetRoomId7, createdTime, startedTime, finishedTime, updatedTime);
                arrayList.add(task);
            }
            return arrayList;
        } finally {
            cursor.close();
            // Release runs after close, as in the call() branches.
            sqlStatement.release();
        }
    }

    /**
     * Same row mapping as loadTasks, but the finally block only closes the cursor. The statement
     * stays acquired so case 9 can re-run it, and finalize() releases it later.
     */
    public final Object loadTasksUnreleased() {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.databaseHolder.database;
        RoomSQLiteQuery sqlStatement = this.statement;
        Cursor cursor = AnimationFactory.query(appDatabase_Impl, sqlStatement);
        try {
            int index = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int index2 = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
            int index3 = ComposableSpacer.getColumnIndexOrThrow(cursor, "from_bot_id");
            int index4 = ComposableSpacer.getColumnIndexOrThrow(cursor, "to_bot_id");
            int index5 = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
            int index6 = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
            int index7 = ComposableSpacer.getColumnIndexOrThrow(cursor, "instruction");
            int index8 = ComposableSpacer.getColumnIndexOrThrow(cursor, "status");
            int index9 = ComposableSpacer.getColumnIndexOrThrow(cursor, "attempt");
            int index10 = ComposableSpacer.getColumnIndexOrThrow(cursor, "result_text");
            int index11 = ComposableSpacer.getColumnIndexOrThrow(cursor, "result_summary");
            int index12 = ComposableSpacer.getColumnIndexOrThrow(cursor, "error");
            int index13 = ComposableSpacer.getColumnIndexOrThrow(cursor, "tokens_in");
            int index14 = ComposableSpacer.getColumnIndexOrThrow(cursor, "tokens_out");
            int index15 = ComposableSpacer.getColumnIndexOrThrow(cursor, "deliverable_path");
            int index16 = ComposableSpacer.getColumnIndexOrThrow(cursor, "acceptance");
            int index17 = ComposableSpacer.getColumnIndexOrThrow(cursor, "first_output_eta_seconds");
            int index18 = ComposableSpacer.getColumnIndexOrThrow(cursor, "fallback");
            int index19 = ComposableSpacer.getColumnIndexOrThrow(cursor, "verified_at");
            int index20 = ComposableSpacer.getColumnIndexOrThrow(cursor, "verify_output");
            int index21 = ComposableSpacer.getColumnIndexOrThrow(cursor, "capability_gap");
            int index22 = ComposableSpacer.getColumnIndexOrThrow(cursor, "task_kind");
            int index23 = ComposableSpacer.getColumnIndexOrThrow(cursor, "acceptance_baseline");
            int index24 = ComposableSpacer.getColumnIndexOrThrow(cursor, "dispatch_match");
            int index25 = ComposableSpacer.getColumnIndexOrThrow(cursor, "watchdog_diagnosed_at");
            int index26 = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int index27 = ComposableSpacer.getColumnIndexOrThrow(cursor, "started_at");
            int index28 = ComposableSpacer.getColumnIndexOrThrow(cursor, "finished_at");
            int index29 = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            // Presized list. With no rows it returns empty, and the statement is still not
            // released.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Each call starts a fresh cursor from the same statement, so repeated calls see the
            // current table contents.
            while (cursor.moveToNext()) {
                String roomId = cursor.getString(index);
                String baseRoomId = cursor.getString(index2);
                String targetRoomId = cursor.getString(index3);
                String targetRoomId2 = cursor.getString(index4);
                String targetRoomId3 = cursor.isNull(index5) ? null : cursor.getString(index5);
                String title = cursor.getString(index6);
                String instruction = cursor.getString(index7);
                String status = cursor.getString(index8);
                int attempt = cursor.getInt(index9);
                String content = cursor.isNull(index10) ? null : cursor.getString(index10);
                String targetRoomId4 = cursor.isNull(index11) ? null : cursor.getString(index11);
                String targetRoomId5 = cursor.isNull(index12) ? null : cursor.getString(index12);
                int inputTokens = cursor.getInt(index13);
                int targetRoomId6 = cursor.getInt(index14);
                String deliverablePath = cursor.isNull(index15) ? null : cursor.getString(index15);
                String reason = cursor.isNull(index16) ? null : cursor.getString(index16);
                Long statusDetail = cursor.isNull(index17) ? null : Long.valueOf(cursor.getLong(index17));
                String verifiedAt = cursor.isNull(index18) ? null : cursor.getString(index18);
                Long code = cursor.isNull(index19) ? null : Long.valueOf(cursor.getLong(index19));
                String input = cursor.isNull(index20) ? null : cursor.getString(index20);
                String updatedAt = cursor.isNull(index21) ? null : cursor.getString(index21);
                String avatarUrl = cursor.isNull(index22) ? null : cursor.getString(index22);
                String scope = cursor.isNull(index23) ? null : cursor.getString(index23);
                String acceptance = cursor.isNull(index24) ? null : cursor.getString(index24);
                Long targetRoomId7 = cursor.isNull(index25) ? null : Long.valueOf(cursor.getLong(index25));
                long createdTime = cursor.getLong(index26);
                Long startedTime = cursor.isNull(index27) ? null : Long.valueOf(cursor.getLong(index27));
                Long finishedTime = cursor.isNull(index28) ? null : Long.valueOf(cursor.getLong(index28));
                long updatedTime = cursor.getLong(index29);
                // The arguments are in the same order as in loadTasks. Keep the two methods in
                // step when columns change.
                TeamTaskEntity task = new TeamTaskEntity(roomId, baseRoomId, targetRoomId, targetRoomId2, targetRoomId3, title, instruction, status, attempt, content, targetRoomId4, targetRoomId5, inputTokens, targetRoomId6, deliverablePath, reason, statusDetail, verifiedAt, code, input, updatedAt, avatarUrl, scope, acceptance, targetRoomId7, createdTime, startedTime, finishedTime, updatedTime);
                arrayList.add(task);
            }
            // The list is complete before the cursor closes.
            return arrayList;
        } finally {
            // Only the cursor is closed here. Releasing the statement as well would leave a later
            // call() of case 9 querying a pooled statement.
            cursor.close();
        }
    }
}
