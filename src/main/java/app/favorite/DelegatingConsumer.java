package app.favorite;

import A3.l_2;

/**
 * Runs one insert on the connection passed to invoke, choosing the DAO and record type by kind.
 */
public final class DelegatingConsumer implements l_2 {
    // 0 = insert a FavoriteImgModelRecord, otherwise a FavoriteModelRecord
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelegatingConsumer(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        q0.a_2 db = (q0.a_2) obj;
        switch (this.kind) {
            // target and argument must match kind, or the casts throw ClassCastException.
            case 0:
                ((FavoriteInsertAdapter) ((FavoriteRepository) this.target).insertionAdapter).x(db, (FavoriteImgModelRecord) this.argument);
                // Always returns null; only the side effect of the insert matters.
                return null;
            default:
                ((FavoriteInsertAdapter) ((FavoriteDao) this.target).insertionAdapter).x(db, (FavoriteModelRecord) this.argument);
                return null;
        }
    }
}
