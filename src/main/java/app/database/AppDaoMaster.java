/*
 * Builds a greenDAO schema, version 6, over four DAOs. The static helpers create or drop their
 * tables in one fixed order. The constructor registers each DAO class so that its config lands in
 * the inherited daoConfigMap, and each newSession hands that map to an AppDaoSession. OpenHelper
 * passes the same version to the Android open helper and builds every table when a database file
 * is first created.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garlenor.love.project.gen.ConfigBeanDao;
import com.garlenor.love.project.gen.GiftConfigListDao;
import com.garlenor.love.project.gen.MaterialDataDao;
import com.garlenor.love.project.gen.UserDataDao;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class AppDaoMaster extends AbstractDaoMaster {
    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ConfigBeanDao.createTable(db, ifNotExists);
        GiftConfigListDao.createTable(db, ifNotExists);
        MaterialDataDao.createTable(db, ifNotExists);
        UserDataDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ConfigBeanDao.dropTable(db, ifExists);
        GiftConfigListDao.dropTable(db, ifExists);
        MaterialDataDao.dropTable(db, ifExists);
        UserDataDao.dropTable(db, ifExists);
    }

    public AppDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        // The schema version 6 also appears in both OpenHelper constructors and in the log text,
        // so a schema change must update all of them together.
        super(db, 6);
        // Each registration stores a DaoConfig for that DAO class in daoConfigMap, and
        // AppDaoSession looks the configs up by these same four classes.
        registerDaoClass(ConfigBeanDao.class);
        registerDaoClass(GiftConfigListDao.class);
        registerDaoClass(MaterialDataDao.class);
        registerDaoClass(UserDataDao.class);
    }

    public AppDaoSession newSession() {
        // The Session identity scope makes two loads of the same key within one session return the
        // same entity object.
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 6);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 6);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 6");
            // Passing false emits plain CREATE TABLE statements, which is fine because onCreate
            // runs only for a brand-new database file where no table exists yet.
            createAllTables(db, false);
        }
    }
}
