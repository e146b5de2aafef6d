/*
 * Lists the refund history of one trade in the RecyclerView of the base list fragment. The
 * presenter is injected in onAttach and receives the argument bundle 300 ms after the activity is
 * created. It sends lists back through notifyListDataSetChanged, which hands them to the adapter.
 * Row detail clicks return through clickDetail, and both the app-bar arrow and back presses pass
 * to the presenter.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrabex.essential.ui.anim.SlideInRightAnimator;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.adapter.RefundHistoryAdapter;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModel;
import in.fenmevan.nearbymerchant.trade.presenter.RefundHistoryPresenter;
import in.fenmevan.nearbymerchant.trade.view.RefundHistoryView;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.custom.CommonRvItemDecoration;

import java.util.List;

public class RefundHistoryFragment extends BaseListFragment<RefundHistoryPresenter>
        implements RefundHistoryView, RefundHistoryAdapter.OnClickDetailListener{
    /**
     * Bundle key for the trade code that getInstance stores and the presenter reads from the
     * arguments.
     */
    public final static String PARAMETER_TRADE_CODE = "parameter_trade_code";

    /**
     * Holds the delayed init so onDestroyView can cancel it if it has not run yet.
     */
    public Handler delayHandler;
    public Runnable initRunnable;

    public RefundHistoryAdapter adapter;

    public static RefundHistoryFragment getInstance(String tradeCode) {
        RefundHistoryFragment fragment = new RefundHistoryFragment();
        Bundle args = new Bundle();
        args.putString(PARAMETER_TRADE_CODE, tradeCode);
        fragment.setArguments(args);
        return fragment;
    }

    private void initListData() {
        presenter.initData(getArguments());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delayHandler = new Handler();
        // The presenter init waits 300 ms; the adapter it fills was already set up in
        // onViewCreated, which runs before this.
        initRunnable = () -> initListData();
        delayHandler.postDelayed(initRunnable,300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending init stops presenter.initData from running after the view is
        // destroyed.
        if (null != delayHandler && initRunnable != null) {
            delayHandler.removeCallbacks(initRunnable);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter wiring happen only while an activity exists.
        if (getActivity() != null) {
            ((PayComponent) getComponent(PayComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.refund_history);
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackNavigationClick);
    }

    private void onBackNavigationClick(View v) {
        onFragmentBackPressed();
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.popFragment();
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter reports detail clicks back to this fragment, which passes them to the
        // presenter by trade code.
        adapter = new RefundHistoryAdapter(getContext());
        adapter.setOnClickDetailListener(this);
        rvBaseListFragment.setAdapter(adapter);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(new SlideInRightAnimator());
        rvBaseListFragment.addItemDecoration(new CommonRvItemDecoration(getContext()));
    }

    @Override
    public void clickDetail( String tradeCode) {
        presenter.clickDetail(tradeCode);
    }

    @Override
    public void notifyListDataSetChanged(List<RefundHistoryModel> list) {
        // Each call replaces the adapter's data with the list the presenter sends.
        adapter.setData(list);
    }
}
