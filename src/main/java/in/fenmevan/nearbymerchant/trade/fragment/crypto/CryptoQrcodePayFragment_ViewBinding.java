/*
 * Binds a CryptoQrcodePayFragment's view fields to views found under a root view, and sends clicks
 * on three of those views to the fragment's handler methods. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target. For clickable
 * views it also keeps a reference here, so that unbind can detach the listener later. The
 * fragment's fields are usable only after the constructor runs. unbind reverses everything and may
 * be called once; a second call throws.
 */
package in.fenmevan.nearbymerchant.trade.fragment.crypto;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.RoundedImageView;

public class CryptoQrcodePayFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the marker that bindings are
     * already cleared.
     */
    public CryptoQrcodePayFragment target;

    /**
     * Held here as well as on the target so that unbind can still reach the view to remove its
     * listener after the target's field is nulled.
     */
    public View viewQrcodeRefresh;

    public View viewUserGuide;

    /**
     * The guide confirm button has no field on the target, so this is the only reference through
     * which its listener can be removed.
     */
    public View viewGuideConfirm;

    @UiThread
    public CryptoQrcodePayFragment_ViewBinding(final CryptoQrcodePayFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has the wrong type; the quoted description only
        // feeds that error message.
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", RoundedImageView.class);
        target.vQrcodeLoading = Utils.findRequiredViewAsType(source, R.id.v_qrcode_loading, "field 'vQrcodeLoading'", LinearLayout.class);
        // A single lookup serves both the field and the click listener, so the description names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.v_qrcode_refresh, "field 'vQrcodeRefresh' and method 'onClickRefresh'");
        target.vQrcodeRefresh = Utils.castView(view, R.id.v_qrcode_refresh, "field 'vQrcodeRefresh'", LinearLayout.class);
        viewQrcodeRefresh = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps calls
        // onClickRefresh once instead of several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRefresh();
            }
        });
        target.qrcodeFlContent = Utils.findRequiredViewAsType(source, R.id.qrcode_fl_content, "field 'qrcodeFlContent'", FrameLayout.class);
        target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvCryptoCurrencyShortName = Utils.findRequiredViewAsType(source, R.id.tv_crypto_currency_short_name, "field 'tvCryptoCurrencyShortName'", TextView.class);
        target.tvCryptoCount = Utils.findRequiredViewAsType(source, R.id.tv_crypto_count, "field 'tvCryptoCount'", TextView.class);
        target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_guide, "field 'rlGuide'", RelativeLayout.class);
        target.sdvGuide = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_guide, "field 'sdvGuide'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_guide, "field 'tvUserGuide' and method 'onClickUserGuide'");
        target.tvUserGuide = Utils.castView(view, R.id.tv_user_guide, "field 'tvUserGuide'", TextView.class);
        viewUserGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUserGuide();
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_tip, "field 'tvTip'", TextView.class);
        // Looked up only to attach the click handler; nothing is stored on the target.
        view = Utils.findRequiredView(source, R.id.btn_guide_confirm, "method 'onClickGuideConfirm'");
        viewGuideConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGuideConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CryptoQrcodePayFragment target = this.target;
        // Makes a second unbind fail loudly instead of dereferencing views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrCode = null;
        target.vQrcodeLoading = null;
        target.vQrcodeRefresh = null;
        target.qrcodeFlContent = null;
        target.tvMoneySymbol = null;
        target.tvAmount = null;
        target.tvCryptoCurrencyShortName = null;
        target.tvCryptoCount = null;
        target.rlGuide = null;
        target.sdvGuide = null;
        target.tvUserGuide = null;
        target.tvTip = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer keep it reachable.
        viewQrcodeRefresh.setOnClickListener(null);
        viewQrcodeRefresh = null;
        viewUserGuide.setOnClickListener(null);
        viewUserGuide = null;
        viewGuideConfirm.setOnClickListener(null);
        viewGuideConfirm = null;
    }
}
