package in.fenmevan.nearbymerchant.upload.takepicUtils;

/**
 * A picture picked or taken for upload: the compressed original and, after a crop, the cropped
 * file.
 */
public class PictureBean {

    private String originImgPath;
    private String cropImgPath;

    public String getOriginImgPath() {
        return originImgPath;
    }

    public void setOriginImgPath(String originImgPath) {
        this.originImgPath = originImgPath;
    }

    public String getCropImgPath() {
        return cropImgPath;
    }

    public void setCropImgPath(String cropImgPath) {
        this.cropImgPath = cropImgPath;
    }

    /** True when neither file is known. */
    public boolean isEmpty() {
        return (originImgPath == null || originImgPath.isEmpty()) && (cropImgPath == null || cropImgPath.isEmpty());
    }
}
