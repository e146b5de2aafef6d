/*
 * Ties the five table DAOs into one schema at version 9. Static helpers create or drop all five
 * tables, and the OpenHelper classes run them when Android opens the database file. A DaoMaster
 * instance registers each DAO class and hands out DaoSession objects that share its database and
 * DAO configuration.
 */
package in.fenmevan.nearbymerchant.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 9): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers. Raising this number sends an existing database with a lower
     * version through onUpgrade, which in DevOpenHelper deletes all data.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AllinPayTradeRecordEntityDao.createTable(db, ifNotExists);
        CardTradeRecordEntityDao.createTable(db, ifNotExists);
        OrderPushDbEntityDao.createTable(db, ifNotExists);
        PushDbEntityDao.createTable(db, ifNotExists);
        SimpleAccountInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AllinPayTradeRecordEntityDao.dropTable(db, ifExists);
        CardTradeRecordEntityDao.dropTable(db, ifExists);
        OrderPushDbEntityDao.dropTable(db, ifExists);
        PushDbEntityDao.dropTable(db, ifExists);
        SimpleAccountInfoDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is passed because onCreate runs only for a database file that has no schema
            // yet, so the tables cannot already exist.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops every table and its rows, with ifExists true so that tables missing from the
            // old schema cause no error, then rebuilds them empty. An upgrade from 8 to 9
            // therefore loses all stored records.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered DAO class gets a DaoConfig in daoConfigMap, and newSession passes that map
     * on to every session.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AllinPayTradeRecordEntityDao.class);
        registerDaoClass(CardTradeRecordEntityDao.class);
        registerDaoClass(OrderPushDbEntityDao.class);
        registerDaoClass(PushDbEntityDao.class);
        registerDaoClass(SimpleAccountInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // With the Session identity scope, loading the same key again within one session returns
        // the cached entity instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate, or the destructive onUpgrade,
        // as needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

}
