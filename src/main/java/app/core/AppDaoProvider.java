/*
 * Builds every data-access adapter for one database instance up front and keeps each as a final
 * field, along with the database itself, so all adapters work on the same object. Each adapter
 * receives that database plus an integer that selects which variant of its class it acts as.
 */
package app.core;

import com.priviren.app.data.db.AppDatabase_Impl;

public final class AppDaoProvider {
    public final AppEntityInsertAdapter appEntityDao;
    public final AppEntityInsertAdapter databaseMirrorPresetDao;
    public final AppEntityInsertAdapter databaseRecordDao;
    public final AppEntityInsertAdapter databaseRecordsMirrorDao;
    public final SqlStatements diagnosticLogDao;
    public final AppDatabase_Impl database;
    public final SqlStatements llmConfigDao;
    public final SqlStatements searchSourcesDao;
    public final SqlStatements skillActivityDao;
    public final QueryAdapter queryAdapter;
    public final QueryAdapter secondQueryAdapter;
    public final QueryAdapter thirdQueryAdapter;

    public AppDaoProvider(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        // The four insert adapters share one class and differ only in the integer passed, 24
        // through 27, so two fields given the same integer would behave the same.
        this.appEntityDao = new AppEntityInsertAdapter(appDatabase_Impl, 24);
        this.databaseRecordDao = new AppEntityInsertAdapter(appDatabase_Impl, 25);
        this.databaseMirrorPresetDao = new AppEntityInsertAdapter(appDatabase_Impl, 26);
        this.databaseRecordsMirrorDao = new AppEntityInsertAdapter(appDatabase_Impl, 27);
        // The query adapters get 29, 27 and 28. The value 27 also goes to
        // databaseRecordsMirrorDao, but there it is given to a different class.
        this.queryAdapter = new QueryAdapter(appDatabase_Impl, 29);
        // The four SqlStatements instances take 0 to 3 in the order listed here.
        this.llmConfigDao = new SqlStatements(appDatabase_Impl, 0);
        this.searchSourcesDao = new SqlStatements(appDatabase_Impl, 1);
        this.diagnosticLogDao = new SqlStatements(appDatabase_Impl, 2);
        this.skillActivityDao = new SqlStatements(appDatabase_Impl, 3);
        this.secondQueryAdapter = new QueryAdapter(appDatabase_Impl, 27);
        this.thirdQueryAdapter = new QueryAdapter(appDatabase_Impl, 28);
    }
}
