package com.example.wx100_11.greendao.db;

import com.example.wx100_11.db.ChatMsgData;
import com.example.wx100_11.db.HuoDongBean;
import com.example.wx100_11.db.PipeiBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity for a single database session; each DAO gets its own copy of the shared
 * config.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatMsgDataDaoConfig;
    private final DaoConfig huoDongBeanDaoConfig;
    private final DaoConfig pipeiBeanDaoConfig;

    private final ChatMsgDataDao chatMsgDataDao;
    private final HuoDongBeanDao huoDongBeanDao;
    private final PipeiBeanDao pipeiBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold a config for every DAO class, or get returns null and clone throws.
        // Cloning keeps this session's identity scope apart from other sessions.
        chatMsgDataDaoConfig = daoConfigMap.get(ChatMsgDataDao.class).clone();
        chatMsgDataDaoConfig.initIdentityScope(type);

        huoDongBeanDaoConfig = daoConfigMap.get(HuoDongBeanDao.class).clone();
        huoDongBeanDaoConfig.initIdentityScope(type);

        pipeiBeanDaoConfig = daoConfigMap.get(PipeiBeanDao.class).clone();
        pipeiBeanDaoConfig.initIdentityScope(type);

        chatMsgDataDao = new ChatMsgDataDao(chatMsgDataDaoConfig, this);
        huoDongBeanDao = new HuoDongBeanDao(huoDongBeanDaoConfig, this);
        pipeiBeanDao = new PipeiBeanDao(pipeiBeanDaoConfig, this);

        // Registration lets session-level calls find the matching DAO by entity class.
        registerDao(ChatMsgData.class, chatMsgDataDao);
        registerDao(HuoDongBean.class, huoDongBeanDao);
        registerDao(PipeiBean.class, pipeiBeanDao);
    }
    
    /**
     * Drops cached entities from all three identity scopes.
     */
    public void clear() {
        chatMsgDataDaoConfig.clearIdentityScope();
        huoDongBeanDaoConfig.clearIdentityScope();
        pipeiBeanDaoConfig.clearIdentityScope();
    }

    public ChatMsgDataDao getChatMsgDataDao() {
        return chatMsgDataDao;
    }

    public HuoDongBeanDao getHuoDongBeanDao() {
        return huoDongBeanDao;
    }

    public PipeiBeanDao getPipeiBeanDao() {
        return pipeiBeanDao;
    }

}
