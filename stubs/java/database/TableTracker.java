// Stand-in for the persistence library's table change tracker: keeps the names of the tables a
// database tracks and, once the database is open, its connection. No observers are registered.
package database;

import i0.C_2;

import java.util.Map;

public final class TableTracker {
    public final C_2 database;
    public final String[] tableNames;
    public q0.a_2 connection;

    public TableTracker(C_2 database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    /** Called on open with the connection. */
    public void attach(q0.a_2 connection) {
        this.connection = connection;
    }
}
