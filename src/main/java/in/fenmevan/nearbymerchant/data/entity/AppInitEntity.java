/*
 * Holds the startup reply as three sections: a base block carrying a long timestamp, an extra
 * block of link strings, and the update details. All fields are private with getters only, so
 * values come from deserialization; unfilled objects read null and numbers 0.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 启动初始化信息（INIT/init）
 */
public class AppInitEntity {
    private BaseBean base;
    private ExtraBean extra;
    private AndroidUpdate update_info;

    public BaseBean getBase() {
        return base;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public AndroidUpdate getUpdate_info() {
        return update_info;
    }

    public static class BaseBean {
        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }
    }

    public static class ExtraBean {
        private String start_page;
        private String signup_link;
        private String resetpwd_link;

        public String getStart_page() {
            return start_page;
        }

        public String getSignup_link() {
            return signup_link;
        }

        public String getResetpwd_link() {
            return resetpwd_link;
        }
    }

    /**
     * Also the type of AppConfigEntity's update_info, so both replies share this one shape.
     */
    public static class AndroidUpdate {
        private String last_version;
        private String package_md5;
        /**
         * Size and MD5 stay text; nothing here converts or checks them.
         */
        private String package_size;
        private String package_url;
        private String update_desc;
        /**
         * An int left at 0 when not filled, which callers can't tell from an explicit 0.
         */
        private int update_status;

        public String getLast_version() {
            return last_version;
        }

        public String getPackage_md5() {
            return package_md5;
        }

        public String getPackage_size() {
            return package_size;
        }

        public String getPackage_url() {
            return package_url;
        }

        public String getUpdate_desc() {
            return update_desc;
        }

        public int getUpdate_status() {
            return update_status;
        }
    }
}
