/*
 * Models the shop type tree recursively: each ShopTypesEntity may hold a shoptypes list of its own
 * class, so the data sets the depth, not the types. Setters on both levels let code build or
 * change a tree locally, which the read-only two-level model cannot do.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

/**
 * The shop types (industries), up to three levels deep.
 */
public class ShopTypeEntity {

    private List<ShopTypesEntity> shop_types;

    public List<ShopTypesEntity> getShop_types() {
        return shop_types;
    }

    public void setShop_types(List<ShopTypesEntity> shop_types) {
        this.shop_types = shop_types;
    }

    public static class ShopTypesEntity {
        private int id;
        private String name;
        private int parent_id;
        private int weight;
        /**
         * Has the same class as its holder, so any walk over the tree has to recurse; the list
         * stays null when the data leaves it out.
         */
        private List<ShopTypesEntity> shoptypes;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getWeight() {
            return weight;
        }

        public List<ShopTypesEntity> getShoptypes() {
            return shoptypes;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setShoptypes(List<ShopTypesEntity> shoptypes) {
            this.shoptypes = shoptypes;
        }
    }
}
