package app.favorite;

import i0.C_2;

/**
 * DAO of the FavoriteImgModel table of FavoriteImgFire; inserts go through insertionAdapter
 * (kind 0) with DelegatingConsumer kind 0, reads through FavoriteQueries kind 0 and QueryCallback.
 */
public final class FavoriteRepository {
    public final C_2 database;
    public final FavoriteInsertAdapter insertionAdapter;

    public FavoriteRepository(C_2 database) {
        this.database = database;
        this.insertionAdapter = new FavoriteInsertAdapter(0);
    }
}
