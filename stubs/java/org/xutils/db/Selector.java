// Stand-in for xUtils3's Selector (org.xutils.db): a query on one table, values bound as parameters.
package org.xutils.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

public final class Selector<T> {
    private final SQLiteDatabase db;
    private final TableInfo<T> table;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public Selector(SQLiteDatabase db, TableInfo<T> table) {
        this.db = db;
        this.table = table;
    }

    /** Starts the condition. */
    public Selector<T> where(String column, String op, Object value) {
        where.setLength(0);
        args.clear();
        return add(null, column, op, value);
    }

    public Selector<T> or(String column, String op, Object value) {
        return add(" OR ", column, op, value);
    }

    private Selector<T> add(String joiner, String column, String op, Object value) {
        if (joiner != null && where.length() > 0) {
            where.append(joiner);
        }
        where.append(TableInfo.quote(column)).append(' ').append(op).append(" ?");
        // Values bind as String.valueOf text, so null becomes the word null and a list for an in
        // condition becomes one string; xUtils3 writes IS NULL for a null value and expands such
        // lists.
        args.add(String.valueOf(value));
        return this;
    }

    /** The matching rows in insertion order, or null when none match; a bad column or operator fails in SQLite. */
    public List<T> findAll() throws DbException {
        String sql = "SELECT * FROM " + TableInfo.quote(table.getName())
                + (where.length() > 0 ? " WHERE " + where : "");
        Cursor c = null;
        try {
            c = db.rawQuery(sql, args.toArray(new String[args.size()]));
            List<T> rows = new ArrayList<>();
            while (c.moveToNext()) {
                rows.add(table.fromCursor(c));
            }
            return rows.isEmpty() ? null : rows;
        } catch (RuntimeException e) {
            throw new DbException("query failed: " + sql, e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
