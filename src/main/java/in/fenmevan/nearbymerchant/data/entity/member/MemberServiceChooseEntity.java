/*
 * Data for a chosen offering: four int amounts, an expire_time string and a nested
 * GoodsInfoEntity. GoodsInfoEntity holds display strings, one PriceEntity and a list of
 * ServicesEntity items, so callers reach price and services through goods_info. All classes are
 * plain holders whose accessors store and return values as given. Nothing computes one amount from
 * another.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberServiceChooseEntity {
    /**
     * cur_amt, promo_amt, total_price and txamt are independent ints; for example, total_price is
     * not checked against cur_amt minus promo_amt.
     */
    private int cur_amt;
    private String expire_time;
    private GoodsInfoEntity goods_info;
    private int promo_amt;
    private int total_price;
    private int txamt;

    public int getCur_amt() {
        return cur_amt;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public GoodsInfoEntity getGoods_info() {
        return goods_info;
    }

    public int getPromo_amt() {
        return promo_amt;
    }

    public int getTotal_price() {
        return total_price;
    }

    public int getTxamt() {
        return txamt;
    }

    public void setCur_amt(int cur_amt) {
        this.cur_amt = cur_amt;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setGoods_info(GoodsInfoEntity goods_info) {
        this.goods_info = goods_info;
    }

    public void setPromo_amt(int promo_amt) {
        this.promo_amt = promo_amt;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public void setTxamt(int txamt) {
        this.txamt = txamt;
    }

    public static class GoodsInfoEntity {
        private String code;
        private String color;
        private String desc;
        private String logo_url;
        private String pg_name;
        /**
         * A single price object, reached through goods_info, with its own code and goods_name kept
         * apart from GoodsInfoEntity.code.
         */
        private PriceEntity price;
        /**
         * Held by reference; getServices returns this same list.
         */
        private List<ServicesEntity> services;

        public String getCode() {
            return code;
        }

        public String getColor() {
            return color;
        }

        public String getDesc() {
            return desc;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getPg_name() {
            return pg_name;
        }

        public PriceEntity getPrice() {
            return price;
        }

        public List<ServicesEntity> getServices() {
            return services;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setPg_name(String pg_name) {
            this.pg_name = pg_name;
        }

        public void setPrice(PriceEntity price) {
            this.price = price;
        }

        public void setServices(List<ServicesEntity> services) {
            this.services = services;
        }

        /**
         * Nested under GoodsInfoEntity. MemberServiceEntity.UpGoodsEntity declares its own
         * ServicesEntity with the same three fields, but the two types are not interchangeable.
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

        /**
         * amt is an int, and this code states no unit for it; code and goods_name are separate
         * from the outer GoodsInfoEntity's values.
         */
        public static class PriceEntity {
            private int amt;
            private String code;
            private String goods_name;

            public int getAmt() {
                return amt;
            }

            public String getCode() {
                return code;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setAmt(int amt) {
                this.amt = amt;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }
        }
    }
}
