/*
 * Stores and reads entities in one SQLite database reached through a helper. Inserts, updates and
 * deletes are keyed on each entity's id column, and query results come back as maps from column
 * name to string value. Each public method calls open, does its work, then calls close. open
 * raises a shared counter and fetches the writable database, and close closes the helper only when
 * the counter falls to zero, so overlapping callers share one connection. The private helpers act
 * on the database field and so require a prior open.
 */
package app.storage;

import alarm.Entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RadioRepository {
   private final DatabaseHelper openHelper;
   private SQLiteDatabase database;
   /**
    * Opens not yet matched by a close; the helper is closed only when this returns to zero.
    */
   private int openCount;

   public RadioRepository(Context context) {
      this.openHelper = new DatabaseHelper(context);
   }

   private final long insert(String tableName, ContentValues values) {
      return this.database.insert(tableName, null, values);
   }

   /**
    * Reads each column of each row as a string into a map keyed by column name. A later column
    * with the same name overwrites an earlier one. An empty result gives an empty list. The cursor
    * is closed before returning.
    */
   private final List<Map<String, String>> query(String query, String[] queryArgs) {
      List<Map<String, String>> rawEntityList = new ArrayList<>();
      Cursor cursor = this.database.rawQuery(query, queryArgs);
      if (cursor.moveToFirst()) {
         do {
            Map<String, String> row = new HashMap<>();
            int columnCount = cursor.getColumnCount();

            for (int i = 0; i < columnCount; ++i) {
               row.put(cursor.getColumnName(i), cursor.getString(i));
            }

            rawEntityList.add(row);
         } while (cursor.moveToNext());
      }

      cursor.close();
      return rawEntityList;
   }

   private final void beginTransaction() {
      this.database.beginTransaction();
   }

   private final void update(String tableName, ContentValues values, String where, String[] whereArgs) {
      this.database.update(tableName, values, where, whereArgs);
   }

   private final void delete(String tableName, String whereClause, String[] whereArgs) {
      this.database.delete(tableName, whereClause, whereArgs);
   }

   private final void setTransactionSuccessful() {
      this.database.setTransactionSuccessful();
   }

   private final void endTransaction() {
      this.database.endTransaction();
   }

   // Every open() is paired with a close(); the helper is closed when the count reaches zero.
   public final synchronized void close() {
      --this.openCount;
      if (this.openCount == 0) {
         // Closing the helper closes the database; the next open obtains it again through
         // getWritableDatabase.
         this.openHelper.close();
      }

   }

   public final Entity insertEntity(Entity entity) {
      this.open();
      // SQLiteDatabase.insert returns the new row id, or -1 on failure. The cast to int keeps only
      // the low 32 bits of larger ids.
      entity.setId((int) this.insert(entity.getTableName(), entity.getContentValues()));
      this.close();
      return entity;
   }

   public final List<Entity> insertEntities(List<Entity> entities) {
      this.open();
      this.beginTransaction();
      for (Entity entity : entities) {
         entity.setId((int) this.insert(entity.getTableName(), entity.getContentValues()));
      }
      // Marking success before endTransaction commits all the inserts together.
      this.setTransactionSuccessful();
      this.endTransaction();
      this.close();
      return entities;
   }

   public final void deleteEntity(Entity entity) {
      this.open();
      // The id is a bound argument, so only the column name is placed in the SQL text.
      this.delete(entity.getTableName(), entity.getIdColumn() + " = ?", new String[]{String.valueOf(entity.getId())});
      this.close();
   }

   public final void deleteTableRows(String tableName, String whereClause, String[] whereArgs) {
      this.open();
      this.beginTransaction();
      try {
         this.database.delete(tableName, whereClause, whereArgs);
         this.setTransactionSuccessful();
      } finally {
         // Ended and closed also when a statement throws: the transaction rolls back and the open is paired.
         this.endTransaction();
         this.close();
      }
   }

   public final void deleteEntities(List<Entity> entities) {
      this.open();
      this.beginTransaction();
      try {
         Iterator<Entity> iterator = entities.iterator();
         while (iterator.hasNext()) {
            Entity entity = iterator.next();
            this.delete(entity.getTableName(), entity.getIdColumn() + " = ?", new String[]{String.valueOf(entity.getId())});
         }
         this.setTransactionSuccessful();
      } finally {
         this.endTransaction();
         this.close();
      }
   }

   public final List<Map<String, String>> selectAll(String tableName, String whereClause, String[] whereArgs, String orderBy) {
      // Table name, where clause and order are joined into the SQL text, and only whereArgs are
      // bound. For example, tableName "t", a null where clause and orderBy "name" give "SELECT  *
      // FROM t ORDER BY name".
      String queryText = "SELECT  * FROM " + tableName + (whereClause != null ? " WHERE " + whereClause : "") + (orderBy != null ? " ORDER BY " + orderBy : "");
      this.open();
      List<Map<String, String>> rows = this.query(queryText, whereArgs);
      this.close();
      return rows;
   }

   public final List<Map<String, String>> queryUnicodeSorted(String tableName, String whereClause, String[] whereArgs, String orderBy) {
      // COLLATE UNICODE ASC follows orderBy, so sorting uses Android's UNICODE collator and is
      // always ascending. A null orderBy leaves the order unspecified.
      String queryText = "SELECT  * FROM " + tableName + (whereClause != null ? " WHERE " + whereClause : "") + (orderBy != null ? " ORDER BY " + orderBy + " COLLATE UNICODE ASC" : "");
      this.open();
      List<Map<String, String>> rows = this.query(queryText, whereArgs);
      this.close();
      return rows;
   }

   public final List<Map<String, String>> queryColumns(String tableName, String toSelect, String whereClause, String[] whereArgs, String columnSort) {
      // toSelect is placed verbatim, so it can be a column list such as "a, b".
      String queryText = "SELECT " + toSelect + " FROM " + tableName + (whereClause != null ? " WHERE " + whereClause : "") + (columnSort != null ? " ORDER BY " + columnSort + " COLLATE UNICODE ASC" : "");
      this.open();
      List<Map<String, String>> rows = this.query(queryText, whereArgs);
      this.close();
      return rows;
   }

   /**
    * Reads only the first matching row and returns an empty map when no row matches.
    */
   public final HashMap<String, String> selectEntity(Entity entity) {
      HashMap<String, String> row = new HashMap<>();
      String queryText = "SELECT  * FROM " + entity.getTableName() + " WHERE " + entity.getIdColumn() + " = ?";
      String[] queryArgs = {String.valueOf(entity.getId())};
      this.open();
      Cursor cursor = this.database.rawQuery(queryText, queryArgs);
      if (cursor.moveToFirst()) {
         int columnCount = cursor.getColumnCount();
         for (int i = 0; i < columnCount; ++i) {
            row.put(cursor.getColumnName(i), cursor.getString(i));
         }
      }
      cursor.close();
      this.close();
      return row;
   }

   public final synchronized void open() {
      ++this.openCount;
      // Reassigned on every open; SQLiteOpenHelper hands back its cached instance while that
      // instance is still open.
      this.database = this.openHelper.getWritableDatabase();
   }

   public final String selectFirstString(String query, String[] queryArgs) {
      this.open();
      Cursor cursor = this.database.rawQuery(query, queryArgs);
      // First column of the first row, or null when the query returns no rows.
      String first = cursor.moveToFirst() ? cursor.getString(0) : null;
      cursor.close();
      this.close();
      return first;
   }

   public final void updateEntity(Entity entity) {
      this.open();
      this.update(entity.getTableName(), entity.getContentValues(), entity.getIdColumn() + " = ?", new String[]{String.valueOf(entity.getId())});
      this.close();
   }

   public final void updateTable(String tableName, ContentValues cv) {
      this.open();
      this.beginTransaction();
      try {
         // A null where clause updates every row of the table with cv.
         this.database.update(tableName, cv, null, null);
         this.setTransactionSuccessful();
      } finally {
         this.endTransaction();
         this.close();
      }
   }

   public final void updateEntities(List<Entity> entities) {
      this.open();
      this.beginTransaction();
      try {
         Iterator<Entity> iterator = entities.iterator();
         while (iterator.hasNext()) {
            Entity entity = iterator.next();
            // Each entity may name a different table; all the updates commit or roll back as one
            // transaction.
            this.update(entity.getTableName(), entity.getContentValues(), entity.getIdColumn() + " = ?", new String[]{String.valueOf(entity.getId())});
         }
         this.setTransactionSuccessful();
      } finally {
         this.endTransaction();
         this.close();
      }
   }
}
