/*
 * Dispatches on classId to one of thirty database operations, casting dao and argument to the
 * types that branch expects. Writes call _db.b(), run the adapter, call _db.m() only once it
 * returns, and call _db.i() in finally, so an exception skips m() but still reaches i(). Cases 5,
 * 10, 16, 24 and 26 bind a String to a statement taken from a Gn0 and give it back through i.
 * Cases 6 and 27 map at most one cursor row to an entity. Case 3 returns a Long, case 5 an
 * Integer, cases 6 and 27 an entity or null, and the rest return Unit.INSTANCE.
 */
package app.core;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.core.Cd0;
import app.core.G41;
import app.core.Gn0;
import app.core.K41;
import app.core.dV;
import app.core.RoomQueries;
import kotlin.Unit;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.BotMemoryEntity;
import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.data.db.ConnectorCallAuditEntity;
import com.priviren.app.data.db.ConnectorCredentialEntity;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.ConnectorGrantEntity;
import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.data.db.MemoryEntryEntity;
import com.priviren.app.data.db.MemoryEntryVersionEntity;
import com.priviren.app.data.db.MemoryReflectionEntity;
import com.priviren.app.data.db.MessageEntity;
import com.priviren.app.data.db.ProviderDatabase_Impl;
import com.priviren.app.data.db.ProviderThinkingRuleEntity;
import com.priviren.app.data.db.TaskCheckpointEntity;
import com.priviren.app.data.db.TaskQuestionEntity;
import com.priviren.app.data.db.TaskStepWriteEntity;
import com.priviren.app.data.db.TeamActivityCursorEntity;
import com.priviren.app.data.db.TeamActivityEntity;
import com.priviren.app.data.db.TeamArtifactBlobEntity;
import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamMemberEntity;
import com.priviren.app.data.db.TeamRoomEntity;

import java.util.List;
import java.util.concurrent.Callable;

// Runs one DAO operation, selected by classId, on the given DAO and argument.
public final class TransactionCallable2 implements Callable {
  /**
   * Values 0 to 28 pick a specific branch in call(); any other value, negatives included, falls to
   * the default branch.
   */
  public final int classId;

  /**
   * Cast unchecked to the owner type of the chosen branch, so a dao that does not match classId
   * throws ClassCastException at call time, not at construction.
   */
  public final Object dao;

  /**
   * An entity, a List, a String key or a K41 query, depending on classId; each branch casts it
   * without checking.
   */
  public final Object argument;

  /**
   * The parameter order is dao, classId, argument, which differs from the field order, so callers
   * must pass the int second.
   */
  public TransactionCallable2(final Object dao, final int classId, final Object argument) {
    this.classId = classId;
    this.dao = dao;
    this.argument = argument;
  }

  @Override
  public final Object call() {
    switch (classId) {
      // Inserts a ChatSessionEntity through insertAdapter; the other ChatSessionDao cases below
      // follow the same b(), m(), i() order with folder and message adapters.
      case 0:
        {
          ChatSessionDao _this = (ChatSessionDao) dao;
          G41 _db = _this.database;
          _db.b();
          try {
            _this.insertAdapter.m((ChatSessionEntity) argument);
            // Placed after the adapter call so that a throwing write never reaches m(), while the
            // finally still calls i().
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      // Same shape as case 0, but the argument must be a FolderEntity written through
      // folderAdapter.
      case 1:
        {
          ChatSessionDao _this = (ChatSessionDao) dao;
          G41 _db = _this.database;
          _db.b();
          try {
            _this.folderAdapter.m((FolderEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      // Writes a MessageEntity through messageAdapter, following the same order as the
      // ChatSessionDao cases above.
      case 2:
        {
          ChatSessionDao _this = (ChatSessionDao) dao;
          G41 _db = _this.database;
          _db.b();
          try {
            _this.messageAdapter.m((MessageEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      // The only insert whose adapter result is returned: n yields a Long that becomes the value
      // of call().
      case 3:
        {
          ConnectorAuditDao _this = (ConnectorAuditDao) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            final Long result = ((AppEntityInsertAdapter) _this.insertAdapter).n((ConnectorCallAuditEntity) argument);
            _db.m();
            // The Long is returned only after _db.m(), so a failure inside n produces no result
            // and still runs i().
            return result;
          } finally {
            _db.i();
          }
        }
      case 4:
        {
          // Writes one ConnectorCredentialEntity through the insert adapter and returns
          // Unit.INSTANCE rather than any id.
          ConnectorCredentialDao _this = (ConnectorCredentialDao) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.insertAdapter).m((ConnectorCredentialEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      // Binds the String key into the credential statement and returns the Integer that the
      // statement produces.
      case 5:
        {
          ConnectorCredentialDao _this = (ConnectorCredentialDao) dao;
          final Gn0 _cleanPred = (SqlNamedParam) _this.query;
          G41 _db = (AppDatabase_Impl) _this.database;
          // The statement is obtained and bound before _db.b(), so the database calls wrap only
          // the execution step.
          final Cd0 _stmt = _cleanPred.a();
          int _argIndex = 1;
          // SQLite bind indexes start at 1, so the single placeholder is index 1 and not 0.
          _stmt.l(_argIndex, (String) argument);
          try {
            _db.b();
            try {
              // This Integer is the value of call() for case 5, unlike cases 10, 16, 24 and 26,
              // which discard the result of c().
              final Integer _result = _stmt.c();
              _db.m();
              return _result;
            } finally {
              _db.i();
            }
          } finally {
            // The outer finally hands the statement back even when b(), c() or m() throws, and it
            // runs after the inner i().
            _cleanPred.i(_stmt);
          }
        }
      // Reads at most one ConnectorCredentialEntity from the K41 query in argument. It goes
      // through RoomQueries.d0 without the b(), m() and i() calls that the writes use.
      case 6:
        {
          ConnectorCredentialDao _this = (ConnectorCredentialDao) dao;
          final AppDatabase_Impl __db = (AppDatabase_Impl) _this.database;
          final K41 _statement = (K41) argument;
          final Cursor _cursor = RoomQueries.d0(__db, _statement);
          try {
            // Each index is resolved by column name once; getColumnIndexOrThrow throws
            // IllegalArgumentException if the query result lacks a column, before any row is read.
            final int _cursorIndexOfConnectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "connector_id");
            final int _cursorIndexOfAuthMode = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_mode");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
            final int _cursorIndexOfClientSecretEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "client_secret_enc");
            final int _cursorIndexOfAccessEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "access_enc");
            final int _cursorIndexOfRefreshEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_enc");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
            final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
            final int _cursorIndexOfTokenEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "token_endpoint");
            final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final ConnectorCredentialEntity _result;
            // Only the first row is mapped, and later rows are ignored. An empty cursor makes the
            // result null instead of throwing.
            if (_cursor.moveToFirst()) {
              final String _tmpConnectorId;
              // connector_id, auth_mode, access_enc and updated_at are read without null checks,
              // while every other column maps SQL NULL to Java null.
              _tmpConnectorId = _cursor.getString(_cursorIndexOfConnectorId);
              final String _tmpAuthMode;
              _tmpAuthMode = _cursor.getString(_cursorIndexOfAuthMode);
              final String _tmpClientId;
              if (_cursor.isNull(_cursorIndexOfClientId)) {
                _tmpClientId = null;
              } else {
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
              }
              final byte[] _tmpClientSecretEnc;
              if (_cursor.isNull(_cursorIndexOfClientSecretEnc)) {
                _tmpClientSecretEnc = null;
              } else {
                _tmpClientSecretEnc = _cursor.getBlob(_cursorIndexOfClientSecretEnc);
              }
              final byte[] _tmpAccessEnc;
              _tmpAccessEnc = _cursor.getBlob(_cursorIndexOfAccessEnc);
              final byte[] _tmpRefreshEnc;
              if (_cursor.isNull(_cursorIndexOfRefreshEnc)) {
                _tmpRefreshEnc = null;
              } else {
                _tmpRefreshEnc = _cursor.getBlob(_cursorIndexOfRefreshEnc);
              }
              final Long _tmpExpiresAt;
              if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmpExpiresAt = null;
              } else {
                // expires_at is boxed as a Long so that a NULL column stays null instead of
                // collapsing to 0.
                _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
              }
              final String _tmpScopes;
              if (_cursor.isNull(_cursorIndexOfScopes)) {
                _tmpScopes = null;
              } else {
                _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
              }
              final String _tmpTokenEndpoint;
              if (_cursor.isNull(_cursorIndexOfTokenEndpoint)) {
                _tmpTokenEndpoint = null;
              } else {
                _tmpTokenEndpoint = _cursor.getString(_cursorIndexOfTokenEndpoint);
              }
              final String _tmpResource;
              if (_cursor.isNull(_cursorIndexOfResource)) {
                _tmpResource = null;
              } else {
                _tmpResource = _cursor.getString(_cursorIndexOfResource);
              }
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              _result = new ConnectorCredentialEntity(_tmpConnectorId,_tmpAuthMode,_tmpClientId,_tmpClientSecretEnc,_tmpAccessEnc,_tmpRefreshEnc,_tmpExpiresAt,_tmpScopes,_tmpTokenEndpoint,_tmpResource,_tmpUpdatedAt);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
            _statement.f();
          }
        }
      case 7:
        {
          // Inserts a ConnectorEntity; cases 8 and 9 use the same ConnectorDao with its update and
          // delete adapters.
          ConnectorDao _this = (ConnectorDao) dao;
          G41 _db = _this.database;
          _db.b();
          try {
            _this.insertAdapter.m((ConnectorEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 8:
        {
          ConnectorDao _this = (ConnectorDao) dao;
          G41 _db = _this.database;
          _db.b();
          try {
            // The whole List goes to l in one call between b() and i(), so one failing element
            // skips m() for the entire batch.
            _this.updateAdapter.l((List) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 9:
        {
          ConnectorDao _this = (ConnectorDao) dao;
          G41 _db = _this.database;
          _db.b();
          try {
            // The delete adapter on ConnectorDao takes a ConnectorGrantEntity, so argument must be
            // a grant, not a connector.
            _this.deleteAdapter.m((ConnectorGrantEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 10:
        {
          // Binds a String key into the MemoryDao statement and executes it. Case 16 follows the
          // same pattern with AppOwner.
          MemoryDao _this = (MemoryDao) dao;
          final Gn0 _cleanPred = (QueryAdapter) _this.query;
          G41 _db = (AppDatabase_Impl) _this.database;
          final Cd0 _stmt = _cleanPred.a();
          int _argIndex = 1;
          _stmt.l(_argIndex, (String) argument);
          try {
            _db.b();
            try {
              // The value returned by c() is dropped, and the caller always receives
              // Unit.INSTANCE.
              _stmt.c();
              _db.m();
              return Unit.INSTANCE;
            } finally {
              _db.i();
            }
          } finally {
            _cleanPred.i(_stmt);
          }
        }
      case 11:
        {
          // Writes a MemoryEntryEntity; its versions go through versionAdapter in case 12, so each
          // write needs its own call.
          MemoryDao _this = (MemoryDao) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.insertAdapter).m((MemoryEntryEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 12:
        {
          // Version rows use a separate adapter and separate b(), m(), i() calls, so an entry and
          // its version are written by two independent calls.
          MemoryDao _this = (MemoryDao) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.versionAdapter).m((MemoryEntryVersionEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 13:
        {
          // Inserts a MemoryReflectionEntity using the same insert pattern as the other
          // AppDatabase_Impl cases.
          ReflectionDao _this = (ReflectionDao) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.insertAdapter).m((MemoryReflectionEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 14:
        {
          ChatSession _this = (ChatSession) dao;
          // This is the only branch that casts its database to ProviderDatabase_Impl, so the
          // ChatSession passed as dao must hold that database type.
          G41 _db = (ProviderDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.thinkingRuleAdapter).m((ProviderThinkingRuleEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 15:
        {
          // Inserts a TaskCheckpointEntity, while case 16 binds a String key into AppOwner's
          // statement.
          AppOwner _this = (AppOwner) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.insertAdapter).m((TaskCheckpointEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 16:
        {
          AppOwner _this = (AppOwner) dao;
          // Same bind-execute-release order as case 10; the statement is given back even when the
          // database calls throw.
          final Gn0 _cleanPred = (QueryAdapter) _this.query;
          G41 _db = (AppDatabase_Impl) _this.database;
          final Cd0 _stmt = _cleanPred.a();
          int _argIndex = 1;
          _stmt.l(_argIndex, (String) argument);
          try {
            _db.b();
            try {
              _stmt.c();
              _db.m();
              return Unit.INSTANCE;
            } finally {
              _db.i();
            }
          } finally {
            _cleanPred.i(_stmt);
          }
        }
      case 17:
        {
          // Writes a TaskStepWriteEntity; case 18 writes TaskQuestionEntity rows through the
          // separate questionAdapter.
          DatabaseRecordSource _this = (DatabaseRecordSource) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.insertAdapter).m((TaskStepWriteEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 18:
        {
          DatabaseRecordSource _this = (DatabaseRecordSource) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.questionAdapter).m((TaskQuestionEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 19:
        {
          // Inserts a TeamActivityEntity, and case 20 stores a TeamActivityCursorEntity through
          // cursorAdapter on the same owner.
          ChatViewModel _this = (ChatViewModel) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.insertAdapter).m((TeamActivityEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 20:
        {
          ChatViewModel _this = (ChatViewModel) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.cursorAdapter).m((TeamActivityCursorEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 21:
        {
          // Passes a List to thirdDao.l in a single b(), m(), i() span, like the batch update in
          // case 8.
          ArtifactDatabase _this = (ArtifactDatabase) dao;
          G41 _db = _this.database;
          _db.b();
          try {
            _this.thirdDao.l((List) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 22:
        {
          ArtifactDatabase _this = (ArtifactDatabase) dao;
          G41 _db = _this.database;
          _db.b();
          try {
            // Writes one TeamArtifactBlobEntity through fourthDao and returns Unit.INSTANCE.
            _this.fourthDao.m((TeamArtifactBlobEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 23:
        {
          // Inserts a TeamBotEntity; case 24 binds a String into the TeamBotRepository statement
          // and discards the value returned by c().
          TeamBotRepository _this = (TeamBotRepository) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.insertAdapter).m((TeamBotEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 24:
        {
          TeamBotRepository _this = (TeamBotRepository) dao;
          final Gn0 _cleanPred = (TeamBotStatement) _this.query;
          G41 _db = (AppDatabase_Impl) _this.database;
          final Cd0 _stmt = _cleanPred.a();
          int _argIndex = 1;
          _stmt.l(_argIndex, (String) argument);
          try {
            _db.b();
            try {
              _stmt.c();
              _db.m();
              return Unit.INSTANCE;
            } finally {
              _db.i();
            }
          } finally {
            _cleanPred.i(_stmt);
          }
        }
      case 25:
        {
          // Cases 25 to 27 share an AesKeyBuilder owner: insert a BotMemoryEntity, bind a String
          // key into a TeamBotStatement, or read one row.
          AesKeyBuilder _this = (AesKeyBuilder) dao;
          G41 _db = (AppDatabase_Impl) _this.database;
          _db.b();
          try {
            ((AppEntityInsertAdapter) _this.insertAdapter).m((BotMemoryEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      case 26:
        {
          AesKeyBuilder _this = (AesKeyBuilder) dao;
          final Gn0 _cleanPred = (TeamBotStatement) _this.query;
          G41 _db = (AppDatabase_Impl) _this.database;
          final Cd0 _stmt = _cleanPred.a();
          int _argIndex = 1;
          _stmt.l(_argIndex, (String) argument);
          try {
            _db.b();
            try {
              _stmt.c();
              _db.m();
              return Unit.INSTANCE;
            } finally {
              _db.i();
            }
          } finally {
            _cleanPred.i(_stmt);
          }
        }
      case 27:
        {
          // Maps the first row to a BotMemoryEntity, or returns null when there is no row. Only
          // updated_by is checked for NULL.
          AesKeyBuilder _this = (AesKeyBuilder) dao;
          final AppDatabase_Impl __db = (AppDatabase_Impl) _this.database;
          final K41 _statement = (K41) argument;
          final Cursor _cursor = RoomQueries.d0(__db, _statement);
          try {
            final int _cursorIndexOfBotId = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
            final BotMemoryEntity _result;
            if (_cursor.moveToFirst()) {
              final String _tmpBotId;
              _tmpBotId = _cursor.getString(_cursorIndexOfBotId);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              final String _tmpUpdatedBy;
              if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
                _tmpUpdatedBy = null;
              } else {
                _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
              }
              _result = new BotMemoryEntity(_tmpBotId,_tmpContent,_tmpUpdatedAt,_tmpUpdatedBy);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            // As in case 6, both the cursor close and _statement.f() run in finally, whatever the
            // mapping does.
            _cursor.close();
            _statement.f();
          }
        }
      case 28:
        {
          // Writes a TeamRoomEntity through roomAdapter; the default branch writes members through
          // memberAdapter on the same owner.
          RemoteSource _this = (RemoteSource) dao;
          G41 _db = _this.database;
          _db.b();
          try {
            _this.roomAdapter.m((TeamRoomEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
      // Any classId outside 0 to 28 lands here, so an unexpected value casts dao to RemoteSource
      // and treats argument as a TeamMemberEntity.
      default:
        {
          RemoteSource _this = (RemoteSource) dao;
          G41 _db = _this.database;
          _db.b();
          try {
            _this.memberAdapter.m((TeamMemberEntity) argument);
            _db.m();
            return Unit.INSTANCE;
          } finally {
            _db.i();
          }
        }
    }
  }
}
