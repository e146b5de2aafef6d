/*
 * Shows the QR code a customer scans to pay in crypto, along with the crypto quantity, fiat
 * amount, a tip and an optional guide overlay. The layout is bound with ButterKnife and
 * dependencies are injected in onViewCreated. onActivityCreated sizes the QR frame from the screen
 * width, installs the back action and passes the arguments to the presenter. The presenter then
 * fills the fields and switches the loading and refresh overlays through the view methods.
 * Refresh, back and guide taps are handled here or forwarded to it.
 */
package in.fenmevan.nearbymerchant.trade.fragment.crypto;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.model.CryptoAcqPayModel;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoQrcodePayPresenter;
import in.fenmevan.nearbymerchant.trade.view.crypto.CryptoQrcodePayView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.widget.RoundedImageView;

public class CryptoQrcodePayFragment extends BaseFragment<CryptoQrcodePayPresenter> implements CryptoQrcodePayView {
    @BindView(R.id.tv_crypto_currency_short_name)
    public TextView tvCryptoCurrencyShortName;
    @BindView(R.id.tv_crypto_count)
    public TextView tvCryptoCount;
    @BindView(R.id.tv_money_symbol)
    public TextView tvMoneySymbol;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.qrcode_fl_content)
    public FrameLayout qrcodeFlContent;
    @BindView(R.id.iv_qr_code)
    public RoundedImageView ivQrCode;
    @BindView(R.id.v_qrcode_loading)
    public LinearLayout vQrcodeLoading;
    @BindView(R.id.v_qrcode_refresh)
    public LinearLayout vQrcodeRefresh;
    @BindView(R.id.tv_qrcode_tip)
    public TextView tvTip;
    @BindView(R.id.tv_user_guide)
    public TextView tvUserGuide;
    @BindView(R.id.rl_qrcode_guide)
    public RelativeLayout rlGuide;
    @BindView(R.id.iv_qrcode_guide)
    public SimpleDraweeView sdvGuide;

    private Unbinder unbinder;

    /**
     * Back does not finish the activity directly; the presenter decides how to leave the payment.
     */
    private void onBackClick(View v) {
        presenter.clickBackBtn();
    }

    /**
     * The presenter reads the payment model from the bundle under "arg_crypto_pay_model".
     */
    public static CryptoQrcodePayFragment newInstance(CryptoAcqPayModel model) {
        CryptoQrcodePayFragment fragment = new CryptoQrcodePayFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_crypto_pay_model", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_crypto_qrcode_pay, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PayComponent component = getComponent(PayComponent.class);
        component.inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Worked example on a 1080px-wide screen: top margin 1080*2/10 = 216 and square side
            // 1080*3/5 = 648. On a print-capable device these become 108 and 540. Integer division
            // truncates any remainder.
            int topMargin = (ScreenUtil.getScreenWidth(getActivity()) * 2 / 10);
            int height = ScreenUtil.getScreenWidth(getActivity()) * 3 / 5;
            if (SettingConfigUtils.isSupportPrint(getContext())) {
                topMargin = topMargin / 2;
                height = ScreenUtil.getScreenWidth(getActivity()) / 2;
            }
            // The cast requires the QR frame's parent to be a ConstraintLayout; any other parent
            // throws ClassCastException.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) qrcodeFlContent.getLayoutParams();
            params.topMargin = topMargin;
            // Width and height both take the same value, so the QR frame is always square.
            params.width = height;
            params.height = height;

            qrcodeFlContent.setLayoutParams(params);
        }
        // The back action and presenter init run even when the sizing block is skipped because no
        // activity is attached.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    public void loadQrcode(Bitmap qrcode) {
        ivQrCode.setImageBitmap(qrcode);
    }

    @Override
    public void setQrcodeLoadingVisible(boolean visible) {
        // The loading and refresh overlays are toggled independently, so the presenter decides
        // whether both can be visible at once.
        vQrcodeLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setQrcodeErrorVisible(boolean visible) {
        vQrcodeRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.v_qrcode_refresh)
    public void onClickRefresh() {
        // The refresh overlay itself is the click target; tapping it asks the presenter to
        // generate the code again.
        presenter.reloadQrcode();
    }

    @Override
    public void setCryptoCurrency(String currency) {
        tvCryptoCurrencyShortName.setText(currency);
    }

    @Override
    public void setCryptoCount(String quantity) {
        tvCryptoCount.setText(quantity);
    }

    @Override
    public void setAmountAndCurrency(String currency, String amount) {
        tvMoneySymbol.setText(currency);
        tvAmount.setText(amount);
    }

    @Override
    public void setTip(String tip) {
        tvTip.setText(tip);
    }

    @Override
    public void setUserGuide(Uri guideUri) {
        // A null Uri only hides the guide link. It neither clears the guide image nor changes the
        // overlay's visibility.
        if (guideUri != null) {
            tvUserGuide.setVisibility(View.VISIBLE);
            sdvGuide.setImageURI(guideUri);
        } else {
            tvUserGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(String title) {
        appBar.setTitle(title);
    }

    @OnClick(R.id.tv_user_guide)
    public void onClickUserGuide() {
        // The user opens the guide overlay from here; showGuideLayout lets the presenter open the
        // same overlay without a tap.
        rlGuide.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_guide_confirm)
    public void onClickGuideConfirm() {
        // The confirm button is the only control in this class that hides the guide overlay again.
        rlGuide.setVisibility(View.GONE);
    }

    @Override
    public void showGuideLayout() {
        rlGuide.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same release pattern as in the other fragments: the null check and reset prevent a
        // second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
