/*
 * A mutable holder for the width and height a picture is cropped to, plus a flag for whether that
 * size is fixed; the flag stays false unless setFixCropImageSize is called.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

public class CropSize {

    private boolean fixCropImageSize = false;
    private int cropWidth;
    private int cropHeight;

    /**
     * No checks are made, so zero or negative sizes are stored as given.
     */
    public CropSize(int width, int height) {
        cropWidth = width;
        cropHeight = height;
    }


    public int getCropHeight() {
        return cropHeight;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public boolean isFixCropImageSize() {
        return fixCropImageSize;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public void setFixCropImageSize(boolean fixCropImageSize) {
        this.fixCropImageSize = fixCropImageSize;
    }
}
