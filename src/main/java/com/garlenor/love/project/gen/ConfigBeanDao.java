/*
 * Maps ConfigBean objects to rows of the CONFIG_BEAN table for greenDAO, with columns TYPE, KEY
 * and VAL in that order. createTable and dropTable build the DDL, bindValues writes an entity into
 * a statement, and the readEntity pair turns a cursor row back into an entity. Entities carry no
 * key, so the key methods return null or false.
 */
package com.garlenor.love.project.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlenor.love.project.model.data.ConfigBean;

import app.database.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ConfigBeanDao extends AbstractDao<ConfigBean, Void> {
   public static final String TABLENAME = "CONFIG_BEAN";

   public ConfigBeanDao(DaoConfig config, AppDaoSession daoSession) {
      super(config, daoSession);
   }

   /**
    * ifNotExists adds IF NOT EXISTS so the call passes when the table is already there; without
    * it, creating an existing table makes execSQL throw.
    */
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
      // TYPE and KEY are NOT NULL integers while VAL may be NULL. This column order must match the
      // bind indexes and the Property ordinals.
      sql.append("\"CONFIG_BEAN\" (\"TYPE\" INTEGER NOT NULL ,\"KEY\" INTEGER NOT NULL ,\"VAL\" TEXT);");
      db.execSQL(sql.toString());
   }

   /**
    * Without ifExists, dropping a missing table makes execSQL throw.
    */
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
      sql.append("\"CONFIG_BEAN\"");
      db.execSQL(sql.toString());
   }

   @Override
   public final void bindValues(SQLiteStatement stmt, ConfigBean entity) {
      // Clearing first matters because statements are reused: a null val leaves index 3 unbound,
      // which SQLite stores as NULL rather than the previous row's value.
      stmt.clearBindings();
      stmt.bindLong(1, entity.getType());
      stmt.bindLong(2, entity.getKey());
      String val = entity.getVal();
      if (val != null) {
         stmt.bindString(3, val);
      }

   }

   /**
    * Same binding for the database wrapper statement type; keep both overloads in step when
    * columns change.
    */
   @Override
   public final void bindValues(DatabaseStatement stmt, ConfigBean entity) {
      stmt.clearBindings();
      stmt.bindLong(1, entity.getType());
      stmt.bindLong(2, entity.getKey());
      String val = entity.getVal();
      if (val != null) {
         stmt.bindString(3, val);
      }

   }

   @Override
   public Void getKey(ConfigBean entity) {
      return null;
   }

   @Override
   public boolean hasKey(ConfigBean entity) {
      return false;
   }

   @Override
   public final boolean isEntityUpdateable() {
      return true;
   }

   @Override
   public ConfigBean readEntity(Cursor cursor, int offset) {
      // Columns are read relative to offset, so offset 0 gives type from column 0, key from 1 and
      // val from 2. offset is bumped once, which puts key at offset and val at offset plus one.
      int type = cursor.getInt(offset + 0);
      offset += 1;
      return new ConfigBean(type, cursor.getInt(offset), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
   }

   /**
    * Refills an existing entity from the row in the same column order and with the same null rule
    * for val.
    */
   @Override
   public void readEntity(Cursor cursor, ConfigBean entity, int offset) {
      entity.setType(cursor.getInt(offset + 0));
      offset += 1;
      entity.setKey(cursor.getInt(offset));
      int valIndex = offset + 1;
      String val;
      if (cursor.isNull(valIndex)) {
         val = null;
      } else {
         val = cursor.getString(valIndex);
      }

      entity.setVal(val);
   }

   @Override
   public Void readKey(Cursor cursor, int offset) {
      return null;
   }

   // The table has no key column
   @Override
   public final Void updateKeyAfterInsert(ConfigBean entity, long rowId) {
      return null;
   }

   /**
    * Each ordinal is the column's position, equal to its bind index minus one and its cursor
    * offset; the declaration order here does not matter.
    */
   public static class Properties {
      public static final Property Key = new Property(1, Integer.TYPE, "key", false, "KEY");
      public static final Property Type = new Property(0, Integer.TYPE, "type", false, "TYPE");
      public static final Property Val = new Property(2, String.class, "val", false, "VAL");
   }

   /**
    * insertInTx writes the whole list inside one transaction.
    */
   public void insertAll(List<ConfigBean> entities) {
      insertInTx(entities);
   }
}
