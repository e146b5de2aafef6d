/*
 * Holds one guide entry as a title and the link it opens.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 使用指引（/mchnt/alchemy/guide）
 */
public class UserGuideEntity {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
