// Stand-in for the persistence library's entity insert adapter: a subclass gives the INSERT SQL
// (r) and binds one entity to it (e); x runs the insert for one entity.
package a;

public abstract class a_2 {
    public a_2(int unused) {
    }

    /** Binds the fields of entity to statement. */
    public abstract void e(q0.c_2 statement, Object entity);

    /** The INSERT statement. */
    public abstract String r();

    /** Inserts entity on db. */
    public final void x(q0.a_2 db, Object entity) {
        q0.c_2 statement = db.prepare(r());
        try {
            e(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
    }
}
