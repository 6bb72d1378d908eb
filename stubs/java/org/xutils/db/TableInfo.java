// Stand-in helper for xUtils3's db (org.xutils.db): reads @Table/@Column by reflection and maps rows.
package org.xutils.db;

import android.content.ContentValues;
import android.database.Cursor;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo<T> {
    private static final Map<Class<?>, TableInfo<?>> CACHE = new HashMap<>();

    private final Class<T> type;
    private final String name;
    private final List<Field> fields = new ArrayList<>();
    private Field id;

    private TableInfo(Class<T> type) throws DbException {
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            throw new DbException("no @Table on " + type.getName());
        }
        this.type = type;
        this.name = table.name();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column column = f.getAnnotation(Column.class);
                if (column == null) {
                    continue;
                }
                // Only int, long, double, their boxed forms and String pass this check; xUtils3
                // also maps types such as boolean, float, Date and byte arrays, and those fail
                // here.
                if (sqlType(f.getType()) == null) {
                    throw new DbException("unsupported column type: " + f);
                }
                f.setAccessible(true);
                fields.add(f);
                if (column.isId()) {
                    id = f;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> TableInfo<T> of(Class<T> type) throws DbException {
        TableInfo<T> info = (TableInfo<T>) CACHE.get(type);
        if (info == null) {
            info = new TableInfo<>(type);
            CACHE.put(type, info);
        }
        return info;
    }

    public static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public String getName() {
        return name;
    }

    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
        for (int i = 0; i < fields.size(); i++) {
            Field f = fields.get(i);
            sql.append(i == 0 ? "" : ", ").append(quote(column(f))).append(' ').append(sqlType(f.getType()));
            if (f == id) {
                sql.append(isAutoId() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sql.append(')').toString();
    }

    /** Column values of the entity; a generated id is left to SQLite. */
    public ContentValues toValues(Object entity) throws DbException {
        ContentValues values = new ContentValues();
        for (Field f : fields) {
            if (f == id && isAutoId()) {
                continue;
            }
            Object v = get(f, entity);
            String col = column(f);
            if (v == null) {
                values.putNull(col);
            } else if (v instanceof Double) {
                values.put(col, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(col, ((Number) v).longValue());
            } else {
                values.put(col, v.toString());
            }
        }
        return values;
    }

    public T fromCursor(Cursor c) throws DbException {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T entity = ctor.newInstance();
            for (Field f : fields) {
                int i = c.getColumnIndex(column(f));
                if (i < 0 || c.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                Object v;
                if (t == String.class) {
                    v = c.getString(i);
                } else if (t == int.class || t == Integer.class) {
                    v = c.getInt(i);
                } else if (t == long.class || t == Long.class) {
                    v = c.getLong(i);
                } else {
                    v = c.getDouble(i);
                }
                f.set(entity, v);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DbException("cannot build " + type.getName(), e);
        }
    }

    private boolean isAutoId() {
        Class<?> t = id.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    private static String column(Field f) {
        return f.getAnnotation(Column.class).name();
    }

    private static Object get(Field f, Object entity) throws DbException {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException("cannot read " + f, e);
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class) {
            return "REAL";
        }
        return t == String.class ? "TEXT" : null;
    }
}
