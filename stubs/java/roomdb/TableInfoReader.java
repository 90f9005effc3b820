// Stand-in for the persistence library's reader of a table's shape from the database: columns
// (PRAGMA table_info), foreign keys (PRAGMA foreign_key_list) and the indices made with CREATE
// INDEX (PRAGMA index_list / index_info). Foreign keys and indices are described as text.
package roomdb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TableInfoReader {
    private TableInfoReader() {
    }

    private static String quote(String identifier) {
        return "`" + identifier.replace("`", "``") + "`";
    }

    public static TableInfo read(sqlite.Database db, String table) {
        Map<String, TableColumn> columns = new HashMap<>();
        sqlite.Cursor statement = db.prepare("PRAGMA table_info(" + quote(table) + ")");
        try {
            int name = statement.getColumnIndexOrThrow("name");
            int type = statement.getColumnIndexOrThrow("type");
            int notNull = statement.getColumnIndexOrThrow("notnull");
            int defaultValue = statement.getColumnIndexOrThrow("dflt_value");
            int primaryKey = statement.getColumnIndexOrThrow("pk");
            while (statement.step()) {
                String column = statement.getText(name);
                columns.put(column, new TableColumn(column, statement.getText(type), statement.getLong(notNull) != 0,
                        (int) statement.getLong(primaryKey), statement.isNull(defaultValue) ? null : statement.getText(defaultValue), 2));
            }
        } finally {
            statement.close();
        }

        Set<String> foreignKeys = new HashSet<>();
        statement = db.prepare("PRAGMA foreign_key_list(" + quote(table) + ")");
        try {
            int parent = statement.getColumnIndexOrThrow("table");
            int from = statement.getColumnIndexOrThrow("from");
            int to = statement.getColumnIndexOrThrow("to");
            int onUpdate = statement.getColumnIndexOrThrow("on_update");
            int onDelete = statement.getColumnIndexOrThrow("on_delete");
            while (statement.step()) {
                // Each row becomes its own entry, so a composite key yields one text per column;
                // the library groups the rows of a key by id into one foreign key with ordered
                // column lists.
                foreignKeys.add("FOREIGN KEY(" + statement.getText(from) + ") REFERENCES " + statement.getText(parent)
                        + "(" + statement.getText(to) + ") ON UPDATE " + statement.getText(onUpdate)
                        + " ON DELETE " + statement.getText(onDelete));
            }
        } finally {
            statement.close();
        }

        ArrayList<String> indexNames = new ArrayList<>();
        ArrayList<Boolean> unique = new ArrayList<>();
        statement = db.prepare("PRAGMA index_list(" + quote(table) + ")");
        try {
            int name = statement.getColumnIndexOrThrow("name");
            int isUnique = statement.getColumnIndexOrThrow("unique");
            while (statement.step()) {
                String index = statement.getText(name);
                // Indices SQLite makes itself for UNIQUE and PRIMARY KEY constraints are part of
                // the columns, not of the declared indices.
                if (!index.startsWith("sqlite_autoindex_")) {
                    indexNames.add(index);
                    unique.add(statement.getLong(isUnique) != 0);
                }
            }
        } finally {
            statement.close();
        }
        Set<String> indices = new HashSet<>();
        for (int i = 0; i < indexNames.size(); i++) {
            StringBuilder index = new StringBuilder("INDEX ").append(indexNames.get(i));
            if (unique.get(i)) {
                index.append(" UNIQUE");
            }
            index.append(" (");
            statement = db.prepare("PRAGMA index_info(" + quote(indexNames.get(i)) + ")");
            try {
                int name = statement.getColumnIndexOrThrow("name");
                for (boolean first = true; statement.step(); first = false) {
                    index.append(first ? "" : ", ").append(statement.getText(name));
                }
            } finally {
                statement.close();
            }
            indices.add(index.append(")").toString());
        }
        return new TableInfo(table, columns, foreignKeys, indices);
    }
}
