/*
 * Runs one of four queries chosen by the int kind. Two branches read a favorites table from a
 * Database into a list of records, with the highest id first. One branch steps a Cursor once. Any
 * other kind reads a Cursor's first column into an int list. The caller must pass a Database or a
 * Cursor to match the kind, or the cast fails.
 */
package app.favorite

import builders.IntArrayList
import collections.IntLists
import sqlite.Cursor
import sqlite.Database

/**
 * Query callback selected by [kind]: 0 reads all favorite images, 1 reads all favorites,
 * 2 advances a cursor by one row, any other value collects the first column as ints.
 */
public class FavoriteQueries(
    public val kind : Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?) : Any? {
        return when (kind) {
            0 -> {
                val database: Database = p1 as Database
                // use closes the statement after the list is built, even if mapping a row throws.
                return database.prepare("SELECT * FROM FavoriteImgModel ORDER BY id DESC")
                    .use { cursor: Cursor ->
                        val mappedCursor = ArrayList<FavoriteImgModelRecord>()
                        // Column positions are looked up once, before the row loop.
                        val id = cursor.getColumnIndexOrThrow("id")
                        val linkIndex = cursor.getColumnIndexOrThrow("link")

                        while (cursor.step()) {
                            // A SQL NULL link becomes a null field rather than an empty string.
                            val link = if (cursor.isNull(linkIndex)) {
                                null
                            } else {
                                cursor.getText(linkIndex)
                            }

                            val favoriteImgModelRecord = FavoriteImgModelRecord(link)
                            // The id is read as a long and narrowed to Int, so a value above
                            // Int.MAX_VALUE wraps to a negative number.
                            favoriteImgModelRecord.id = cursor.getLong(id).toInt()
                            mappedCursor.add(favoriteImgModelRecord)

                        }
                            return@use mappedCursor

                    }

            }
            1 -> {
                val database: Database = p1 as Database
                return database.prepare("SELECT * FROM FavoriteModel ORDER BY id DESC")
                    .use { cursor: Cursor ->
                        val mappedCursor = ArrayList<FavoriteModelRecord>()
                        val id = cursor.getColumnIndexOrThrow("id")
                        val urlIndex = cursor.getColumnIndexOrThrow("url")

                        while (cursor.step()) {
                            val url = if (cursor.isNull(urlIndex)) {
                                null
                            } else {
                                cursor.getText(urlIndex)
                            }

                            val favoriteModelRecord = FavoriteModelRecord(url)
                            favoriteModelRecord.id = cursor.getLong(id).toInt()
                            mappedCursor.add(favoriteModelRecord)
                        }

                        return@use mappedCursor
                    }

            }
            2 -> {
                val cursor = p1 as Cursor
                // Returns whether a row was available and leaves reading that row to the caller.
                return cursor.step()
            }
            else -> {
                // A null cursor passes this cast, but the !! below then throws a
                // NullPointerException.
                val cursor = p1 as Cursor?
                val intList = IntArrayList()
                while (cursor!!.step()) {
                    intList.add(cursor.getLong(0).toInt())
                }
                // If there are no rows, an empty builder is passed here.
                return IntLists.build(intList)

            }
        }


    }
}
