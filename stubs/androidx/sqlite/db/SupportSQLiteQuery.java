// Stand-in for AndroidX SQLite's SupportSQLiteQuery: a SQL string and the arguments to bind into it.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteProgram;

public interface SupportSQLiteQuery {
    String getSql();

    /**
     * Takes the framework SQLiteProgram here, while the library passes a SupportSQLiteProgram.
     */
    void bindTo(SQLiteProgram program);
}
