/*
 * Shows trade totals per payment type between a start time and an end time, and lets the user
 * change the times or the account, or print a clearing receipt. ShiftClassPresenter does the work:
 * taps are forwarded to it, and it fills the screen back through setAccount, setPayTypeName and
 * setStatData. Unlike the operator screens, the presenter receives its view in onActivityCreated,
 * just before init, so it cannot call back before the layout is bound.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.StringUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.operator.ShiftClassPresenter;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModel;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumStatModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.operator.ShiftClassView;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

import java.util.List;

public class ShiftClassFragment extends BaseFragment<ShiftClassPresenter> implements ShiftClassView {
    @BindView(R.id.tv_account_name)
    public LabelTextView tvAccountName;
    @BindView(R.id.tv_pay_type_name)
    public LabelTextView tvPayTypeName;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.sum_ll_pay_type)
    public LinearLayout llPayType;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.btn_print)
    public Button btnPrint;

    public static ShiftClassFragment newInstance() {
        return new ShiftClassFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only injection happens here; setView waits until onActivityCreated.
        getComponent(ManageComponent.class).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // StringUtil.addColon adds a colon to each localized label string.
        tvAccountName.setLabel(StringUtil.addColon(getString(R.string.common_operate_account)));
        tvPayTypeName.setLabel(StringUtil.addColon(getString(R.string.trade_method)));
        tvTime.setText(StringUtil.addColon(getString(R.string.common_time)));
        presenter.setView(this);
        // newInstance sets no arguments, so a fragment created through it passes null here.
        presenter.init(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shift_class, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.tv_start_time)
    public void onClickStartTime() {
        // Passes the host activity, which is null if the fragment is detached.
        presenter.clickChangeStartTime(getActivity());
    }

    @OnClick(R.id.tv_end_time)
    public void clickEndTime() {
        presenter.clickChangeEndTime(getActivity());
    }

    @OnClick(R.id.btn_print)
    public void onClickPrint() {
        presenter.printClearingReceipt();
    }

    @OnClick(R.id.tv_account_name)
    public void onClickChangeAccount(){
        presenter.clickChangeAccount();
    }

    @Override
    public void setAccount(String accountNames) {
        // A null name leaves the previous text in place instead of clearing it.
        if (accountNames != null) {
            tvAccountName.setText(accountNames);
        }
    }

    @Override
    public void setPayTypeName(String payTypeNames) {
        if (payTypeNames != null) {
            tvPayTypeName.setText(payTypeNames);
        }
    }

    @Override
    public void setStatData(PrintTradeSumModel statModel) {
        // Print button visibility is rechecked on every update, so a changed setting takes effect
        // on the next refresh.
        if (SettingConfigUtils.isSupportPrint(getContext())) {
            btnPrint.setVisibility(View.VISIBLE);
        } else {
            btnPrint.setVisibility(View.GONE);
        }
        tvStartTime.setText(statModel.getStartTime());
        tvEndTime.setText(statModel.getEndTime());
        List<PrintTradeSumStatModel> list = statModel.getTradeSumStatModels();
        // Old rows are removed first, so repeated calls replace the table instead of adding to it.
        // An empty list leaves the table empty, while a null statModel or list throws.
        llPayType.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            PrintTradeSumStatModel tradeSumStatModel = list.get(i);
            // Inflated with no parent, so the row's root layout parameters from XML are dropped
            // and llPayType applies its own defaults in addView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_print_trade_sum_state, null);
            TextView tvConsumeMoney = (TextView) view.findViewById(R.id.state_tv_consume_money);
            TextView tvConsumeNum = (TextView) view.findViewById(R.id.state_tv_consume_num);
            TextView tvRefundMoney = (TextView) view.findViewById(R.id.state_tv_refund_money);
            TextView tvRefundNum = (TextView) view.findViewById(R.id.state_tv_refund_num);
            TextView tvAmountMoney = (TextView) view.findViewById(R.id.state_tv_amount_money);
            TextView tvAmountNum = (TextView) view.findViewById(R.id.state_tv_amount_num);
            TextView tvPayType = (TextView) view.findViewById(R.id.state_tv_pay_type);
            View line = view.findViewById(R.id.state_v_line);
            tvPayType.setText(tradeSumStatModel.getPayType());
            tvConsumeMoney.setText(tradeSumStatModel.getConsumeMoney());
            tvConsumeNum.setText(tradeSumStatModel.getConsumeNum());
            tvRefundMoney.setText(tradeSumStatModel.getRefundMoney());
            tvRefundNum.setText(tradeSumStatModel.getRefundNum());
            tvAmountMoney.setText(tradeSumStatModel.getAmountMoney());
            tvAmountNum.setText(tradeSumStatModel.getAmountNum());
            // A divider shows under every row except the last. With three payment types, rows 0
            // and 1 get a line and row 2 does not.
            if (i < list.size() - 1) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
            llPayType.addView(view);
        }
    }
}
