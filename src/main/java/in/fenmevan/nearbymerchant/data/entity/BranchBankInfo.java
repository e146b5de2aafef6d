/*
 * Holds branch banks as a list of records, each a name with its code; both stay strings, so codes
 * keep any leading zeros.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 支行列表
 */
public class BranchBankInfo {
    private List<RecordsEntity> records;

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public static class RecordsEntity {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
