/*
 * One row of the "me" tab: link, icon, title, tag, optional right-side text and color, red dot,
 * switch state and arrow flag. MeTabMapper sets these per tag, and the defaults below apply to
 * rows that no tag rule touches.
 */
package in.fenmevan.nearbymerchant.model.me;

import androidx.annotation.ColorRes;

public class MeTabModel {
    public String clickUrl;
    public String iconUrl;
    public String text;
    public String tabRightText;
    public String tag;
    public boolean addRedDot;
    /**
     * When true, the row shows a switch whose state comes from switchOpen.
     */
    public boolean showRightAsSwitch;
    public boolean switchOpen;
    /**
     * On by default; MeTabMapper turns it off only for the version row.
     */
    public boolean showArrow = true;

    /**
     * -1 means no color resource is set, the same value getAuditColorRes returns when no state
     * matches.
     */
    public int tabRightTextColor = -1;


    public String getClickUrl() {
        return clickUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTabRightText() {
        return tabRightText;
    }

    public int getTabRightTextColor() {
        return tabRightTextColor;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }


    public boolean isAddRedDot() {
        return addRedDot;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public boolean isShowRightAsSWitch() {
        return showRightAsSwitch;
    }

    public boolean isSwitchOpen() {
        return switchOpen;
    }

    public void setAddRedDot(boolean addRedDot) {
        this.addRedDot = addRedDot;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public void setShowRightAsSWitch(boolean showRightAsSWitch) {
        this.showRightAsSwitch = showRightAsSWitch;
    }

    public void setSwitchOpen(boolean switchOpen) {
        this.switchOpen = switchOpen;
    }

    public void setTabRightText(String tabRightText) {
        this.tabRightText = tabRightText;
    }

    /**
     * Expects a color resource id or the -1 sentinel, not a resolved color value.
     */
    public void setTabRightTextColor(@ColorRes int paletteResId) {
        this.tabRightTextColor = paletteResId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

}
