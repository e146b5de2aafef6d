/*
 * Tracks one image through upload: the local path, the progress, the URL the server returned, a
 * status code and a tag. Callers move it through the UploadStatus values with setStatus, and the
 * is* methods test the current one.
 */
package in.fenmevan.nearbymerchant.model.manage;

public class UploadImageInfo {
    //待上传的本地图片url
    public String localImageUrl = "";
    //对应进度
    public int progress;
    //上传后服务器返回的imageurl
    public String uploadServerUrl = "";
    //上传的状态
    public int uploadStatus = UploadStatus.INITIAL;
    //上传的tag
    public String uploadImageTag;

    /**
     * Each is* method below compares against one of these codes.
     */
    public static class UploadStatus{
        public static final int INITIAL = 1;
        public static final int UPLOADED = 2;
        public static final int UPLOADING = 3;
        public static final int UPLOADED_EROOR = 4;
    }

    /**
     * Builds an entry for an image already on the server: status UPLOADED, progress 100, and no
     * local path.
     */
    public static UploadImageInfo createUploaded(String url){
        UploadImageInfo info = new UploadImageInfo();
        info.setUploadStatus(UploadStatus.UPLOADED);
        info.setProgress(100);
        info.setUploadServerUrl(url);
        return info;
    }

    /**
     * Sets INITIAL explicitly, although a new instance already has that status; every other field
     * stays at its default.
     */
    public static UploadImageInfo empty(){
        UploadImageInfo info = new UploadImageInfo();
        info.setUploadStatus(UploadStatus.INITIAL);
        return info;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public int getProgress() {
        return progress;
    }

    public String getUploadImageTag() {
        return uploadImageTag;
    }

    public String getUploadServerUrl() {
        return uploadServerUrl;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public boolean isInitialStatus(){
        return uploadStatus == UploadStatus.INITIAL;
    }

    public boolean isUploadError(){
        return uploadStatus == UploadStatus.UPLOADED_EROOR;
    }

    public boolean isUploaded(){
        return uploadStatus == UploadStatus.UPLOADED;
    }

    public boolean isUploading(){
        return uploadStatus == UploadStatus.UPLOADING;
    }


    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUploadImageTag(String uploadImageTag) {
        this.uploadImageTag = uploadImageTag;
    }

    public void setUploadServerUrl(String uploadServerUrl) {
        this.uploadServerUrl = uploadServerUrl;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    @Override
    public String toString() {
        // Used for logging; it leaves out the tag.
        return "  localImageUrl:" + localImageUrl + "  progress:" + progress + "  uploadstatus:" + uploadStatus + "  uploaServerUrl:" + uploadServerUrl;
    }
}
