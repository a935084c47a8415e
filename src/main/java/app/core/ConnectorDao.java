/*
 * Provides Room data access for the connectors and connector_grants tables. Each read acquires a
 * RoomSQLiteQuery, binds its arguments, and passes a ConnectorQueryCallable tagged with a case
 * number to AppHelpers2.performSuspendingRead along with a fresh CancellationSignal. The update
 * goes through performSuspendingTransaction instead. The methods take a Continuation and return
 * Object, following Kotlin's suspend calling convention.
 */
package app.core;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import com.priviren.app.data.db.AppDatabase_Impl;

public final class ConnectorDao {
    public final AppDatabase_Impl __db;
    public final AppEntityInsertAdapter __insertAdapterOfConnector;
    public final AppEntityInsertAdapter __updateAdapterOfConnector;
    public final AppEntityInsertAdapter __deleteAdapterOfConnector;
    public final QueryAdapter queryAdapterKind2;
    public final QueryAdapter queryAdapterKind4;
    public final QueryAdapter queryAdapterKind5;
    public final QueryAdapter queryAdapterKind6;
    public final QueryAdapter queryAdapterKind0;

    public ConnectorDao(AppDatabase_Impl db) {
        this.__db = db;
        this.__insertAdapterOfConnector = new AppEntityInsertAdapter(db, 6);
        this.__updateAdapterOfConnector = new AppEntityInsertAdapter(db, 7);
        this.__deleteAdapterOfConnector = new AppEntityInsertAdapter(db, 8);
        new AppEntityInsertAdapter(db, 9);
        this.queryAdapterKind2 = new QueryAdapter(db, 2);
        new QueryAdapter(db, 3);
        this.queryAdapterKind4 = new QueryAdapter(db, 4);
        this.queryAdapterKind5 = new QueryAdapter(db, 5);
        this.queryAdapterKind6 = new QueryAdapter(db, 6);
        this.queryAdapterKind0 = new QueryAdapter(db, 0);
        new QueryAdapter(db, 1);
    }

    public final Object getAllConnectors(Continuation continuation) {
        // The second argument to acquire is the count of ? placeholders, zero here. Rows come
        // newest first by created_at and are mapped by case 1 of the callable.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM connectors ORDER BY created_at DESC", 0);
        // A new signal for each call lets this read be cancelled on its own.
        CancellationSignal signal = new CancellationSignal();
        ConnectorQueryCallable query = new ConnectorQueryCallable(this, acquire, 1);
        return AppHelpers2.performSuspendingRead(this.__db, signal, query, continuation);
    }

    /** Every row of connector_grants, read through the grant mapping (the callable's last case). */
    public final Object getAllGrants(Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM connector_grants", 0);
        return AppHelpers2.performSuspendingRead(this.__db, new CancellationSignal(), new ConnectorQueryCallable(this, acquire, 5), continuation);
    }

    /** The connector with this id, or null. */
    public final Object getById(String id, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM connectors WHERE id = ?", 1);
        // Placeholders are 1-based, so index 1 fills the single ?.
        query.bindString(1, id);
        return AppHelpers2.performSuspendingRead(this.__db, new CancellationSignal(), new ConnectorQueryCallable(this, query, 0), continuation);
    }

    public final Object updateConnector(String str, String str2, String str3, long j, Continuation continuation) {
        // The first parameter is handed to the call last, after the other two strings and the
        // long. Case 0 of ConnectorUpdateCall runs inside one transaction, so its writes commit
        // together or not at all.
        ConnectorUpdateCall call = new ConnectorUpdateCall(this, str2, str3, j, str, 0);
        return AppHelpers2.performSuspendingTransaction(this.__db, call, continuation);
    }
}
