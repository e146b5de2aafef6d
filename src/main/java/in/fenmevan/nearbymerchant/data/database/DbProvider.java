/*
 * Opens near_merchant.db on the first call and returns that same DaoSession every time after.
 * Double-checked locking on the volatile field means concurrent first calls build only one
 * session, and the context given on later calls is ignored.
 */
package in.fenmevan.nearbymerchant.data.database;

import android.content.Context;

/**
 * 全局唯一的数据库会话
 */
public class DbProvider {

    private static final String DB_NAME = "near_merchant.db";

    private static volatile DaoSession daoSession;

    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            synchronized (DbProvider.class) {
                if (daoSession == null) {
                    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
                    daoSession = new DaoMaster(helper.getWritableDb()).newSession();
                }
            }
        }
        return daoSession;
    }
}
