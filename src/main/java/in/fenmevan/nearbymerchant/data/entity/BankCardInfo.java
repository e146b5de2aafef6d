/*
 * Holds the banks matched to a card number as a list of records, each with an int head bank id,
 * its name and a service phone as text.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 按卡号查询的开户行
 */
public class BankCardInfo {
    private List<RecordsEntity> records;

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public static class RecordsEntity {
        private int headbankid;
        private String headbankname;
        private String csphone;

        public int getHeadbankid() {
            return headbankid;
        }

        public String getHeadbankname() {
            return headbankname;
        }

        public String getCsphone() {
            return csphone;
        }
    }
}
