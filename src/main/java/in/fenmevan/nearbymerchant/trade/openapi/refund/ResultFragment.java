/*
 * Shows the outcome of a refund. createFragment stores a RefundResultModel in the arguments, and
 * onAttach injects the ResultPresenter and registers this fragment as its view. 500 ms after
 * onActivityCreated the presenter reads the arguments and calls back into renderDetail, which
 * picks the success or error layout from the model's result code. onDestroyView removes the
 * delayed task if it has not yet run.
 */
package in.fenmevan.nearbymerchant.trade.openapi.refund;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModel;
import in.fenmevan.nearbymerchant.trade.view.RefundResultView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class ResultFragment extends BaseFragment<ResultPresenter> implements RefundResultView {

    /**
     * Bundle key shared with ResultPresenter, which reads the model under it and also puts the
     * model into the activity result Intent under it.
     */
    public static final String ARG_REFUND_RESULT = "argument_refund_result";
    @BindView(R.id.civ_refund_amount)
    public CommonItemView civRefundAmount;
    @BindView(R.id.civ_refund_type)
    public CommonItemView civRefundType;
    @BindView(R.id.civ_transaction_id)
    public CommonItemView civTransactionId;
    @BindView(R.id.layout_success)
    public LinearLayout layoutSuccess;
    @BindView(R.id.layout_error)
    public LinearLayout layoutError;
    @BindView(R.id.civ_confirm_code)
    public CommonItemView civConfirmCode;
    @BindView(R.id.iv_refund_status)
    public SimpleDraweeView ivRefundStatus;
    @BindView(R.id.tv_error_message)
    public TextView tvErrorMessage;
    @BindView(R.id.result_tv_title)
    public TextView tvSuccessTitle;
    @BindView(R.id.error_tv_title)
    public TextView tvErrorTitle;

    /**
     * Kept as fields so onDestroyView can remove the exact Runnable posted in onActivityCreated.
     */
    public Handler handler;
    public Runnable argumentTask;

    public static ResultFragment createFragment(RefundResultModel model) {
        // A null model fails fast here rather than producing a Bundle that the presenter would
        // later reject with a toast.
        if (model == null) {
            throw new RuntimeException("model can not be null");
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_REFUND_RESULT, model);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void loadArguments() {
        // Hands the raw arguments to the presenter, which handles a null Bundle or a missing model
        // itself.
        presenter.handleArgument(getArguments());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        handler = new Handler();
        argumentTask = () -> loadArguments();
        // Loading is deferred by 500 ms rather than run at once; the Handler is created on the
        // calling thread, so the task runs on that thread's Looper.
        handler.postDelayed(argumentTask, 500);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before setView because presenter is the injected field, and setView
        // must precede the delayed handleArgument call, which uses the view.
        getComponent(PayComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thirdapi_refund_result, container, false);
        // Binds the @BindView fields to this layout; renderDetail depends on them being set.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Both are null when the view is destroyed before onActivityCreated ran, hence the check.
        if (handler != null && argumentTask != null) {
            handler.removeCallbacks(argumentTask);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        appBar.setVisibility(View.VISIBLE);
        // No back arrow is offered on this screen.
        appBar.setShowLeft(false);
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.refund_result));
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returns true for every back press, whatever the screen state.
        return true;
    }

    @Override
    public void renderDetail(RefundResultModel model) {
        // For example, a code of REFUND_RESULT_SUCCESS shows the success layout plus the
        // transaction id and confirm code; an unknown code reaches the default branch and leaves
        // every layout as inflated.
        int resCode = model.getRefundResultCode();
        switch (resCode) {
            case IntentResultCode.REFUND_RESULT_SUCCESS:
                showSuccessState(model);
                civTransactionId.setRightTvText(model.getOrderId());
                civConfirmCode.setRightTvText(model.getFormatOrderId());
                break;
            case IntentResultCode.REFUND_RESULT_ERROR:
            // Both error codes share one layout, showing the model's title and message with the
            // error icon.
            case IntentResultCode.REFUND_APPLY_ERROR:
                layoutError.setVisibility(View.VISIBLE);
                tvErrorTitle.setText(model.getResultTitle());
                tvErrorMessage.setText(model.getErrorMessage());
                ivRefundStatus.setActualImageResource(R.drawable.ic_pay_refund_error);
                ivRefundStatus.setVisibility(View.VISIBLE);
                break;
            case IntentResultCode.REFUND_RESULT_WAIT:
                // The waiting state only shrinks the title to 15sp, then shares the apply-success
                // path, which hides the order id rows.
                tvSuccessTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // falls through to the success layout without order details
            case IntentResultCode.REFUND_APPLY_SUCCESS:
                showSuccessState(model);
                civTransactionId.setVisibility(View.GONE);
                civConfirmCode.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Fills the fields common to every success-like result; callers decide afterwards whether the
     * order id rows stay visible.
     */
    private void showSuccessState(RefundResultModel model){
        layoutSuccess.setVisibility(View.VISIBLE);
        ivRefundStatus.setVisibility(View.VISIBLE);
        tvSuccessTitle.setText(model.getResultTitle());
        civRefundAmount.setLeftText(getString(R.string.refund_amount));
        civRefundType.setRightTvText(model.getPayTypeName());
        civRefundAmount.setRightTvText(model.getOrderMoney());
        ivRefundStatus.setActualImageResource(R.drawable.ic_pay_refund_success);
    }
}
