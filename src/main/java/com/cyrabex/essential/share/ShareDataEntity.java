/*
 * A plain holder with getters and setters and no checks. Every field starts null, and any value,
 * null included, is stored as given.
 */
package com.cyrabex.essential.share;

/**
 * What a share sends: title, description, image and link.
 */
public class ShareDataEntity {

    private String title;
    private String desc;
    private String imgUrl;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
