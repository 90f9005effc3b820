// Stand-in for the persistence library's entity insert adapter: a subclass gives the INSERT SQL
// (createQuery) and binds one entity to it (bind); insert runs the insert for one entity.
package roomdb;

public abstract class EntityInsertAdapter {
    public EntityInsertAdapter(int unused) {
    }

    /** Binds the fields of entity to statement. */
    public abstract void bind(sqlite.Cursor statement, Object entity);

    /** The INSERT statement. */
    public abstract String createQuery();

    /** Inserts entity on db. */
    public final void insert(sqlite.Database db, Object entity) {
        sqlite.Cursor statement = db.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
    }
}
