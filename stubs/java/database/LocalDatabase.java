// Stand-in for the persistence library's database class that app databases extend; all of its
// work is in roomdb.RoomDatabase.
package database;

public abstract class LocalDatabase extends roomdb.RoomDatabase {
}
