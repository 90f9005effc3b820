// Stand-in for the persistence library's foreign key check, run before the schema is checked:
// PRAGMA foreign_key_check, and an IllegalStateException listing the violations if any.
package roomdb;

public final class ForeignKeys {
    private ForeignKeys() {
    }

    public static void check(sqlite.Database db) {
        sqlite.Cursor statement = db.prepare("PRAGMA foreign_key_check");
        try {
            if (!statement.step()) {
                return;
            }
            StringBuilder message = new StringBuilder("Foreign key violations:");
            do {
                // Columns: table, rowid, parent table, foreign key id.
                message.append("\n  ").append(statement.getText(0)).append(" row ").append(statement.getText(1))
                        .append(" -> ").append(statement.getText(2)).append(" (foreign key ").append(statement.getText(3)).append(")");
            } while (statement.step());
            throw new IllegalStateException(message.toString());
        } finally {
            statement.close();
        }
    }
}
