/*
 * Stores GiftConfigList objects in the GIFT_CONFIG_LIST table for greenDAO as a text label, an
 * integer show value and the gift item list serialized to JSON text. bindValues converts the list
 * with the shared JsonConverter, and the readEntity pair parses it back. A null label or list
 * becomes a NULL column and reads back as null. Entities have no key, so rows are written in bulk
 * with insertAll and read back all at once with getAll.
 */
package com.garlenor.love.project.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlenor.love.project.model.data.GiftConfigList;

import app.chat.support.JsonConverter;
import app.database.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GiftConfigListDao extends AbstractDao<GiftConfigList, Void> {
   public static final String TABLENAME = "GIFT_CONFIG_LIST";
   /**
    * One converter per DAO instance serves both directions, toJson when writing and fromJson when
    * reading, so the stored format is whatever this converter produces.
    */
   public final JsonConverter converter = new JsonConverter();

   public GiftConfigListDao(DaoConfig config, AppDaoSession daoSession) {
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
      // LABEL and ITEM_LIST are nullable text; SHOW is a NOT NULL integer, so getShow is always
      // bound.
      sql.append("\"GIFT_CONFIG_LIST\" (\"LABEL\" TEXT,\"SHOW\" INTEGER NOT NULL ,\"ITEM_LIST\" TEXT);");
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
      sql.append("\"GIFT_CONFIG_LIST\"");
      db.execSQL(sql.toString());
   }

   @Override
   public final void bindValues(SQLiteStatement stmt, GiftConfigList entity) {
      // Clearing first keeps a null label or list from inheriting the previous row's value: the
      // skipped index stays unbound and is stored as NULL.
      stmt.clearBindings();
      String label = entity.getLabel();
      if (label != null) {
         stmt.bindString(1, label);
      }

      stmt.bindLong(2, entity.getShow());
      List<GiftConfigList.ItemListBean> itemList = entity.getItem_list();
      if (itemList != null) {
         // Only a null list is skipped; an empty list is serialized like any other.
         stmt.bindString(3, this.converter.toJson(itemList));
      }

   }

   /**
    * Same mapping for the database wrapper statement; both overloads must stay in step.
    */
   @Override
   public final void bindValues(DatabaseStatement stmt, GiftConfigList entity) {
      stmt.clearBindings();
      String label = entity.getLabel();
      if (label != null) {
         stmt.bindString(1, label);
      }

      stmt.bindLong(2, entity.getShow());
      List<GiftConfigList.ItemListBean> itemList = entity.getItem_list();
      if (itemList != null) {
         stmt.bindString(3, this.converter.toJson(itemList));
      }

   }

   @Override
   public Void getKey(GiftConfigList entity) {
      return null;
   }

   @Override
   public boolean hasKey(GiftConfigList entity) {
      return false;
   }

   @Override
   public final boolean isEntityUpdateable() {
      return true;
   }

   @Override
   public GiftConfigList readEntity(Cursor cursor, int offset) {
      // Row layout relative to offset is label, then show at offset plus one, then the item list
      // JSON at offset plus two, so offset 0 reads columns 0, 1 and 2.
      String label;
      if (cursor.isNull(offset + 0)) {
         label = null;
      } else {
         label = cursor.getString(offset + 0);
      }

      int show = cursor.getInt(offset + 1);
      int itemListIndex = offset + 2;
      List<GiftConfigList.ItemListBean> itemList;
      // The NULL check comes first so fromJson only ever sees stored text, and a NULL column maps
      // to a null list rather than an empty one.
      if (cursor.isNull(itemListIndex)) {
         itemList = null;
      } else {
         itemList = this.converter.fromJson(cursor.getString(itemListIndex));
      }

      return new GiftConfigList(label, show, itemList);
   }

   /**
    * Refills an existing entity in place using the same column positions and null rules as the
    * method above.
    */
   @Override
   public void readEntity(Cursor cursor, GiftConfigList entity, int offset) {
      String label;
      if (cursor.isNull(offset + 0)) {
         label = null;
      } else {
         label = cursor.getString(offset + 0);
      }

      entity.setLabel(label);
      entity.setShow(cursor.getInt(offset + 1));
      String itemListJson;
      if (cursor.isNull(offset + 2)) {
         itemListJson = null;
      } else {
         itemListJson = cursor.getString(offset + 2);
      }

      List<GiftConfigList.ItemListBean> itemList;
      if (itemListJson == null) {
         itemList = null;
      } else {
         itemList = this.converter.fromJson(itemListJson);
      }

      entity.setItem_list(itemList);
   }

   @Override
   public Void readKey(Cursor cursor, int offset) {
      return null;
   }

   // The table has no key column
   @Override
   public final Void updateKeyAfterInsert(GiftConfigList entity, long rowId) {
      return null;
   }

   public static class Properties {
      /**
       * Typed as String because the list is stored as JSON text, even though the entity holds a
       * list.
       */
      public static final Property Item_list = new Property(2, String.class, "item_list", false, "ITEM_LIST");
      public static final Property Label = new Property(0, String.class, "label", false, "LABEL");
      public static final Property Show = new Property(1, Integer.TYPE, "show", false, "SHOW");
   }

   /**
    * insertInTx writes all entities in one transaction.
    */
   public void insertAll(List<GiftConfigList> entities) {
      insertInTx(entities);
   }

   /**
    * loadAll returns every row of the table.
    */
   public List<GiftConfigList> getAll() {
      return loadAll();
   }
}
