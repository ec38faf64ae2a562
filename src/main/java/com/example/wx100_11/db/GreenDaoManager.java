/*
 * Opens "wx100_11.db" lazily on the first getINSTANCE and keeps one session for the process; the
 * screens and managers all take their DAOs from that session.
 */
package com.example.wx100_11.db;

import com.example.wx100_11.activity.MyApplication;
import com.example.wx100_11.greendao.db.DaoMaster;
import com.example.wx100_11.greendao.db.DaoSession;

/**
 * Opens the app's database once and hands out its session.
 */
public class GreenDaoManager {
    private static GreenDaoManager INSTANCE;
    private final DaoSession daoSession;

    private GreenDaoManager() {
        // MyApplication.onCreate must have run first, since the context comes from it; the first
        // call also does disk work and, on a new file, creates the tables.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), "wx100_11.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Synchronized so that two threads racing on the first call cannot open two helpers.
     */
    public static synchronized GreenDaoManager getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new GreenDaoManager();
        }
        return INSTANCE;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
