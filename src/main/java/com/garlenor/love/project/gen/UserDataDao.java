/*
 * Saves UserData objects in the USER_DATA table for greenDAO as one nullable INFO text column
 * holding the info bean as JSON. bindValues serializes the bean with the shared UserInfoConverter,
 * and the readEntity pair parses it back. A null bean becomes a NULL column and reads back as
 * null. The table has no key, so the key methods return null or false.
 */
package com.garlenor.love.project.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlenor.love.project.model.data.UserData;

import app.json.UserInfoConverter;
import app.database.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDataDao extends AbstractDao<UserData, Void> {
   public static final String TABLENAME = "USER_DATA";
   /**
    * One converter per DAO instance handles both toJson on write and fromJson on read, so both
    * directions use the same format.
    */
   public final UserInfoConverter converter = new UserInfoConverter();

   public UserDataDao(DaoConfig config, AppDaoSession daoSession) {
      super(config, daoSession);
   }

   public static void createTable(Database db, boolean ifNotExists) {
      StringBuilder sql = new StringBuilder();
      sql.append("CREATE TABLE ");
      String constraint;
      if (ifNotExists) {
         constraint = "IF NOT EXISTS ";
      } else {
         constraint = "";
      }

      sql.append(constraint);
      // The whole record lives in this single column.
      sql.append("\"USER_DATA\" (\"INFO\" TEXT);");
      db.execSQL(sql.toString());
   }

   public static void dropTable(Database db, boolean ifExists) {
      StringBuilder sql = new StringBuilder();
      sql.append("DROP TABLE ");
      String constraint;
      if (ifExists) {
         constraint = "IF EXISTS ";
      } else {
         constraint = "";
      }

      sql.append(constraint);
      sql.append("\"USER_DATA\"");
      db.execSQL(sql.toString());
   }

   @Override
   public final void bindValues(SQLiteStatement stmt, UserData entity) {
      // Clearing first keeps a null info from inheriting the previous row's JSON: index 1 stays
      // unbound and is stored as NULL.
      stmt.clearBindings();
      UserData.InfoBean info = entity.getInfo();
      if (info != null) {
         stmt.bindString(1, this.converter.toJson(info));
      }

   }

   /**
    * Same mapping for the database wrapper statement; keep both overloads in step.
    */
   @Override
   public final void bindValues(DatabaseStatement stmt, UserData entity) {
      stmt.clearBindings();
      UserData.InfoBean info = entity.getInfo();
      if (info != null) {
         stmt.bindString(1, this.converter.toJson(info));
      }

   }

   @Override
   public Void getKey(UserData entity) {
      return null;
   }

   @Override
   public boolean hasKey(UserData entity) {
      return false;
   }

   @Override
   public final boolean isEntityUpdateable() {
      return true;
   }

   @Override
   public UserData readEntity(Cursor cursor, int offset) {
      UserData.InfoBean info;
      // NULL is checked before parsing so fromJson only receives stored text, and a NULL column
      // yields a UserData with null info.
      if (cursor.isNull(offset + 0)) {
         info = null;
      } else {
         info = this.converter.fromJson(cursor.getString(offset + 0));
      }

      return new UserData(info);
   }

   /**
    * Refills an existing entity in place with the same null rule.
    */
   @Override
   public void readEntity(Cursor cursor, UserData entity, int offset) {
      UserData.InfoBean info;
      if (cursor.isNull(offset + 0)) {
         info = null;
      } else {
         info = this.converter.fromJson(cursor.getString(offset + 0));
      }

      entity.setInfo(info);
   }

   @Override
   public Void readKey(Cursor cursor, int offset) {
      return null;
   }

   // The table has no key column
   @Override
   public final Void updateKeyAfterInsert(UserData entity, long rowId) {
      return null;
   }

   public static class Properties {
      /**
       * Typed as String because the bean is stored as JSON text; ordinal 0 is the only column.
       */
      public static final Property Info = new Property(0, String.class, "info", false, "INFO");
   }
}
