/*
 * A base upload slot that implements UploadImageView with empty or default bodies, so a subclass
 * overrides only the display hooks it has views for. It stores two identifiers that callers set
 * and read back unchanged. show and hide toggle the visibility of the whole slot. The defaults ask
 * for cropping to 800 by 600 and give no upload parameters.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class DefaultUploadView extends FrameLayout implements UploadImageView {

    /**
     * Stored as given; the subclasses put it into their log lines.
     */
    protected String taskId;
    protected String uploadTaskId;

    public DefaultUploadView(Context context) {
        super(context);
    }

    public DefaultUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DefaultUploadView(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Discards the listener; a subclass has to override this to keep it.
     */
    @Override
    public void setDeleteClickListener(UploadImageViewDeleteListener listener) {
    }

    @Override
    public void hide() {
        // GONE also takes the slot out of the layout, which INVISIBLE would not do.
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public Map<String, String> getUploadParams() {
        // No parameters by default; subclasses that send form fields override this.
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void renderUploadProgress(int progress) {

    }

    @Override
    public void showDeleteButton() {

    }

    @Override
    public void hideDeleteButton() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void hideErrorView() {

    }

    @Override
    public void showInitialLayout() {

    }

    @Override
    public void hideInitialLayout() {

    }

    @Override
    public boolean isTakePhotoWithCrop() {
        return true;
    }

    @Override
    public CropSize getCropSize() {
        // A new 800 by 600 object on each call, with the fixed-size flag left false.
        return new CropSize(800, 600);
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void setUploadTaskId(String uploadTaskId) {
        this.uploadTaskId = uploadTaskId;
    }

    @Override
    public String getUploadTaskId() {
        return uploadTaskId;
    }

    @Override
    public void setOnAddClickListener(UploadImageViewAddListener listener) {

    }

    @Override
    public void showImage(String imagePath) {

    }

    @Override
    public void hideImage() {

    }
}
