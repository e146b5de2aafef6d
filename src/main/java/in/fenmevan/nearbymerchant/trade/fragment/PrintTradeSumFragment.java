/*
 * Shows a trade summary screen: the shop name, the start and end times, a reference number and one
 * row of consume, refund and total figures per payment type. It also offers pull-to-refresh and a
 * print button. onAttach injects the presenter through MainComponent and hands it this view.
 * onActivityCreated sets up the app bar and the refresh listener, then asks the presenter for
 * data. The presenter answers through the PrintTradeSumView callbacks initData, showSwipeRefresh
 * and hideSwipeRefresh.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.presenter.PrintTradeSumPresenter;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModel;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumStatModel;
import in.fenmevan.nearbymerchant.trade.view.PrintTradeSumView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import java.util.List;

public class PrintTradeSumFragment extends BaseFragment<PrintTradeSumPresenter> implements PrintTradeSumView {
    @BindView(R.id.srl_me_item)
    public SwipeRefreshLayout srlMeItem;

    @BindView(R.id.sum_tv_shop_name)
    public TextView tvShopName;

    @BindView(R.id.sum_tv_start_time)
    public TextView tvStartTime;

    @BindView(R.id.sum_tv_end_time)
    public TextView tvEndTime;

    @BindView(R.id.sum_tv_ref_num)
    public TextView tvRefNum;

    @BindView(R.id.sum_ll_pay_type)
    public LinearLayout llPayType;

    @BindView(R.id.sum_btn_print)
    public Button btnPrint;

    @BindView(R.id.sum_v_content)
    public View vContent;

    private Unbinder unbinder;

    public PrintTradeSumFragment() {
    }

    /**
     * Builds the fragment with no arguments, since the data is loaded by the presenter instead.
     */
    public static PrintTradeSumFragment getInstance(){
        return new PrintTradeSumFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setHasAppBar(true) runs before appBar is configured on the next lines.
        setHasAppBar(true);
        appBar.setTitle(getString(R.string.print_trade_sum_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> onBackClick(v));
        srlMeItem.setColorSchemeColors(getResources().getColor(R.color.palette_orange));
        // A pull-to-refresh re-runs the same presenter.initData used for the first load.
        srlMeItem.setOnRefreshListener(() -> {
            reloadData();
        });
        presenter.initData();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_print_trade_sum, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            MainComponent component = getComponent(MainComponent.class);
            component.inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void initData(PrintTradeSumModel model) {
        // The content area and the print button are made visible only once a model has been
        // delivered.
        btnPrint.setVisibility(View.VISIBLE);
        vContent.setVisibility(View.VISIBLE);
        // The shop name comes from UserCache, not from the model.
        tvShopName.setText(UserCache.getInstance(getContext()).getShopName());
        tvStartTime.setText(model.getStartTime());
        tvEndTime.setText(model.getEndTime());
        tvRefNum.setText(model.getRefNum());
        List<PrintTradeSumStatModel> models = model.getTradeSumStatModels();
        // The old rows are cleared first so a refresh replaces the payment-type rows instead of
        // appending to them. An empty list leaves the area empty.
        llPayType.removeAllViews();
        for(int i = 0; i < models.size(); i ++){
            PrintTradeSumStatModel payTypeItem = models.get(i);
            // The row is inflated with no parent, so addView below gives it default LinearLayout
            // layout parameters.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_print_trade_sum_state, null);
            TextView tvstateMoney = (TextView) view.findViewById(R.id.state_tv_consume_money);
            TextView tvstateNum = (TextView) view.findViewById(R.id.state_tv_consume_num);
            TextView tvsRefundMoney = (TextView) view.findViewById(R.id.state_tv_refund_money);
            TextView tvsRefundNum = (TextView) view.findViewById(R.id.state_tv_refund_num);
            TextView tvsAmountMoney = (TextView) view.findViewById(R.id.state_tv_amount_money);
            TextView tvsAmountNum = (TextView) view.findViewById(R.id.state_tv_amount_num);
            TextView tvsPayType = (TextView) view.findViewById(R.id.state_tv_pay_type);
            View vLine = view.findViewById(R.id.state_v_line);
            tvstateMoney.setText(payTypeItem.getConsumeMoney());
            tvstateNum.setText(payTypeItem.getConsumeNum());
            tvsRefundMoney.setText(payTypeItem.getRefundMoney());
            tvsRefundNum.setText(payTypeItem.getRefundNum());
            tvsAmountMoney.setText(payTypeItem.getAmountMoney());
            tvsAmountNum.setText(payTypeItem.getAmountNum());
            tvsPayType.setText(payTypeItem.getPayType());
            // Each row shows its divider except the last one. With three models, rows 0 and 1 show
            // the line and row 2 hides it.
            if(i < models.size() -1){
                vLine.setVisibility(View.VISIBLE);
            }else {
                vLine.setVisibility(View.GONE);
            }
            llPayType.addView(view);
        }
    }

    @Override
    public void hideSwipeRefresh() {
        srlMeItem.setRefreshing(false);
    }

    @Override
    public void showSwipeRefresh() {
        // The null check skips the call once the views are unbound. The isRefreshing check avoids
        // restarting a spinner that is already running.
        if(srlMeItem != null && !srlMeItem.isRefreshing()){
            srlMeItem.setRefreshing(true);
        }
    }

    private void onBackClick(View v) {
        presenter.clickBack();
    }

    private void reloadData() {
        presenter.initData();
    }

    @OnClick(R.id.sum_btn_print)
    public void clickPrint(){
        presenter.uploadPrint();
    }
}
