/*
 * Holds the account tab menu as groups of items: the top list holds groups, and each group is a
 * list of items with title, icon, link and tag. Setters on every level let a caller swap lists or
 * edit an item in place. They store the given reference rather than a copy.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * “我的”页菜单（/mchnt/user/v1/menu）
 */
public class MeTabEntity {
    private List<MenusEntity> menus;
    /** 1: 显示编辑入口 */
    private int edit_info;

    public int getEdit_info() {
        return edit_info;
    }

    public List<MenusEntity> getMenus() {
        return menus;
    }

    public void setMenus(List<MenusEntity> menus) {
        this.menus = menus;
    }

    public static class MenusEntity {
        /**
         * Each group is its own list, so items stay grouped in the order of the reply.
         */
        private List<MenuEntity> menu;

        public List<MenuEntity> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuEntity> menu) {
            this.menu = menu;
        }

        public static class MenuEntity {
            private String title;
            private String icon;
            private String link;
            /**
             * Tag is free text; nothing here checks its values.
             */
            private String tag;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
