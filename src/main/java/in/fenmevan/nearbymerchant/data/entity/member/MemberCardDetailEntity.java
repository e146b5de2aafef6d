/*
 * Combines one MemberActEntity and a nested CardInfo with several int limits and a now string. It
 * is a plain holder: each private field has a getter and setter that store or return the value
 * unchanged, and the nested objects are held by reference. toString is meant for logging and
 * prints the nested objects through their own toString methods.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberCardDetailEntity {
    private MemberActEntity actv_info;
    private int max_expire_day;

    public MemberActEntity getActv_info() {
        return actv_info;
    }

    public int getMax_expire_day() {
        return max_expire_day;
    }

    public int getMax_start_day() {
        return max_start_day;
    }

    public CardInfo getMchnt_info() {
        return mchnt_info;
    }

    public String getNow() {
        return now;
    }

    public int getTotal_num() {
        return total_num;
    }

    /**
     * These fields are declared below the getters, but they are ordinary fields with setters like
     * the ones above.
     */
    private int max_start_day;
    private CardInfo mchnt_info;
    private String now;
    private int total_num;

    public void setActv_info(MemberActEntity actv_info) {
        this.actv_info = actv_info;
    }

    public void setMax_expire_day(int max_expire_day) {
        this.max_expire_day = max_expire_day;
    }

    public void setMax_start_day(int max_start_day) {
        this.max_start_day = max_start_day;
    }

    public void setMchnt_info(CardInfo mchnt_info) {
        this.mchnt_info = mchnt_info;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    @Override
    public String toString() {
        // Prints actv_info and mchnt_info through their toString, then now, total_num and
        // max_expire_day; max_start_day does not appear in the output.
        return "MemberCardDetailEntity{"
                + "actv_info="
                + actv_info
                + ", mchnt_info="
                + mchnt_info
                + ", now='"
                + now
                + '\''
                + ", total_num="
                + total_num
                + ", max_expire_day="
                + max_expire_day
                + '}';
    }

    /**
     * Nested data for mchnt_info: expire_time and status as String, and free, free_left_day and
     * free_left_warn as int, with no logic beyond accessors.
     */
    public static class CardInfo {
        private String expire_time;
        private int free;
        private int free_left_day;

        public String getExpire_time() {
            return expire_time;
        }

        public int getFree() {
            return free;
        }

        public int getFree_left_day() {
            return free_left_day;
        }

        public int getFree_left_warn() {
            return free_left_warn;
        }

        /**
         * status is a String here, unlike the int status in MemberActEntity, so the two cannot be
         * compared directly.
         */
        public String getStatus() {
            return status;
        }

        private int free_left_warn;

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public void setFree_left_day(int free_left_day) {
            this.free_left_day = free_left_day;
        }

        public void setFree_left_warn(int free_left_warn) {
            this.free_left_warn = free_left_warn;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String status;

        @Override
        public String toString() {
            // free_left_day is an int but is printed inside single quotes, so a value of 3 shows
            // as free_left_day='3'.
            return "CardInfo{"
                    + "expire_time='"
                    + expire_time
                    + '\''
                    + ", status='"
                    + status
                    + '\''
                    + ", free_left_day='"
                    + free_left_day
                    + '\''
                    + ", free_left_warn="
                    + free_left_warn
                    + ", free="
                    + free
                    + '}';
        }
    }
}
