/*
 * Exercises the two favourite databases under Robolectric. Each database is built with main-thread
 * queries allowed, its stored schema hash is checked, three rows are inserted through
 * DelegatingConsumer inside DatabaseTransactions.perform, and the rows are read back through
 * FavoriteQueries and QueryCallback. A second test writes a table with a wrong column by hand and
 * expects opening the database to fail with a message that names both shapes.
 */
package app.favorite;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dravaro.attitudestatus.room.FavoriteFire;
import com.dravaro.attitudestatus.room.FavoriteImgFire;
import dbaccess.DatabaseTransactions;
import roomdb.RoomDatabase;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import queries.QueryCallback;
import roomdb.DatabaseBuilder;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDatabaseTest {
    static RoomDatabase db(Class c, String name) {
        DatabaseBuilder b = new DatabaseBuilder(RuntimeEnvironment.getApplication(), c, name);
        // Tests run their queries on the main thread, so the builder is told to allow it.
        b.allowMainThreadQueries = true;
        return b.build();
    }

    static String one(RoomDatabase d, String sql) {
        // Reads the first column of the first row as a string straight from the underlying SQLite
        // handle, without going through the DAOs.
        return DatabaseUtils.stringForQuery(d.connection.db, sql, null);
    }

    static Object run(RoomDatabase d, kotlin.jvm.functions.Function1 block) {
        return DatabaseTransactions.perform(d, false, true, block);
    }

    @Test
    public void schemasInsertsAndQueries() {
        FavoriteFire st = (FavoriteFire) db(FavoriteFire.class, "s_db");
        FavoriteImgFire im = (FavoriteImgFire) db(FavoriteImgFire.class, "i_db");
        // The identity hash stored in room_master_table pins each schema, so any change to an
        // entity's columns breaks these asserts.
        assertEquals("70c8b641eb3ff2a28cf0584e338c860a", one(st, "SELECT identity_hash FROM room_master_table"));
        assertEquals("c72543a1585f3fed1a60062edba54dbc", one(im, "SELECT identity_hash FROM room_master_table"));

        // The values are inserted in this order, so they get ids 1, 2 and 3; null checks that a
        // missing value is stored as NULL, and the apostrophe checks that quotes survive.
        for (String s : new String[]{"a", null, "it's"}) {
            run(st, new DelegatingConsumer(1, st.favoriteDao(), new FavoriteModelRecord(s)));
            run(im, new DelegatingConsumer(0, im.favoriteImgDao(), new FavoriteImgModelRecord(s)));
        }
        // The null value was inserted second, so it sits at id 2.
        assertEquals("1", one(im, "SELECT count(*) FROM FavoriteImgModel WHERE id = 2 AND link IS NULL"));
        List<FavoriteModelRecord> sl = (List<FavoriteModelRecord>) run(st, new FavoriteQueries(1));
        List<FavoriteImgModelRecord> il = (List<FavoriteImgModelRecord>) run(im, new FavoriteQueries(0));
        // Both lists come back newest first: id 3 ("it's") leads and id 1 ("a") comes last.
        assertEquals(3, il.size());
        assertEquals("it's", il.get(0).link);
        assertNull(il.get(1).link);
        assertEquals(1, il.get(2).id);
        assertEquals(3, sl.get(0).id);
        assertNull(sl.get(1).url);
        assertEquals("a", sl.get(2).url);

        // Lookups match the stored text exactly. "b" was never inserted, and the quoted string
        // that would read as an always-true condition finds nothing.
        assertEquals(true, run(im, new QueryCallback("it's", 1)));
        assertEquals(true, run(im, new QueryCallback("a", 1)));
        assertEquals(false, run(im, new QueryCallback("b", 1)));
        assertEquals(false, run(im, new QueryCallback("x' OR '1'='1", 1)));

        // The same open cursor is passed to three calls in turn, so each continues where the last
        // stopped. The first finds a row (id 1), the second gathers the remaining ids 2 and 3, and
        // the third finds nothing left.
        sqlite.Cursor cursor = im.connection.prepare("SELECT id FROM FavoriteImgModel ORDER BY id");
        assertEquals(true, new FavoriteQueries(2).invoke(cursor));
        assertArrayEquals(new int[]{2, 3}, (int[]) new FavoriteQueries(7).invoke(cursor));
        assertEquals(false, new FavoriteQueries(2).invoke(cursor));
        cursor.close();
    }

    @Test
    public void tableOfOtherShapeFailsValidation() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("bad_db");
        file.getParentFile().mkdirs();
        // The file is written directly so the table has url where the entity expects link.
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(file, null);
        raw.execSQL("CREATE TABLE FavoriteImgModel (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, url TEXT)");
        // A non-zero user_version makes the file look already created, so opening it validates the
        // existing table instead of creating one.
        raw.setVersion(1);
        raw.close();
        try {
            db(FavoriteImgFire.class, "bad_db");
            fail();
        } catch (IllegalStateException e) {
            // (?s) lets .* cross line breaks, since the message spreads the expected and found
            // schemas over several lines.
            assertTrue(e.getMessage(), e.getMessage().matches("(?s).*FavoriteImgModel.*Expected:.*link.*Found:.*url.*"));
        }
    }
}
