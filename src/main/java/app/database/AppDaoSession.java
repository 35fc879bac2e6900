/*
 * Holds one DAO per entity type for a single database session, built from the configs that
 * AppDaoMaster registered. For each DAO, the constructor clones the shared config, gives the clone
 * the requested identity scope, wraps it in a DAO bound to this session, and registers that DAO
 * under its entity class. Callers then reach the DAOs through the public fields or the getters.
 */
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

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppDaoSession extends AbstractDaoSession {
    public final DaoConfig configBeanDaoConfig;
    public final DaoConfig giftConfigListDaoConfig;
    public final DaoConfig materialDataDaoConfig;
    public final DaoConfig userDataDaoConfig;

    public final ConfigBeanDao configBeanDao;
    public final GiftConfigListDao giftConfigListDao;
    public final MaterialDataDao materialDataDao;
    public final UserDataDao userDataDao;

    public AppDaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope stays private to it while the
        // master's map is left unchanged for later sessions. The map lookup must find the class,
        // or clone is called on null, so only the four DAO classes registered by AppDaoMaster can
        // appear here.
        configBeanDaoConfig = daoConfigMap.get(ConfigBeanDao.class).clone();
        configBeanDaoConfig.initIdentityScope(identityScopeType);

        giftConfigListDaoConfig = daoConfigMap.get(GiftConfigListDao.class).clone();
        giftConfigListDaoConfig.initIdentityScope(identityScopeType);

        materialDataDaoConfig = daoConfigMap.get(MaterialDataDao.class).clone();
        materialDataDaoConfig.initIdentityScope(identityScopeType);

        userDataDaoConfig = daoConfigMap.get(UserDataDao.class).clone();
        userDataDaoConfig.initIdentityScope(identityScopeType);

        // Each DAO gets its session-specific config and a back reference to this session, so
        // entities it loads are attached to this session.
        configBeanDao = new ConfigBeanDao(configBeanDaoConfig, this);
        giftConfigListDao = new GiftConfigListDao(giftConfigListDaoConfig, this);
        materialDataDao = new MaterialDataDao(materialDataDaoConfig, this);
        userDataDao = new UserDataDao(userDataDaoConfig, this);

        // Mapping each entity class to its DAO lets the inherited generic calls, such as insert or
        // delete on an entity object, dispatch to the right DAO.
        registerDao(ConfigBean.class, configBeanDao);
        registerDao(GiftConfigList.class, giftConfigListDao);
        registerDao(MaterialData.class, materialDataDao);
        registerDao(UserData.class, userDataDao);
    }

    public ConfigBeanDao getConfigBeanDao() {
        return configBeanDao;
    }

    public GiftConfigListDao getGiftConfigListDao() {
        return giftConfigListDao;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

    /**
     * configDao and giftConfigDao return the same instances as getConfigBeanDao and
     * getGiftConfigListDao.
     */
    public ConfigBeanDao configDao() {
        return configBeanDao;
    }

    public GiftConfigListDao giftConfigDao() {
        return giftConfigListDao;
    }

}
