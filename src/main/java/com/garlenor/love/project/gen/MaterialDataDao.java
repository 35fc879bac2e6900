/*
 * Persists MaterialData objects in the MATERIAL_DATA table for greenDAO: two nullable text
 * columns, path and desc, followed by five NOT NULL integers. bindValues writes the fields into
 * statement indexes 1 to 7 in column order. The readEntity pair reads them back from a cursor
 * starting at a given offset. The isChecked flag is stored as an integer 0 or 1 and turned back
 * into a boolean on read, and the key methods return null or false because entities have no key.
 */
package com.garlenor.love.project.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlenor.love.project.model.data.MaterialData;

import app.database.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MaterialDataDao extends AbstractDao<MaterialData, Void> {
   public static final String TABLENAME = "MATERIAL_DATA";

   public MaterialDataDao(DaoConfig config, AppDaoSession daoSession) {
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
      // Column order here fixes the bind indexes 1 to 7 and the cursor positions offset to offset
      // plus six. Adding or reordering a column means changing all of them plus the Property
      // ordinals.
      sql.append("\"MATERIAL_DATA\" (\"PATH\" TEXT,\"DESC\" TEXT,\"RESOURCE_ID\" INTEGER NOT NULL ,\"MATERIAL_TYPE\" INTEGER NOT NULL ,\"PATH_TYPE\" INTEGER NOT NULL ,\"IS_CHECKED\" INTEGER NOT NULL ,\"CHOOSE_TYPE\" INTEGER NOT NULL );");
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
      sql.append("\"MATERIAL_DATA\"");
      db.execSQL(sql.toString());
   }

   @Override
   public final void bindValues(SQLiteStatement stmt, MaterialData entity) {
      // Clearing first means a null path or desc leaves its index unbound, so SQLite stores NULL
      // instead of a value left over from a previous entity.
      stmt.clearBindings();
      String text = entity.getPath();
      if (text != null) {
         stmt.bindString(1, text);
      }

      text = entity.getDesc();
      if (text != null) {
         stmt.bindString(2, text);
      }

      stmt.bindLong(3, entity.getResourceId());
      stmt.bindLong(4, entity.getMaterialType());
      stmt.bindLong(5, entity.getPathType());
      // The boolean becomes 1 or 0 because the column is an INTEGER and SQLite has no separate
      // boolean type.
      byte checked;
      if (entity.getIsChecked()) {
         checked = 1;
      } else {
         checked = 0;
      }

      stmt.bindLong(6, checked);
      stmt.bindLong(7, entity.getChooseType());
   }

   /**
    * Same mapping for the database wrapper statement; keep both overloads in step.
    */
   @Override
   public final void bindValues(DatabaseStatement stmt, MaterialData entity) {
      stmt.clearBindings();
      String text = entity.getPath();
      if (text != null) {
         stmt.bindString(1, text);
      }

      text = entity.getDesc();
      if (text != null) {
         stmt.bindString(2, text);
      }

      stmt.bindLong(3, entity.getResourceId());
      stmt.bindLong(4, entity.getMaterialType());
      stmt.bindLong(5, entity.getPathType());
      byte checked;
      if (entity.getIsChecked()) {
         checked = 1;
      } else {
         checked = 0;
      }

      stmt.bindLong(6, checked);
      stmt.bindLong(7, entity.getChooseType());
   }

   @Override
   public Void getKey(MaterialData entity) {
      return null;
   }

   @Override
   public boolean hasKey(MaterialData entity) {
      return false;
   }

   @Override
   public final boolean isEntityUpdateable() {
      return true;
   }

   @Override
   public MaterialData readEntity(Cursor cursor, int offset) {
      // Fields are read by position relative to offset: with offset 0, path is column 0, desc 1,
      // resourceId 2, materialType 3, pathType 4, isChecked 5 and chooseType 6.
      String path;
      if (cursor.isNull(offset + 0)) {
         path = null;
      } else {
         path = cursor.getString(offset + 0);
      }

      String desc;
      if (cursor.isNull(offset + 1)) {
         desc = null;
      } else {
         desc = cursor.getString(offset + 1);
      }

      int resourceId = cursor.getInt(offset + 2);
      int materialType = cursor.getInt(offset + 3);
      int pathType = cursor.getInt(offset + 4);
      // The checked value is read as a short and any nonzero value counts as true, so 1 gives true
      // and 0 gives false. The NOT NULL integer columns need no null check.
      short checkedValue = cursor.getShort(offset + 5);
      int chooseType = cursor.getInt(offset + 6);
      boolean checked = true;
      if (checkedValue == 0) {
         checked = false;
      }

      return new MaterialData(path, desc, resourceId, materialType, pathType, checked, chooseType);
   }

   /**
    * Refills an existing entity in place, with the same positions and the same rule for the
    * checked flag.
    */
   @Override
   public void readEntity(Cursor cursor, MaterialData entity, int offset) {
      String path;
      if (cursor.isNull(offset + 0)) {
         path = null;
      } else {
         path = cursor.getString(offset + 0);
      }

      entity.setPath(path);
      String desc;
      if (cursor.isNull(offset + 1)) {
         desc = null;
      } else {
         desc = cursor.getString(offset + 1);
      }

      entity.setDesc(desc);
      entity.setResourceId(cursor.getInt(offset + 2));
      entity.setMaterialType(cursor.getInt(offset + 3));
      entity.setPathType(cursor.getInt(offset + 4));
      // The flag stays true unless the stored value is exactly 0.
      boolean checked = true;
      if (cursor.getShort(offset + 5) == 0) {
         checked = false;
      }

      entity.setIsChecked(checked);
      entity.setChooseType(cursor.getInt(offset + 6));
   }

   @Override
   public Void readKey(Cursor cursor, int offset) {
      return null;
   }

   // The table has no key column
   @Override
   public final Void updateKeyAfterInsert(MaterialData entity, long rowId) {
      return null;
   }

   /**
    * Each ordinal is the column's position, one less than its bind index; these are declared
    * alphabetically, so read the number, not the order.
    */
   public static class Properties {
      public static final Property ChooseType = new Property(6, Integer.TYPE, "chooseType", false, "CHOOSE_TYPE");
      public static final Property Desc = new Property(1, String.class, "desc", false, "DESC");
      public static final Property IsChecked = new Property(5, Boolean.TYPE, "isChecked", false, "IS_CHECKED");
      public static final Property MaterialType = new Property(3, Integer.TYPE, "materialType", false, "MATERIAL_TYPE");
      public static final Property Path = new Property(0, String.class, "path", false, "PATH");
      public static final Property PathType = new Property(4, Integer.TYPE, "pathType", false, "PATH_TYPE");
      public static final Property ResourceId = new Property(2, Integer.TYPE, "resourceId", false, "RESOURCE_ID");
   }
}
