// Stand-in for AndroidX Room's SharedSQLiteStatement: compiles the subclass's SQL on the database.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    // A fresh statement per use, so threads never share bindings.
    public SupportSQLiteStatement acquire() {
        return database.compileStatement(createQuery());
    }

    public void release(SupportSQLiteStatement statement) {
        statement.close();
    }
}
