/*
 * Returns where an uploaded image landed: its URL and its name, both strings.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 上传图片的结果（/mchnt/tool/upfile）
 */
public class UploadImageResultEntity {
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
