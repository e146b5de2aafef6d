/*
 * Read-only carrier for the colors of a custom navigation bar: tint, background, bottom line,
 * title, status-bar text and back icon, each as a string, plus two status-bar mode names.
 */
package com.cyrabex.essential.hybrid.model;

public class CustomNavRequestModel {

    public static final String STATUS_BAR_MODE_WHITE = "white";//白色
    public static final String STATUS_BAR_MODE_BLACK = "black";//黑色

    /**
     * The class has no setters or constructor, so each field stays null unless assigned from
     * outside it.
     */
    private String tintColor;
    private String bgColor;
    private String bottomLineColor;
    private String titleColor;
    private String statusBarTextColor;
    private String backIconColor;

    public String getBackIconColor() {
        return backIconColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBottomLineColor() {
        return bottomLineColor;
    }

    public String getStatusBarTextColor() {
        return statusBarTextColor;
    }

    public String getTintColor() {
        return tintColor;
    }

    public String getTitleColor() {
        return titleColor;
    }
}
