package app.favorite;

import i0.C_2;

/**
 * DAO of the FavoriteModel table of FavoriteFire; inserts go through insertionAdapter (kind 1)
 * with DelegatingConsumer kind 1, reads through FavoriteQueries kind 1.
 */
public final class FavoriteDao {
    public final C_2 database;
    public final FavoriteInsertAdapter insertionAdapter;

    public FavoriteDao(C_2 database) {
        this.database = database;
        this.insertionAdapter = new FavoriteInsertAdapter(1);
    }
}
