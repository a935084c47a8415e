/*
 * Runs one prepared Room query against the task-step DAO's database and maps the rows to entity
 * objects, picking the mapping by kind. Single-row kinds return the first row's entity, or null
 * when there are no rows. List kinds return every row in cursor order, possibly as an empty list.
 * In each branch the cursor is closed and the query released in a finally block, so the query is
 * released after this callable runs.
 */
package app.core;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.TaskQuestionEntity;
import com.priviren.app.data.db.TaskStepWriteEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RoomQueryCallable implements Callable {
    // 0: one step write, 1 and 2: step write lists, 3: question list, other: one question.
    public final int kind;
    /**
     * Only its database is used here.
     */
    public final TaskStepDao dao;
    public final RoomSQLiteQuery query;

    /**
     * kind is stored as given; any value outside 0 to 3 falls through to the single-question
     * mapping.
     */
    public RoomQueryCallable(TaskStepDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    // The DAO's database field is cast to the generated Room database before
                    // querying.
                    AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DbQueries.query(database, query);
                    TaskStepWriteEntity entity;
                    try {
                        // Column indexes are looked up by name once, before any row is read. A
                        // missing column throws before mapping starts, and the finally block still
                        // closes the cursor.
                        int taskIdIndex = CursorColumns.indexOrThrow(cursor, "task_id");
                        int stepIdIndex = CursorColumns.indexOrThrow(cursor, "step_id");
                        int attemptIndex = CursorColumns.indexOrThrow(cursor, "attempt");
                        int toolCallIdIndex = CursorColumns.indexOrThrow(cursor, "tool_call_id");
                        int resultJsonIndex = CursorColumns.indexOrThrow(cursor, "result_json");
                        int statusIndex = CursorColumns.indexOrThrow(cursor, "status");
                        int createdAtIndex = CursorColumns.indexOrThrow(cursor, "created_at");
                        // Only the first row is mapped; extra rows are ignored, and an empty
                        // result yields null.
                        if (cursor.moveToFirst()) {
                            String taskId = cursor.getString(taskIdIndex);
                            String stepId = cursor.getString(stepIdIndex);
                            int attempt = cursor.getInt(attemptIndex);
                            String toolCallId = cursor.getString(toolCallIdIndex);
                            String resultJson = cursor.getString(resultJsonIndex);
                            String status = cursor.getString(statusIndex);
                            // Unlike the question mappings, no column of a step write row goes
                            // through an isNull check.
                            long createdAt = cursor.getLong(createdAtIndex);
                            entity = new TaskStepWriteEntity(taskId, stepId, attempt, toolCallId, resultJson, status, createdAt);
                        } else {
                            entity = null;
                        }
                    } finally {
                        // Closing the cursor and then releasing the query inside finally frees
                        // both even when mapping throws.
                        cursor.close();
                        query.release();
                    }
                    return entity;
                }
            case 1:
                {
                    AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DbQueries.query(database, query);
                    ArrayList list;
                    try {
                        int taskIdIndex = CursorColumns.indexOrThrow(cursor, "task_id");
                        int stepIdIndex = CursorColumns.indexOrThrow(cursor, "step_id");
                        int attemptIndex = CursorColumns.indexOrThrow(cursor, "attempt");
                        int toolCallIdIndex = CursorColumns.indexOrThrow(cursor, "tool_call_id");
                        int resultJsonIndex = CursorColumns.indexOrThrow(cursor, "result_json");
                        int statusIndex = CursorColumns.indexOrThrow(cursor, "status");
                        int createdAtIndex = CursorColumns.indexOrThrow(cursor, "created_at");
                        // The list is presized to the row count. Example: three matching rows give
                        // a list of three entities in cursor order, and zero rows give an empty
                        // list rather than null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String taskId = cursor.getString(taskIdIndex);
                            String stepId = cursor.getString(stepIdIndex);
                            int attempt = cursor.getInt(attemptIndex);
                            String toolCallId = cursor.getString(toolCallIdIndex);
                            String resultJson = cursor.getString(resultJsonIndex);
                            String status = cursor.getString(statusIndex);
                            long createdAt = cursor.getLong(createdAtIndex);
                            list.add(new TaskStepWriteEntity(taskId, stepId, attempt, toolCallId, resultJson, status, createdAt));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            case 2:
                {
                    // Uses the same column mapping as kind 1, row for row.
                    AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DbQueries.query(database, query);
                    ArrayList list;
                    try {
                        int taskIdIndex = CursorColumns.indexOrThrow(cursor, "task_id");
                        int stepIdIndex = CursorColumns.indexOrThrow(cursor, "step_id");
                        int attemptIndex = CursorColumns.indexOrThrow(cursor, "attempt");
                        int toolCallIdIndex = CursorColumns.indexOrThrow(cursor, "tool_call_id");
                        int resultJsonIndex = CursorColumns.indexOrThrow(cursor, "result_json");
                        int statusIndex = CursorColumns.indexOrThrow(cursor, "status");
                        int createdAtIndex = CursorColumns.indexOrThrow(cursor, "created_at");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String taskId = cursor.getString(taskIdIndex);
                            String stepId = cursor.getString(stepIdIndex);
                            int attempt = cursor.getInt(attemptIndex);
                            String toolCallId = cursor.getString(toolCallIdIndex);
                            String resultJson = cursor.getString(resultJsonIndex);
                            String status = cursor.getString(statusIndex);
                            long createdAt = cursor.getLong(createdAtIndex);
                            list.add(new TaskStepWriteEntity(taskId, stepId, attempt, toolCallId, resultJson, status, createdAt));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            case 3:
                {
                    AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DbQueries.query(database, query);
                    ArrayList list;
                    try {
                        // Question rows have eight columns, three of which are treated as
                        // nullable.
                        int taskIdIndex = CursorColumns.indexOrThrow(cursor, "task_id");
                        int questionIdIndex = CursorColumns.indexOrThrow(cursor, "question_id");
                        int stepIdIndex = CursorColumns.indexOrThrow(cursor, "step_id");
                        int payloadIndex = CursorColumns.indexOrThrow(cursor, "payload");
                        int statusIndex = CursorColumns.indexOrThrow(cursor, "status");
                        int answerIndex = CursorColumns.indexOrThrow(cursor, "answer");
                        int createdAtIndex = CursorColumns.indexOrThrow(cursor, "created_at");
                        int answeredAtIndex = CursorColumns.indexOrThrow(cursor, "answered_at");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String taskId = cursor.getString(taskIdIndex);
                            String questionId = cursor.getString(questionIdIndex);
                            // step_id, answer and answered_at go through isNull checks, so SQL
                            // NULL becomes Java null. For the same reason answered_at is held as a
                            // boxed Long.
                            String stepId = cursor.isNull(stepIdIndex) ? null : cursor.getString(stepIdIndex);
                            String payload = cursor.getString(payloadIndex);
                            String status = cursor.getString(statusIndex);
                            String answer = cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex);
                            long createdAt = cursor.getLong(createdAtIndex);
                            Long answeredAt = cursor.isNull(answeredAtIndex) ? null : Long.valueOf(cursor.getLong(answeredAtIndex));
                            list.add(new TaskQuestionEntity(taskId, questionId, stepId, payload, status, answer, createdAt, answeredAt));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            default:
                {
                    AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DbQueries.query(database, query);
                    TaskQuestionEntity entity;
                    try {
                        int taskIdIndex = CursorColumns.indexOrThrow(cursor, "task_id");
                        int questionIdIndex = CursorColumns.indexOrThrow(cursor, "question_id");
                        int stepIdIndex = CursorColumns.indexOrThrow(cursor, "step_id");
                        int payloadIndex = CursorColumns.indexOrThrow(cursor, "payload");
                        int statusIndex = CursorColumns.indexOrThrow(cursor, "status");
                        int answerIndex = CursorColumns.indexOrThrow(cursor, "answer");
                        int createdAtIndex = CursorColumns.indexOrThrow(cursor, "created_at");
                        int answeredAtIndex = CursorColumns.indexOrThrow(cursor, "answered_at");
                        // entity starts as null, and that null is returned when the cursor has no
                        // rows.
                        entity = null;
                        if (cursor.moveToFirst()) {
                            String taskId = cursor.getString(taskIdIndex);
                            String questionId = cursor.getString(questionIdIndex);
                            String stepId = cursor.isNull(stepIdIndex) ? null : cursor.getString(stepIdIndex);
                            String payload = cursor.getString(payloadIndex);
                            String status = cursor.getString(statusIndex);
                            String answer = cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex);
                            long createdAt = cursor.getLong(createdAtIndex);
                            Long answeredAt = null;
                            // Uses the same null handling as the question-list kind, written as an
                            // explicit check.
                            if (!cursor.isNull(answeredAtIndex)) {
                                answeredAt = cursor.getLong(answeredAtIndex);
                            }
                            entity = new TaskQuestionEntity(taskId, questionId, stepId, payload, status, answer, createdAt, answeredAt);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return entity;
                }
        }
    }
}
