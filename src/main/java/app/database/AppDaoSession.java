package app.database;

import com.garlenor.love.project.gen.ConfigBeanDao;
import com.garlenor.love.project.gen.GiftConfigListDao;
import com.garlenor.love.project.gen.MaterialDataDao;
import com.garlenor.love.project.gen.UserDataDao;
import com.garlenor.love.project.model.data.ConfigBean;
import com.garlenor.love.project.model.data.GiftConfigList;
import com.garlenor.love.project.model.data.MaterialData;
import com.garlenor.love.project.model.data.UserData;

import java.util.Map;

import m.a.b.c_2;
import m.a.b.i.d_2;

/**
 * Holds one DAO per entity, each with its own cloned config so identity scope settings do not leak
 * between sessions.
 */
public class AppDaoSession extends c_2 {
    public final m.a.b.j.a_2 configBeanDaoConfig;
    public final m.a.b.j.a_2 giftConfigListDaoConfig;
    public final m.a.b.j.a_2 materialDataDaoConfig;
    public final m.a.b.j.a_2 userDataDaoConfig;

    public final ConfigBeanDao configBeanDao;
    public final GiftConfigListDao giftConfigListDao;
    public final MaterialDataDao materialDataDao;
    public final UserDataDao userDataDao;

    public AppDaoSession(m.a.b.h.a_2 db, d_2 identityScopeType, Map<Class<? extends m.a.b.a_2<?, ?>>,
            m.a.b.j.a_2> daoConfigMap) {
        super(db);

        // Cloned because the map is shared by all sessions from the master; setting the scope on
        // the original would change them all.
        configBeanDaoConfig = daoConfigMap.get(ConfigBeanDao.class).clone();
        configBeanDaoConfig.c(identityScopeType);

        giftConfigListDaoConfig = daoConfigMap.get(GiftConfigListDao.class).clone();
        giftConfigListDaoConfig.c(identityScopeType);

        materialDataDaoConfig = daoConfigMap.get(MaterialDataDao.class).clone();
        materialDataDaoConfig.c(identityScopeType);

        userDataDaoConfig = daoConfigMap.get(UserDataDao.class).clone();
        userDataDaoConfig.c(identityScopeType);

        // DAOs are built after all configs are ready, since each takes its config and this
        // session.
        configBeanDao = new ConfigBeanDao(configBeanDaoConfig, this);
        giftConfigListDao = new GiftConfigListDao(giftConfigListDaoConfig, this);
        materialDataDao = new MaterialDataDao(materialDataDaoConfig, this);
        userDataDao = new UserDataDao(userDataDaoConfig, this);

        // Registers entity classes so generic session calls can find the right DAO.
        c(ConfigBean.class, configBeanDao);
        c(GiftConfigList.class, giftConfigListDao);
        c(MaterialData.class, materialDataDao);
        c(UserData.class, userDataDao);
    }

    public ConfigBeanDao getConfigBeanDao() {
        return configBeanDao;
    }

    /**
     * MaterialDataDao is built but has no getter here; only the public field reaches it.
     */
    public GiftConfigListDao getGiftConfigListDao() {
        return giftConfigListDao;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

}
