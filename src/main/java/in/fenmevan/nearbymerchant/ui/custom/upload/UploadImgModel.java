/*
 * Result of UploadImageHelper.getUploadImgInfo for each finished upload: its server URL, the
 * uploader's key as tag, and the local file URI.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

public class UploadImgModel {
    public String localFilePath;
    public String serverUrl;
    public String tag;

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
