/*
 * Holds start_time, end_time and ref_num as strings and a list of StatBean rows, each tagged with
 * a paytype string and carrying consume, refund and net_amount values as long _amt and _num pairs.
 * Both classes are plain holders: values are stored and returned exactly as given, with no totals
 * or checks computed here.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class PrintTradeSumEntity {
    private String end_time;
    private String ref_num;
    private String start_time;
    /**
     * Null until set, so code iterating it must check first; rows with the same paytype are kept
     * as separate entries, since nothing here merges them.
     */
    private List<StatBean> stat;

    public String getEnd_time() {
        return end_time;
    }

    public String getRef_num() {
        return ref_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public List<StatBean> getStat() {
        return stat;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setRef_num(String ref_num) {
        this.ref_num = ref_num;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStat(List<StatBean> stat) {
        this.stat = stat;
    }

    /**
     * Static, so rows are built without an outer PrintTradeSumEntity; each long field starts at 0.
     */
    public static class StatBean {
        private long consume_amt;
        private long consume_num;
        /**
         * Stored as given; nothing here derives it from or checks it against the consume and
         * refund fields.
         */
        private long net_amount_amt;
        private long net_amount_num;
        private String paytype;
        private long refund_amt;
        private long refund_num;

        public long getConsume_amt() {
            return consume_amt;
        }

        public long getConsume_num() {
            return consume_num;
        }

        public long getNet_amount_amt() {
            return net_amount_amt;
        }

        public long getNet_amount_num() {
            return net_amount_num;
        }

        public String getPaytype() {
            return paytype;
        }

        public long getRefund_amt() {
            return refund_amt;
        }

        public long getRefund_num() {
            return refund_num;
        }

        public void setConsume_amt(long consume_amt) {
            this.consume_amt = consume_amt;
        }

        public void setConsume_num(long consume_num) {
            this.consume_num = consume_num;
        }

        public void setNet_amount_amt(long net_amount_amt) {
            this.net_amount_amt = net_amount_amt;
        }

        public void setNet_amount_num(long net_amount_num) {
            this.net_amount_num = net_amount_num;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setRefund_amt(long refund_amt) {
            this.refund_amt = refund_amt;
        }

        public void setRefund_num(long refund_num) {
            this.refund_num = refund_num;
        }
    }
}
