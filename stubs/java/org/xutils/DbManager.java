// Stand-in for xUtils3's DbManager (org.xutils): a SQLite store for @Table/@Column classes.
package org.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.db.Selector;
import org.xutils.db.TableInfo;
import org.xutils.ex.DbException;

import java.util.HashSet;
import java.util.Set;

public final class DbManager {
    private final Context context;
    private final SQLiteDatabase db;
    private final Set<Class<?>> created = new HashSet<>();

    DbManager(Context context, DaoConfig config) {
        this.context = context;
        db = context.openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
        db.setVersion(config.getDbVersion());
    }

    /** Still open, and opened for this application. */
    boolean isOpenFor(Context app) {
        return context == app && db.isOpen();
    }

    /** Deletes every row of the class's table. */
    public void delete(Class<?> entityType) throws DbException {
        TableInfo<?> table = table(entityType);
        try {
            db.delete(TableInfo.quote(table.getName()), null, null);
        } catch (SQLException e) {
            throw new DbException("delete failed: " + table.getName(), e);
        }
    }

    /** Inserts one row; a generated id is written back into the entity. */
    public void save(Object entity) throws DbException {
        TableInfo<?> table = table(entity.getClass());
        ContentValues values = table.toValues(entity);
        try {
            long rowId = db.insertOrThrow(TableInfo.quote(table.getName()), null, values);
            table.setGeneratedId(entity, rowId);
        } catch (SQLException e) {
            throw new DbException("save failed: " + table.getName(), e);
        }
    }

    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(db, table(entityType));
    }

    private synchronized <T> TableInfo<T> table(Class<T> type) throws DbException {
        TableInfo<T> table = TableInfo.of(type);
        if (!created.contains(type)) {
            try {
                db.execSQL(table.createSql());
            } catch (SQLException e) {
                throw new DbException("create table failed: " + table.getName(), e);
            }
            created.add(type);
        }
        return table;
    }

    public static class DaoConfig {
        private String dbName = "xUtils.db";
        private int dbVersion = 1;

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public String getDbName() {
            return dbName;
        }

        public int getDbVersion() {
            return dbVersion;
        }
    }
}
