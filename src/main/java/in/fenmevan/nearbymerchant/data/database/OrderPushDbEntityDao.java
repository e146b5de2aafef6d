/*
 * Maps OrderPushDbEntity objects to the ORDER_PUSH_DB_ENTITY table for greenDAO, keyed by the text
 * id. Writes go through bindValues, which puts each field into its statement slot; reads go
 * through readEntity and readKey, which take columns from a cursor starting at an offset. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes (ordinal plus one) and the
 * cursor positions (offset plus ordinal) must all agree, so adding a column means changing each of
 * them.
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
* DAO for table "ORDER_PUSH_DB_ENTITY".
*/
public class OrderPushDbEntityDao extends AbstractDao<OrderPushDbEntity, String> {

    public static final String TABLENAME = "ORDER_PUSH_DB_ENTITY";

    /**
     * Properties of entity OrderPushDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the ID column; the true flag marks it as the primary key, and the last
         * argument is the column name used in queries.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Order = new Property(1, String.class, "order", false, "ORDER");
        public final static Property Order_data = new Property(2, String.class, "order_data", false, "ORDER_DATA");
        public final static Property Printed = new Property(3, boolean.class, "printed", false, "PRINTED");
        public final static Property Time_stamp = new Property(4, long.class, "time_stamp", false, "TIME_STAMP");
        public final static Property Is_receipt = new Property(5, boolean.class, "is_receipt", false, "IS_RECEIPT");
    };


    public OrderPushDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrderPushDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "ORDER_PUSH_DB_ENTITY" (...), so running it on an existing table does nothing; with
        // false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_PUSH_DB_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ORDER\" TEXT," + // 1: order
                "\"ORDER_DATA\" TEXT," + // 2: order_data
                "\"PRINTED\" INTEGER NOT NULL ," + // 3: printed
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 4: time_stamp
                "\"IS_RECEIPT\" INTEGER NOT NULL );"); // 5: is_receipt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_PUSH_DB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderPushDbEntity entity) {
        // Clearing first matters because the statement is reused: a null field is not bound, and
        // without the clear it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
 
        String order_data = entity.getOrder_data();
        if (order_data != null) {
            stmt.bindString(3, order_data);
        }
        // Booleans are stored as 1 or 0 to fit the INTEGER NOT NULL columns; readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(4, entity.getPrinted() ? 1L: 0L);
        stmt.bindLong(5, entity.getTime_stamp());
        stmt.bindLong(6, entity.getIs_receipt() ? 1L: 0L);
    }

    /**
     * Same binding as the overload above, for a plain Android SQLiteStatement; the two must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderPushDbEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
 
        String order_data = entity.getOrder_data();
        if (order_data != null) {
            stmt.bindString(3, order_data);
        }
        stmt.bindLong(4, entity.getPrinted() ? 1L: 0L);
        stmt.bindLong(5, entity.getTime_stamp());
        stmt.bindLong(6, entity.getIs_receipt() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets the row sit inside a wider cursor, such as a join, and the id is at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OrderPushDbEntity readEntity(Cursor cursor, int offset) {
        OrderPushDbEntity entity = new OrderPushDbEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // order
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // order_data
            cursor.getShort(offset + 3) != 0, // printed
            cursor.getLong(offset + 4), // time_stamp
            cursor.getShort(offset + 5) != 0 // is_receipt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderPushDbEntity entity, int offset) {
        // Refills an existing object in place, so the same instance stays current after a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder_data(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrinted(cursor.getShort(offset + 3) != 0);
        entity.setTime_stamp(cursor.getLong(offset + 4));
        entity.setIs_receipt(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(OrderPushDbEntity entity, long rowId) {
        // The key is the caller's id, not SQLite's rowId, so nothing in the entity changes after
        // an insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(OrderPushDbEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderPushDbEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update and refresh operations work on this entity.
        return true;
    }
    
}
