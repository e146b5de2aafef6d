/*
 * Amount-entry screen for taking a payment. The keyboard view feeds the input view, which reports
 * each amount back through setNum. The fragment keeps that amount, passes it to the presenter and
 * updates the pay-button row, and every later pay action reads the stored amount. The presenter is
 * injected in onAttach, receives the arguments in onActivityCreated, and calls back through the
 * AcquiringView methods to render pay buttons, loading state, rates and extra pay methods, shown
 * either in a dialog or in an inline panel over a shadow.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.ShadowLayout;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.trade.activity.TradeListActivity;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.presenter.AcquiringPresenter;
import in.fenmevan.nearbymerchant.trade.view.AcquiringView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.widget.MultiPayMethodSelectView;
import in.fenmevan.nearbymerchant.widget.PayInputView;
import in.fenmevan.nearbymerchant.widget.PayInputViewListener;
import in.fenmevan.nearbymerchant.widget.PayKeyboardView;

import java.util.List;

/**
 * 收单首页
 */

public class AcquiringFragment extends BaseFragment<AcquiringPresenter> implements AcquiringView,
        PayInputViewListener {

    /**
     * newInstance stores its fromMain flag under this key, and the whole argument bundle reaches
     * the presenter in onActivityCreated.
     */
    public static final String ARG_PARAM_FROM_MAIN = "hasBack";

    @BindView(R.id.acquiring_v_title)
    public View vTitle;
    @BindView(R.id.acquiring_v_main)
    public View mainView;
    @BindView(R.id.acquiring_iv_brand)
    public ImageView ivBrand;
    @BindView(R.id.acquiring_iv_close)
    public ImageView ivClose;
    @BindView(R.id.acquiring_sl_input)
    public ShadowLayout slInput;
    @BindView(R.id.acquiring_v_input)
    public PayInputView inputView;
    @BindView(R.id.acquiring_v_keyboard)
    public PayKeyboardView keyboardView;
    @BindView(R.id.acquire_iv_shadow)
    public ImageView ivShadow;
    @BindView(R.id.ll_pay_type_choice)
    public LinearLayout llPayTypeChoice;
    @BindView(R.id.paytype_tv_error)
    public TextView tvError;
    @BindView(R.id.paytype_pb_error)
    public ProgressBar pbError;
    @BindView(R.id.paytype_v_error)
    public View payTypeErrorView;
    @BindView(R.id.acquiring_tv_rate)
    public TextView tvRate;
    @BindView(R.id.view_multi_pay_method_select)
    public MultiPayMethodSelectView multiPayMethodSelectView;
    /**
     * Latest amount text from the input view. It is null until the first setNum and is passed
     * unchanged to every presenter pay call.
     */
    public String amount;

    /**
     * Built lazily in renderMorePayTypeList and cleared in onDestroyView, so a recreated view
     * builds a new dialog.
     */
    public Dialog payTypeDialog = null;

    public void setMainTabView(boolean hasBack) {
        // Only a MainActivity host has tabs to update; other hosts ignore the call.
        if ((getActivity() instanceof MainActivity)) {
            ((MainActivity) getActivity()).setTabView(hasBack);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The layout brings its own title view, so the shared app bar stays hidden.
        setHasAppBar(false);
    }

    @Override
    public void initViewWithParam(boolean hasBack) {
        // In these package variants, a screen with back hides both the title and the close button;
        // otherwise it shows them and sets the title's bottom margin to -15dp. Other variants
        // always show the title, show the brand image only with back, and use -5dp.
        if (ApkUtil.isPackageOversea(getContext()) || ApkUtil.isPackageMain(getContext())
                || ApkUtil.isPackageOverseaQR(getContext())) {
            vTitle.setVisibility(hasBack ? View.GONE : View.VISIBLE);
            ivBrand.setVisibility(View.GONE);
            ((View) ivClose.getParent()).setVisibility(hasBack ? View.GONE : View.VISIBLE);
            if (!hasBack) {
                setTitleBackgroundAndMargin(R.color.palette_transparent, -15f);
            }

        } else {
            // On short screens the brand image spans the full width at 35dp tall, and both it and
            // the input box get a 20dp top margin.
            if (isSmallScreen(getContext())) {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ivBrand.getLayoutParams();
                rlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                rlp.height = ScreenUtil.dip2px(getContext(), 35);
                rlp.topMargin = ScreenUtil.dip2px(getContext(), 20);
                ivBrand.setLayoutParams(rlp);

                RelativeLayout.LayoutParams slp = (RelativeLayout.LayoutParams) slInput.getLayoutParams();
                slp.topMargin = ScreenUtil.dip2px(getContext(), 20);
                slInput.setLayoutParams(slp);
            }

            vTitle.setVisibility(View.VISIBLE);
            ivBrand.setVisibility(hasBack ? View.VISIBLE : View.GONE);
            ((View) ivClose.getParent()).setVisibility(hasBack ? View.GONE : View.VISIBLE);
            setTitleBackgroundAndMargin(R.color.palette_transparent, -5f);

        }
    }

    public final boolean isSmallScreen(Context context) {
        // Example: at a density of 2, 380dp is 760px and 215dp is 430px. A 1180px-tall screen
        // gives 420 and counts as small, while a 1200px screen gives 440 and does not.
        int heightDiff = ScreenUtil.getScreenHeight(context) - ScreenUtil.dip2px(context, 380);
        return heightDiff <= ScreenUtil.dip2px(context, 215);
    }

    public static AcquiringFragment newInstance(boolean fromMain) {
        AcquiringFragment fragment = new AcquiringFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_FROM_MAIN, fromMain);
        fragment.setArguments(args);
        return fragment;
    }

    public final void setTitleBackgroundAndMargin(@ColorRes int backgroundResId, float dpValue) {
        vTitle.setBackgroundResource(backgroundResId);
        // The cast requires vTitle to sit in a RelativeLayout, and the margin is converted from dp
        // to pixels first.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) vTitle.getLayoutParams();
        rlp.bottomMargin = ScreenUtil.dip2px(getContext(), dpValue);
        vTitle.setLayoutParams(rlp);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acquiring, container, false);
        ButterKnife.bind(this, view);
        // Keystrokes go to the input view, which then reports the amount to this fragment through
        // setNum, since the fragment is its listener.
        keyboardView.setListener(inputView);
        inputView.initData(getActivity());
        inputView.setListener(this);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs only once an activity exists, and the presenter gets this view before
        // onActivityCreated hands it the arguments.
        if (getActivity() != null) {
            getComponent(MainComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (payTypeDialog != null) {
            payTypeDialog.dismiss();
            payTypeDialog = null;
        }
        super.onDestroyView();
        presenter.unRegisterRecevier();
    }


    @Override
    public void resetView() {
        inputView.resetView();
    }

    @Override
    public void gotoTradeList() {
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).onTabTradeListClicked();
            } else {
                getActivity().startActivity(TradeListActivity.getIntent(getContext()));
            }
        }
    }


    @Override
    public void shakeMoneyInputView() {
        inputView.shake();
    }

    @Override
    public void showTradeRate(boolean show, String rate) {
        tvRate.setVisibility(show ? View.VISIBLE : View.GONE);
        tvRate.setText(rate);
    }

    public void updateTradeRate() {
        presenter.updateTradeRate();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // A visible shadow means the inline pay-method panel is open, so back closes the panel and
        // consumes the press instead of leaving the screen.
        if (ivShadow.getVisibility() == View.VISIBLE) {
            hideMorePayTypeList();
            return true;
        }
        return super.onFragmentBackPressed();
    }

    @OnClick(R.id.acquiring_iv_close)
    public void onCloseBtnClick() {
        presenter.clickBack();
    }

    @OnClick(R.id.acquire_iv_shadow)
    public void clickIvShadow() {
        hideMorePayTypeList();
    }

    @OnClick(R.id.paytype_tv_error)
    public void clickPayTypeError() {
        presenter.updatePayBtnNet(false);
    }

    @Override
    public void renderPayBtn(List<View> viewList) {
        // Old buttons are removed first. The list is then added back to front, so its last entry
        // ends up first in the row, and null entries are skipped. Every added button shares
        // payTypeClickListener.
        llPayTypeChoice.removeAllViews();
        if (viewList != null) {
            int size = viewList.size();
            if (size > 0) {
                for (int i = size - 1; i >= 0; i--) {
                    View payBtn = viewList.get(i);
                    if (payBtn != null) {
                        payBtn.setOnClickListener(payTypeClickListener);
                        llPayTypeChoice.addView(payBtn);
                    }
                }
            }
        }
    }

    private void onPayTypeClick(View v) {
        // The button id picks the action. The integrated-pay and more buttons go straight to the
        // presenter, while any other id is throttled by isClickAllowed and then passed to startPay
        // as the pay-method id.
        switch (v.getId()) {
            case R.id.main_pay_type_integrate:
                presenter.clickIntegratePayBtn(amount);
                break;
            case R.id.main_pay_type_more:
                presenter.clickMoreBtn(amount);
                break;
            default:
                if (!isClickAllowed()) {
                    return;
                }
                presenter.startPay(amount, v.getId());
                break;
        }
    }

    public View.OnClickListener payTypeClickListener = v -> {
        onPayTypeClick(v);
    };

    @Override
    public void renderLoadingPayTypeView(boolean isLoading, boolean haveNet, String error) {
        // The error view shows while loading or when haveNet is true. The progress bar turns on
        // when loading and off when haveNet, so with both true it ends hidden; with both false
        // neither call runs and the bar keeps its last state. The text is set in every case.
        payTypeErrorView.setVisibility(isLoading || haveNet ? View.VISIBLE : View.GONE);
        if (isLoading) {
            pbError.setVisibility(View.VISIBLE);
        }
        if (haveNet) {
            pbError.setVisibility(View.GONE);
        }
        tvError.setText(error);
    }

    /**
     * Zero means no pay click has been accepted yet.
     */
    public long lastClickTime = 0L;

    public final boolean isClickAllowed() {
        long clickTime = SystemClock.elapsedRealtime();
        // Example: a click at 10000 ms is accepted. One at 11500 ms is rejected without moving
        // lastClickTime. One at 12000 ms is accepted because 2000 ms have passed.
        if (lastClickTime == 0 || clickTime - lastClickTime >= 2000) {
            lastClickTime = clickTime;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setNum(String num) {
        // amount is stored first, so pay clicks made after this call use the new value.
        amount = num;
        presenter.setNum(amount);
        updatePayBtnState(amount);
    }

    public final void updatePayBtnState(String amount) {
        // The row's activated state follows the presenter's validity check for the amount.
        llPayTypeChoice.setActivated(presenter.isInputMoneyValid(amount));
    }

    @Override
    public void showInstalmentChooseDialog(DoubleBtnConfirmDialog.DoubleBtnClickListener clickListener) {
        // The dialog cannot be closed by touching outside it, and the caller's listener receives
        // the button clicks.
        DialogFactory.getDoubleBtnDialogBuilder()
                .setMsg(getString(R.string.apply_instalment))
                .setDoubleBtnClickListener(clickListener)
                .setTouchOutDismiss(false)
                .build(getContext())
                .show();
    }

    @Override
    public void showQrcodePayView(String amount, AcquirePayModel payModel) {
        // The QR-code and scan paths differ only in the mode string they pass to the same
        // presenter call.
        presenter.startScanAndQrcodeActivity(amount, "pay_mode_qrcode", payModel);
    }

    @Override
    public void showScanPayView(String amount, AcquirePayModel payModel) {
        presenter.startScanAndQrcodeActivity(amount, "pay_mode_scan", payModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the presenter after the base handling.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void renderMorePayTypeList(List<AcquirePayModel> data, boolean isMixPayStyle) {
        // A null or empty list shows nothing in either style.
        if (data == null || data.size() == 0) {
            return;
        }
        if (isMixPayStyle) {
            // The dialog is built only once per view, with the first data list. Later calls show it again
            // and ignore their new data.
            if (payTypeDialog == null) {
                payTypeDialog = new Dialog(getContext(), R.style.theme_dialog);
                MultiPayMethodSelectView payMethodSelectView = new MultiPayMethodSelectView(getContext());
                payMethodSelectView.setPayMethodSelectListener(new MultiPayMethodSelectView.PayMethodSelectListener() {
                    @Override
                    public void onCloseBtnClick() {
                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onPayMethodSelected(AcquirePayModel payModel) {
                        // The dialog is closed before payment starts with the stored amount.
                        payTypeDialog.dismiss();
                        presenter.startPay(amount, payModel);
                    }
                });
                payTypeDialog.setContentView(payMethodSelectView);
                Window window = payTypeDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = ScreenUtil.getScreenWidth(getContext());
                    window.setAttributes(layoutParams);
                }
                payMethodSelectView.setData(data);
            }
            payTypeDialog.show();

        } else {
            // A panel that is already visible is left as it is, even if new data arrives. A GONE
            // panel is set up without a title or close button and given the data. An INVISIBLE
            // panel skips that setup and is only shown again.
            if (multiPayMethodSelectView.getVisibility() == View.VISIBLE) {
                return;
            } else if (multiPayMethodSelectView.getVisibility() == View.GONE) {
                multiPayMethodSelectView.setTitleVisible(false);
                multiPayMethodSelectView.setCloseBtnVisible(false);
                multiPayMethodSelectView.setPayMethodSelectListener(new MultiPayMethodSelectView.PayMethodSelectListener() {
                    @Override
                    public void onCloseBtnClick() {
                        hideMorePayTypeList();
                    }

                    @Override
                    public void onPayMethodSelected(AcquirePayModel payModel) {
                        presenter.startPay(amount, payModel);
                    }
                });
                multiPayMethodSelectView.setTriangleVisible(true);
                multiPayMethodSelectView.setData(data);
            }
            // The shadow is shown together with the panel, and its visibility is what back
            // handling checks to close the panel.
            multiPayMethodSelectView.setVisibility(View.VISIBLE);
            ivShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideMorePayTypeList() {
        // Panel and shadow are always hidden together, which keeps the back-press check in step.
        multiPayMethodSelectView.setVisibility(View.GONE);
        ivShadow.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the app bar is hidden once more and a non-empty
        // stored amount is resent to the presenter.
        if (!hidden) {
            setHasAppBar(false);
            if (presenter != null && !TextUtils.isEmpty(amount)) {
                presenter.setNum(amount);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onAttach, so the injected presenter is present when it receives the
        // arguments.
        presenter.initParams(getArguments());
    }
}
