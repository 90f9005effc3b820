package queries;

import kotlin.jvm.functions.Function1;

/**
 * Block run on the favourite-images connection: kind 1 answers whether link is stored in the
 * FavoriteImgModel table, as a Boolean.
 */
public final class QueryCallback implements Function1 {
    public final String link;
    public final int kind;

    public QueryCallback(String link, int kind) {
        this.link = link;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind is not read; every instance runs the existence query.
        sqlite.Database db = (sqlite.Database) obj;
        sqlite.Cursor cursor = db.prepare("SELECT EXISTS(SELECT 1 FROM FavoriteImgModel WHERE link = ?)");
        try {
            cursor.bindText(1, this.link);
            cursor.step();
            // EXISTS yields 0 or 1. The comparison is boxed into the Boolean result.
            return cursor.getLong(0) != 0;
        } finally {
            cursor.close();
        }
    }
}
