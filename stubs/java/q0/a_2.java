// Stand-in for the persistence library's SQLite connection: wraps one open
// android.database.sqlite.SQLiteDatabase and prepares statements on it.
package q0;

import android.database.sqlite.SQLiteDatabase;

public final class a_2 {
    public final SQLiteDatabase db;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** A statement for sql; values are bound on it before the first step. */
    public c_2 prepare(String sql) {
        return new c_2(db, sql);
    }
}
