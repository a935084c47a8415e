// VoiceInputRequest's other roles (kinds 0 and 1), moved here unchanged from app/core/VoiceInputRequest.java: the usage
// ledger count and the database's statements (kind 0: SuspendContinuation, EntityInsertAdapter, in no file or out) and
// the task runner's listener (kind 1: DefaultListener, in no file). Nothing in the build constructs these roles; kept out
// of the build (build/excluded.txt) until those classes exist. Kind 2, the voice service's transcription request, is in.
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.priviren.app.data.db.AppDatabase_Impl;

final class VoiceInputRequestOther {
    public final int kind;
    public final Object source;
    public Object resolvedModel;
    public Object model;
    public Object language;
    public Object responseFormat;
    public Object prompt;

    public Object countUsage(SuspendContinuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM usage_ledger", 0);
        return AppHelpers2.performSuspendingRead((AppDatabase_Impl) this.source, new CancellationSignal(), new QueryCallable(this, statement, 0), continuation);
    }

    public VoiceInputRequest(AppDatabase_Impl database) {
        kind = 0;
        this.source = database;
        model = new EntityInsertAdapter(database, 8);
        language = new SqlStatements(database, 20);
        responseFormat = new SqlStatements(database, 21);
        prompt = new SqlStatements(database, 22);
        resolvedModel = new SqlStatements(database, 23);
    }

    public VoiceInputRequest(TaskScheduler taskRunner) {
        kind = 1;
        this.source = taskRunner;
        resolvedModel = DefaultListener.INSTANCE;
    }
}
