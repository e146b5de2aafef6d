/*
 * Shows the outcome of a refund from a RefundResultModel carried in the fragment arguments.
 * onAttach injects the presenter and gives it this view; onActivityCreated then waits 500 ms
 * before handing the whole arguments bundle to the presenter, and renderDetail is the view
 * callback that draws a model. renderDetail picks the visible layout, icon and rows from the
 * model's result code, and a completed refund can also show the print button or print at once. The
 * Handler and Runnable fields are shared with onDestroyView so a parse still pending when the view
 * goes away is cancelled. The confirm button and the back key both end in presenter.resultConfirm.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModel;
import in.fenmevan.nearbymerchant.trade.presenter.RefundResultPresenter;
import in.fenmevan.nearbymerchant.trade.view.RefundResultView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

/**
 * 退款结果页
 */
public class RefundResultFragment extends BaseFragment<RefundResultPresenter> implements RefundResultView {

    /**
     * Key for the model; handleArguments passes the arguments bundle to the presenter as a whole,
     * so whatever reads the model there looks it up by this key.
     */
    public static final String ARG_REFUND_RESULT = "argument_refund_result";
    /**
     * Written only by the two-argument factory; a fragment built with the one-argument factory has
     * no such entry, and this class never reads it itself.
     */
    public static final String ARG_REFUND_IS_FROM_OUTSIDE = "argument_refund_from_outside";

    /**
     * Throws on a null model, so every fragment made here carries a model under ARG_REFUND_RESULT.
     */
    public static RefundResultFragment createFragment(RefundResultModel model) {
        if (model == null) {
            throw new RuntimeException("model can not be null");
        }
        Bundle args = new Bundle();
        args.putParcelable(ARG_REFUND_RESULT, model);
        RefundResultFragment fragment = new RefundResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the single-argument factory, plus the outside-refund flag for whoever reads the
     * bundle.
     */
    public static RefundResultFragment createFragment(RefundResultModel model, boolean isRefundFromOutSide) {
        if (model == null) {
            throw new RuntimeException("model can not be null");
        }
        Bundle args = new Bundle();
        args.putParcelable(ARG_REFUND_RESULT, model);
        args.putBoolean(ARG_REFUND_IS_FROM_OUTSIDE, isRefundFromOutSide);
        RefundResultFragment fragment = new RefundResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.layout_success)
    public LinearLayout layoutSuccess;
    @BindView(R.id.layout_error)
    public LinearLayout layoutError;
    @BindView(R.id.iv_refund_status)
    public SimpleDraweeView ivRefundStatus;
    @BindView(R.id.tv_error_message)
    public TextView tvErrorMessage;
    @BindView(R.id.error_tv_title)
    public TextView tvErrorTitle;

    @BindView(R.id.ll_print_button)
    public View printView;

    @BindView(R.id.civ_refund_amount)
    public CommonItemView civRefundAmount;
    @BindView(R.id.civ_refund_type)
    public CommonItemView civRefundType;
    @BindView(R.id.civ_transaction_id)
    public CommonItemView civTransactionId;
    @BindView(R.id.civ_confirm_code)
    public CommonItemView civConfirmCode;

    //展示结果标题
    @BindView(R.id.result_tv_title)
    public TextView tvSuccessTitle;

    /**
     * Both stay null until onActivityCreated, which is why onDestroyView checks them before
     * removing the callback.
     */
    public Handler handler;
    public Runnable delayedTask;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund_result, container, false);
        // Binding happens here, before the 500 ms delayed task can reach renderDetail and touch
        // the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 隐藏打印按钮
     */
    public final void hidePrintView() {
        printView.setVisibility(View.GONE);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // No left or right buttons are shown, so the page is left only by the confirm button or
        // the back key, and both go through resultConfirm.
        appBar.setVisibility(View.VISIBLE);
        appBar.setShowLeft(false);
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.refund_result));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the delayed parse if the view is torn down within 500 ms of onActivityCreated,
        // so handleArguments does not run after the view is gone.
        if (handler != null && delayedTask != null) {
            handler.removeCallbacks(delayedTask);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A Handler built without a Looper uses the current thread's one; this runs on the main
        // thread, so the delayed task also runs on the UI thread.
        handler = new Handler();
        delayedTask = this::handleArguments;
        // The page first appears empty and is filled in 500 ms later, once the task runs.
        handler.postDelayed(delayedTask, 500);
    }

    /**
     * 解析传递过来的参数
     */
    private void handleArguments() {
        presenter.handleArgument(getArguments());
    }

    @Override
    public void renderDetail(RefundResultModel model) {
        // REFUND_RESULT_SUCCESS shows amounts, both order rows and maybe printing;
        // REFUND_APPLY_SUCCESS shows amounts but hides the order rows and print; both error codes
        // share the error layout; REFUND_RESULT_WAIT reuses the success layout with a processing
        // icon; any other code only makes the status icon visible.
        switch (model.getRefundResultCode()) {
            case IntentResultCode.REFUND_RESULT_SUCCESS:
                showSuccessResult(model);
                civTransactionId.setRightTvText(model.getOrderId());
                // The confirm-code row shows the formatted order id, while the transaction row
                // above shows the raw one.
                civConfirmCode.setRightTvText(model.getFormatOrderId());
                showPrintViewIfSupported();
                break;
            case IntentResultCode.REFUND_APPLY_SUCCESS:
                showSuccessResult(model);
                civTransactionId.setVisibility(View.GONE);
                civConfirmCode.setVisibility(View.GONE);
                hidePrintView();
                break;
            case IntentResultCode.REFUND_RESULT_ERROR:
            case IntentResultCode.REFUND_APPLY_ERROR:
                layoutError.setVisibility(View.VISIBLE);
                tvErrorTitle.setText(model.getResultTitle());
                tvErrorMessage.setText(model.getErrorMessage());
                ivRefundStatus.setActualImageResource(R.drawable.ic_pay_refund_error);
                hidePrintView();
                break;
            case IntentResultCode.REFUND_RESULT_WAIT:
                // Only the waiting case sets the title size, to 15 sp; the other cases keep the
                // layout's size.
                tvSuccessTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                ivRefundStatus.setActualImageResource(R.drawable.ic_pay_refund_processing);
                layoutSuccess.setVisibility(View.VISIBLE);
                tvSuccessTitle.setText(model.getResultTitle());
                civRefundAmount.setLeftText(getString(R.string.refund_amount));
                civRefundAmount.setRightTvText(model.getOrderMoney());
                civRefundType.setRightTvText(model.getPayTypeName());
                civTransactionId.setVisibility(View.GONE);
                civConfirmCode.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Runs for every code, including the default branch, where no image was set.
        ivRefundStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the parts common to both success codes: title, refund amount with its label, pay type
     * and the success icon. The caller then decides the order rows and the print button.
     */
    public final void showSuccessResult(RefundResultModel model) {
        layoutSuccess.setVisibility(View.VISIBLE);
        tvSuccessTitle.setText(model.getResultTitle());
        civRefundAmount.setLeftText(getString(R.string.refund_amount));
        civRefundType.setRightTvText(model.getPayTypeName());
        civRefundAmount.setRightTvText(model.getOrderMoney());
        ivRefundStatus.setActualImageResource(R.drawable.ic_pay_refund_success);
    }

    @OnClick(R.id.tv_refund_result_confirm)
    public void onResultConfirm() {
        presenter.resultConfirm();
    }

    /**
     * 点击打印按钮
     */
    @OnClick(R.id.ll_print_button)
    public void onPrintButtonClick() {
        presenter.print();
    }

    /**
     * 支持打印时显示打印按钮，开启自动打印时直接打印
     */
    public final void showPrintViewIfSupported() {
        // When printing is not supported, the print button keeps whatever visibility the layout
        // gave it.
        boolean supportShowButton = SettingConfigUtils.isSupportPrint(getContext());
        if (supportShowButton) {
            if (SettingConfigUtils.isAutoPrintOpen(getContext())) {
                // With auto print on, printing starts at once, and the button is still shown below
                // so the receipt can be printed again.
                presenter.print();
            }
            printView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Back press does the same as the confirm button; returning true marks the key as handled
        // here.
        presenter.resultConfirm();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before setView, because presenter is an injected field.
        PayComponent component = getComponent(PayComponent.class);
        component.inject(this);
        presenter.setView(this);

    }
}
