/*
 * A reusable camera scanning view that registers its preview surface callback during construction
 * and reports each decoded result to an optional ScanSuccessListener. Construction inflates the
 * layout, binds the views, builds the repeating scan-line animation and sizes the square crop
 * area. onStartPreview runs that animation and onDestroyCamera stops it. Camera error dialogs
 * finish the host activity when there is one. The owner calls onDestroy to release the camera and
 * remove the surface callback.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

public class ScanSurfaceView extends BaseScanView {


    @BindView(R.id.capture_preview)
    public SurfaceView capturePreview;
    @BindView(R.id.capture_scan_line)
    public ImageView scanLine;
    @BindView(R.id.capture_crop_view)
    public View captureCropView;
    @BindView(R.id.tv_scan_hint)
    public TextView tvScanHint;
    @BindView(R.id.capture_mask_top)
    public ImageView ivMaskTop;

    /**
     * May stay null, in which case results reach only the base class.
     */
    public ScanSuccessListener scanSuccessListener;

    public TranslateAnimation scanAnimation;
    public Activity hostActivity;

    /**
     * Receives the same Message the base class handled, with the decoded data in its obj.
     */
    public interface ScanSuccessListener {
        void onScanSuccess(Message message);
    }

    /**
     * Each constructor calls init itself instead of chaining, so every entry point inflates and
     * binds exactly once.
     */
    public ScanSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public ScanSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScanSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return capturePreview.getHolder();
    }

    public final void init(Context context) {
        // Inflating and binding must come first, because updateCropSize and the surface
        // registration below read the bound views.
        LayoutInflater.from(context).inflate(R.layout.scan_surfaceview, this, true);
        ButterKnife.bind(this, this);
        // hostActivity stays null for a non-Activity context, and the camera error callbacks then do
        // nothing.
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
        initAnimation();
        updateCropSize();
        if (capturePreview != null && capturePreview.getHolder() != null) {
            capturePreview.getHolder().addCallback(this);
        }
    }

    public final void initAnimation() {
        // Keeps a single animation instance even if called again.
        if (scanAnimation != null) return;
        // The scan line moves down 90% of its parent's height in 4.5 s, repeating without end and
        // restarting from the top each pass.
        scanAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        scanAnimation.setDuration(4500);
        scanAnimation.setRepeatCount(-1);
        scanAnimation.setRepeatMode(Animation.RESTART);
    }

    public final void updateCropSize() {
        ViewGroup.LayoutParams params = captureCropView.getLayoutParams();
        if (params != null) {
            // Square side is 70% of the screen width from ScreenUtil, truncated, e.g. 720 px gives
            // 504 px. Nothing changes when the view has no layout params.
            params.width = params.height = (int) (ScreenUtil.getScreenWidth(context) * 0.7);
            captureCropView.setLayoutParams(params);
        }
    }

    @Override
    public void onCameraErrorDialogCancel() {
        // Cancel and confirm both close the host activity, because this view has no in-place
        // recovery.
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    @Override
    public void onCameraErrorDialogConfirm() {
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    public void onDestroy() {
        // The camera is released before the surface callback is removed.
        destroyCamera();
        if (capturePreview != null && capturePreview.getHolder() != null) {
            capturePreview.getHolder().removeCallback(this);
        }
    }

    @Override
    public void onDestroyCamera() {
        // Unlike ScanPayView there is no null check, so this assumes the bindings are still in
        // place.
        scanLine.clearAnimation();
    }

    @Override
    public int getDecodeMode() {
        return 768;
    }

    @Override
    public void onScanSuccess(Message message) {
        // The base class handles the message first, then the listener, if any, receives the same
        // Message.
        super.onScanSuccess(message);
        if (scanSuccessListener != null) {
            scanSuccessListener.onScanSuccess(message);
        }
    }

    @Override
    public void onStartPreview() {
        scanLine.startAnimation(scanAnimation);
    }

    public void restartPreviewAfterDelay() {
        // Resumes scanning through the inherited startScan.
        startScan();
    }

    public void setScanBackgroundResource(int resId) {
        // Replaces the crop frame's background with the given drawable resource.
        captureCropView.setBackgroundResource(resId);
    }

    public void setScanHint(@StringRes int id) {
        tvScanHint.setText(id);
    }

    public void setScanHint(String str) {
        tvScanHint.setText(str);
    }

    public void setScanLineSource(int resId) {
        scanLine.setImageResource(resId);
    }

    public void setScanSuccessListener(ScanSuccessListener scanSuccessListener) {
        this.scanSuccessListener = scanSuccessListener;
    }

}
