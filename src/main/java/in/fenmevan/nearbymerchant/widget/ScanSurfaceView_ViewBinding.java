/*
 * Looks up five child views of a ScanSurfaceView by resource id and stores them in its fields,
 * then clears those fields again on unbind. All lookups run once in the constructor, so the layout
 * must already be inflated into the source view. unbind may be called only once.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ScanSurfaceView_ViewBinding implements Unbinder {
    public ScanSurfaceView target;

    @UiThread
    public ScanSurfaceView_ViewBinding(ScanSurfaceView target) {
        // The target view itself is the root that gets searched, so it must already contain its
        // inflated children.
        this(target, target);
    }

    @UiThread
    public ScanSurfaceView_ViewBinding(ScanSurfaceView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has a different type. The
        // quoted string names the field in that error.
        target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
        target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
        target.captureCropView = Utils.findRequiredView(source, R.id.capture_crop_view, "field 'captureCropView'");
        target.tvScanHint = Utils.findRequiredViewAsType(source, R.id.tv_scan_hint, "field 'tvScanHint'", TextView.class);
        target.ivMaskTop = Utils.findRequiredViewAsType(source, R.id.capture_mask_top, "field 'ivMaskTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanSurfaceView target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.capturePreview = null;
        target.scanLine = null;
        target.captureCropView = null;
        target.tvScanHint = null;
        target.ivMaskTop = null;
    }
}
