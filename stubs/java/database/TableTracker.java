// Stand-in for the persistence library's table change tracker: keeps the names of the tables a
// database tracks and, once the database is open, its connection. No observers are registered.
package database;

import roomdb.RoomDatabase;

import java.util.Map;

public final class TableTracker {
    public final RoomDatabase database;
    public final String[] tableNames;
    public sqlite.Database connection;

    /**
     * The shadow and view table maps are ignored, unlike Room, which tracks tables through them.
     */
    public TableTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    /** Called on open with the connection. */
    public void attach(sqlite.Database connection) {
        this.connection = connection;
    }
}
