// Stand-in for the persistence library's SQLite statement: bind values, step, read columns.
// SELECT and PRAGMA run as a cursor (each step moves to the next row); any other statement runs
// once on its step, which returns false.
package sqlite;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;

public final class Cursor implements Closeable {
    private final SQLiteDatabase db;
    private final String sql;
    private final boolean query;
    // Bound values by index - 1: Long, String or null.
    private final ArrayList<Object> args = new ArrayList<>();
    private android.database.Cursor cursor;

    Cursor(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        int type = DatabaseUtils.getSqlStatementType(sql);
        this.query = type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA;
    }

    /** Binds value as an integer at index. */
    public void bindLong(int index, long value) {
        bind(index, value);
    }

    /** Binds NULL at index. */
    public void bindNull(int index) {
        bind(index, null);
    }

    /** Binds text at index. */
    public void bindText(int index, String value) {
        bind(index, value);
    }

    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    private void bindAll(SQLiteProgram program) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }

    private android.database.Cursor rows() {
        if (cursor == null) {
            cursor = db.rawQueryWithFactory((database, driver, editTable, program) -> {
                bindAll(program);
                return new SQLiteCursor(driver, editTable, program);
            }, sql, null, null);
        }
        return cursor;
    }

    /** Query: moves to the next row, false when there is none. Write: runs it and returns false. */
    public boolean step() {
        if (query) {
            return rows().moveToNext();
        }
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            bindAll(statement);
            statement.execute();
        } finally {
            statement.close();
        }
        return false;
    }

    /** Names of the result columns; a write has none. */
    public String[] getColumnNames() {
        return query ? rows().getColumnNames() : new String[0];
    }

    /** Index of the result column called name; IllegalArgumentException if there is none. */
    public int getColumnIndexOrThrow(String name) {
        String[] names = getColumnNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + Arrays.toString(names));
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public String getText(int column) {
        return cursor.getString(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
