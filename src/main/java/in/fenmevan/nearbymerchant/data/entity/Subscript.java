/*
 * Holds a badge as a string id and the title shown on it.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 服务图标上的角标（推荐提示）
 */
public class Subscript {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
