// Stand-in for AndroidX SQLite's SupportSQLiteStatement: hands on to the framework's SQLiteStatement.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

/**
 * A class wrapping the framework SQLiteStatement here, while in the library this is an interface.
 */
public class SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
