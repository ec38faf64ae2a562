/*
 * Keeps one eagerly built instance; insert stores an event through the shared session, and the
 * DAO's key write-back sets the event's id.
 */
package com.example.wx100_11.db;

/**
 * Writes HuoDongBean rows.
 */
public class HuoDongManager {
    private static final HuoDongManager INSTANCE = new HuoDongManager();

    public static HuoDongManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(HuoDongBean bean) {
        GreenDaoManager.getINSTANCE().getDaoSession().getHuoDongBeanDao().insert(bean);
    }
}
