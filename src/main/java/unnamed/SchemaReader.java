package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Reads the parts of a table's live schema that the schema check compares. */
public final class SchemaReader {
    private SchemaReader() {
    }

    /** The column pairs of every foreign key in a PRAGMA foreign_key_list result, ordered by key id and sequence. */
    public static List<ForeignKeyColumn> readForeignKeyColumns(SQLiteStatement statement) {
        int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
        int sequenceIndex = SQLiteStatementUtil.getColumnIndex(statement, "seq");
        int fromIndex = SQLiteStatementUtil.getColumnIndex(statement, "from");
        int toIndex = SQLiteStatementUtil.getColumnIndex(statement, "to");
        ArrayList<ForeignKeyColumn> columns = new ArrayList<>();
        // Each row is one column pair of one key, so a composite key gives several rows that share
        // an id, with increasing seq.
        while (statement.step()) {
            columns.add(new ForeignKeyColumn((int) statement.getLong(idIndex), (int) statement.getLong(sequenceIndex),
                    statement.getText(fromIndex), statement.getText(toIndex)));
        }
        // Sorting uses ForeignKeyColumn's natural ordering, so the result does not depend on the
        // order in which SQLite returns rows.
        Collections.sort(columns);
        return columns;
    }

    /** The columns and sort orders of the named index, or null when they cannot be read. */
    public static TableInfo.Index readIndex(SQLiteConnection connection, String name, boolean unique) {
        // index_xinfo is used because it carries each column's desc flag, which index_info lacks.
        SQLiteStatement statement = connection.prepare("SELECT seqno, cid, name, desc FROM pragma_index_xinfo(?)");
        try {
            statement.bindText(1, name);
            int seqnoIndex = SQLiteStatementUtil.getColumnIndex(statement, "seqno");
            int cidIndex = SQLiteStatementUtil.getColumnIndex(statement, "cid");
            int nameIndex = SQLiteStatementUtil.getColumnIndex(statement, "name");
            int descIndex = SQLiteStatementUtil.getColumnIndex(statement, "desc");
            // If any expected column is absent from the result, the index counts as unreadable;
            // the finally block still closes the statement.
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            // TreeMaps keyed by seqno put names and orders into index position order, and sharing
            // keys keeps the two lists aligned; e.g. seqno 1 "b" desc and seqno 0 "a" asc give [a,
            // b] and [ASC, DESC].
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (statement.step()) {
                // A negative cid is the rowid, which is not a column of the index.
                if ((int) statement.getLong(cidIndex) < 0) {
                    continue;
                }
                int seqno = (int) statement.getLong(seqnoIndex);
                columns.put(seqno, statement.getText(nameIndex));
                // Any positive desc flag counts as descending, and 0 as ascending.
                orders.put(seqno, statement.getLong(descIndex) > 0 ? "DESC" : "ASC");
            }
            // An index with no rows, such as an unknown name, or with only skipped rows yields an
            // Index with empty lists, not null.
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        } finally {
            statement.close();
        }
    }
}
