/*
 * Wires a greenDAO session to the ZuiAdApp table: the constructor prepares one DAO from a cloned
 * config and registers it for the entity class, and clear() drops that DAO's cached entities.
 */
package com.garvinex.sdk.adscore.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig zuiAdAppDaoConfig;

    private final ZuiAdAppDao zuiAdAppDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up next private to this session rather than
        // changing the config in the shared map; a missing map entry throws here.
        zuiAdAppDaoConfig = daoConfigMap.get(ZuiAdAppDao.class).clone();
        zuiAdAppDaoConfig.initIdentityScope(type);

        zuiAdAppDao = new ZuiAdAppDao(zuiAdAppDaoConfig, this);

        registerDao(ZuiAdApp.class, zuiAdAppDao);
    }

    public void clear() {
        zuiAdAppDaoConfig.getIdentityScope().clear();
    }

    public ZuiAdAppDao getZuiAdAppDao() {
        return zuiAdAppDao;
    }

}
