// Stand-in for the persistence library's database class that app databases extend; all of its
// work is in i0.C_2.
package database;

public abstract class LocalDatabase extends i0.C_2 {
}
