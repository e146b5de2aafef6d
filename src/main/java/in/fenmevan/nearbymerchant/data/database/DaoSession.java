/*
 * Holds one database connection and a greenDAO DAO for each of five entity types, all built once
 * in the constructor. Each DAO gets its own copy of the shared DaoConfig, with an identity scope
 * of the requested type, so every session keeps its own cache of loaded entities. clear() empties
 * those five caches, and the getters hand out the DAOs made in the constructor.
 */
package in.fenmevan.nearbymerchant.data.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig allinPayTradeRecordEntityDaoConfig;
    private final DaoConfig cardTradeRecordEntityDaoConfig;
    private final DaoConfig orderPushDbEntityDaoConfig;
    private final DaoConfig pushDbEntityDaoConfig;
    private final DaoConfig simpleAccountInfoDaoConfig;

    private final AllinPayTradeRecordEntityDao allinPayTradeRecordEntityDao;
    private final CardTradeRecordEntityDao cardTradeRecordEntityDao;
    private final OrderPushDbEntityDao orderPushDbEntityDao;
    private final PushDbEntityDao pushDbEntityDao;
    private final SimpleAccountInfoDao simpleAccountInfoDao;

    /**
     * type sets how loaded entities are cached in this session; with IdentityScopeType.None no
     * entity cache is made.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must hold an entry for each of the five DAO classes, because a missing
        // entry makes get return null and the clone call throw a NullPointerException.
        allinPayTradeRecordEntityDaoConfig = daoConfigMap.get(AllinPayTradeRecordEntityDao.class).clone();
        allinPayTradeRecordEntityDaoConfig.initIdentityScope(type);

        cardTradeRecordEntityDaoConfig = daoConfigMap.get(CardTradeRecordEntityDao.class).clone();
        cardTradeRecordEntityDaoConfig.initIdentityScope(type);

        orderPushDbEntityDaoConfig = daoConfigMap.get(OrderPushDbEntityDao.class).clone();
        orderPushDbEntityDaoConfig.initIdentityScope(type);

        pushDbEntityDaoConfig = daoConfigMap.get(PushDbEntityDao.class).clone();
        pushDbEntityDaoConfig.initIdentityScope(type);

        simpleAccountInfoDaoConfig = daoConfigMap.get(SimpleAccountInfoDao.class).clone();
        simpleAccountInfoDaoConfig.initIdentityScope(type);

        // The identity scopes are set up before the DAOs are built because each DAO reads the
        // scope from its config when it is constructed.
        allinPayTradeRecordEntityDao = new AllinPayTradeRecordEntityDao(allinPayTradeRecordEntityDaoConfig, this);
        cardTradeRecordEntityDao = new CardTradeRecordEntityDao(cardTradeRecordEntityDaoConfig, this);
        orderPushDbEntityDao = new OrderPushDbEntityDao(orderPushDbEntityDaoConfig, this);
        pushDbEntityDao = new PushDbEntityDao(pushDbEntityDaoConfig, this);
        simpleAccountInfoDao = new SimpleAccountInfoDao(simpleAccountInfoDaoConfig, this);

        // Registering each DAO by its entity class lets the base session's generic calls, such as
        // insert with an entity or load with a class, find the right DAO.
        registerDao(AllinPayTradeRecordEntity.class, allinPayTradeRecordEntityDao);
        registerDao(CardTradeRecordEntity.class, cardTradeRecordEntityDao);
        registerDao(OrderPushDbEntity.class, orderPushDbEntityDao);
        registerDao(PushDbEntity.class, pushDbEntityDao);
        registerDao(SimpleAccountInfo.class, simpleAccountInfoDao);
    }
    
    /**
     * This drops only the cached entity objects and leaves the database rows alone; later loads
     * build new objects rather than returning ones handed out before.
     */
    public void clear() {
        allinPayTradeRecordEntityDaoConfig.clearIdentityScope();
        cardTradeRecordEntityDaoConfig.clearIdentityScope();
        orderPushDbEntityDaoConfig.clearIdentityScope();
        pushDbEntityDaoConfig.clearIdentityScope();
        simpleAccountInfoDaoConfig.clearIdentityScope();
    }

    public AllinPayTradeRecordEntityDao getAllinPayTradeRecordEntityDao() {
        return allinPayTradeRecordEntityDao;
    }

    public CardTradeRecordEntityDao getCardTradeRecordEntityDao() {
        return cardTradeRecordEntityDao;
    }

    public OrderPushDbEntityDao getOrderPushDbEntityDao() {
        return orderPushDbEntityDao;
    }

    public PushDbEntityDao getPushDbEntityDao() {
        return pushDbEntityDao;
    }

    public SimpleAccountInfoDao getSimpleAccountInfoDao() {
        return simpleAccountInfoDao;
    }

}
