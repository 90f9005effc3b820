// Stand-in for a class of small static helpers: open a database builder, run one SQL statement,
// look up a result column, make a colour-wheel renderer.
package com.bumptech.glide;

import android.content.Context;

import java.util.Arrays;

public final class c_2 {
    private c_2() {
    }

    /** Builder for the database class klass, stored in the app's database file name. */
    public static roomdb.DatabaseBuilder r(Context context, Class<? extends database.LocalDatabase> klass, String name) {
        return new roomdb.DatabaseBuilder(context, klass, name);
    }

    /** Runs one SQL statement that returns no rows. */
    public static void s(q0.a_2 db, String sql) {
        q0.c_2 statement = db.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    /** Index of the result column called name; IllegalArgumentException if there is none. */
    public static int u(q0.c_2 statement, String name) {
        String[] names = statement.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + Arrays.toString(names));
    }

    /** Renderer of the given type for a colour wheel. */
    public static renderer.WheelRenderer z(int type) {
        return new renderer.WheelRenderer(type);
    }
}
