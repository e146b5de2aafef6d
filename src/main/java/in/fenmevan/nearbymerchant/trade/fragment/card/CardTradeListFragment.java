/*
 * Lists card trades grouped under sticky headers and reloads when a local broadcast announces a
 * new card trade. onAttach injects the fragment and registers it with the presenter.
 * onActivityCreated sets up the adapter, header decoration, animator and top padding on the
 * inherited list view, registers the receiver and asks the presenter to load data from the
 * arguments. The receiver only sets needRefresh; the reload happens through resetAndRefresh in
 * onResume, or when the fragment is shown again. The presenter pushes results back through
 * refreshCardTradeList, and item taps, settlement and adjust requests are passed on to it.
 */
package in.fenmevan.nearbymerchant.trade.fragment.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.trade.adapter.CommonTradeListAdapter;
import in.fenmevan.nearbymerchant.trade.model.TradeGroupModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListItemViewModel;
import in.fenmevan.nearbymerchant.trade.presenter.card.CardTradeListPresenter;
import in.fenmevan.nearbymerchant.trade.view.CardTradeListView;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.BaseRvAdapter;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.widget.TradeItemAnimator;

import java.util.List;
import java.util.Map;

public class CardTradeListFragment extends BaseListFragment<CardTradeListPresenter> implements CardTradeListView,
        BaseRvAdapter.OnItemClickListener {

    public CommonTradeListAdapter adapter;
    public StickyHeaderDecoration headerDecoration;

    /**
     * Set by the receiver, cleared by resetAndRefresh, and read in onResume and onHiddenChanged,
     * so several broadcasts that arrive before the next resume still cause a single reload.
     */
    public boolean needRefresh = false;

    public static CardTradeListFragment newInstance() {
        return new CardTradeListFragment();
    }

    /**
     * The null check covers calls that come before onActivityCreated has created the decoration.
     */
    public void clearHeader() {
        if (headerDecoration != null) {
            headerDecoration.clearHeaderCache();
        }
    }

    /**
     * The flag is cleared first, so one pending broadcast leads to one reload; then the inherited
     * refresh state starts and the presenter reloads.
     */
    public final void resetAndRefresh() {
        needRefresh = false;
        startRefresh();
        presenter.refresh();
    }

    public BroadcastReceiver newTradeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action sets the flag; the IntentFilter in onActivityCreated uses the same
            // string, so the two must be changed together.
            if (null != intent && "in.fenmevan.action.new_card_trade".equals(intent.getAction())) {
                needRefresh = true;
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CommonTradeListAdapter(getActivity());
        adapter.setItemClickListener(this);
        headerDecoration = new StickyHeaderDecoration(adapter);
        rvBaseListFragment.setItemAnimator(new TradeItemAnimator());
        rvBaseListFragment.setAdapter(adapter);
        int padding = (int) getResources().getDimension(R.dimen.spacing_normal);
        rvBaseListFragment.setPadding(0, padding, 0, 0);
        // Index 0 puts the header decoration first among the list's decorations.
        rvBaseListFragment.addItemDecoration(headerDecoration, 0);
        // Registered here and unregistered in onDestroy, so broadcasts that arrive while the
        // fragment is hidden or paused still set needRefresh.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(newTradeReceiver,
                new IntentFilter("in.fenmevan.action.new_card_trade"));
        presenter.intData(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without an activity, both injection and setView are skipped, leaving the presenter
        // without this view.
        if (null != getActivity()) {
            getComponent(MainComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_trade_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(newTradeReceiver);
    }

    public void onClickSettlementBtn() {
        presenter.tradeSettlement();
    }

    public void onClickCardTradeAdjustBtn() {
        presenter.adjustCardTrade();
    }


    @Override
    public void showConfirmDialog(String title, String editHint, SimpleEditDialog.Builder.OnBtnClickListener listener) {
        // A new dialog is built on every call and replaces the field, so each call's title, hint
        // and listener take effect, unlike the single cached dialog on the detail screen.
        confirmDialog = DialogFactory.getSimpleEditDialogBuilder().setTitle(title)
                .setEditHint(editHint)
                .setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                .setContent(getString(R.string.verify_password_message))
                .setLeftBtnText(getString(R.string.text_cancel))
                .setRightBtnText(getString(R.string.text_ok))
                .setTouchOutDismiss(false)
                .setConfirmClickListener(listener)
                .build(getContext());
        confirmDialog.show();
    }

    @Override
    public void refreshCardTradeList(Map<Long, TradeGroupModel> dataList, List<TradeListItemViewModel> baseViewModels) {
        clearHeader(); // 清空header titles  重新绘制头部
        adapter.setData(dataList, baseViewModels);
    }

    @Override
    public void refreshData() {
        // Unlike resetAndRefresh, this leaves needRefresh as it is, so a pending broadcast still
        // triggers another reload on the next resume.
        startRefresh();
        presenter.refresh();
    }

    @Override
    public void setEmptyPageVisible(boolean show) {
        super.setEmptyPageVisible(show);
    }

    @Override
    public void setErrorPageVisible(boolean show) {
        super.setErrorPageVisible(show);
    }

    @Override
    public void onClick(int id) {
        // The clicked item's id is passed on unchanged; the presenter decides what opening it
        // means.
        presenter.clickItem(id);
    }

    /**
     * Holds the dialog most recently built by showConfirmDialog.
     */
    public com.cyrabex.essential.widget.dialog.SimpleEditDialog confirmDialog;

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers coming back to this screen, and onHiddenChanged covers being shown again
        // after a hide; both go through resetAndRefresh, which clears the flag.
        if(needRefresh) {
            resetAndRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 对用户可见时，刷新刷卡列表
        if (!hidden && needRefresh) {
            resetAndRefresh();
        }
    }

}
