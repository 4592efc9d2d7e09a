// Stand-in for AndroidX Room's RoomSQLiteQuery: a query string with its bound arguments.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

public class RoomSQLiteQuery implements SupportSQLiteQuery {
    private final String sql;
    private final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    // Queries are not pooled here, so there is nothing to hand back.
    public void release() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * Binds only nulls, Longs and Strings; the library's query also binds doubles and blobs.
     */
    @Override
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else if (args[i] instanceof Long) {
                program.bindLong(i + 1, (Long) args[i]);
            } else {
                program.bindString(i + 1, (String) args[i]);
            }
        }
    }
}
