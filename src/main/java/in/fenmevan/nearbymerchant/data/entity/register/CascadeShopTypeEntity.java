/*
 * Models the shop type tree as exactly two levels. Each top-level ShopTypesEntity holds its
 * children in shoptypes, and those ShoptypesEntity items have no children list of their own. A
 * two-step picker can therefore show the top list and then the shoptypes of the chosen entry.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

/**
 * The shop types as two levels, for the cascade chooser.
 */
public class CascadeShopTypeEntity {

    private List<ShopTypesEntity> shop_types;

    public List<ShopTypesEntity> getShop_types() {
        return shop_types;
    }

    public static class ShopTypesEntity {
        private int id;
        private String name;
        private int parent_id;
        private int weight;
        /**
         * Stays null if the reply leaves it out, so check it before iterating a top type's
         * children.
         */
        private List<ShoptypesEntity> shoptypes;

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

        public List<ShoptypesEntity> getShoptypes() {
            return shoptypes;
        }

        /**
         * Has the same fields as the top level but no children list, so the tree ends at this
         * level.
         */
        public static class ShoptypesEntity {
            private int id;
            private String name;
            private int parent_id;
            private int weight;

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
        }
    }
}
