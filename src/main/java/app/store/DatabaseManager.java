/*
 * Holds a greenDAO session in a static field and exposes user and config queries through a lazily
 * created singleton. init must run before the first getInstance, because the singleton's
 * constructor throws while the session is still null. In Java that failure leaves the holder class
 * unusable for later calls too. saveUser keeps the user table to a single row.
 */
package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.AppDaoMaster;
import app.database.AppDaoSession;

import com.garlenor.love.project.db.DbOpenHelper;
import com.garlenor.love.project.gen.ConfigBeanDao;
import com.garlenor.love.project.model.data.ConfigBean;
import com.garlenor.love.project.model.data.UserData;

import com.blankj.utilcode.util.ObjectUtils;

import org.greenrobot.greendao.query.QueryBuilder;

public class DatabaseManager {
    public static class InstanceHolder {
        public static final DatabaseManager INSTANCE = new DatabaseManager();
    }
    public static AppDaoSession daoSession;

    public DatabaseManager() {
        if (daoSession == null) {
            throw new RuntimeException("mDaoSession must not be null!!!");
        }
    }

    public static DatabaseManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Opens the database with write access and replaces the static session; calling it again
     * builds a new session.
     */
    public static void init(Context context) {
        DbOpenHelper helper = new DbOpenHelper(context,"funlove.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        AppDaoMaster daoMaster = new AppDaoMaster(db);
        AppDaoSession session = daoMaster.newSession();
        daoSession = session;
    }

    public void clearUser(){
        getDaoSession().getUserDataDao().deleteAll();
    }
    public UserData getUser() {
        QueryBuilder<UserData> query = getDaoSession().getUserDataDao().queryBuilder();
        // unique returns null when no row matches; the second query repeats it to return the row.
        if (ObjectUtils.isEmpty(query.unique())) {
            return null;
        } else {
            UserData userData = getDaoSession().getUserDataDao().queryBuilder().unique();

            return userData;
        }
    }

    public void saveUser(UserData data){
        // Deleting first keeps at most one user row, which getUser's unique query relies on.
        getDaoSession().getUserDataDao().deleteAll();
        getDaoSession().insertOrReplace(data);
    }
    public ConfigBean queryConfig(int type, int key) {
        QueryBuilder<ConfigBean> queryBuilder = getInstance().getDaoSession().getConfigBeanDao().queryBuilder();
        queryBuilder.where(ConfigBeanDao.Properties.Type.eq(type), ConfigBeanDao.Properties.Key.eq(key));
        ConfigBean bean = (ConfigBean) queryBuilder.build().unique();
        return ObjectUtils.isEmpty(bean) ? null : bean;
    }

    public AppDaoSession getDaoSession() {
        return daoSession;
    }

    public AppDaoSession getDatabase() {
        return daoSession;
    }
}
