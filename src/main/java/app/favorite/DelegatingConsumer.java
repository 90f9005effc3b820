/*
 * Callback that takes an open database and inserts its stored record through the insertion adapter
 * of its target, picking the record and target types by kind.
 */
package app.favorite;

import kotlin.jvm.functions.Function1;

public final class DelegatingConsumer implements Function1 {
    // 0 = insert a FavoriteImgModelRecord, otherwise a FavoriteModelRecord
    public final int kind;
    /**
     * Must be a FavoriteRepository when kind is 0 and a FavoriteDao otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object target;
    public final Object argument;

    public DelegatingConsumer(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return null, so callers get no inserted row id back from this path.
        sqlite.Database db = (sqlite.Database) obj;
        switch (this.kind) {
            case 0:
                ((FavoriteInsertAdapter) ((FavoriteRepository) this.target).insertionAdapter).insert(db, (FavoriteImgModelRecord) this.argument);
                return null;
            default:
                ((FavoriteInsertAdapter) ((FavoriteDao) this.target).insertionAdapter).insert(db, (FavoriteModelRecord) this.argument);
                return null;
        }
    }
}
