// Stand-in for the persistence library's open delegate: the schema a generated database class
// creates and checks. DatabaseBuilder calls, on a new file, beforeCreate, createAllTables and
// afterCreate in one transaction; then on every open beforeValidate, validateSchema (a failed
// check throws) and onOpen.
package roomdb;

public abstract class OpenDelegate {
    /** Schema version, stored as the file's user_version. */
    public final int version;
    /** Hash of the schema, stored in room_master_table by createAllTables. */
    public final String identityHash;
    /** Older form of the same hash, also accepted. */
    public final String legacyHash;

    public OpenDelegate(int version, String identityHash, String legacyHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    /** Creates all tables and writes the identity hash. */
    public abstract void createAllTables(sqlite.Database db);

    /** Drops all tables. */
    public abstract void dropAllTables(sqlite.Database db);

    /** After the tables of a new file were created. */
    public abstract void afterCreate(sqlite.Database db);

    /** The database is open. */
    public abstract void onOpen(sqlite.Database db);

    /** Before the tables of a new file are created. */
    public abstract void beforeCreate(sqlite.Database db);

    /** Before the schema on disk is checked. */
    public abstract void beforeValidate(sqlite.Database db);

    /** Checks the schema on disk against the expected one. */
    public abstract ValidationResult validateSchema(sqlite.Database db);
}
