/*
 * Maps record entities to rows of one SQLite table through greenDAO's AbstractDao, keyed by a Long
 * `_id`. createTable and dropTable manage the schema, including a unique index on SYSSN. The two
 * bindValues overloads copy entity fields into statement parameters 1 to 27. The readEntity pair
 * builds or refills an entity from a cursor at a given offset. The key methods tie the
 * autoincrement `_id` to the entity's id. Four things must agree for every column: the ordinal in
 * Properties, the column's position in CREATE TABLE, the bind index minus one, and the cursor
 * offset; adding or moving a column means changing all of them together.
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
 * Key type is Long, matching the `_id` INTEGER PRIMARY KEY column; a null id means the entity has
 * not been stored yet.
 */
public class AllinPayTradeRecordEntityDao extends AbstractDao<AllinPayTradeRecordEntity, Long> {

    /**
     * createTable, dropTable and the index name spell this table name out literally instead of
     * using the constant, so renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "ALLIN_PAY_TRADE_RECORD_ENTITY";

    /**
     * Properties of entity AllinPayTradeRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag true mark `_id` as the key; readKey and readEntity
         * read it at offset + 0, and bindValues binds it at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SYSSN is the only column with a unique index, so inserting a second row with the same
         * non-null SYSSN fails with a constraint error, while SQLite lets any number of rows hold
         * NULL there.
         */
        public final static Property Syssn = new Property(1, String.class, "syssn", false, "SYSSN");
        public final static Property Sysdtm = new Property(2, String.class, "sysdtm", false, "SYSDTM");
        public final static Property Customer_id = new Property(3, String.class, "customer_id", false, "CUSTOMER_ID");
        public final static Property Paydtm = new Property(4, String.class, "paydtm", false, "PAYDTM");
        public final static Property Txdtm = new Property(5, String.class, "txdtm", false, "TXDTM");
        public final static Property Udid = new Property(6, String.class, "udid", false, "UDID");
        public final static Property Txcurrcd = new Property(7, String.class, "txcurrcd", false, "TXCURRCD");
        public final static Property Userid = new Property(8, String.class, "userid", false, "USERID");
        public final static Property Mchntnm = new Property(9, String.class, "mchntnm", false, "MCHNTNM");
        public final static Property Lnglat = new Property(10, String.class, "lnglat", false, "LNGLAT");
        public final static Property Txamt = new Property(11, String.class, "txamt", false, "TXAMT");
        public final static Property Busicd = new Property(12, String.class, "busicd", false, "BUSICD");
        public final static Property Resperr = new Property(13, String.class, "resperr", false, "RESPERR");
        public final static Property Respmsg = new Property(14, String.class, "respmsg", false, "RESPMSG");
        public final static Property Respcd = new Property(15, String.class, "respcd", false, "RESPCD");
        public final static Property Usercd = new Property(16, String.class, "usercd", false, "USERCD");
        public final static Property Clisn = new Property(17, String.class, "clisn", false, "CLISN");
        public final static Property Chnlsn = new Property(18, String.class, "chnlsn", false, "CHNLSN");
        public final static Property Cardcd = new Property(19, String.class, "cardcd", false, "CARDCD");
        public final static Property Shopname = new Property(20, String.class, "shopname", false, "SHOPNAME");
        public final static Property Cardno = new Property(21, String.class, "cardno", false, "CARDNO");
        public final static Property Batchno = new Property(22, String.class, "batchno", false, "BATCHNO");
        public final static Property Refno = new Property(23, String.class, "refno", false, "REFNO");
        public final static Property Cardscheme = new Property(24, String.class, "cardscheme", false, "CARDSCHEME");
        public final static Property Storeno = new Property(25, String.class, "storeno", false, "STORENO");
        /**
         * Ordinal 26 is the last one, so a row has 27 columns and bindValues uses parameter
         * indexes up to 27.
         */
        public final static Property Termno = new Property(26, String.class, "termno", false, "TERMNO");
    }


    public AllinPayTradeRecordEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session overload hands the DaoSession to AbstractDao along with the config; the
     * single-argument constructor passes only the config.
     */
    public AllinPayTradeRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists true both
        // statements become no-ops on an existing schema; with false, calling this twice throws on
        // the existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the rowids of deleted rows. Every other column
        // is TEXT with no NOT NULL, so a null entity field is simply stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ALLIN_PAY_TRADE_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SYSSN\" TEXT," + // 1: syssn
                "\"SYSDTM\" TEXT," + // 2: sysdtm
                "\"CUSTOMER_ID\" TEXT," + // 3: customer_id
                "\"PAYDTM\" TEXT," + // 4: paydtm
                "\"TXDTM\" TEXT," + // 5: txdtm
                "\"UDID\" TEXT," + // 6: udid
                "\"TXCURRCD\" TEXT," + // 7: txcurrcd
                "\"USERID\" TEXT," + // 8: userid
                "\"MCHNTNM\" TEXT," + // 9: mchntnm
                "\"LNGLAT\" TEXT," + // 10: lnglat
                "\"TXAMT\" TEXT," + // 11: txamt
                "\"BUSICD\" TEXT," + // 12: busicd
                "\"RESPERR\" TEXT," + // 13: resperr
                "\"RESPMSG\" TEXT," + // 14: respmsg
                "\"RESPCD\" TEXT," + // 15: respcd
                "\"USERCD\" TEXT," + // 16: usercd
                "\"CLISN\" TEXT," + // 17: clisn
                "\"CHNLSN\" TEXT," + // 18: chnlsn
                "\"CARDCD\" TEXT," + // 19: cardcd
                "\"SHOPNAME\" TEXT," + // 20: shopname
                "\"CARDNO\" TEXT," + // 21: cardno
                "\"BATCHNO\" TEXT," + // 22: batchno
                "\"REFNO\" TEXT," + // 23: refno
                "\"CARDSCHEME\" TEXT," + // 24: cardscheme
                "\"STORENO\" TEXT," + // 25: storeno
                "\"TERMNO\" TEXT);"); // 26: termno
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ALLIN_PAY_TRADE_RECORD_ENTITY_SYSSN"
                + " ON \"ALLIN_PAY_TRADE_RECORD_ENTITY\" (\"SYSSN\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error if the table is missing, and execSQL throws
        // it. Dropping the table also removes IDX_ALLIN_PAY_TRADE_RECORD_ENTITY_SYSSN.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALLIN_PAY_TRADE_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AllinPayTradeRecordEntity entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Without clearing, a skipped slot would keep the previous entity's value: if
        // entity A had refno "X" and entity B has none, B would be written with "X". After
        // clearBindings, an unbound parameter reads as NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so on insert `_id` gets NULL and SQLite assigns
        // the next rowid, which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, so each bind index is the Properties ordinal plus
            // one: id (ordinal 0) goes to 1, syssn (ordinal 1) to 2, and termno (ordinal 26) to
            // 27.
            stmt.bindLong(1, id);
        }

        String syssn = entity.getSyssn();
        if (syssn != null) {
            // Strings are bound as they are, so an empty string is stored as an empty TEXT value,
            // not as NULL; only a Java null leaves the column NULL.
            stmt.bindString(2, syssn);
        }

        String sysdtm = entity.getSysdtm();
        if (sysdtm != null) {
            stmt.bindString(3, sysdtm);
        }

        String customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindString(4, customer_id);
        }

        String paydtm = entity.getPaydtm();
        if (paydtm != null) {
            stmt.bindString(5, paydtm);
        }

        String txdtm = entity.getTxdtm();
        if (txdtm != null) {
            stmt.bindString(6, txdtm);
        }

        String udid = entity.getUdid();
        if (udid != null) {
            stmt.bindString(7, udid);
        }

        String txcurrcd = entity.getTxcurrcd();
        if (txcurrcd != null) {
            stmt.bindString(8, txcurrcd);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(9, userid);
        }

        String mchntnm = entity.getMchntnm();
        if (mchntnm != null) {
            stmt.bindString(10, mchntnm);
        }

        String lnglat = entity.getLnglat();
        if (lnglat != null) {
            stmt.bindString(11, lnglat);
        }

        String txamt = entity.getTxamt();
        if (txamt != null) {
            // This column is declared TEXT and bound as a string, so SQLite compares and sorts it
            // as text; for example, "100" sorts before "20" in an ORDER BY on it.
            stmt.bindString(12, txamt);
        }

        String busicd = entity.getBusicd();
        if (busicd != null) {
            stmt.bindString(13, busicd);
        }

        String resperr = entity.getResperr();
        if (resperr != null) {
            stmt.bindString(14, resperr);
        }

        String respmsg = entity.getRespmsg();
        if (respmsg != null) {
            stmt.bindString(15, respmsg);
        }

        String respcd = entity.getRespcd();
        if (respcd != null) {
            stmt.bindString(16, respcd);
        }

        String usercd = entity.getUsercd();
        if (usercd != null) {
            stmt.bindString(17, usercd);
        }

        String clisn = entity.getClisn();
        if (clisn != null) {
            stmt.bindString(18, clisn);
        }

        String chnlsn = entity.getChnlsn();
        if (chnlsn != null) {
            stmt.bindString(19, chnlsn);
        }

        String cardcd = entity.getCardcd();
        if (cardcd != null) {
            stmt.bindString(20, cardcd);
        }

        String shopname = entity.getShopname();
        if (shopname != null) {
            stmt.bindString(21, shopname);
        }

        String cardno = entity.getCardno();
        if (cardno != null) {
            stmt.bindString(22, cardno);
        }

        String batchno = entity.getBatchno();
        if (batchno != null) {
            stmt.bindString(23, batchno);
        }

        String refno = entity.getRefno();
        if (refno != null) {
            stmt.bindString(24, refno);
        }

        String cardscheme = entity.getCardscheme();
        if (cardscheme != null) {
            stmt.bindString(25, cardscheme);
        }

        String storeno = entity.getStoreno();
        if (storeno != null) {
            stmt.bindString(26, storeno);
        }

        String termno = entity.getTermno();
        if (termno != null) {
            // This is the last column, ordinal 26, bound to parameter 27.
            stmt.bindString(27, termno);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the cursor carry other columns before this entity's own, as in a join.
        // For example, with offset 5 the key is read from cursor column 5 and termno from column
        // 31. A NULL `_id` returns null instead of 0, because getLong would turn NULL into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AllinPayTradeRecordEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the entity constructor's
        // parameter order exactly; swapping two String columns here would compile and silently mix
        // up the fields. Each column is checked with isNull first, so a NULL cell becomes a Java
        // null and not a converted default.
        AllinPayTradeRecordEntity entity = new AllinPayTradeRecordEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // syssn
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sysdtm
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customer_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paydtm
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // txdtm
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // udid
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // txcurrcd
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userid
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mchntnm
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lnglat
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // txamt
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // busicd
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // resperr
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // respmsg
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // respcd
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // usercd
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // clisn
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // chnlsn
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cardcd
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // shopname
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // cardno
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // batchno
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // refno
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // cardscheme
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // storeno
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // termno
        );
        // The new entity is returned as it is; this method does not register it in any cache.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AllinPayTradeRecordEntity entity, int offset) {
        // Refills an existing entity in place with the same offsets as the constructor form, so
        // reading a row into an entity whose values have changed overwrites every field, including
        // setting fields back to null where the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSyssn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSysdtm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomer_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPaydtm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTxdtm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUdid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTxcurrcd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMchntnm(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLnglat(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTxamt(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBusicd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setResperr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRespmsg(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRespcd(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUsercd(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setClisn(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setChnlsn(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCardcd(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setShopname(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCardno(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBatchno(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRefno(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCardscheme(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStoreno(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTermno(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(AllinPayTradeRecordEntity entity, long rowId) {
        // `_id` is an INTEGER PRIMARY KEY and so aliases SQLite's rowid, which makes the rowId
        // returned by the insert the new primary key. Storing it on the entity lets a later save
        // or update find the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AllinPayTradeRecordEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AllinPayTradeRecordEntity entity) {
        // greenDAO's save uses this check to decide between insert and update: an entity whose id
        // is null is inserted, and any other entity is updated by its id. Unlike getKey, a null
        // entity is not checked for here.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that loaded entities can be refreshed and updated in
        // place, which relies on the setter-based readEntity overload.
        return true;
    }
    /**
     * This overload takes Android's SQLiteStatement directly, with the same index layout as the
     * DatabaseStatement overload; any column change made in one must be mirrored in the other, or
     * the two write paths will store different columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AllinPayTradeRecordEntity entity) {
        // This clears leftover parameters for the same reason as the other overload: skipped null
        // fields must bind as NULL, not as the previous entity's values.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound here as well, so the insert lets SQLite assign
        // `_id`.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String syssn = entity.getSyssn();
        if (syssn != null) {
            stmt.bindString(2, syssn);
        }

        String sysdtm = entity.getSysdtm();
        if (sysdtm != null) {
            stmt.bindString(3, sysdtm);
        }

        String customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindString(4, customer_id);
        }

        String paydtm = entity.getPaydtm();
        if (paydtm != null) {
            stmt.bindString(5, paydtm);
        }

        String txdtm = entity.getTxdtm();
        if (txdtm != null) {
            stmt.bindString(6, txdtm);
        }

        String udid = entity.getUdid();
        if (udid != null) {
            stmt.bindString(7, udid);
        }

        String txcurrcd = entity.getTxcurrcd();
        if (txcurrcd != null) {
            stmt.bindString(8, txcurrcd);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(9, userid);
        }

        String mchntnm = entity.getMchntnm();
        if (mchntnm != null) {
            stmt.bindString(10, mchntnm);
        }

        String lnglat = entity.getLnglat();
        if (lnglat != null) {
            stmt.bindString(11, lnglat);
        }

        String txamt = entity.getTxamt();
        if (txamt != null) {
            stmt.bindString(12, txamt);
        }

        String busicd = entity.getBusicd();
        if (busicd != null) {
            stmt.bindString(13, busicd);
        }

        String resperr = entity.getResperr();
        if (resperr != null) {
            stmt.bindString(14, resperr);
        }

        String respmsg = entity.getRespmsg();
        if (respmsg != null) {
            stmt.bindString(15, respmsg);
        }

        String respcd = entity.getRespcd();
        if (respcd != null) {
            stmt.bindString(16, respcd);
        }

        String usercd = entity.getUsercd();
        if (usercd != null) {
            stmt.bindString(17, usercd);
        }

        String clisn = entity.getClisn();
        if (clisn != null) {
            stmt.bindString(18, clisn);
        }

        String chnlsn = entity.getChnlsn();
        if (chnlsn != null) {
            stmt.bindString(19, chnlsn);
        }

        String cardcd = entity.getCardcd();
        if (cardcd != null) {
            stmt.bindString(20, cardcd);
        }

        String shopname = entity.getShopname();
        if (shopname != null) {
            stmt.bindString(21, shopname);
        }

        String cardno = entity.getCardno();
        if (cardno != null) {
            stmt.bindString(22, cardno);
        }

        String batchno = entity.getBatchno();
        if (batchno != null) {
            stmt.bindString(23, batchno);
        }

        String refno = entity.getRefno();
        if (refno != null) {
            stmt.bindString(24, refno);
        }

        String cardscheme = entity.getCardscheme();
        if (cardscheme != null) {
            stmt.bindString(25, cardscheme);
        }

        String storeno = entity.getStoreno();
        if (storeno != null) {
            stmt.bindString(26, storeno);
        }

        String termno = entity.getTermno();
        if (termno != null) {
            // Parameter 27 must stay the last bind so that it lines up with TERMNO, the 27th
            // column of CREATE TABLE.
            stmt.bindString(27, termno);
        }
    }
}
