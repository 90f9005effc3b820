/*
 * Insert adapter shared by both favorite tables: createQuery supplies the SQL for kind, and bind
 * fills its two placeholders from a matching record, so a record of the wrong class for kind fails
 * its cast.
 */
package app.favorite;

public final class FavoriteInsertAdapter extends roomdb.EntityInsertAdapter {
    // 0 = FavoriteImgModel table, otherwise FavoriteModel table
    public final int kind;

    public FavoriteInsertAdapter(int i) {
        super(0);
        this.kind = i;
    }

    @Override // roomdb.EntityInsertAdapter
    public void bind(sqlite.Cursor statement, Object obj) {
        switch (this.kind) {
            case 0:
                FavoriteImgModelRecord favoriteImgModelRecord = (FavoriteImgModelRecord) obj;
                // Placeholder 1 is the id; bound as 0, nullif in the query turns it into NULL, so
                // SQLite assigns the next autoincrement key.
                statement.bindLong(1, favoriteImgModelRecord.id);
                String str = favoriteImgModelRecord.link;
                // A null link binds SQL NULL, which the TEXT column accepts.
                if (str == null) {
                    statement.bindNull(2);
                    break;
                } else {
                    statement.bindText(2, str);
                    break;
                }
            default:
                FavoriteModelRecord favoriteModel = (FavoriteModelRecord) obj;
                statement.bindLong(1, favoriteModel.id);
                String str2 = favoriteModel.url;
                if (str2 == null) {
                    statement.bindNull(2);
                    break;
                } else {
                    statement.bindText(2, str2);
                    break;
                }
        }
    }

    @Override // roomdb.EntityInsertAdapter
    public String createQuery() {
        switch (this.kind) {
            case 0:
                // Because of OR ABORT, a key clash fails the statement: inserting id 5 when 5
                // exists raises a constraint error instead of replacing the row.
                return "INSERT OR ABORT INTO `FavoriteImgModel` (`id`,`link`) VALUES (nullif(?, 0),?)";
            default:
                return "INSERT OR ABORT INTO `FavoriteModel` (`id`,`url`) VALUES (nullif(?, 0),?)";
        }
    }
}
