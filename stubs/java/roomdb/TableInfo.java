// Stand-in for the persistence library's table description: name, columns by name, foreign keys
// and indices. Equal when all four match.
package roomdb;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class TableInfo {
    public final String name;
    public final Map<String, TableColumn> columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableInfo(String name, Map<String, TableColumn> columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TableInfo)) {
            return false;
        }
        TableInfo table = (TableInfo) other;
        // Indices always count here, while the library ignores them when either side's index set
        // is null.
        return name.equals(table.name) && columns.equals(table.columns)
                && foreignKeys.equals(table.foreignKeys) && indices.equals(table.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "Table{name='" + name + "', columns=" + new TreeMap<>(columns).values()
                + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
