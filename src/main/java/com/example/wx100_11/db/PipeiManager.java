/*
 * Holds one eagerly built instance whose insert stores a match profile through the shared session
 * and fills in its id.
 */
package com.example.wx100_11.db;

/**
 * Writes PipeiBean rows.
 */
public class PipeiManager {
    private static final PipeiManager INSTANCE = new PipeiManager();

    public static PipeiManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(PipeiBean bean) {
        GreenDaoManager.getINSTANCE().getDaoSession().getPipeiBeanDao().insert(bean);
    }
}
