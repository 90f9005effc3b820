// Stand-in for the persistence library's helper that runs a block on a database's connection,
// optionally inside a transaction that commits when the block returns and rolls back when it
// throws. A database not built with allowMainThreadQueries refuses the main thread.
package dbaccess;

import kotlin.jvm.functions.Function1;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import roomdb.RoomDatabase;

public final class DatabaseTransactions {
    private DatabaseTransactions() {
    }

    /** Returns what block returns; readOnly is a hint only, the one connection does both. */
    public static Object perform(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1<? super sqlite.Database, ?> block) {
        if (!db.allowMainThreadQueries && Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread.");
        }
        if (!inTransaction) {
            return block.invoke(db.connection);
        }
        SQLiteDatabase sqlite = db.connection.db;
        sqlite.beginTransaction();
        try {
            Object result = block.invoke(db.connection);
            sqlite.setTransactionSuccessful();
            return result;
        } finally {
            sqlite.endTransaction();
        }
    }
}
