/*
 * Maps PushDbEntity to the two-column PUSH_DB_ENTITY table for greenDAO, keyed by the text id.
 * bindValues writes id and push_time into statement slots 1 and 2, and readEntity and readKey read
 * them back from cursor positions offset and offset + 1. Both orders follow the Properties
 * ordinals and must change together.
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
* DAO for table "PUSH_DB_ENTITY".
*/
public class PushDbEntityDao extends AbstractDao<PushDbEntity, String> {

    public static final String TABLENAME = "PUSH_DB_ENTITY";

    /**
     * Properties of entity PushDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Push_time = new Property(1, String.class, "push_time", false, "PUSH_TIME");
    };


    public PushDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PushDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table when it already exists does nothing; with
        // false the call fails instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_DB_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PUSH_TIME\" TEXT);"); // 1: push_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_DB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushDbEntity entity) {
        // The statement is reused between entities, so clearing it makes an unbound null push_time
        // go in as NULL rather than the last value bound.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id stays unbound and reaches the NOT NULL primary key as NULL, so such an insert
        // fails with a constraint error.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String push_time = entity.getPush_time();
        if (push_time != null) {
            stmt.bindString(2, push_time);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain SQLiteStatement; the two must stay the
     * same.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushDbEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String push_time = entity.getPush_time();
        if (push_time != null) {
            stmt.bindString(2, push_time);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // For example, with offset 3 the key is read from cursor column 3, and readEntity reads
        // push_time from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PushDbEntity readEntity(Cursor cursor, int offset) {
        PushDbEntity entity = new PushDbEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // push_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PushDbEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPush_time(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PushDbEntity entity, long rowId) {
        // Returns the caller's id and ignores rowId, because the key is text and SQLite's row
        // number is not stored in the entity.
        return entity.getId();
    }
    
    @Override
    public String getKey(PushDbEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushDbEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh of rows through this DAO.
        return true;
    }
    
}
