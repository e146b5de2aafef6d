/*
 * Holds a nested data tree. The top level has a free int, a free_code string, a now int and a
 * goods list. Each goods entry has a code, desc, name, priority, a price list and a services list,
 * and each price entry holds an AlidityEntity with a key and a unit. All classes have only the
 * implicit no-argument constructor and plain accessors, so unset ints read 0 and unset objects and
 * lists read null. A caller reaching a price's key must check goods, price and alidity for null at
 * every level.
 */
package in.fenmevan.nearbymerchant.data.entity.oldmemberpay;

import java.util.List;

public class OldMemberPayEntity {
    /**
     * free and now are stored as plain ints with no range check and no link between them.
     */
    private int free;
    private String free_code;
    private List<GoodsEntity> goods;
    private int now;

    public int getFree() {
        return free;
    }

    public String getFree_code() {
        return free_code;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public int getNow() {
        return now;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setFree_code(String free_code) {
        this.free_code = free_code;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    public void setNow(int now) {
        this.now = now;
    }

    /**
     * Each goods entry owns its price and services lists by reference; getters hand out those same
     * lists.
     */
    public static class GoodsEntity {
        private String code;
        private String desc;
        private String name;
        private List<PriceEntity> price;
        /**
         * priority is kept as given; nothing in this class sorts goods by it.
         */
        private int priority;
        private List<ServicesEntity> services;

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public List<PriceEntity> getPrice() {
            return price;
        }

        public int getPriority() {
            return priority;
        }

        public List<ServicesEntity> getServices() {
            return services;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(List<PriceEntity> price) {
            this.price = price;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setServices(List<ServicesEntity> services) {
            this.services = services;
        }

        /**
         * Unlike the price class in the member package, this one adds desc, goods_name and note
         * strings and holds alidity as an object.
         */
        public static class PriceEntity {
            /**
             * alidity is null until set, so getAlidity().getKey() throws a NullPointerException on
             * an entry whose alidity was never filled.
             */
            private AlidityEntity alidity;
            private int amt;
            private String code;
            private String desc;
            private String goods_name;
            private String note;
            /**
             * amt and origin_amt are independent ints with no check between them; any pair is
             * accepted.
             */
            private int origin_amt;

            public AlidityEntity getAlidity() {
                return alidity;
            }

            public int getAmt() {
                return amt;
            }

            public String getCode() {
                return code;
            }

            public String getDesc() {
                return desc;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getNote() {
                return note;
            }

            public int getOrigin_amt() {
                return origin_amt;
            }

            public void setAlidity(AlidityEntity alidity) {
                this.alidity = alidity;
            }

            public void setAmt(int amt) {
                this.amt = amt;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setOrigin_amt(int origin_amt) {
                this.origin_amt = origin_amt;
            }

            /**
             * Pairs an int key with a String unit. The unit is free text and is not checked
             * against any fixed set.
             */
            public static class AlidityEntity {
                /**
                 * key defaults to 0 when never set, so a reader cannot tell an explicit 0 from a
                 * missing value by this field alone.
                 */
                private int key;
                private String unit;

                public int getKey() {
                    return key;
                }

                public String getUnit() {
                    return unit;
                }

                public void setKey(int key) {
                    this.key = key;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }

        /**
         * Holds three strings per service entry, each null until set. This service class has a
         * desc but no icon or link, unlike the services class in the member package.
         */
        public static class ServicesEntity {
            private String code;
            private String desc;
            private String title;

            public String getCode() {
                return code;
            }

            public String getDesc() {
                return desc;
            }

            public String getTitle() {
                return title;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
