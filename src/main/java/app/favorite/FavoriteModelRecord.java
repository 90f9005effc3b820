/*
 * Row of the FavoriteModel table; an id of 0 lets the insert generate one.
 */
package app.favorite;

public final class FavoriteModelRecord {
    public int id;
    public final String url;

    public FavoriteModelRecord(String str) {
        this.url = str;
    }
}
