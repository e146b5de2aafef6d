/*
 * Shows the refund list for one crypto trade in a list fragment. The trade code travels in the
 * arguments built by getInstance, and the whole bundle goes to the presenter 300 ms after the
 * activity is created. In onAttach the presenter is injected and given this view. The presenter
 * then pushes rows back through notifyListDataSetChanged, and row taps reach it through
 * clickDetail. The delayed load is cancelled when the view is destroyed.
 */
package in.fenmevan.nearbymerchant.trade.fragment.crypto;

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
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoRefundHistoryPresenter;
import in.fenmevan.nearbymerchant.trade.view.RefundHistoryView;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.custom.CommonRvItemDecoration;

import java.util.List;

public class CryptoRefundHistoryFragment extends BaseListFragment<CryptoRefundHistoryPresenter> implements RefundHistoryView, RefundHistoryAdapter.OnClickDetailListener {
    /**
     * Bundle key under which getInstance stores the trade code; the presenter receives the whole
     * bundle in initData.
     */
    public static final String CRYPTO_TRADE_CODE = "crypto_trade_code";

    public RefundHistoryAdapter mAdapter;
    public Handler handler3;
    public Runnable runnable;

    public static CryptoRefundHistoryFragment getInstance(String crypto_trade_code) {
        CryptoRefundHistoryFragment fragment = new CryptoRefundHistoryFragment();
        Bundle args = new Bundle();
        args.putString(CRYPTO_TRADE_CODE, crypto_trade_code);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        presenter.initData(getArguments());
    }

    private void goBack(View view) {
        onFragmentBackPressed();
    }

    @Override
    public void clickDetail(String orderId) {
        presenter.clickDetail(orderId);
    }

    @Override
    public void notifyListDataSetChanged(List<RefundHistoryModel> list) {
        // Relies on mAdapter, which is created in onViewCreated, so the presenter must deliver
        // rows only after the view exists.
        mAdapter.setData(list);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The no-argument Handler binds to the calling thread's looper, so loadData later runs on
        // the main thread.
        handler3 = new Handler();
        runnable = () -> loadData();
        // loadData is deferred by 300 ms instead of running immediately; the posted runnable is
        // kept so it can be cancelled.
        handler3.postDelayed(runnable, 300);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and view registration happen only when the fragment is attached to an
        // activity.
        if (getActivity() != null) {
            getComponent(PayComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending load stops loadData from running after the view and its list are
        // gone.
        if (handler3 != null && runnable != null) handler3.removeCallbacks(runnable);
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returning true marks the back press as handled; the presenter takes care of popping this
        // fragment.
        presenter.popFragment();
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.refund_history);
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            goBack(view);
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is recreated with each new view and reports row taps back here through
        // clickDetail.
        mAdapter = new RefundHistoryAdapter(getContext());
        mAdapter.setOnClickDetailListener(this);
        rvBaseListFragment.setAdapter(mAdapter);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(new SlideInRightAnimator());
        rvBaseListFragment.addItemDecoration(new CommonRvItemDecoration(getContext()));
    }
}
