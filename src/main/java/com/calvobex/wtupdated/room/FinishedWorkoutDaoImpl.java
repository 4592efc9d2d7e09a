/*
 * Maps FinishedWorkoutEntity objects to and from one SQLite table through Room's RoomDatabase,
 * implementing FinishedWorkoutDao with fixed SQL strings. Writes go through an insertion adapter,
 * an update adapter or a shared delete statement. All of these are created once in the
 * constructor, and each write runs in its own transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. Reads take a pooled RoomSQLiteQuery,
 * bind any argument, then copy each cursor row into a new entity or read a single aggregate value.
 * Dates enter SQL as long timestamps through DateConverter, and imageName is the column that
 * update and deleteByImageName match on.
 */
package com.calvobex.wtupdated.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FinishedWorkoutDaoImpl implements FinishedWorkoutDao {
  /**
   * Database that every statement and transaction here runs against; the adapters and shared
   * statements are built on it too.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insert for every call; it binds the nine columns by position, in the column order
   * listed in its INSERT string.
   */
  private final EntityInsertionAdapter<FinishedWorkoutEntity> __insertionAdapterOfFinishedWorkoutEntity;

  /**
   * Reused by update; positions 1 to 9 set the columns and position 10 carries the imageName that
   * selects the row.
   */
  private final EntityDeletionOrUpdateAdapter<FinishedWorkoutEntity> __updateAdapterOfFinishedWorkoutEntity;

  /**
   * Shared compiled statement for deleteAll; every acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement for deleteByImageName; its single argument is rebound on every call before it
   * runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByImageName;

  /**
   * Builds the adapters and statements without running any SQL; each one gets its text from its
   * createQuery override.
   */
  public FinishedWorkoutDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFinishedWorkoutEntity = new EntityInsertionAdapter<FinishedWorkoutEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation fails the statement and throws, so insert never
        // reaches setTransactionSuccessful and its transaction rolls back.
        return "INSERT OR ABORT INTO `FinishedWorkoutEntity`(`date`,`time`,`distance`,`averageSpeed`,`imageName`,`displayName`,`year`,`steps`,`calories`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FinishedWorkoutEntity value) {
        final Long _tmp;
        // A null Long here must go to bindNull; passing it to bindLong would unbox it and throw
        // NullPointerException.
        _tmp = DateConverter.toTimestamp(value.date);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        // Primitive fields can never be null, so they bind directly; the float fields widen to
        // double for bindDouble.
        stmt.bindLong(2, value.time);
        stmt.bindDouble(3, value.distance);
        stmt.bindDouble(4, value.averageSpeed);
        // bindString does not accept null, so a missing name is stored as SQL NULL instead.
        if (value.imageName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imageName);
        }
        if (value.displayName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.displayName);
        }
        stmt.bindLong(7, value.year);
        stmt.bindLong(8, value.steps);
        stmt.bindLong(9, value.calories);
      }
    };
    this.__updateAdapterOfFinishedWorkoutEntity = new EntityDeletionOrUpdateAdapter<FinishedWorkoutEntity>(__db) {
      @Override
      public String createQuery() {
        // The new imageName and the WHERE key both come from the same field, so update cannot
        // rename a workout. It rewrites, in place, the row that already has that imageName.
        return "UPDATE OR ABORT `FinishedWorkoutEntity` SET `date` = ?,`time` = ?,`distance` = ?,`averageSpeed` = ?,`imageName` = ?,`displayName` = ?,`year` = ?,`steps` = ?,`calories` = ? WHERE `imageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FinishedWorkoutEntity value) {
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.date);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        stmt.bindLong(2, value.time);
        stmt.bindDouble(3, value.distance);
        stmt.bindDouble(4, value.averageSpeed);
        if (value.imageName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imageName);
        }
        if (value.displayName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.displayName);
        }
        stmt.bindLong(7, value.year);
        stmt.bindLong(8, value.steps);
        stmt.bindLong(9, value.calories);
        // The image name is the key the WHERE clause matches on
        if (value.imageName == null) {
          // Binding NULL makes the WHERE test NULL rather than true, so an entity with a null
          // imageName updates no row.
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.imageName);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every workout row is removed in one statement.
        final String _query = "DELETE FROM finishedworkoutentity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByImageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching uses SQLite's default binary comparison, so imageName must equal the argument
        // exactly, including case.
        final String _query = "DELETE FROM finishedworkoutentity WHERE ? == imageName";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FinishedWorkoutEntity finishedWorkout) {
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFinishedWorkoutEntity.insert(finishedWorkout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FinishedWorkoutEntity finishedWorkout) {
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows, which is ignored here; zero matches is not an
      // error, so an unknown imageName completes silently.
      __updateAdapterOfFinishedWorkoutEntity.handle(finishedWorkout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it returns to the pool once the delete is finished.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByImageName(final String imgPath) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByImageName.acquire();
    __db.beginTransaction();
    try {
      // A null path is bound as NULL, which makes the WHERE test NULL for every row, so nothing is
      // deleted.
      if (imgPath == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, imgPath);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByImageName.release(_stmt);
    }
  }

  @Override
  public List<FinishedWorkoutEntity> getAll() {
    // DESC puts the newest workouts first; SQLite ranks NULL below every value, so rows with a
    // null date come last.
    final String _sql = "SELECT * FROM finishedworkoutentity ORDER BY date DESC";
    // The 0 is the bind-argument count; the query object comes from Room's pool and is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once, before the row loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfAverageSpeed = _cursor.getColumnIndexOrThrow("averageSpeed");
      final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSteps = _cursor.getColumnIndexOrThrow("steps");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      // The list is pre-sized to the row count; an empty table gives an empty list, not null.
      final List<FinishedWorkoutEntity> _result = new ArrayList<FinishedWorkoutEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FinishedWorkoutEntity _item;
        _item = new FinishedWorkoutEntity();
        final Long _tmp;
        // isNull is checked first so that a NULL date reaches the converter as null instead of
        // being read as a number by getLong.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.date = DateConverter.toDate(_tmp);
        // These reads mirror the adapter binds by type; values bound with bindDouble are narrowed
        // back to float here, so 2.5 comes back as 2.5f.
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.averageSpeed = _cursor.getFloat(_cursorIndexOfAverageSpeed);
        _item.imageName = _cursor.getString(_cursorIndexOfImageName);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FinishedWorkoutEntity> getAllWorkouts() {
    // Uses the same row mapping as getAll but has no ORDER BY, so SQL does not define the row
    // order.
    final String _sql = "SELECT * FROM finishedworkoutentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfAverageSpeed = _cursor.getColumnIndexOrThrow("averageSpeed");
      final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSteps = _cursor.getColumnIndexOrThrow("steps");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      final List<FinishedWorkoutEntity> _result = new ArrayList<FinishedWorkoutEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FinishedWorkoutEntity _item;
        _item = new FinishedWorkoutEntity();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.date = DateConverter.toDate(_tmp);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.averageSpeed = _cursor.getFloat(_cursorIndexOfAverageSpeed);
        _item.imageName = _cursor.getString(_cursorIndexOfImageName);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FinishedWorkoutEntity> getAllAfterDate(final Date date) {
    // The comparison is strict, so a workout stamped exactly at the given timestamp is left out.
    // If the date converts to null, date > NULL is never true and the list is empty.
    final String _sql = "SELECT * FROM finishedworkoutentity WHERE date > ?";
    // The 1 reserves the single argument slot that is bound at position 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = DateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfAverageSpeed = _cursor.getColumnIndexOrThrow("averageSpeed");
      final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSteps = _cursor.getColumnIndexOrThrow("steps");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      final List<FinishedWorkoutEntity> _result = new ArrayList<FinishedWorkoutEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FinishedWorkoutEntity _item;
        _item = new FinishedWorkoutEntity();
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.date = DateConverter.toDate(_tmp_1);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.averageSpeed = _cursor.getFloat(_cursorIndexOfAverageSpeed);
        _item.imageName = _cursor.getString(_cursorIndexOfImageName);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FinishedWorkoutEntity> getAllOnDate(final Date date) {
    final String _sql = "SELECT * FROM finishedworkoutentity WHERE date > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = DateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfAverageSpeed = _cursor.getColumnIndexOrThrow("averageSpeed");
      final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSteps = _cursor.getColumnIndexOrThrow("steps");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      final List<FinishedWorkoutEntity> _result = new ArrayList<FinishedWorkoutEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FinishedWorkoutEntity _item;
        _item = new FinishedWorkoutEntity();
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.date = DateConverter.toDate(_tmp_1);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.averageSpeed = _cursor.getFloat(_cursorIndexOfAverageSpeed);
        _item.imageName = _cursor.getString(_cursorIndexOfImageName);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getYears() {
    // DISTINCT collapses repeats, so rows from 2021, 2021 and 2022 give two entries; with no ORDER
    // BY, their order is not defined.
    final String _sql = "SELECT DISTINCT year FROM finishedworkoutentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL year becomes a null list element rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FinishedWorkoutEntity> getByDisplayName(final String displayName) {
    final String _sql = "SELECT * FROM finishedworkoutentity WHERE imageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (displayName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, displayName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfAverageSpeed = _cursor.getColumnIndexOrThrow("averageSpeed");
      final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSteps = _cursor.getColumnIndexOrThrow("steps");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      final List<FinishedWorkoutEntity> _result = new ArrayList<FinishedWorkoutEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FinishedWorkoutEntity _item;
        _item = new FinishedWorkoutEntity();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.date = DateConverter.toDate(_tmp);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.averageSpeed = _cursor.getFloat(_cursorIndexOfAverageSpeed);
        _item.imageName = _cursor.getString(_cursorIndexOfImageName);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FinishedWorkoutEntity> getByYear(final int year) {
    // Exact match on the stored year, so 2023 returns only rows whose year column is 2023; no
    // match gives an empty list.
    final String _sql = "SELECT * FROM finishedworkoutentity WHERE year = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int year widens to long for binding, the same way the adapters bind the year field.
    _statement.bindLong(_argIndex, year);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfAverageSpeed = _cursor.getColumnIndexOrThrow("averageSpeed");
      final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfSteps = _cursor.getColumnIndexOrThrow("steps");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      final List<FinishedWorkoutEntity> _result = new ArrayList<FinishedWorkoutEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FinishedWorkoutEntity _item;
        _item = new FinishedWorkoutEntity();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.date = DateConverter.toDate(_tmp);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.averageSpeed = _cursor.getFloat(_cursorIndexOfAverageSpeed);
        _item.imageName = _cursor.getString(_cursorIndexOfImageName);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public float getTotalDistanceOnDate(final Date date) {
    // An aggregate without GROUP BY always yields one row, so moveToFirst succeeds even with no
    // match. In that case SUM is NULL, and the 0.0f branch runs only for an empty cursor.
    final String _sql = "SELECT SUM(distance) from finishedworkoutentity WHERE date > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = DateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        // The sum is read as float, so rows of 3.5 and 4.25 give 7.75f.
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public float getAverageSpeedOnDate(final Date date) {
    final String _sql = "SELECT SUM(distance) from finishedworkoutentity WHERE date > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = DateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public float getTotalDistanceInYear(final int year) {
    // Sums distance for a single year, so rows of 5.0 and 7.5 in 2023 give 12.5f for 2023.
    final String _sql = "SELECT SUM(distance) from finishedworkoutentity WHERE year = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    final Cursor _cursor = __db.query(_statement);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
