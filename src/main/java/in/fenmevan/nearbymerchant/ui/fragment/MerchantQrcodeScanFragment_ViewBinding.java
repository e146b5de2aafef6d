/*
 * Binds the QR code image and its container to a MerchantQrcodeScanFragment, checking that both
 * required views exist and have the right type, and clears them again in a unbind that may run
 * only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MerchantQrcodeScanFragment_ViewBinding implements Unbinder {
    public MerchantQrcodeScanFragment fragment;

    @UiThread
    public MerchantQrcodeScanFragment_ViewBinding(MerchantQrcodeScanFragment fragment, View source) {
        this.fragment = fragment;
        fragment.ivMerchantCode = Utils.findRequiredViewAsType(source, R.id.iv_merchant_code, "field 'ivMerchantCode'", ImageView.class);
        fragment.llMerchantCode = Utils.findRequiredViewAsType(source, R.id.ll_merchant_code, "field 'llMerchantCode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // No listeners are attached here, so unbind only clears the two fields; a second call
        // throws because fragment is already null.
        MerchantQrcodeScanFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.ivMerchantCode = null;
        fragment.llMerchantCode = null;
    }
}
