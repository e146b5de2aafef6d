/*
 * Holds a nested, mutable data tree. At the top are an int free, a String free_code and a list of
 * goods. Each goods entry has a code, a priority, a list of price entries and a list of service
 * entries. Every class has only the implicit no-argument constructor and plain accessors, so a new
 * object has 0 in its int fields and null in every String and List field until a setter runs.
 * Getters return the stored List reference itself, so a caller that edits a returned list changes
 * the entity's own state.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberServiceListEntity {
    /**
     * No range is enforced on free; any int is accepted and kept as given.
     */
    private int free;
    private String free_code;
    /**
     * goods stays null, not empty, when it was never set, so callers that iterate it must check
     * for null first.
     */
    private List<GoodsBean> goods;

    public int getFree() {
        return free;
    }

    public String getFree_code() {
        return free_code;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setFree_code(String free_code) {
        this.free_code = free_code;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public static class GoodsBean {
        private String code;
        private List<PriceBean> price;
        /**
         * priority is stored exactly as set; nothing in this class sorts goods by it, so any
         * ordering is left to the caller.
         */
        private int priority;
        private List<ServicesBean> services;

        public String getCode() {
            return code;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public int getPriority() {
            return priority;
        }

        public List<ServicesBean> getServices() {
            return services;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setServices(List<ServicesBean> services) {
            this.services = services;
        }

        /**
         * No relation between amt and origin_amt is checked, so a price entry can carry any pair,
         * such as amt 50 with origin_amt 30.
         */
        public static class PriceBean {
            /**
             * Here alidity is a plain int. The matching price class in the oldmemberpay package
             * holds it as a nested object with a key and a unit instead.
             */
            private int alidity;
            private int amt;
            private String code;
            private String content;
            private int origin_amt;

            public int getAlidity() {
                return alidity;
            }

            public int getAmt() {
                return amt;
            }

            public String getCode() {
                return code;
            }

            public String getContent() {
                return content;
            }

            public int getOrigin_amt() {
                return origin_amt;
            }

            public void setAlidity(int alidity) {
                this.alidity = alidity;
            }

            public void setAmt(int amt) {
                this.amt = amt;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setOrigin_amt(int origin_amt) {
                this.origin_amt = origin_amt;
            }
        }

        /**
         * Holds only strings, each null until set; icon and link are kept as raw text with no
         * format check.
         */
        public static class ServicesBean {
            private String code;
            private String content;
            private String icon;
            private String link;
            private String title;

            public String getCode() {
                return code;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
