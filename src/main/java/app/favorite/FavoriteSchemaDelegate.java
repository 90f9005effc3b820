/*
 * Open delegate for two separate one-table databases, chosen by kind. It creates or drops the
 * table, records the identity hash in room_master_table, starts table tracking on open, and
 * validates the live table against the expected column layout. The constructor that is used fixes
 * both kind and the database type that onOpen casts to, so the two stay paired. Both kinds run the
 * foreign-key check before validation.
 */
package app.favorite;

import com.dravaro.attitudestatus.room.FavoriteFire_Impl;
import com.dravaro.attitudestatus.room.FavoriteImgFire_Impl;

import roomdb.TableInfoReader;

import roomdb.ForeignKeys;

import roomdb.RoomDatabase;
import roomdb.ValidationResult;

import java.util.HashMap;
import java.util.HashSet;

public final class FavoriteSchemaDelegate extends roomdb.OpenDelegate {
    // 0 = FavoriteModel table, 1 = FavoriteImgModel table
    public final int kind;
    public final RoomDatabase database;

    /**
     * Used for the FavoriteModel database; kind 0 routes every switch below to the FavoriteModel
     * branch.
     */
    public FavoriteSchemaDelegate(FavoriteFire_Impl database) {
        // The first hash is the identity hash written into room_master_table on create, so it must
        // stay equal to the literal in createAllTables(); the version is 1.
        super(1, "70c8b641eb3ff2a28cf0584e338c860a", "14596bdde14f521f56d23c8047190359");
        this.kind = 0;
        this.database = database;
    }

    /**
     * Used for the FavoriteImgModel database; kind 1 sends each switch to its default branch.
     */
    public FavoriteSchemaDelegate(FavoriteImgFire_Impl database) {
        // Same pairing rule as the other constructor: this first hash must match the one inserted
        // in createAllTables() for kind 1.
        super(1, "c72543a1585f3fed1a60062edba54dbc", "7369cccabd237d34b57db62ffeaedf0f");
        this.kind = 1;
        this.database = database;
    }

    private final void clearSchemaCache(sqlite.Database db) {
    }

    private final void onOpenSchema(sqlite.Database db) {
    }

    private final void onPreCreate(sqlite.Database db) {
    }

    private final void onPostCreate(sqlite.Database db) {
    }

    @Override // roomdb.OpenDelegate
    public void createAllTables(sqlite.Database db) {
        // Every statement uses IF NOT EXISTS or OR REPLACE, so running this again on an existing
        // file neither fails nor duplicates the master row.
        switch (this.kind) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table keeps a single row at key 42; OR REPLACE overwrites its hash
                // instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70c8b641eb3ff2a28cf0584e338c860a')");
                break;
            default:
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteImgModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c72543a1585f3fed1a60062edba54dbc')");
                break;
        }
    }

    @Override // roomdb.OpenDelegate
    public void dropAllTables(sqlite.Database db) {
        // Only the data table is dropped; room_master_table is left in place.
        switch (this.kind) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS `FavoriteModel`");
                break;
            default:
                db.execSQL("DROP TABLE IF EXISTS `FavoriteImgModel`");
                break;
        }
    }

    @Override // roomdb.OpenDelegate
    public void afterCreate(sqlite.Database db) {
    }

    @Override // roomdb.OpenDelegate
    public void onOpen(sqlite.Database db) {
        // The cast matches the constructor that set kind, so database is never of the other type
        // here.
        switch (this.kind) {
            case 0:
                ((FavoriteFire_Impl) this.database).initTableTracker(db);
                break;
            default:
                ((FavoriteImgFire_Impl) this.database).initTableTracker(db);
                break;
        }
    }

    @Override // roomdb.OpenDelegate
    public void beforeCreate(sqlite.Database db) {
    }

    @Override // roomdb.OpenDelegate
    public void beforeValidate(sqlite.Database db) {
        switch (this.kind) {
            case 0:
                // Both branches run the same check before validateSchema reads the table.
                ForeignKeys.check(db);
                break;
            default:
                ForeignKeys.check(db);
                break;
        }
    }

    @Override // roomdb.OpenDelegate
    public ValidationResult validateSchema(sqlite.Database db) {
        // Builds the expected TableInfo by hand and compares it with what TableInfoReader reads
        // from the file; when they are equal the result passes with no message.
        switch (this.kind) {
            case 0: {
                HashMap map = new HashMap(2);
                // These column entries must match the CREATE TABLE statement column by column, or
                // every open fails validation.
                map.put("id", new roomdb.TableColumn("id", "INTEGER", true, 1, null, 1));
                map.put("url", new roomdb.TableColumn("url", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                // Both extra sets are empty, so the live table must also report none for the two
                // to compare equal.
                roomdb.TableInfo expected = new roomdb.TableInfo("FavoriteModel", map, hashSet, hashSet2);
                roomdb.TableInfo found = TableInfoReader.read(db, "FavoriteModel");
                if (expected.equals(found)) {
                    return new ValidationResult(true, null);
                }
                // On a mismatch the message includes both layouts, so the differing column or type
                // can be seen.
                return new ValidationResult(false, "FavoriteModel(com.dravaro.attitudestatus.room.FavoriteModel).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
            default: {
                HashMap map = new HashMap(2);
                // Must stay in step with the FavoriteImgModel CREATE TABLE statement, including
                // the link column name.
                map.put("id", new roomdb.TableColumn("id", "INTEGER", true, 1, null, 1));
                map.put("link", new roomdb.TableColumn("link", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                roomdb.TableInfo expected = new roomdb.TableInfo("FavoriteImgModel", map, hashSet, hashSet2);
                roomdb.TableInfo found = TableInfoReader.read(db, "FavoriteImgModel");
                if (expected.equals(found)) {
                    return new ValidationResult(true, null);
                }
                // The message names the table as the failure message for the other kind does, with
                // the expected and the found layout.
                return new ValidationResult(false, "FavoriteImgModel(com.dravaro.attitudestatus.room.FavoriteImgModel).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
    }
}
