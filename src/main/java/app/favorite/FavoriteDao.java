package app.favorite;

import roomdb.RoomDatabase;

/**
 * DAO of the FavoriteModel table of FavoriteFire; inserts go through insertionAdapter (kind 1)
 * with DelegatingConsumer kind 1, reads through FavoriteQueries kind 1.
 */
public final class FavoriteDao {
    public final RoomDatabase database;
    public final FavoriteInsertAdapter insertionAdapter;

    public FavoriteDao(RoomDatabase database) {
        this.database = database;
        // Kind 1 selects the FavoriteModel insert; FavoriteRepository uses kind 0.
        this.insertionAdapter = new FavoriteInsertAdapter(1);
    }
}
