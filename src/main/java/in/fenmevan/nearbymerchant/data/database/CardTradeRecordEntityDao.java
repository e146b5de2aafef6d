/*
 * Maps CardTradeRecordEntity objects to rows of the CARD_TRADE_RECORD_ENTITY SQLite table for
 * greenDAO. Each field's position in Properties is used in three ways that must agree: as the
 * column order in createTable, as the 1-based bind index (position plus one) in both bindValues
 * overloads, and as the cursor offset in readKey and both readEntity methods. Writes go through
 * bindValues, and updateKeyAfterInsert then copies the new row id back into the entity. Reads go
 * through readEntity, while readKey reads only column 0. Adding, removing or reordering a column
 * means changing all of these places together.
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
* DAO for table "CARD_TRADE_RECORD_ENTITY".
*/
public class CardTradeRecordEntityDao extends AbstractDao<CardTradeRecordEntity, Long> {

    /**
     * Must match the quoted table name written into createTable, the unique index statement and
     * dropTable.
     */
    public static final String TABLENAME = "CARD_TRADE_RECORD_ENTITY";

    /**
     * Properties of entity CardTradeRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Position 0 is the primary key, as the fourth argument true shows. It is a Long so that
         * it can be null before insert, and it maps to the column "_id", which createTable
         * declares INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Nullable text, but it carries a unique index (see createTable), so no two stored rows
         * can hold the same non-null trace number.
         */
        public final static Property Trace_no = new Property(1, String.class, "trace_no", false, "TRACE_NO");
        /**
         * A primitive int has no null state, so bindValues binds it unconditionally and the column
         * is declared NOT NULL.
         */
        public final static Property Invoice_no = new Property(2, int.class, "invoice_no", false, "INVOICE_NO");
        public final static Property Card_no = new Property(3, String.class, "card_no", false, "CARD_NO");
        public final static Property Entry_model = new Property(4, String.class, "entry_model", false, "ENTRY_MODEL");
        public final static Property Expired_date = new Property(5, String.class, "expired_date", false, "EXPIRED_DATE");
        public final static Property App_code = new Property(6, String.class, "app_code", false, "APP_CODE");
        public final static Property Batch_no = new Property(7, String.class, "batch_no", false, "BATCH_NO");
        public final static Property Ref_no = new Property(8, String.class, "ref_no", false, "REF_NO");
        public final static Property Arqc = new Property(9, String.class, "arqc", false, "ARQC");
        public final static Property Atc = new Property(10, String.class, "atc", false, "ATC");
        public final static Property App_label = new Property(11, String.class, "app_label", false, "APP_LABEL");
        public final static Property Aid = new Property(12, String.class, "aid", false, "AID");
        public final static Property Merchant_id = new Property(13, String.class, "merchant_id", false, "MERCHANT_ID");
        public final static Property Merchant_address = new Property(14, String.class, "merchant_address", false, "MERCHANT_ADDRESS");
        public final static Property Merchant_name = new Property(15, String.class, "merchant_name", false, "MERCHANT_NAME");
        public final static Property Terminal_id = new Property(16, String.class, "terminal_id", false, "TERMINAL_ID");
        public final static Property Issuer = new Property(17, String.class, "issuer", false, "ISSUER");
        public final static Property Acquirer_name = new Property(18, String.class, "acquirer_name", false, "ACQUIRER_NAME");
        /**
         * Amounts are kept as TEXT, so SQL ordering or comparison on them works by characters, not
         * by value: ORDER BY TOTAL_AMOUNT puts "100" before "20".
         */
        public final static Property Tip_amount = new Property(19, String.class, "tip_amount", false, "TIP_AMOUNT");
        public final static Property Total_amount = new Property(20, String.class, "total_amount", false, "TOTAL_AMOUNT");
        public final static Property Signature = new Property(21, String.class, "signature", false, "SIGNATURE");
        /**
         * Stored as a long in an INTEGER NOT NULL column, and bound and read without any null
         * check.
         */
        public final static Property Date_time = new Property(22, long.class, "date_time", false, "DATE_TIME");
        /**
         * A boolean has no SQLite type of its own: it is written as 1 or 0 into an INTEGER NOT
         * NULL column and read back as true for any nonzero value.
         */
        public final static Property Is_void = new Property(23, boolean.class, "is_void", false, "IS_VOID");
        public final static Property Tenure = new Property(24, String.class, "tenure", false, "TENURE");
        public final static Property InterestAmt = new Property(25, String.class, "interestAmt", false, "INTEREST_AMT");
        public final static Property MonthlyAmt = new Property(26, String.class, "monthlyAmt", false, "MONTHLY_AMT");
    };


    /**
     * Both constructors only hand the config, and optionally the session, to AbstractDao; this
     * class keeps no fields of its own.
     */
    public CardTradeRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CardTradeRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and its unique index. With ifNotExists true,
        // the method can run against a database that already has them without failing; with false,
        // either statement fails if its object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties positions. AUTOINCREMENT on _id lets SQLite
        // choose the id when none is bound, and SQLite does not reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_TRADE_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TRACE_NO\" TEXT," + // 1: trace_no
                "\"INVOICE_NO\" INTEGER NOT NULL ," + // 2: invoice_no
                "\"CARD_NO\" TEXT," + // 3: card_no
                "\"ENTRY_MODEL\" TEXT," + // 4: entry_model
                "\"EXPIRED_DATE\" TEXT," + // 5: expired_date
                "\"APP_CODE\" TEXT," + // 6: app_code
                "\"BATCH_NO\" TEXT," + // 7: batch_no
                "\"REF_NO\" TEXT," + // 8: ref_no
                "\"ARQC\" TEXT," + // 9: arqc
                "\"ATC\" TEXT," + // 10: atc
                "\"APP_LABEL\" TEXT," + // 11: app_label
                "\"AID\" TEXT," + // 12: aid
                "\"MERCHANT_ID\" TEXT," + // 13: merchant_id
                "\"MERCHANT_ADDRESS\" TEXT," + // 14: merchant_address
                "\"MERCHANT_NAME\" TEXT," + // 15: merchant_name
                "\"TERMINAL_ID\" TEXT," + // 16: terminal_id
                "\"ISSUER\" TEXT," + // 17: issuer
                "\"ACQUIRER_NAME\" TEXT," + // 18: acquirer_name
                "\"TIP_AMOUNT\" TEXT," + // 19: tip_amount
                "\"TOTAL_AMOUNT\" TEXT," + // 20: total_amount
                "\"SIGNATURE\" TEXT," + // 21: signature
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 22: date_time
                "\"IS_VOID\" INTEGER NOT NULL ," + // 23: is_void
                "\"TENURE\" TEXT," + // 24: tenure
                "\"INTEREST_AMT\" TEXT," + // 25: interestAmt
                "\"MONTHLY_AMT\" TEXT);"); // 26: monthlyAmt
        // An insert whose trace number already exists in the table fails with a constraint error.
        // Under SQLite's rules, rows whose trace number is NULL do not conflict with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CARD_TRADE_RECORD_ENTITY_TRACE_NO ON \"CARD_TRADE_RECORD_ENTITY\"" +
                " (\"TRACE_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the statement does nothing when the table is absent. SQLite removes
        // the TRACE_NO index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_TRADE_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CardTradeRecordEntity entity) {
        // Clears earlier values because the statement is reused across entities. Without this, a
        // null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, nothing is bound at index 1, so the insert writes NULL into _id and
        // SQLite assigns the next id. A non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String trace_no = entity.getTrace_no();
        if (trace_no != null) {
            stmt.bindString(2, trace_no);
        }
        // invoice_no, date_time and is_void are primitives, so they are always bound. Every other
        // field is bound only when non-null and otherwise stays NULL after clearBindings.
        stmt.bindLong(3, entity.getInvoice_no());
 
        String card_no = entity.getCard_no();
        if (card_no != null) {
            stmt.bindString(4, card_no);
        }
 
        String entry_model = entity.getEntry_model();
        if (entry_model != null) {
            stmt.bindString(5, entry_model);
        }
 
        String expired_date = entity.getExpired_date();
        if (expired_date != null) {
            stmt.bindString(6, expired_date);
        }
 
        String app_code = entity.getApp_code();
        if (app_code != null) {
            stmt.bindString(7, app_code);
        }
 
        String batch_no = entity.getBatch_no();
        if (batch_no != null) {
            stmt.bindString(8, batch_no);
        }
 
        String ref_no = entity.getRef_no();
        if (ref_no != null) {
            stmt.bindString(9, ref_no);
        }
 
        String arqc = entity.getArqc();
        if (arqc != null) {
            stmt.bindString(10, arqc);
        }
 
        String atc = entity.getAtc();
        if (atc != null) {
            stmt.bindString(11, atc);
        }
 
        String app_label = entity.getApp_label();
        if (app_label != null) {
            stmt.bindString(12, app_label);
        }
 
        String aid = entity.getAid();
        if (aid != null) {
            stmt.bindString(13, aid);
        }
 
        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(14, merchant_id);
        }
 
        String merchant_address = entity.getMerchant_address();
        if (merchant_address != null) {
            stmt.bindString(15, merchant_address);
        }
 
        String merchant_name = entity.getMerchant_name();
        if (merchant_name != null) {
            stmt.bindString(16, merchant_name);
        }
 
        String terminal_id = entity.getTerminal_id();
        if (terminal_id != null) {
            stmt.bindString(17, terminal_id);
        }
 
        String issuer = entity.getIssuer();
        if (issuer != null) {
            stmt.bindString(18, issuer);
        }
 
        String acquirer_name = entity.getAcquirer_name();
        if (acquirer_name != null) {
            stmt.bindString(19, acquirer_name);
        }
 
        String tip_amount = entity.getTip_amount();
        if (tip_amount != null) {
            stmt.bindString(20, tip_amount);
        }
 
        String total_amount = entity.getTotal_amount();
        if (total_amount != null) {
            stmt.bindString(21, total_amount);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(22, signature);
        }
        stmt.bindLong(23, entity.getDate_time());
        // true becomes 1 and false becomes 0; readEntity reverses this with getShort(...) != 0.
        stmt.bindLong(24, entity.getIs_void() ? 1L: 0L);
 
        String tenure = entity.getTenure();
        if (tenure != null) {
            stmt.bindString(25, tenure);
        }
 
        String interestAmt = entity.getInterestAmt();
        if (interestAmt != null) {
            stmt.bindString(26, interestAmt);
        }
 
        String monthlyAmt = entity.getMonthlyAmt();
        if (monthlyAmt != null) {
            // Index 27 is the last parameter. Bind indices run one ahead of Properties positions:
            // monthlyAmt is position 26 and bind index 27.
            stmt.bindString(27, monthlyAmt);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, CardTradeRecordEntity entity) {
        // Makes the same bindings on a raw Android SQLiteStatement. Any change to the
        // DatabaseStatement overload above must be mirrored here, index for index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String trace_no = entity.getTrace_no();
        if (trace_no != null) {
            stmt.bindString(2, trace_no);
        }
        stmt.bindLong(3, entity.getInvoice_no());
 
        String card_no = entity.getCard_no();
        if (card_no != null) {
            stmt.bindString(4, card_no);
        }
 
        String entry_model = entity.getEntry_model();
        if (entry_model != null) {
            stmt.bindString(5, entry_model);
        }
 
        String expired_date = entity.getExpired_date();
        if (expired_date != null) {
            stmt.bindString(6, expired_date);
        }
 
        String app_code = entity.getApp_code();
        if (app_code != null) {
            stmt.bindString(7, app_code);
        }
 
        String batch_no = entity.getBatch_no();
        if (batch_no != null) {
            stmt.bindString(8, batch_no);
        }
 
        String ref_no = entity.getRef_no();
        if (ref_no != null) {
            stmt.bindString(9, ref_no);
        }
 
        String arqc = entity.getArqc();
        if (arqc != null) {
            stmt.bindString(10, arqc);
        }
 
        String atc = entity.getAtc();
        if (atc != null) {
            stmt.bindString(11, atc);
        }
 
        String app_label = entity.getApp_label();
        if (app_label != null) {
            stmt.bindString(12, app_label);
        }
 
        String aid = entity.getAid();
        if (aid != null) {
            stmt.bindString(13, aid);
        }
 
        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(14, merchant_id);
        }
 
        String merchant_address = entity.getMerchant_address();
        if (merchant_address != null) {
            stmt.bindString(15, merchant_address);
        }
 
        String merchant_name = entity.getMerchant_name();
        if (merchant_name != null) {
            stmt.bindString(16, merchant_name);
        }
 
        String terminal_id = entity.getTerminal_id();
        if (terminal_id != null) {
            stmt.bindString(17, terminal_id);
        }
 
        String issuer = entity.getIssuer();
        if (issuer != null) {
            stmt.bindString(18, issuer);
        }
 
        String acquirer_name = entity.getAcquirer_name();
        if (acquirer_name != null) {
            stmt.bindString(19, acquirer_name);
        }
 
        String tip_amount = entity.getTip_amount();
        if (tip_amount != null) {
            stmt.bindString(20, tip_amount);
        }
 
        String total_amount = entity.getTotal_amount();
        if (total_amount != null) {
            stmt.bindString(21, total_amount);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(22, signature);
        }
        stmt.bindLong(23, entity.getDate_time());
        stmt.bindLong(24, entity.getIs_void() ? 1L: 0L);
 
        String tenure = entity.getTenure();
        if (tenure != null) {
            stmt.bindString(25, tenure);
        }
 
        String interestAmt = entity.getInterestAmt();
        if (interestAmt != null) {
            stmt.bindString(26, interestAmt);
        }
 
        String monthlyAmt = entity.getMonthlyAmt();
        if (monthlyAmt != null) {
            stmt.bindString(27, monthlyAmt);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query on
        // this table. Column offset+0 is _id, and it reads as null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CardTradeRecordEntity entity) {
        // Returns null both for a null entity and for an entity without an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CardTradeRecordEntity entity) {
        // Unlike getKey, this calls getId on the entity directly, so the entity must not be null.
        // It returns true once the entity holds an id, for example after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that update operations are allowed for this entity.
        return true;
    }

    /** @inheritdoc */
    @Override
    public CardTradeRecordEntity readEntity(Cursor cursor, int offset) {
        // The constructor's parameter order must match the column order. Each nullable column
        // gives null when it is SQL NULL, while invoice_no, date_time and is_void are read
        // directly as int, long and short. Example: with offset 0, a row whose IS_VOID is 1 gives
        // getShort(23) = 1, and 1 != 0 sets is_void to true.
        CardTradeRecordEntity entity = new CardTradeRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // trace_no
            cursor.getInt(offset + 2), // invoice_no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // card_no
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // entry_model
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // expired_date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // app_code
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // batch_no
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ref_no
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // arqc
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // atc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // app_label
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // aid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // merchant_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // merchant_address
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // merchant_name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // terminal_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // issuer
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // acquirer_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tip_amount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // total_amount
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // signature
            cursor.getLong(offset + 22), // date_time
            cursor.getShort(offset + 23) != 0, // is_void
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // tenure
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // interestAmt
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // monthlyAmt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CardTradeRecordEntity entity, int offset) {
        // Overwrites every field of an existing instance instead of creating a new one. Nullable
        // columns that are NULL reset their field to null, so no earlier value remains in the
        // entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTrace_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInvoice_no(cursor.getInt(offset + 2));
        entity.setCard_no(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEntry_model(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpired_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setApp_code(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBatch_no(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRef_no(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setArqc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAtc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setApp_label(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMerchant_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMerchant_address(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMerchant_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTerminal_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIssuer(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAcquirer_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTip_amount(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTotal_amount(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSignature(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDate_time(cursor.getLong(offset + 22));
        entity.setIs_void(cursor.getShort(offset + 23) != 0);
        entity.setTenure(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setInterestAmt(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMonthlyAmt(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(CardTradeRecordEntity entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id returned by the insert equals _id.
        // Storing it keeps the entity matched to its row, so hasKey then returns true and later
        // updates or deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
}
