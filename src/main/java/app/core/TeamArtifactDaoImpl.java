/*
 * Runs reads and one insert against the team artifact tables through Room, each as a suspending
 * call. Each read acquires a RoomSQLiteQuery with its SQL and bind count and binds its string
 * arguments by 1-based position. It pairs the query with a new CancellationSignal and a
 * TeamArtifactQuery and hands them to performSuspendingRead on the wrapped database's inner
 * database, returning that result directly. The insert goes through performSuspendingTransaction
 * instead.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.priviren.app.data.db.TeamArtifactBlobEntity;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class TeamArtifactDaoImpl {
    public final ArtifactDatabase database;
    /**
     * With i equal to 1, database is checked non-null first and reported under the name dao; any
     * other i stores it without a check.
     */
    public TeamArtifactDaoImpl(ArtifactDatabase database, int i) {
        switch (i) {
            case 1:
                AppUtilsKt2.checkParameterNotNull(database, "dao");
                this.database = database;
                return;
            default:
                this.database = database;
                return;
        }
    }

    public Object findFilesByVersionId(String versionId, ContinuationBase continuation) {
        ArtifactDatabase database = this.database;
        // getClass() only dereferences database, so a null database throws NullPointerException
        // before the query is acquired.
        database.getClass();
        // The second argument to acquire is the number of bind slots and must match the count of
        // ?; matching rows come back sorted by path.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM team_artifact_version_files WHERE version_id = ? ORDER BY path ASC", 1);
        statement.bindString(1, versionId);
        CancellationSignal signal = new CancellationSignal();
        TeamArtifactQuery query = new TeamArtifactQuery(database, statement, 4);
        return AppHelpers2.performSuspendingRead(database.database, signal, query, continuation);
    }

    public Object findBlobByRoomAndSha256(String roomId, String sha256, ContinuationBase continuation) {
        ArtifactDatabase database = this.database;
        // The two ? are bound in order, roomId then sha256; LIMIT 1 yields at most one blob for
        // that pair.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM team_artifact_blobs WHERE room_id = ? AND sha256 = ? LIMIT 1", 2);
        statement.bindString(1, roomId);
        statement.bindString(2, sha256);
        CancellationSignal signal = new CancellationSignal();
        TeamArtifactQuery query = new TeamArtifactQuery(database, statement, 6);
        return AppHelpers2.performSuspendingRead(database.database, signal, query, continuation);
    }

    public Object getMaxRoomSeq(String roomId, ContinuationBase continuation) {
        ArtifactDatabase database = this.database;
        database.getClass();
        // MAX over no rows is NULL, and COALESCE maps it to 0, so a room with no versions reads as
        // 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COALESCE(MAX(room_seq), 0) FROM team_artifact_versions WHERE room_id = ?", 1);
        statement.bindString(1, roomId);
        CancellationSignal signal = new CancellationSignal();
        TeamArtifactQuery query = new TeamArtifactQuery(database, statement, 3);
        return AppHelpers2.performSuspendingRead(database.database, signal, query, continuation);
    }

    public Object insertBlob(TeamArtifactBlobEntity entity, ContinuationBase continuation) {
        ArtifactDatabase database = this.database;
        // Writes the entity inside a transaction via TransactionCallable2, passing 22 with it.
        TransactionCallable2 callable = new TransactionCallable2(database, 22, entity);
        Object result = AppHelpers2.performSuspendingTransaction(database.database, callable, continuation);
        // The suspension marker is passed up unchanged; otherwise the helper's value is dropped
        // and Unit returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    public Object sumStoredBytes(String roomId, ResumeState resumeState) {
        ArtifactDatabase database = this.database;
        database.getClass();
        // SUM over no rows is NULL, which COALESCE maps to 0; for example, two blobs of 100 and
        // 250 stored bytes give 350.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COALESCE(SUM(stored_bytes), 0) FROM team_artifact_blobs WHERE room_id = ?", 1);
        statement.bindString(1, roomId);
        CancellationSignal signal = new CancellationSignal();
        TeamArtifactQuery query = new TeamArtifactQuery(database, statement, 7);
        return AppHelpers2.performSuspendingRead(database.database, signal, query, resumeState);
    }

    public Object findVersionById(String versionId, ContinuationBase continuation) {
        ArtifactDatabase database = this.database;
        database.getClass();
        // LIMIT 1 caps the lookup by id at one row.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM team_artifact_versions WHERE id = ? LIMIT 1", 1);
        statement.bindString(1, versionId);
        CancellationSignal signal = new CancellationSignal();
        TeamArtifactQuery query = new TeamArtifactQuery(database, statement, 0);
        return AppHelpers2.performSuspendingRead(database.database, signal, query, continuation);
    }
}
