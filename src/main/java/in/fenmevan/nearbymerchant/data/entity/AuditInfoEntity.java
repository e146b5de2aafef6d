/*
 * Holds the merchant's audit reply: an int amount and a nested block with a numeric state and
 * three texts.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 商户审核状态（/mchnt/user/v1/audit）
 */
public class AuditInfoEntity {
    private int amt_per_wxpay;
    private AuditInfoBean audit_info;

    public int getAmt_per_wxpay() {
        return amt_per_wxpay;
    }

    public AuditInfoBean getAudit_info() {
        return audit_info;
    }

    public static class AuditInfoBean {
        /**
         * State is a plain int; an unfilled value reads 0, the same as a real 0.
         */
        private int state;
        private String title;
        private String info;
        private String memo;

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getMemo() {
            return memo;
        }
    }
}
