/*
 * Holds a list of Customer entries, each carrying ids, display fields, String counters and an int
 * txamt. toString prints the list and then each Customer through the list's own toString, for
 * logging.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberRedeemListEntity {
    /**
     * Public and also behind getCustomers and setCustomers; both paths reach the same list
     * reference.
     */
    public List<Customer> customers;

    public List<Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
    }

    @Override
    public String toString() {
        return "MemberRedeemListEntity{" + "customers=" + customers + '}';
    }

    public static class Customer {
        /**
         * activity_id and customer_id have no accessors in this class.
         */
        private String activity_id;
        private String avatar;
        private String cur_pt;
        private String customer_id;
        private String exchange_num;
        private int gender;
        private String id;
        private String nickname;
        private String total_pt;
        private int txamt;

        public String getAvatar() {
            return avatar;
        }

        /**
         * The accessor is named cur_point but reads the cur_pt field, so a search for one name
         * will not find the other.
         */
        public String getCur_point() {
            return cur_pt;
        }

        public String getExchange_num() {
            return exchange_num;
        }

        public int getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Same naming split as cur_point: the total_point accessors read and write the total_pt
         * field.
         */
        public String getTotal_point() {
            return total_pt;
        }

        public int getTxamt() {
            return txamt;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCur_point(String cur_point) {
            this.cur_pt = cur_point;
        }

        public void setExchange_num(String exchange_num) {
            this.exchange_num = exchange_num;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTotal_point(String total_point) {
            this.total_pt = total_point;
        }

        public void setTxamt(int txamt) {
            this.txamt = txamt;
        }

        @Override
        public String toString() {
            // Labels cur_pt and total_pt as cur_point and total_point, matching the accessor names
            // rather than the fields; activity_id and customer_id are not printed.
            return "Customer{"
                    + "id='"
                    + id
                    + '\''
                    + ", gender="
                    + gender
                    + ", txamt="
                    + txamt
                    + ", avatar='"
                    + avatar
                    + '\''
                    + ", nickname='"
                    + nickname
                    + '\''
                    + ", total_point='"
                    + total_pt
                    + '\''
                    + ", exchange_num='"
                    + exchange_num
                    + '\''
                    + ", cur_point='"
                    + cur_pt
                    + '\''
                    + '}';
        }
    }
}
