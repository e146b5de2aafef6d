/*
 * Holds the settlement card and the progress of a card change: the card details sit in one block
 * and the audit in another, whose content is a list of steps. Fields are private with getters
 * only. Unfilled objects and lists read null, so both blocks and the step list need null checks
 * before use.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 结算银行卡及变更审核进度（/mchnt/user/v2/bankinfo）
 */
public class BankCardListEntity {
    private BankinfoEntity bankinfo;
    private BankCardAuditEntity audit_info;

    public BankinfoEntity getBankinfo() {
        return bankinfo;
    }

    public BankCardAuditEntity getAudit_info() {
        return audit_info;
    }

    public static class BankinfoEntity {
        private String bank_name;
        private String name;
        private String cardno;
        private String icon;

        public String getBank_name() {
            return bank_name;
        }

        public String getName() {
            return name;
        }

        public String getCardno() {
            return cardno;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class BankCardAuditEntity {
        private String title;
        private String subtitle;
        private int process;
        private List<BankCardAuditInfo> content;
        /**
         * State is text here, while process is an int; the step entries carry their own text
         * state.
         */
        private String state;
        private boolean show_button;
        private int remit_back;

        public boolean isShow_button() {
            return show_button;
        }

        /**
         * Returns the raw int, so callers compare it with a number rather than treat it as a flag.
         */
        public int isRemit_back() {
            return remit_back;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getProcess() {
            return process;
        }

        public List<BankCardAuditInfo> getContent() {
            return content;
        }

        public String getState() {
            return state;
        }
    }

    /**
     * One step of the change. Its fields sit on both sides of the getters, which Java allows, so
     * the order of declaration changes nothing.
     */
    public static class BankCardAuditInfo {
        private String state;
        private String st_title;

        public String getState() {
            return state;
        }

        public String getSt_title() {
            return st_title;
        }

        private String name;
        private String time;
        private String memo;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getMemo() {
            return memo;
        }
    }
}
