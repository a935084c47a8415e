/*
 * Runs one prepared Room query on the connector database and maps the cursor rows to entities,
 * with queryId choosing the shape of the result. Id 0 yields the first connector row or null, ids
 * 1 and 2 yield lists of connector rows, id 3 yields tool cache rows and every other id yields
 * grant rows. The DAO supplies the database, and the statement belongs to this callable: every
 * branch closes its cursor and releases the statement in a finally block, whether it returns or
 * throws.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.ConnectorGrantEntity;
import com.priviren.app.data.db.ConnectorToolCacheEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each instance serves one call(), since the first run releases the statement it was given.
 */
public final class ConnectorQueryCallable implements Callable {
    /**
     * Picks the branch in call(); any value other than 0 to 3 maps grant rows.
     */
    public final int queryId;
    public final ConnectorDao dao;
    /**
     * Released at the end of call(); Room may then hand the same object to another query, so it
     * must not be read again afterwards.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only stores the DAO, statement and id; no query runs until call().
     */
    public ConnectorQueryCallable(ConnectorDao connectorDao, RoomSQLiteQuery sql, int i) {
        this.queryId = i;
        this.dao = connectorDao;
        this.statement = sql;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.queryId;
        ConnectorDao connectorDao = this.dao;
        final RoomSQLiteQuery sql = this.statement;
        switch (i) {
            case 0:
                // Each branch queries through the DAO's database and owns the resulting cursor
                // until its finally block runs.
                Cursor query = AnimationFactory.query(connectorDao.__db, sql);
                try {
                    // Column positions are looked up once by name before any row is read, so the
                    // mapping does not depend on the column order of the SELECT.
                    int columnIndexOrThrow = ComposableSpacer.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = ComposableSpacer.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = ComposableSpacer.getColumnIndexOrThrow(query, "route");
                    int columnIndexOrThrow4 = ComposableSpacer.getColumnIndexOrThrow(query, "endpoint_url");
                    int columnIndexOrThrow5 = ComposableSpacer.getColumnIndexOrThrow(query, "auth_mode");
                    int columnIndexOrThrow6 = ComposableSpacer.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow7 = ComposableSpacer.getColumnIndexOrThrow(query, "protocol_version");
                    int columnIndexOrThrow8 = ComposableSpacer.getColumnIndexOrThrow(query, "toolset_hash");
                    int columnIndexOrThrow9 = ComposableSpacer.getColumnIndexOrThrow(query, "tool_count");
                    int columnIndexOrThrow10 = ComposableSpacer.getColumnIndexOrThrow(query, "last_connected_at");
                    int columnIndexOrThrow11 = ComposableSpacer.getColumnIndexOrThrow(query, "last_error");
                    int columnIndexOrThrow12 = ComposableSpacer.getColumnIndexOrThrow(query, "created_at");
                    int columnIndexOrThrow13 = ComposableSpacer.getColumnIndexOrThrow(query, "updated_at");
                    int columnIndexOrThrow14 = ComposableSpacer.getColumnIndexOrThrow(query, "origin");
                    // Stays null when the cursor is empty, which is how an absent connector is
                    // reported to the caller.
                    ConnectorEntity connectorEntity = null;
                    // Only the first row is read and any later rows are ignored; for example, a
                    // result of three rows yields an entity built from the first.
                    if (query.moveToFirst()) {
                        // last_connected_at and last_error are the only columns tested for SQL
                        // NULL and become null instead of 0 or text; tool_count is read as an int
                        // and created_at and updated_at as longs.
                        ConnectorEntity connectorEntity2 = new ConnectorEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10)), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.getLong(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getString(columnIndexOrThrow14));
                        connectorEntity = connectorEntity2;
                    }
                    return connectorEntity;
                } finally {
                    query.close();
                    sql.release();
                }
            // Lists every row in cursor order, using the same fourteen-column mapping as case 0.
            case 1:
                Cursor query2 = AnimationFactory.query(connectorDao.__db, sql);
                try {
                    int columnIndexOrThrow15 = ComposableSpacer.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow16 = ComposableSpacer.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow17 = ComposableSpacer.getColumnIndexOrThrow(query2, "route");
                    int columnIndexOrThrow18 = ComposableSpacer.getColumnIndexOrThrow(query2, "endpoint_url");
                    int columnIndexOrThrow19 = ComposableSpacer.getColumnIndexOrThrow(query2, "auth_mode");
                    int columnIndexOrThrow20 = ComposableSpacer.getColumnIndexOrThrow(query2, "status");
                    int columnIndexOrThrow21 = ComposableSpacer.getColumnIndexOrThrow(query2, "protocol_version");
                    int columnIndexOrThrow22 = ComposableSpacer.getColumnIndexOrThrow(query2, "toolset_hash");
                    int columnIndexOrThrow23 = ComposableSpacer.getColumnIndexOrThrow(query2, "tool_count");
                    int columnIndexOrThrow24 = ComposableSpacer.getColumnIndexOrThrow(query2, "last_connected_at");
                    int columnIndexOrThrow25 = ComposableSpacer.getColumnIndexOrThrow(query2, "last_error");
                    int columnIndexOrThrow26 = ComposableSpacer.getColumnIndexOrThrow(query2, "created_at");
                    int columnIndexOrThrow27 = ComposableSpacer.getColumnIndexOrThrow(query2, "updated_at");
                    int columnIndexOrThrow28 = ComposableSpacer.getColumnIndexOrThrow(query2, "origin");
                    // Presized from the row count so adding rows never grows the backing array; an
                    // empty result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList.add(new ConnectorEntity(query2.getString(columnIndexOrThrow15), query2.getString(columnIndexOrThrow16), query2.getString(columnIndexOrThrow17), query2.getString(columnIndexOrThrow18), query2.getString(columnIndexOrThrow19), query2.getString(columnIndexOrThrow20), query2.getString(columnIndexOrThrow21), query2.getString(columnIndexOrThrow22), query2.getInt(columnIndexOrThrow23), query2.isNull(columnIndexOrThrow24) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow24)), query2.isNull(columnIndexOrThrow25) ? null : query2.getString(columnIndexOrThrow25), query2.getLong(columnIndexOrThrow26), query2.getLong(columnIndexOrThrow27), query2.getString(columnIndexOrThrow28)));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                    sql.release();
                }
            // Same mapping as case 1; the two ids differ only in the statement the caller passes
            // in.
            case 2:
                Cursor query3 = AnimationFactory.query(connectorDao.__db, sql);
                try {
                    int columnIndexOrThrow29 = ComposableSpacer.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow30 = ComposableSpacer.getColumnIndexOrThrow(query3, "name");
                    int columnIndexOrThrow31 = ComposableSpacer.getColumnIndexOrThrow(query3, "route");
                    int columnIndexOrThrow32 = ComposableSpacer.getColumnIndexOrThrow(query3, "endpoint_url");
                    int columnIndexOrThrow33 = ComposableSpacer.getColumnIndexOrThrow(query3, "auth_mode");
                    int columnIndexOrThrow34 = ComposableSpacer.getColumnIndexOrThrow(query3, "status");
                    int columnIndexOrThrow35 = ComposableSpacer.getColumnIndexOrThrow(query3, "protocol_version");
                    int columnIndexOrThrow36 = ComposableSpacer.getColumnIndexOrThrow(query3, "toolset_hash");
                    int columnIndexOrThrow37 = ComposableSpacer.getColumnIndexOrThrow(query3, "tool_count");
                    int columnIndexOrThrow38 = ComposableSpacer.getColumnIndexOrThrow(query3, "last_connected_at");
                    int columnIndexOrThrow39 = ComposableSpacer.getColumnIndexOrThrow(query3, "last_error");
                    int columnIndexOrThrow40 = ComposableSpacer.getColumnIndexOrThrow(query3, "created_at");
                    int columnIndexOrThrow41 = ComposableSpacer.getColumnIndexOrThrow(query3, "updated_at");
                    int columnIndexOrThrow42 = ComposableSpacer.getColumnIndexOrThrow(query3, "origin");
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        arrayList2.add(new ConnectorEntity(query3.getString(columnIndexOrThrow29), query3.getString(columnIndexOrThrow30), query3.getString(columnIndexOrThrow31), query3.getString(columnIndexOrThrow32), query3.getString(columnIndexOrThrow33), query3.getString(columnIndexOrThrow34), query3.getString(columnIndexOrThrow35), query3.getString(columnIndexOrThrow36), query3.getInt(columnIndexOrThrow37), query3.isNull(columnIndexOrThrow38) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow38)), query3.isNull(columnIndexOrThrow39) ? null : query3.getString(columnIndexOrThrow39), query3.getLong(columnIndexOrThrow40), query3.getLong(columnIndexOrThrow41), query3.getString(columnIndexOrThrow42)));
                    }
                    return arrayList2;
                } finally {
                    query3.close();
                    sql.release();
                }
            // Maps tool cache rows keyed by connector_id and tool_name; title is the only column
            // tested for SQL NULL.
            case 3:
                Cursor query4 = AnimationFactory.query(connectorDao.__db, sql);
                try {
                    int columnIndexOrThrow43 = ComposableSpacer.getColumnIndexOrThrow(query4, "connector_id");
                    int columnIndexOrThrow44 = ComposableSpacer.getColumnIndexOrThrow(query4, "tool_name");
                    int columnIndexOrThrow45 = ComposableSpacer.getColumnIndexOrThrow(query4, "title");
                    int columnIndexOrThrow46 = ComposableSpacer.getColumnIndexOrThrow(query4, "description");
                    int columnIndexOrThrow47 = ComposableSpacer.getColumnIndexOrThrow(query4, "input_schema_json");
                    int columnIndexOrThrow48 = ComposableSpacer.getColumnIndexOrThrow(query4, "read_only");
                    int columnIndexOrThrow49 = ComposableSpacer.getColumnIndexOrThrow(query4, "destructive");
                    int columnIndexOrThrow50 = ComposableSpacer.getColumnIndexOrThrow(query4, "schema_hash");
                    int columnIndexOrThrow51 = ComposableSpacer.getColumnIndexOrThrow(query4, "updated_at");
                    ArrayList arrayList3 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        // read_only and destructive are stored as integers: 0 becomes false and
                        // any other value true, so a stored 1 reads as true.
                        arrayList3.add(new ConnectorToolCacheEntity(query4.getString(columnIndexOrThrow43), query4.getString(columnIndexOrThrow44), query4.isNull(columnIndexOrThrow45) ? null : query4.getString(columnIndexOrThrow45), query4.getString(columnIndexOrThrow46), query4.getString(columnIndexOrThrow47), query4.getInt(columnIndexOrThrow48) != 0, query4.getInt(columnIndexOrThrow49) != 0, query4.getString(columnIndexOrThrow50), query4.getLong(columnIndexOrThrow51)));
                    }
                    return arrayList3;
                } finally {
                    query4.close();
                    sql.release();
                }
            // Maps grant rows of connector_id, principal and created_at into a list sized from the
            // row count.
            case 4:
                Cursor query5 = AnimationFactory.query(connectorDao.__db, sql);
                try {
                    int columnIndexOrThrow52 = ComposableSpacer.getColumnIndexOrThrow(query5, "connector_id");
                    int columnIndexOrThrow53 = ComposableSpacer.getColumnIndexOrThrow(query5, "principal");
                    int columnIndexOrThrow54 = ComposableSpacer.getColumnIndexOrThrow(query5, "created_at");
                    ArrayList arrayList4 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        arrayList4.add(new ConnectorGrantEntity(query5.getString(columnIndexOrThrow52), query5.getString(columnIndexOrThrow53), query5.getLong(columnIndexOrThrow54)));
                    }
                    return arrayList4;
                } finally {
                    query5.close();
                    sql.release();
                }
            // Every id outside 0 to 3, negative ones included, lands here and maps grant rows
            // exactly as case 4 does.
            default:
                Cursor query6 = AnimationFactory.query(connectorDao.__db, sql);
                try {
                    int columnIndexOrThrow55 = ComposableSpacer.getColumnIndexOrThrow(query6, "connector_id");
                    int columnIndexOrThrow56 = ComposableSpacer.getColumnIndexOrThrow(query6, "principal");
                    int columnIndexOrThrow57 = ComposableSpacer.getColumnIndexOrThrow(query6, "created_at");
                    ArrayList arrayList5 = new ArrayList(query6.getCount());
                    while (query6.moveToNext()) {
                        arrayList5.add(new ConnectorGrantEntity(query6.getString(columnIndexOrThrow55), query6.getString(columnIndexOrThrow56), query6.getLong(columnIndexOrThrow57)));
                    }
                    return arrayList5;
                } finally {
                    query6.close();
                    sql.release();
                }
        }
    }
}
