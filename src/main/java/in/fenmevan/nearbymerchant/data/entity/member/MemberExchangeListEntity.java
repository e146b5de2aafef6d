/*
 * Holds a list of RecordsEntity groups, each with a date string, a total_num and its own list of
 * Records. Entries are reached in two levels: the outer list, then each group's records. Records
 * holds per-entry values such as avatar, code, ctime, customer_id, exchange_time, gender and
 * nickname. Every class here is plain fields with accessors and no logic.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberExchangeListEntity {
    private List<RecordsEntity> records;

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsEntity> records) {
        this.records = records;
    }

    /**
     * One group of entries; total_num is a stored value and is not computed from the size of
     * records.
     */
    public static class RecordsEntity {
        private String date;
        /**
         * Has the same name as the outer records field but a different element type, so the
         * getRecords methods at the two levels return different lists.
         */
        private List<Records> records;
        private int total_num;

        public static class Records {
            private String avatar;
            private String code;
            /**
             * ctime is a long while exchange_time is a String, and this class does not convert
             * between them.
             */
            private long ctime;
            private String customer_id;

            public String getAvatar() {
                return avatar;
            }

            public String getCode() {
                return code;
            }

            public long getCtime() {
                return ctime;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getExchange_time() {
                return exchange_time;
            }

            public int getGender() {
                return gender;
            }

            public String getNickname() {
                return nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public void setExchange_time(String exchange_time) {
                this.exchange_time = exchange_time;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            private String exchange_time;
            private int gender;
            private String nickname;
        }

        public String getDate() {
            return date;
        }

        public List<Records> getRecords() {
            return records;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }
    }
}
