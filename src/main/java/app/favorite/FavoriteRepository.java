package app.favorite;

import roomdb.RoomDatabase;

/**
 * DAO of the FavoriteImgModel table of FavoriteImgFire; inserts go through insertionAdapter
 * (kind 0) with DelegatingConsumer kind 0, reads through FavoriteQueries kind 0 and QueryCallback.
 */
public final class FavoriteRepository {
    public final RoomDatabase database;
    public final FavoriteInsertAdapter insertionAdapter;

    public FavoriteRepository(RoomDatabase database) {
        this.database = database;
        // Kind 0 selects the FavoriteImgModel insert; FavoriteDao uses kind 1 for the other table.
        this.insertionAdapter = new FavoriteInsertAdapter(0);
    }
}
