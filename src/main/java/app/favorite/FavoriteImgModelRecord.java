/*
 * Row of the FavoriteImgModel table; an id of 0 lets the insert generate one.
 */
package app.favorite;

public final class FavoriteImgModelRecord {
    public int id;
    public final String link;

    public FavoriteImgModelRecord(String str) {
        this.link = str;
    }
}
