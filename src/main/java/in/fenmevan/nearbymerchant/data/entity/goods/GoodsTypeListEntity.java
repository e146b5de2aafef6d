/*
 * Holds the shop's goods types as one list of entries, each with a long id, a name, an
 * availability flag, a description and an int weight. Getters and setters on each entry let a
 * caller edit a type in place, and setList stores the given list itself, not a copy.
 */
package in.fenmevan.nearbymerchant.data.entity.goods;

import java.util.List;

/**
 * The goods types (menu categories) of the shop, in the server's order.
 */
public class GoodsTypeListEntity {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {
        private long id;
        private String name;
        /** 1 available, 0 not. */
        private int available;
        private String descr;
        /**
         * Weight is a plain int; nothing here sorts by it, so the list keeps the order it was
         * filled in.
         */
        private int weight;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
