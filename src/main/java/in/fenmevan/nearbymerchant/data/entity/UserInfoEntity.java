/*
 * Holds a user's account data: audit status, mobile number, user id, a balance flag, a
 * ProfileBean, a ShopInfoBean and a list of ModulesBean, each of which holds a list of
 * ServicesBean. The classes here only store and return values; nothing filters, sorts or checks
 * them. Nested objects and lists are stored and returned by reference, so a caller that changes a
 * returned list changes this object's data.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class UserInfoEntity {

    /**
     * audit_state, audit_title, audit_update and balance_enable have getters but no setters, so
     * only code that writes fields directly can give them values. Until then the int fields read 0
     * and the string reads null.
     */
    private int audit_state;
    private String audit_title;
    private int audit_update;
    private int is_creat_shop;
    /**
     * This mobile and ProfileBean's mobile are stored separately, and nothing here keeps the two
     * equal.
     */
    private String mobile;
    private ProfileBean profile;
    private ShopInfoBean shop_info;
    private int userid;
    private int balance_enable;

    /**
     * Null until set, so callers iterating modules must handle null as well as an empty list.
     */
    private List<ModulesBean> modules;

    public int getAudit_state() {
        return audit_state;
    }

    public String getAudit_title() {
        return audit_title;
    }

    public int getAudit_update() {
        return audit_update;
    }

    public int getIs_creat_shop() {
        return is_creat_shop;
    }

    public String getMobile() {
        return mobile;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    /**
     * userid is an int defaulting to 0, stored separately from ProfileBean's uid.
     */
    public int getUserid() {
        return userid;
    }

    public int getBalance_enable() {
        return balance_enable;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    /**
     * Among the top-level int fields, only is_creat_shop and userid have setters.
     */
    public void setIs_creat_shop(int is_creat_shop) {
        this.is_creat_shop = is_creat_shop;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    /**
     * Profile details, with jointime kept as an unparsed string and uid as an int that defaults to
     * 0.
     */
    public static class ProfileBean {

        private String jointime;
        private String mobile;
        private int uid;

        public String getJointime() {
            return jointime;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUid() {
            return uid;
        }

        public void setJointime(String jointime) {
            this.jointime = jointime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Shop display data held as four strings; head_img and logo_url are stored as given, without
     * any URL checks.
     */
    public static class ShopInfoBean {

        private String address;
        private String head_img;
        private String logo_url;
        private String shopname;

        public String getAddress() {
            return address;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getShopname() {
            return shopname;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }
    }

    /**
     * Groups services under a module code and name; services is null until set.
     */
    public static class ModulesBean {
        private String module;
        private String name;

        private List<ServicesBean> services;

        public String getModule() {
            return module;
        }

        public String getName() {
            return name;
        }

        public List<ServicesBean> getServices() {
            return services;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setServices(List<ServicesBean> services) {
            this.services = services;
        }

        /**
         * One service entry. is_display and weight are plain ints that default to 0, and this
         * class neither filters by is_display nor sorts by weight.
         */
        public static class ServicesBean {
            private String code;
            private String icon;
            private int is_display;
            /**
             * link and icon are kept as plain strings without validation.
             */
            private String link;
            private String name;
            private String note;
            private String stats_note;
            private int weight;

            public String getCode() {
                return code;
            }

            public String getIcon() {
                return icon;
            }

            public int getIs_display() {
                return is_display;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getNote() {
                return note;
            }

            public String getStats_note() {
                return stats_note;
            }

            public int getWeight() {
                return weight;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIs_display(int is_display) {
                this.is_display = is_display;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setStats_note(String stats_note) {
                this.stats_note = stats_note;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }
    }
}
