package app.core;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    public final int $$id;
    public final String $title;
    public final RemoteSource this$0;

    public TransactionCallable(RemoteSource swDbHandler2, String str, int i) {
        this.$$id = i;
        this.this$0 = swDbHandler2;
        this.$title = str;
    }

    @Override
    public final Object call() {
        switch ($$id) {
            case 0:
                RemoteSource swDbHandler2 = this.this$0;
                RoomDatabase wxRoomDb = swDbHandler2.database;
                SqlQueryBase wxUpdateQueryBase = swDbHandler2.firstUpdate;
                SqlStatementWrapper wxStatement = wxUpdateQueryBase.acquire();
                wxStatement.bindString(1, this.$title);
                try {
                    wxRoomDb.beginTransaction();
                    try {
                        wxStatement.update();
                        wxRoomDb.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        wxRoomDb.endTransaction();
                    }
                } finally {
                    wxUpdateQueryBase.release(wxStatement);
                }
            case 1:
                RemoteSource swDbHandler22 = this.this$0;
                SqlQueryBase wxUpdateQueryBase2 = swDbHandler22.secondUpdate;
                RoomDatabase wxRoomDb2 = swDbHandler22.database;
                SqlStatementWrapper wxStatement2 = wxUpdateQueryBase2.acquire();
                wxStatement2.bindString(1, this.$title);
                try {
                    wxRoomDb2.beginTransaction();
                    try {
                        wxStatement2.update();
                        wxRoomDb2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        wxRoomDb2.endTransaction();
                    }
                } finally {
                    wxUpdateQueryBase2.release(wxStatement2);
                }
            default:
                RemoteSource swDbHandler23 = this.this$0;
                RoomDatabase wxRoomDb3 = swDbHandler23.database;
                SqlQueryBase wxUpdateQueryBase3 = swDbHandler23.thirdUpdate;
                SqlStatementWrapper wxStatement3 = wxUpdateQueryBase3.acquire();
                wxStatement3.bindString(1, this.$title);
                try {
                    wxRoomDb3.beginTransaction();
                    try {
                        wxStatement3.update();
                        wxRoomDb3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        wxRoomDb3.endTransaction();
                    }
                } finally {
                    wxUpdateQueryBase3.release(wxStatement3);
                }
        }
    }
}
