// Stand-in for the persistence library's SQLite connection: wraps one open
// android.database.sqlite.SQLiteDatabase and prepares statements on it.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    /** A statement for sql; values are bound on it before the first step. */
    public Cursor prepare(String sql) {
        return new Cursor(db, sql);
    }

    /** Runs one SQL statement that returns no rows. */
    public void execSQL(String sql) {
        Cursor statement = prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}
