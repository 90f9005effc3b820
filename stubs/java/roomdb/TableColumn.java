// Stand-in for the persistence library's table column description, as expected by the code
// (createdFrom 1) or read from the database (createdFrom 2). Equal when name, type, NOT NULL,
// primary key position and default value match.
package roomdb;

import java.util.Locale;
import java.util.Objects;

public final class TableColumn {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;

    public TableColumn(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
    }

    private String upperType() {
        return type == null ? null : type.toUpperCase(Locale.US);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TableColumn)) {
            return false;
        }
        TableColumn column = (TableColumn) other;
        // Types must match as upper-cased text and defaults exactly, with createdFrom unused; the
        // library compares type affinities and weighs default values by where each column came
        // from.
        return name.equals(column.name) && Objects.equals(upperType(), column.upperType())
                && notNull == column.notNull && primaryKeyPosition == column.primaryKeyPosition
                && Objects.equals(defaultValue, column.defaultValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, upperType(), notNull, primaryKeyPosition, defaultValue);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
