/*
 * Shows the outcome of a card trade and hands the result to a presenter that decides what to
 * display. newInstance packs the response entity, a trade code string and a from-third-app flag
 * into the arguments. onAttach injects the presenter and reads those arguments back, and
 * onActivityCreated passes them to presenter.initData. The presenter then calls back through the
 * success, failure, loading and toast methods. When the flag is set, the return and trade-list
 * buttons are hidden, the app bar gets no back navigation, and back presses return true without
 * reaching the base class.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.trade.presenter.AllinPayTradeResultPresenter;
import in.fenmevan.nearbymerchant.trade.view.AllinPayTradeResultView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class AllinPayCardTradeResultFragment extends BaseFragment<AllinPayTradeResultPresenter> implements AllinPayTradeResultView {

    @BindView(R.id.tv_pay_result)
    public TextView tv_pay_result;

    @BindView(R.id.tv_pay_result_fail_hint)
    public TextView tv_pay_result_fail_hint;

    @BindView(R.id.ll_pay_result_actual)
    public LinearLayout ll_pay_result_actual;

    @BindView(R.id.result_tv_actual)
    public TextView result_tv_actual;

    @BindView(R.id.tv_pay_result_actual_pay)
    public TextView tv_pay_result_actual_pay;

    @BindView(R.id.divider_pay_result_success)
    public ImageView divider_pay_result_success;

    @BindView(R.id.ll_print_button)
    public LinearLayout ll_print_button;

    @BindView(R.id.iv_image)
    public ImageView iv_image;

    @BindView(R.id.tv_return_qrcode)
    public TextView tv_return_qrcode;
    @BindView(R.id.tv_tradelist)
    public TextView tv_tradelist;

    /**
     * Read from the arguments in onAttach; it drives initView, onInitAppBar and
     * onFragmentBackPressed.
     */
    public boolean fromThirdApp;

    public AllinPayCardTradeResponseEntity responseEntity;

    public String tradeBusicd;

    /**
     * Registered as the app bar's left navigation only when the fragment was not opened from a
     * third app.
     */
    private void onBackNavClick(View v) {
        presenter.handleBack();
    }

    /**
     * The bundle keys must match the ones read in onAttach exactly, or the fields stay at their
     * defaults.
     */
    public static AllinPayCardTradeResultFragment newInstance(AllinPayCardTradeResponseEntity responseEntity, String tradeBusicd, boolean fromThirdApp) {
        AllinPayCardTradeResultFragment result = new AllinPayCardTradeResultFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("parameter_result_entity", responseEntity);

        bundle.putString("parameter_result_trade_busicd", tradeBusicd);

        bundle.putBoolean("parameter_result_from_thrid_app", fromThirdApp);

        result.setArguments(bundle);
        return result;
    }

    /**
     * INVISIBLE hides the two buttons but keeps their layout space, so the rest of the screen does
     * not shift between the two modes.
     */
    public final void initView() {
        presenter.setView(this);
        if (fromThirdApp) {
            tv_return_qrcode.setVisibility(View.INVISIBLE);
            tv_tradelist.setVisibility(View.INVISIBLE);
        } else {
            tv_return_qrcode.setVisibility(View.VISIBLE);
            tv_tradelist.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ClientLogUtil.log("AllinPayCardTradeResultFragment  onActivityCreated");
        initView();

        // initData must follow initView, because initView is where the presenter receives this
        // view to call back into.
        presenter.initData(responseEntity, tradeBusicd, fromThirdApp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ClientLogUtil.log("AllinPayCardTradeResultFragment  onAttach");
        // Injection has to happen here because onActivityCreated, which runs later, already uses
        // the presenter.
        getComponent(PayComponent.class).inject(this);

        Bundle bundle = getArguments();

        // Without arguments, responseEntity and tradeBusicd stay null and fromThirdApp stays
        // false.
        if (bundle != null) {
            responseEntity = bundle.getParcelable("parameter_result_entity");
            tradeBusicd = bundle.getString("parameter_result_trade_busicd");
            fromThirdApp = bundle.getBoolean("parameter_result_from_thrid_app",
                    false);
        }
    }

    @OnClick(R.id.tv_tradelist)
    public void onClickTradeList() {
        presenter.clickGoToTradeList(getActivity());
    }

    @OnClick(R.id.tv_return_qrcode)
    public void onConfirmTradeResult() {
        presenter.handleBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientLogUtil.log("AllinPayCardTradeResultFragment  onCreate");
    }

    @Nullable
    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ClientLogUtil.log("AllinPayCardTradeResultFragment  onCreateView");
        View contentView = inflater.inflate(R.layout.fragment_allinpay_trade_result,
                container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ClientLogUtil.log("AllinPayCardTradeResultFragment  onDestroyView");
    }

    @Override
    public boolean onFragmentBackPressed() {
        ClientLogUtil.log("AllinPayCardTradeResultFragment onFragmentBackPressed");
        if (fromThirdApp) {
            return true;
        } else {
            return super.onFragmentBackPressed();
        }
    }

    @Override
    public void onHideLoading() {
        hideLoading();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.trade_result));
        // Back navigation is offered only for in-app launches, matching the hidden return buttons
        // in initView.
        if (!fromThirdApp) {
            appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackNavClick);
        }
    }

    @OnClick(R.id.ll_print_button)
    public void onPrintButtonClick() {
        presenter.print();
    }

    @Override
    public void onShowFailureView(String msg) {
        ClientLogUtil.log("AllinPayCardTradeResultFragment  onShowFailureView");
        divider_pay_result_success.setVisibility(View.GONE);
        appBar.setTitle(msg);
        tv_pay_result.setText(getString(R.string.trade_failed));
        tv_pay_result_fail_hint.setVisibility(View.VISIBLE);
        if (responseEntity != null) {
            if (!TextUtils.isEmpty(responseEntity.getResperr())) {
                tv_pay_result_fail_hint.setText(responseEntity.getResperr());
            } else if (!TextUtils.isEmpty(responseEntity.getRespmsg())) {
                tv_pay_result_fail_hint.setText(responseEntity.getRespmsg());
            } else {
                tv_pay_result_fail_hint.setText("");
            }
        }
        iv_image.setImageResource(R.drawable.ic_fail_big);
        // The amount is shown only when txamt is non-empty; Long.parseLong throws
        // NumberFormatException if it is not a whole number.
        if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getTxamt())) {
            tv_pay_result_actual_pay.setText(MoneyUtil.getCurrencySymbol(getContext())
                    + MoneyUtil.convertFromUnitPrice(Long.parseLong(responseEntity.getTxamt()), getContext()));
        }
    }

    @Override
    public void onShowLoading(String msg) {
        // runOnUiThread lets the presenter report loading from any thread; on the UI thread it
        // runs at once, otherwise it is posted.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(msg);
            }
        });
    }

    @Override
    public void onShowSuccessView(String msg) {
        ClientLogUtil.log("AllinPayCardTradeResultFragment  onShowSuccessView");
        tv_pay_result.setText(getString(R.string.trade_success));
        iv_image.setImageResource(R.drawable.ic_success_big);
        divider_pay_result_success.setVisibility(View.VISIBLE);
        tv_pay_result_fail_hint.setVisibility(View.GONE);
        tv_pay_result_actual_pay.setText(MoneyUtil.getCurrencySymbol(getContext())
                + MoneyUtil.convertFromUnitPrice(Long.parseLong(responseEntity.getTxamt()), getContext()));
        divider_pay_result_success.setVisibility(View.VISIBLE);
        ll_print_button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowToast(String msg) {
        // Posted to the UI thread for the same reason as onShowLoading.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }
}
