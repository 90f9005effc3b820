// Stand-in for the persistence library's open delegate: the schema a generated database class
// creates and checks. roomdb.DatabaseBuilder calls, on a new file, u, a and s in one transaction;
// then on every open v, w (a failed check throws) and t.
package androidx.emoji2.text;

public abstract class h_2 {
    /** Schema version, stored as the file's user_version. */
    public final int version;
    /** Hash of the schema, stored in room_master_table by a. */
    public final String identityHash;
    /** Older form of the same hash, also accepted. */
    public final String legacyHash;

    public h_2(int version, String identityHash, String legacyHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    /** Creates all tables and writes the identity hash. */
    public abstract void a(q0.a_2 db);

    /** Drops all tables. */
    public abstract void c(q0.a_2 db);

    /** After the tables of a new file were created. */
    public abstract void s(q0.a_2 db);

    /** The database is open. */
    public abstract void t(q0.a_2 db);

    /** Before the tables of a new file are created. */
    public abstract void u(q0.a_2 db);

    /** Before the schema on disk is checked. */
    public abstract void v(q0.a_2 db);

    /** Checks the schema on disk against the expected one. */
    public abstract i0.D_2 w(q0.a_2 db);
}
