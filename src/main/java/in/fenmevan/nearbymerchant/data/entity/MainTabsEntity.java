/*
 * Describes a list of main tabs, each a plain bean of six strings: a name, a link, and an icon and
 * a color given once plainly and once with a _selected suffix. The outer getter returns the stored
 * list itself, so the caller shares it, and the list is null until set.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MainTabsEntity {

    private List<TabsEntity> tabs;

    public List<TabsEntity> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabsEntity> tabs) {
        this.tabs = tabs;
    }

    /**
     * Keeps every value as a string with no parsing, so colors and icon references pass through
     * exactly as received, and any format check falls to whatever code reads them.
     */
    public static class TabsEntity {
        private String icon;
        private String name;
        private String icon_selected;
        private String link;
        private String color_selected;
        private String color;

        public String getColor() {
            return color;
        }

        public String getColor_selected() {
            return color_selected;
        }

        public String getIcon() {
            return icon;
        }

        public String getIcon_selected() {
            return icon_selected;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColor_selected(String color_selected) {
            this.color_selected = color_selected;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIcon_selected(String icon_selected) {
            this.icon_selected = icon_selected;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
