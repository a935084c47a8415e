/*
 * Performs one parameterized write through a Room shared statement and returns the affected row
 * count as a boxed Integer. The constructor captures the request object plus eighteen column
 * values. call() takes the shared statement and the database out of the request, binds the values
 * to placeholders 1 to 18, and then executes inside a transaction. Acquire, bind, execute and
 * release must happen in that order, and the nested try blocks keep it.
 */
package app.core;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


import com.priviren.app.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Binds all column values to the shared statement and executes it inside a database transaction.
 */
public final class ReleaseInsertTask implements Callable {
    public final int build;
    public final String checksum;
    public final Integer downloads;
    public final long fileSize;
    /**
     * Its task field must hold a SqlStatements and its context field an AppDatabase_Impl; call()
     * casts both and throws ClassCastException otherwise.
     */
    public final VoiceInputRequest lambdaBase;
    public final int major;
    public final String mirror;
    public final int minor;
    public final String name;
    public final int patch;
    public final long publishedAt;
    public final Integer rank;
    public final Integer sizeKb;
    public final String tag;
    public final String url;
    public final String body;

    public final Integer assetCount;

    public final Integer prereleaseFlag;

    public final int status;

    public ReleaseInsertTask(VoiceInputRequest lambdaBase, String tag, long publishedAt, int major, int minor, int patch, int build, Integer prereleaseFlag, String name, String body, Integer assetCount, Integer sizeKb, Integer downloads, Integer rank, long fileSize, int status, String url, String mirror, String checksum) {
        this.lambdaBase = lambdaBase;
        this.tag = tag;
        this.publishedAt = publishedAt;
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
        this.prereleaseFlag = prereleaseFlag;
        this.name = name;
        this.body = body;
        this.assetCount = assetCount;
        this.sizeKb = sizeKb;
        this.downloads = downloads;
        this.rank = rank;
        this.fileSize = fileSize;
        this.status = status;
        this.url = url;
        this.mirror = mirror;
        this.checksum = checksum;
    }


    @Override
    public final Object call() {
        VoiceInputRequest voiceInputRequest = this.lambdaBase;
        SharedSQLiteStatement sharedStatement = (SqlStatements) voiceInputRequest.task;
        RoomDatabase database = (AppDatabase_Impl) voiceInputRequest.context;
        // The statement obtained here goes back through release in the outermost finally once that
        // try is entered.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Placeholders are 1-based and must follow the column order of the SQL held by the shared
        // statement; int fields are widened to long, so a major of 3 is bound as 3L.
        statement.bindString(1, this.tag);
        statement.bindLong(2, this.publishedAt);
        statement.bindLong(3, this.major);
        statement.bindLong(4, this.minor);
        statement.bindLong(5, this.patch);
        statement.bindLong(6, this.build);
        // Each nullable Integer or string field takes the bindNull(index) branch when null instead of
        // binding a value.
        if (this.prereleaseFlag == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, this.prereleaseFlag.intValue());
        }
        // name, body, tag and checksum go to bindString with no null branch, unlike url and
        // mirror.
        statement.bindString(8, this.name);
        statement.bindString(9, this.body);
        if (this.assetCount == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, this.assetCount.intValue());
        }
        if (this.sizeKb == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, this.sizeKb.intValue());
        }
        if (this.downloads == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, this.downloads.intValue());
        }
        if (this.rank == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, this.rank.intValue());
        }
        statement.bindLong(14, this.fileSize);
        statement.bindLong(15, this.status);
        if (this.url == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, this.url);
        }
        if (this.mirror == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, this.mirror);
        }
        statement.bindString(18, this.checksum);
        try {
            // beginTransaction sits inside the outer try, so a failure to start the transaction
            // still releases the statement.
            database.beginTransaction();
            try {
                // setTransactionSuccessful() runs only when executeUpdateDelete() returns normally. endTransaction() runs on every path, and always
                // before the statement is handed back to sharedStatement.release.
                Integer updated = Integer.valueOf(statement.executeUpdateDelete());
                database.setTransactionSuccessful();
                // The boxed count reaches the caller only after endTransaction and release have
                // both run.
                return updated;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
