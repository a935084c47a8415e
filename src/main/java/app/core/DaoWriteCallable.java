/*
 * Runs one of several database operations on a Room DAO, chosen by the kind code given at
 * construction, so a single Callable type can carry any of them to whatever executes DAO work.
 * Each case casts target to a specific DAO and argument to the entity, key string or query that
 * operation needs. Inserts and deletes run inside a transaction on that DAO's database and return
 * Unit, a row count or a new row id. The two reads run a RoomSQLiteQuery and map cursor rows to
 * entities, and finalize releases the query for kind 17.
 */
package app.core;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.TeamFileEntity;
import com.priviren.app.data.db.TeamMessageEntity;
import com.priviren.app.data.db.TeamMetaEntity;
import com.priviren.app.data.db.TeamTaskEntity;
import com.priviren.app.data.db.TeamWriteLeaseEntity;
import com.priviren.app.data.db.UsageLedgerEntity;
import com.priviren.app.data.db.UsageLedgerGapEntity;
import com.priviren.app.data.db.UsagePeriodStateEntity;
import com.priviren.app.data.db.WebAppShortcutEntity;
import com.priviren.app.data.db.WorkflowDefinitionEntity;
import com.priviren.app.data.db.WorkflowNodeRunEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DaoWriteCallable implements Callable {
	/**
	 * Selects the branch in call(): 0 to 16 each have their own case, and any other value, 17
	 * included, falls to the default node-run read.
	 */
	public final int kind;
	/**
	 * The DAO whose database and statements the chosen case uses; its expected type depends on
	 * kind.
	 */
	public final Object target;
	/**
	 * An entity to insert, a string bound as the first placeholder of a delete, or a
	 * RoomSQLiteQuery for the two reads.
	 */
	public final Object argument;

	public DaoWriteCallable(Object target, int kind, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final Object call() {
		// Every write case follows the same order: begin the transaction, do the work, mark it
		// successful, then endTransaction in finally. If the work throws, endTransaction runs
		// without the success mark and Room rolls the change back.
		switch (kind) {
			case 0: {
				TeamMessageDao store = (TeamMessageDao) target;
				RoomDatabase database = store.database;
				database.beginTransaction();
				try {
					store.insertAdapter.insert((TeamMessageEntity) argument);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
			case 1: {
				TeamMetaDao store = (TeamMetaDao) target;
				RoomDatabase database = store.database;
				database.beginTransaction();
				// Unlike the other insert cases, this one builds a fresh adapter on the DAO's
				// database for each call instead of using one held by the DAO.
				try {
					// team_meta rows go through the insert adapter of that table (MultiEntityInsertAdapter 3).
					new MultiEntityInsertAdapter(store.database, 3).insert((TeamMetaEntity) argument);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
			case 2: {
				TeamTaskDao scope = (TeamTaskDao) target;
				RoomDatabase database = (AppDatabase_Impl) scope.database;
				database.beginTransaction();
				try {
					((MultiEntityInsertAdapter) scope.insertAdapter).insert((TeamTaskEntity) argument);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
			case 3: {
				TeamTaskDao scope = (TeamTaskDao) target;
				// DELETE FROM team_tasks WHERE room_id = ?
				SqlStatements statements = new SqlStatements(scope.database, 11);
				RoomDatabase database = (AppDatabase_Impl) scope.database;
				// The statement is acquired and bound before the transaction begins, and the outer
				// finally returns it even when beginTransaction or the delete throws.
				SupportSQLiteStatement statement = statements.acquire();
				statement.bindString(1, (String) argument);
				try {
					database.beginTransaction();
					try {
						statement.executeUpdateDelete();
						database.setTransactionSuccessful();
						return Unit.INSTANCE;
					} finally {
						database.endTransaction();
					}
				} finally {
					statements.release(statement);
				}
			}
			case 4: {
				TeamWriteLeaseDao repo = (TeamWriteLeaseDao) target;
				// DELETE FROM team_write_leases WHERE task_id = ?
				SqlStatements statements = new SqlStatements(repo.database, 13);
				SupportSQLiteStatement statement = statements.acquire();
				statement.bindString(1, (String) argument);
				RoomDatabase database = (AppDatabase_Impl) repo.database;
				try {
					database.beginTransaction();
					try {
						statement.executeUpdateDelete();
						database.setTransactionSuccessful();
						return Unit.INSTANCE;
					} finally {
						database.endTransaction();
					}
				} finally {
					statements.release(statement);
				}
			}
			case 5: {
				TeamWriteLeaseDao repo = (TeamWriteLeaseDao) target;
				RoomDatabase database = (AppDatabase_Impl) repo.database;
				database.beginTransaction();
				try {
					((MultiEntityInsertAdapter) repo.insertAdapter).insert((TeamWriteLeaseEntity) argument);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
			case 6: {
				TeamFileDao repo = (TeamFileDao) target;
				RoomDatabase database = (AppDatabase_Impl) repo.database;
				database.beginTransaction();
				try {
					((MultiEntityInsertAdapter) repo.insertAdapter).insert((TeamFileEntity) argument);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
			case 7: {
				UsageBudgetDao dao = (UsageBudgetDao) target;
				RoomDatabase database = (AppDatabase_Impl) dao.database;
				// This statement is held by the DAO in secondQueryStatement rather than built
				// here, so every acquire must be matched by the release in the outer finally.
				SupportSQLiteStatement statement = ((SqlStatements) dao.secondQueryStatement).acquire();
				statement.bindString(1, (String) argument);
				try {
					database.beginTransaction();
					try {
						// executeUpdateDelete gives the number of rows affected, boxed as the
						// result; for example, 0 when no row matches the bound key.
						Integer result = statement.executeUpdateDelete();
						database.setTransactionSuccessful();
						return result;
					} finally {
						database.endTransaction();
					}
				} finally {
					((SqlStatements) dao.secondQueryStatement).release(statement);
				}
			}
			case 8: {
				UsageLedgerDao request = (UsageLedgerDao) target;
				RoomDatabase database = (AppDatabase_Impl) request.database;
				database.beginTransaction();
				try {
					// Returns the row id of the inserted ledger row instead of Unit.
					Long result = ((MultiEntityInsertAdapter) request.insertAdapter).insertAndReturnId((UsageLedgerEntity) argument);
					database.setTransactionSuccessful();
					return result;
				} finally {
					database.endTransaction();
				}
			}
			case 9: {
				UsageLedgerGapDao adapter = (UsageLedgerGapDao) target;
				RoomDatabase database = (AppDatabase_Impl) adapter.database;
				database.beginTransaction();
				try {
					((MultiEntityInsertAdapter) adapter.insertAdapter).insert((UsageLedgerGapEntity) argument);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
			case 10: {
				UsagePeriodStateDao criterion = (UsagePeriodStateDao) target;
				RoomDatabase database = (AppDatabase_Impl) criterion.database;
				database.beginTransaction();
				try {
					((MultiEntityInsertAdapter) criterion.insertAdapter).insert((UsagePeriodStateEntity) argument);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
			case 11: {
				UsagePeriodStateDao criterion = (UsagePeriodStateDao) target;
				RoomDatabase database = (AppDatabase_Impl) criterion.database;
				// DELETE FROM usage_period_state WHERE scope = ?
				SqlStatements statements = new SqlStatements(criterion.database, 25);
				SupportSQLiteStatement statement = statements.acquire();
				statement.bindString(1, (String) argument);
				try {
					database.beginTransaction();
					try {
						// The deleted row count is returned to the caller, so 0 means no state row
						// existed for that scope.
						Integer result = statement.executeUpdateDelete();
						database.setTransactionSuccessful();
						return result;
					} finally {
						database.endTransaction();
					}
				} finally {
					statements.release(statement);
				}
			}
			case 12: {
				WebAppShortcutDao holder = (WebAppShortcutDao) target;
				RoomDatabase database = (AppDatabase_Impl) holder.database;
				database.beginTransaction();
				try {
					((MultiEntityInsertAdapter) holder.insertAdapter).insert((WebAppShortcutEntity) argument);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
			case 13: {
				WebAppShortcutDao holder = (WebAppShortcutDao) target;
				AppDatabase_Impl database = (AppDatabase_Impl) holder.database;
				RoomSQLiteQuery sql = (RoomSQLiteQuery) argument;
				// The read runs without an explicit transaction; the cursor and query are both
				// freed in the finally below.
				Cursor cursor = AnimationFactory.queryCursor(database, sql);
				try {
					int columnId = MountUi.getColumnIndexOrThrow(cursor, "id");
					int columnHtmlPath = MountUi.getColumnIndexOrThrow(cursor, "html_path");
					int columnPathScope = MountUi.getColumnIndexOrThrow(cursor, "path_scope");
					int columnScopeContext = MountUi.getColumnIndexOrThrow(cursor, "scope_context");
					int columnTitle = MountUi.getColumnIndexOrThrow(cursor, "title");
					int columnIconRef = MountUi.getColumnIndexOrThrow(cursor, "icon_ref");
					int columnIconCachePath = MountUi.getColumnIndexOrThrow(cursor, "icon_cache_path");
					int columnCreatedAt = MountUi.getColumnIndexOrThrow(cursor, "created_at");
					int columnSourceSessionId = MountUi.getColumnIndexOrThrow(cursor, "source_session_id");
					WebAppShortcutEntity entity = null;
					// Only the first row is read; when the query returns no rows the method
					// returns null.
					if (cursor.moveToFirst()) {
						String id = cursor.getString(columnId);
						String htmlPath = cursor.getString(columnHtmlPath);
						String pathScope = cursor.getString(columnPathScope);
						// scope_context, icon_cache_path and source_session_id may be SQL NULL and
						// are mapped to Java null; the other columns are read directly.
						String scopeContext = cursor.isNull(columnScopeContext) ? null : cursor.getString(columnScopeContext);
						String title = cursor.getString(columnTitle);
						String iconRef = cursor.getString(columnIconRef);
						String iconCachePath = cursor.isNull(columnIconCachePath) ? null : cursor.getString(columnIconCachePath);
						long createdAt = cursor.getLong(columnCreatedAt);
						String sourceSessionId;
						if (!cursor.isNull(columnSourceSessionId)) {
							sourceSessionId = cursor.getString(columnSourceSessionId);
						} else {
							sourceSessionId = null;
						}
						entity = new WebAppShortcutEntity(id, htmlPath, pathScope, scopeContext, title, iconRef, iconCachePath, createdAt, sourceSessionId);
					}
					return entity;
				} finally {
					// The cursor is closed before the query is released, and both happen even if a
					// column lookup or read throws.
					cursor.close();
					sql.release();
				}
			}
			case 14: {
				WorkflowDao dao = (WorkflowDao) target;
				RoomDatabase database = (AppDatabase_Impl) dao.database;
				database.beginTransaction();
				try {
					((MultiEntityInsertAdapter) dao.insertAdapter).insert((WorkflowDefinitionEntity) argument);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
			case 15: {
				WorkflowDao dao = (WorkflowDao) target;
				RoomDatabase database = (AppDatabase_Impl) dao.database;
				SupportSQLiteStatement statement = ((SqlStatements) dao.deleteStatement).acquire();
				statement.bindString(1, (String) argument);
				try {
					database.beginTransaction();
					try {
						statement.executeUpdateDelete();
						database.setTransactionSuccessful();
						return Unit.INSTANCE;
					} finally {
						database.endTransaction();
					}
				} finally {
					((SqlStatements) dao.deleteStatement).release(statement);
				}
			}
			case 16: {
				WorkflowRunDao scaler = (WorkflowRunDao) target;
				RoomDatabase database = (AppDatabase_Impl) scaler.database;
				database.beginTransaction();
				try {
					((MultiEntityInsertAdapter) scaler.insertAdapter).insert((WorkflowNodeRunEntity) argument);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
			// Reached for kind 17 and for any kind outside 0 to 16, always treating target as a
			// WorkflowRunDao and argument as a query.
			default: {
				WorkflowRunDao scaler = (WorkflowRunDao) target;
				AppDatabase_Impl database = (AppDatabase_Impl) scaler.database;
				RoomSQLiteQuery sql = (RoomSQLiteQuery) argument;
				Cursor cursor = AnimationFactory.queryCursor(database, sql);
				try {
					int columnRunId = MountUi.getColumnIndexOrThrow(cursor, "run_id");
					int columnNodeId = MountUi.getColumnIndexOrThrow(cursor, "node_id");
					int columnStatus = MountUi.getColumnIndexOrThrow(cursor, "status");
					int columnStartedAt = MountUi.getColumnIndexOrThrow(cursor, "started_at");
					int columnFinishedAt = MountUi.getColumnIndexOrThrow(cursor, "finished_at");
					int columnResultJson = MountUi.getColumnIndexOrThrow(cursor, "result_json");
					int columnError = MountUi.getColumnIndexOrThrow(cursor, "error");
					// The list is presized to the cursor's row count, and moveToNext walks every
					// row from the start.
					ArrayList<WorkflowNodeRunEntity> items = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						String runId = cursor.getString(columnRunId);
						String nodeId = cursor.getString(columnNodeId);
						String status = cursor.getString(columnStatus);
						long startedAt = cursor.getLong(columnStartedAt);
						// finished_at, result_json and error may be SQL NULL and become null here;
						// started_at is read as a plain long.
						Long finishedAt = cursor.isNull(columnFinishedAt) ? null : cursor.getLong(columnFinishedAt);
						String resultJson = cursor.isNull(columnResultJson) ? null : cursor.getString(columnResultJson);
						String error = cursor.isNull(columnError) ? null : cursor.getString(columnError);
						items.add(new WorkflowNodeRunEntity(runId, nodeId, status, startedAt, finishedAt, resultJson, error));
					}
					// With no matching rows this is an empty list, never null.
					return items;
				} finally {
					// Only the cursor is closed here; the query itself is released in finalize
					// when kind is 17.
					cursor.close();
				}
			}
		}
	}

	@Override
	public void finalize() throws Throwable {
		// For kind 17 the query passed as argument is released when this object is finalized;
		// every other kind defers to the default finalize.
		switch (kind) {
			case 17: {
				((RoomSQLiteQuery) argument).release();
				return;
			}
			default: {
				super.finalize();
				return;
			}
		}
	}
}
