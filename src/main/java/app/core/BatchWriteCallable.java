/*
 * Writes a list of items to the session's database in one transaction, using one of five writers
 * held by the chat session. An integer kind fixed at construction chooses the writer. call()
 * begins a transaction, hands the whole list to that writer's writeAll, marks the transaction
 * successful, ends it and returns the shared void result.
 */
package app.core;

import com.priviren.app.data.db.ProviderDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class BatchWriteCallable implements Callable {
    /**
     * Selects the writer: 0 to 3 pick the first to fourth writer, and any other value, negative
     * ones included, picks the fifth.
     */
    public final int kind;
    public final ChatSession session;
    public final List items;

    public BatchWriteCallable(ChatSession chatSession, List list, int i) {
        this.kind = i;
        this.session = chatSession;
        this.items = list;
    }

    @Override
    public final Object call() {
        // The session's database is cast to the concrete provider database type, so a session
        // holding another database type fails here before any transaction starts.
        BaseDatabase db = (ProviderDatabase_Impl) this.session.db;
        List list = this.items;
        switch (this.kind) {
            case 0:
                db.beginTransaction();
                // setTransactionSuccessful runs only after writeAll returns, so a write that
                // throws skips it. The catch still ends the transaction and rethrows the same
                // throwable to the caller. Each branch below repeats this shape with a different
                // writer.
                try {
                    ((EntityWriter) this.session.firstWriter).writeAll(list);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    return VoidResult.INSTANCE;
                } catch (Throwable th) {
                    db.endTransaction();
                    throw th;
                }
            case 1:
                db.beginTransaction();
                try {
                    ((EntityWriter) this.session.secondWriter).writeAll(list);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    return VoidResult.INSTANCE;
                } catch (Throwable th2) {
                    db.endTransaction();
                    throw th2;
                }
            case 2:
                db.beginTransaction();
                try {
                    ((EntityWriter) this.session.thirdWriter).writeAll(list);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    return VoidResult.INSTANCE;
                } catch (Throwable th3) {
                    db.endTransaction();
                    throw th3;
                }
            case 3:
                db.beginTransaction();
                try {
                    ((EntityWriter) this.session.fourthWriter).writeAll(list);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    return VoidResult.INSTANCE;
                } catch (Throwable th4) {
                    db.endTransaction();
                    throw th4;
                }
            // Kind 4 and every value outside 0 to 3 land here.
            default:
                db.beginTransaction();
                try {
                    ((EntityWriter) this.session.fifthWriter).writeAll(list);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    return VoidResult.INSTANCE;
                } catch (Throwable th5) {
                    db.endTransaction();
                    throw th5;
                }
        }
    }
}
