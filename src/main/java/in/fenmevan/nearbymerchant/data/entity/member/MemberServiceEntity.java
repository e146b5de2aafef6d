/*
 * Groups one PayinfoEntity with two lists, up_goods of UpGoodsEntity and up_opt of UpOptEntity.
 * UpGoodsEntity nests its own list of ServicesEntity, so reaching a service's icon_url, info_url
 * or title takes three levels: up_goods, its services, then the item. Every class is a plain
 * holder with getter and setter pairs and no other logic, so lists and nested objects are shared
 * with callers by reference.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberServiceEntity {

    public PayinfoEntity getPayinfo() {
        return payinfo;
    }

    public List<UpGoodsEntity> getUp_goods() {
        return up_goods;
    }

    public List<UpOptEntity> getUp_opt() {
        return up_opt;
    }

    public void setPayinfo(PayinfoEntity payinfo) {
        this.payinfo = payinfo;
    }

    public void setUp_goods(List<UpGoodsEntity> up_goods) {
        this.up_goods = up_goods;
    }

    public void setUp_opt(List<UpOptEntity> up_opt) {
        this.up_opt = up_opt;
    }

    /**
     * Declared after their accessors; the order of declaration has no effect.
     */
    private PayinfoEntity payinfo;
    private List<UpGoodsEntity> up_goods;
    private List<UpOptEntity> up_opt;

    /**
     * expire_time is a String here, as in MemberServiceChooseEntity, not a parsed date.
     */
    public static class PayinfoEntity {

        private String code;
        private String expire_time;
        private String logo_url;
        private String name;

        public String getCode() {
            return code;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Close to MemberServiceChooseEntity.GoodsInfoEntity, but it has name and lacks code, desc and
     * price.
     */
    public static class UpGoodsEntity {

        private String color;
        private String logo_url;
        private String name;
        private String pg_name;
        private List<ServicesEntity> services;

        public String getColor() {
            return color;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getName() {
            return name;
        }

        public String getPg_name() {
            return pg_name;
        }

        public List<ServicesEntity> getServices() {
            return services;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPg_name(String pg_name) {
            this.pg_name = pg_name;
        }

        public void setServices(List<ServicesEntity> services) {
            this.services = services;
        }

        /**
         * Same three fields as MemberServiceChooseEntity.GoodsInfoEntity.ServicesEntity, yet a
         * separate type, so a list of one cannot be assigned to a field of the other.
         */
        public static class ServicesEntity {

            private String icon_url;
            private String info_url;
            private String title;

            public String getIcon_url() {
                return icon_url;
            }

            public String getInfo_url() {
                return info_url;
            }

            public String getTitle() {
                return title;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public void setInfo_url(String info_url) {
                this.info_url = info_url;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * A code and name pair; nothing here maps code values to names.
     */
    public static class UpOptEntity {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
