// Stand-in for the persistence library's database builder: build() makes the generated
// <class>_Impl of the database class and opens its SQLite file under the app's databases
// directory, creating the tables on a new file and checking them on every open. One open database
// is kept per file and class; later builds return it.
package roomdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.LocalDatabase;

import java.io.File;
import java.util.HashMap;

public final class DatabaseBuilder {
    /**
     * Builds of one file and class share one cached instance; the library's build() makes a new
     * database object each time.
     */
    private static final HashMap<String, LocalDatabase> OPEN = new HashMap<>();

    public final Context context;
    public final Class<? extends LocalDatabase> klass;
    public final String name;
    /** Lets transactions on the built database run on the main thread. */
    public boolean allowMainThreadQueries;

    public DatabaseBuilder(Context context, Class<? extends LocalDatabase> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public LocalDatabase build() {
        File file = context.getDatabasePath(name);
        String key = file.getAbsolutePath() + "|" + klass.getName();
        synchronized (OPEN) {
            LocalDatabase database = OPEN.get(key);
            if (database == null || !database.connection.db.isOpen() || !file.exists()) {
                if (database != null) {
                    database.connection.db.close();
                }
                database = create();
                // Opening and schema checks happen here, so their errors throw from build(); the
                // library opens the file lazily on first use.
                open(database, file);
                OPEN.put(key, database);
            }
            if (allowMainThreadQueries) {
                database.allowMainThreadQueries = true;
            }
            return database;
        }
    }

    private LocalDatabase create() {
        String implName = klass.getName() + "_Impl";
        try {
            return (LocalDatabase) Class.forName(implName, true, klass.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + implName, e);
        }
    }

    private static void open(LocalDatabase database, File file) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            sqlite.Database connection = new sqlite.Database(db);
            database.connection = connection;
            OpenDelegate delegate = database.createOpenDelegate();
            int version = db.getVersion();
            if (version == 0) {
                db.beginTransaction();
                try {
                    delegate.beforeCreate(connection);
                    delegate.createAllTables(connection);
                    delegate.afterCreate(connection);
                    db.setVersion(delegate.version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } else if (version != delegate.version) {
                throw new IllegalStateException("A migration from version " + version + " to " + delegate.version
                        + " of " + file.getName() + " is needed, but none is provided.");
            }
            // Tables are validated on every open; the library checks the stored identity hash
            // first and validates only when that table is missing or after a migration.
            delegate.beforeValidate(connection);
            ValidationResult result = delegate.validateSchema(connection);
            if (!result.valid) {
                throw new IllegalStateException("The tables of " + file.getName() + " do not match the schema: " + result.message);
            }
            String hash = identityHash(connection);
            if (hash != null && !hash.equals(delegate.identityHash) && !hash.equals(delegate.legacyHash)) {
                throw new IllegalStateException("The schema of " + file.getName() + " changed without a new version: expected identity hash "
                        + delegate.identityHash + ", found " + hash + ".");
            }
            delegate.onOpen(connection);
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
    }

    /** The identity hash stored in room_master_table, or null if the file has none. */
    private static String identityHash(sqlite.Database connection) {
        sqlite.Cursor statement = connection.prepare("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?");
        try {
            statement.bindText(1, "room_master_table");
            statement.step();
            if (statement.getLong(0) == 0) {
                return null;
            }
        } finally {
            statement.close();
        }
        statement = connection.prepare("SELECT identity_hash FROM room_master_table WHERE id = ?");
        try {
            statement.bindLong(1, 42);
            return statement.step() ? statement.getText(0) : null;
        } finally {
            statement.close();
        }
    }
}
