package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.AppDaoMaster;
import app.database.AppDaoSession;

import com.garlenor.love.project.db.DbOpenHelper;
import com.garlenor.love.project.gen.ConfigBeanDao;
import com.garlenor.love.project.model.data.ConfigBean;
import com.garlenor.love.project.model.data.UserData;

import g.g.a.b.j_2;

import m.a.b.k.f_2;

public class DatabaseManager {
    public static class InstanceHolder {
        public static final DatabaseManager INSTANCE = new DatabaseManager();
    }
    /**
     * init must run before the first getInstance. Otherwise the holder fails to initialize, and
     * every later getInstance throws, even after init.
     */
    public static AppDaoSession daoSession;

    public DatabaseManager() {
        if (daoSession == null) {
            throw new RuntimeException("mDaoSession must not be null!!!");
        }
    }

    public static DatabaseManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void init(Context context) {
        DbOpenHelper helper = new DbOpenHelper(context,"funlove.db");
        // The database is opened for writing on the calling thread.
        SQLiteDatabase db = helper.getWritableDatabase();
        AppDaoMaster daoMaster = new AppDaoMaster(db);
        AppDaoSession session = daoMaster.newSession();
        daoSession = session;
    }

    public void clearUser(){
        getDaoSession().getUserDataDao().e();
    }
    public UserData getUser() {
        f_2<UserData> query = getDaoSession().getUserDataDao().y();
        // The query is built again below rather than reusing this one.
        if (j_2.c(query.m())) {
            return null;
        } else {
            UserData userData = getDaoSession().getUserDataDao().y().m();

            return userData;
        }
    }

    public void saveUser(UserData data){
        // This is the same call clearUser uses, made before the insert, so saving replaces the
        // stored user rather than adding another.
        getDaoSession().getUserDataDao().e();
        getDaoSession().b(data);
    }
    public ConfigBean queryConfig(int type, int key) {
        f_2<ConfigBean> queryBuilder = getInstance().getDaoSession().getConfigBeanDao().y();
        queryBuilder.n(ConfigBeanDao.Properties.Type.a(type), ConfigBeanDao.Properties.Key.a(key));
        ConfigBean bean = (ConfigBean) queryBuilder.c().e();
        // Returns null when no row matches both type and key.
        return j_2.c(bean) ? null : bean;
    }

    public AppDaoSession getDaoSession() {
        return daoSession;
    }
}
