package queries;

import A3.l_2;

/**
 * Block run on the favourite-images connection: kind 1 answers whether link is stored in the
 * FavoriteImgModel table, as a Boolean.
 */
public final class QueryCallback implements l_2 {
    public final String link;
    public final int kind;

    public QueryCallback(String link, int kind) {
        this.link = link;
        this.kind = kind;
    }

    @Override // A3.l_2
    public final Object invoke(Object obj) {
        q0.a_2 db = (q0.a_2) obj;
        q0.c_2 cursor = db.prepare("SELECT EXISTS(SELECT 1 FROM FavoriteImgModel WHERE link = ?)");
        try {
            cursor.y(1, this.link);
            cursor.step();
            return cursor.getLong(0) != 0;
        } finally {
            cursor.close();
        }
    }
}
