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

    /**
     * After lambdaBase, the parameters follow bind index order 1 through 18, which must match the
     * column order of the shared statement.
     */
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
        // lambdaBase.task must be SqlStatements and lambdaBase.context must be AppDatabase_Impl;
        // anything else throws ClassCastException.
        SharedSQLiteStatement sharedStatement = (SqlStatements) voiceInputRequest.task;
        RoomDatabase database = (AppDatabase_Impl) voiceInputRequest.context;
        SupportSQLiteStatement statement = sharedStatement.a();
        statement.l(1, this.tag);
        statement.E(2, this.publishedAt);
        statement.E(3, this.major);
        statement.E(4, this.minor);
        statement.E(5, this.patch);
        statement.E(6, this.build);
        // Each nullable Integer or string field takes the p(index) branch when null instead of
        // binding a value.
        if (this.prereleaseFlag == null) {
            statement.p(7);
        } else {
            statement.E(7, this.prereleaseFlag.intValue());
        }
        statement.l(8, this.name);
        statement.l(9, this.body);
        if (this.assetCount == null) {
            statement.p(10);
        } else {
            statement.E(10, this.assetCount.intValue());
        }
        if (this.sizeKb == null) {
            statement.p(11);
        } else {
            statement.E(11, this.sizeKb.intValue());
        }
        if (this.downloads == null) {
            statement.p(12);
        } else {
            statement.E(12, this.downloads.intValue());
        }
        if (this.rank == null) {
            statement.p(13);
        } else {
            statement.E(13, this.rank.intValue());
        }
        // fileSize and status are primitives, so indexes 14 and 15 always take a value.
        statement.E(14, this.fileSize);
        statement.E(15, this.status);
        if (this.url == null) {
            statement.p(16);
        } else {
            statement.l(16, this.url);
        }
        if (this.mirror == null) {
            statement.p(17);
        } else {
            statement.l(17, this.mirror);
        }
        statement.l(18, this.checksum);
        try {
            database.b();
            try {
                // m() runs only when c() returns normally. i() runs on every path, and always
                // before the statement is handed back to sharedStatement.i.
                Integer updated = Integer.valueOf(statement.c());
                database.m();
                return updated;
            } finally {
                database.i();
            }
        } finally {
            sharedStatement.i(statement);
        }
    }
}
