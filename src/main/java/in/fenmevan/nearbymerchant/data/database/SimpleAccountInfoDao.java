/*
 * Maps SimpleAccountInfo to SIMPLE_ACCOUNT_INFO for greenDAO, with an autoincrement Long key in
 * column _id. Unlike the text-keyed DAOs, a new row may be inserted with a null id: the id slot is
 * left unbound, SQLite assigns the next row number, and updateKeyAfterInsert writes that number
 * back into the entity. Bind slots are the Properties ordinal plus one and cursor positions are
 * offset plus ordinal, so these orders must change together.
 */
package in.fenmevan.nearbymerchant.data.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "SIMPLE_ACCOUNT_INFO".
*/
public class SimpleAccountInfoDao extends AbstractDao<SimpleAccountInfo, Long> {

    public static final String TABLENAME = "SIMPLE_ACCOUNT_INFO";

    /**
     * Properties of entity SimpleAccountInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key column is _id, the name Android's CursorAdapter requires, so a cursor over this
         * table can feed one directly.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property OperatorId = new Property(2, String.class, "operatorId", false, "OPERATOR_ID");
        public final static Property PassWord = new Property(3, String.class, "passWord", false, "PASS_WORD");
    };


    public SimpleAccountInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SimpleAccountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the number of a deleted row: after rows 1 to 3
        // exist and row 3 is deleted, the next insert gets 4.
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_ACCOUNT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"OPERATOR_ID\" TEXT," + // 2: operatorId
                "\"PASS_WORD\" TEXT);"); // 3: passWord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_ACCOUNT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimpleAccountInfo entity) {
        // Clearing is needed because the statement is reused. An unbound null id then goes in as
        // NULL, which the INTEGER PRIMARY KEY turns into a new row number, and an unbound null
        // text field goes in as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String operatorId = entity.getOperatorId();
        if (operatorId != null) {
            stmt.bindString(3, operatorId);
        }
 
        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(4, passWord);
        }
    }

    /**
     * Same binding for a plain SQLiteStatement; it must stay in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SimpleAccountInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String operatorId = entity.getOperatorId();
        if (operatorId != null) {
            stmt.bindString(3, operatorId);
        }
 
        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(4, passWord);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key, which the Long key type allows.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SimpleAccountInfo readEntity(Cursor cursor, int offset) {
        SimpleAccountInfo entity = new SimpleAccountInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // operatorId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // passWord
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SimpleAccountInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOperatorId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassWord(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SimpleAccountInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SimpleAccountInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SimpleAccountInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
