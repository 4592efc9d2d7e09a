// Stand-in for AndroidX Room's RoomDatabase: one framework SQLite database file, created with the subclass's CREATE statements.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class RoomDatabase {
    private final SQLiteDatabase database;

    /** Opens (or creates, running createStatements once) the database file named name. */
    protected RoomDatabase(Context context, String name, String... createStatements) {
        // The version is always 1 and onUpgrade is empty, so an existing file keeps its old
        // schema, while Room checks the schema and needs a migration.
        database = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : createStatements) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(database.compileStatement(sql));
    }

    public Cursor query(SupportSQLiteQuery query) {
        return database.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), null, null);
    }
}
