/*
 * Lists the merchant's member service purchase records; each record gives a goods name, a status
 * code, a creation time string and two amounts, all read-only.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

/**
 * The merchant's member service orders. status 1 not paid, 2 paid, 3 failed; amounts in cents.
 */
public class PurchaseHistoryEntity {
    private List<RecordsEntity> records;

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public static class RecordsEntity {
        private String goods_name;
        private int status;
        private String ctime;
        /**
         * txamt and total_amt are longs in cents; divide by 100 for display, so 9900 shows as
         * 99.00.
         */
        private long txamt;
        private long total_amt;

        public String getGoods_name() {
            return goods_name;
        }

        public int getStatus() {
            return status;
        }

        public String getCtime() {
            return ctime;
        }

        public long getTxamt() {
            return txamt;
        }

        public long getTotal_amt() {
            return total_amt;
        }
    }
}
