// Stand-in for the persistence library's database base class: a generated *_Impl subclass gives
// its open delegate and table tracker; DatabaseBuilder opens the file and sets connection.
package roomdb;

import database.TableTracker;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RoomDatabase {
    /** The open connection, set by the builder. */
    public sqlite.Database connection;
    public TableTracker tracker;
    /** Whether transactions may run on the main thread (set by the builder). */
    public boolean allowMainThreadQueries;

    /** Creates, checks and opens the schema. */
    public abstract OpenDelegate createOpenDelegate();

    public abstract TableTracker createTableTracker();

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract Map getRequiredTypeConverters();

    public abstract Set getRequiredAutoMigrationSpecs();

    /** Called when the database is opened: hands db to the table tracker. */
    public final void initTableTracker(sqlite.Database db) {
        if (tracker == null) {
            tracker = createTableTracker();
        }
        tracker.attach(db);
    }
}
