/*
 * Stores and reads route location points in one SQLite table through Room's RoomDatabase.
 * insertLocation binds a LocationEntity into a compiled INSERT inside its own transaction.
 * deleteAllLocations clears the table with a pooled shared statement. Both reads copy each cursor
 * row into a new LocationEntity and return them as a list. Cursors and pooled queries are closed
 * and released in finally blocks once a query has run.
 */
package com.calvobex.wtupdated.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocationDaoImpl implements LocationDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every insertLocation call.
   */
  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  /**
   * Shared by deleteAllLocations; it is acquired and released around each call so it can be
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocations;

  public LocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL so that SQLite assigns a new one
        return "INSERT OR ABORT INTO `LocationEntity`(`id`,`currentRouteId`,`longtitude`,`latitude`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        // The id binds unchanged: 0 is turned into NULL by the nullif in the query, while any
        // other value, such as 7, is inserted as given.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.currentRouteId);
        // Both coordinates bind as doubles and are read back with getDouble in the query methods.
        stmt.bindDouble(3, value.longtitude);
        stmt.bindDouble(4, value.latitude);
      }
    };
    this.__preparedStmtOfDeleteAllLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM locationentity";
        return _query;
      }
    };
  }

  @Override
  public void insertLocation(final LocationEntity location) {
    // If the insert aborts and throws, setTransactionSuccessful is skipped and endTransaction
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLocations() {
    // Acquired before the transaction and released in finally after it ends, so later calls can
    // reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLocations.release(_stmt);
    }
  }

  @Override
  public List<LocationEntity> getLocationsByRoute(final int currentRouteId) {
    // Returns every point whose currentRouteId equals the argument; an unknown route gives an
    // empty list. There is no ORDER BY, so SQL does not guarantee the order of points.
    final String _sql = "SELECT * FROM locationentity WHERE ? == currentRouteId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentRouteId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once per query, outside the row loop; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCurrentRouteId = _cursor.getColumnIndexOrThrow("currentRouteId");
      final int _cursorIndexOfLongtitude = _cursor.getColumnIndexOrThrow("longtitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      // Pre-sized to the cursor's row count; the result is never null.
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationEntity _item;
        _item = new LocationEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.currentRouteId = _cursor.getInt(_cursorIndexOfCurrentRouteId);
        _item.longtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationEntity> getAllLocations() {
    // Reads every stored point across all routes, with no filter and no defined order.
    final String _sql = "SELECT * FROM locationentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCurrentRouteId = _cursor.getColumnIndexOrThrow("currentRouteId");
      final int _cursorIndexOfLongtitude = _cursor.getColumnIndexOrThrow("longtitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationEntity _item;
        _item = new LocationEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.currentRouteId = _cursor.getInt(_cursorIndexOfCurrentRouteId);
        _item.longtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
