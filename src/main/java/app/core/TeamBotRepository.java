/*
 * Shared class whose constructor fixes kind and fills three untyped slots. With a database (kind
 * 0) it runs Room reads and a transactional save on the team_bots table through suspending
 * helpers. With a DrawSize (kind 2) its getters and setters reach into third's metadata. With a
 * Dismissible and an optional parent (kind 5) it snapshots the value, and isPrimary reports
 * changes up a parent chain. Each method needs the layout whose constructor filled the slots it
 * casts.
 */
package app.core;

import androidx.compose.ui.graphics.Canvas;

import androidx.compose.ui.unit.Density;
import androidx.room.RoomSQLiteQuery;

import androidx.compose.ui.unit.LayoutDirection;

import android.os.CancellationSignal;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.TeamBotEntity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared holder: {@link #kind} decides what the three slots hold (database and statements,
 * key builder input, draw context, keyset and entries, primitive map, or a value snapshot).
 */
public final class TeamBotRepository {
    /**
     * kind picks the slot layout: 0 database, insert adapter and statements; 1 all empty; 2 draw
     * info in third; 5 value snapshot. (Tink keyset layouts 3 and 4 are served by the real Tink
     * library.)
     */
    public final int kind;
    /**
     * Database for kind 0, Dismissible for kind 5.
     */
    public Object first;
    /**
     * Insert adapter for kind 0, AppHub for kind 2, parent repository or null for kind 5.
     */
    public Object second;
    /**
     * SqlStatements for kind 0, DrawSize for kind 2, snapshot of the Dismissible's value for kind
     * 5.
     */
    public Object third;

    public TeamBotRepository() {
        this.kind = 1;
    }

    public Object getById(String str, ContinuationBase continuation) {
        CancellationSignal cancellationSignal;
        Object performInTransactionSuspending;
        // The query has one bind slot. bindString fills position 1 with str and returns the
        // CancellationSignal given to the read. LIMIT 1 caps the result at one row, which
        // TeamBotQueryCallable maps with tag 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM team_bots WHERE id = ? LIMIT 1", 1);
        cancellationSignal = StatementBinder.bindString(acquire, 1, str);
        performInTransactionSuspending = StringBuilders.performSuspendingRead((AppDatabase_Impl) first, cancellationSignal, new TeamBotQueryCallable(this, acquire, 0), continuation);
        return performInTransactionSuspending;
    }

    public Object getByHandle(String str, ContinuationBase continuation) {
        CancellationSignal cancellationSignal;
        Object performInTransactionSuspending;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM team_bots WHERE handle = ? LIMIT 1", 1);
        cancellationSignal = StatementBinder.bindString(acquire, 1, str);
        // Same flow as getById, but matching on handle and mapped by callable tag 1.
        performInTransactionSuspending = StringBuilders.performSuspendingRead((AppDatabase_Impl) first, cancellationSignal, new TeamBotQueryCallable(this, acquire, 1), continuation);
        return performInTransactionSuspending;
    }

    public Object save(TeamBotEntity teamBotEntity, ContinuationBase continuation) {
        Object performInTransactionSuspending;
        // The entity is wrapped in an AppHelpers2 task with tag 23 and run inside a transaction on
        // the database in first.
        AppHelpers2 appHelpers2 = new AppHelpers2(this, 23, teamBotEntity);
        performInTransactionSuspending = StringBuilders.performInTransactionSuspending((AppDatabase_Impl) first, appHelpers2, continuation);
        return performInTransactionSuspending;
    }

    public Canvas getKeyFormat() {
        // The key and draw accessors work only in kind 2, where third is a DrawSize. Each one
        // reads or writes a single field of its metadata.
        return ((DrawSize) third).metadata.keyFormat;
    }

    public Density getOutputPrefix() {
        return ((DrawSize) third).metadata.outputPrefix;
    }

    @Override // java.lang.Object
    public String toString() {
        // Falls back to Object's identity-based text.
        return super.toString();
    }

    public LayoutDirection getHashFunction() {
        return ((DrawSize) third).metadata.hashFunction;
    }

    public long getKeyId() {
        return ((DrawSize) third).metadata.keyId;
    }

    /** True once the value left its snapshot, or when the parent reports so. */
    public boolean isPrimary() {
        // Compares with !=, so an equal but distinct replacement object still counts as a change.
        // The check recurses through parent repositories until second is null. Example: the value
        // here is unchanged but the parent's value was replaced, so the result is true.
        return ((Dismissible) this.first).getValue() != third || (second != null && ((TeamBotRepository) second).isPrimary());
    }

    public Object getAllTeamBots(ContinuationBase continuation) {
        Object performInTransactionSuspending;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM team_bots ORDER BY updated_at DESC", 0);
        // No parameters are bound, so a fresh CancellationSignal is made here. Rows come newest
        // updated_at first and are mapped by callable tag 7.
        CancellationSignal cancellationSignal = new CancellationSignal();
        performInTransactionSuspending = StringBuilders.performSuspendingRead((AppDatabase_Impl) first, cancellationSignal, new TeamBotQueryCallable(this, acquire, 7), continuation);
        return performInTransactionSuspending;
    }

    public void setKeyFormat(Canvas matrix2) {
        ((DrawSize) third).metadata.keyFormat = matrix2;
    }

    public void setOutputPrefix(Density cancellable3) {
        ((DrawSize) third).metadata.outputPrefix = cancellable3;
    }

    public void setHashFunction(LayoutDirection layoutDirection) {
        ((DrawSize) third).metadata.hashFunction = layoutDirection;
    }

    public void setKeyId(long keyId) {
        ((DrawSize) third).metadata.keyId = keyId;
    }

    public TeamBotRepository(DrawSize info) {
        this.kind = 2;
        this.third = info;
        int i = 13;
        // AppHub gets tag 13 and a back-reference to this repository.
        this.second = new AppHub(i, this);
    }

    public TeamBotRepository(Dismissible dismissible, TeamBotRepository teamBotRepository) {
        this.kind = 5;
        this.first = dismissible;
        this.second = teamBotRepository;
        // The snapshot is taken once, here, and isPrimary compares against it.
        this.third = dismissible.getValue();
    }

    public TeamBotRepository(AppDatabase_Impl appDatabase_Impl) {
        this.kind = 0;
        this.first = appDatabase_Impl;
        // The insert adapter (tag 28) and the statements (tag 4) share the same database.
        this.second = new AppEntityInsertAdapter(appDatabase_Impl, 28);
        this.third = new SqlStatements(appDatabase_Impl, 4);
    }
}
