/*
 * Loads the refund history of one trade into a list screen. initData reads the trade code and
 * starts a refresh. The request fetches the whole history for that code, maps it through
 * modelMapper, and onRefreshLoad stores the list and pushes it to the view. Load-more is turned
 * off and onLoadMore does nothing, so each refresh replaces the list. clickDetail opens the
 * payment detail of one order.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.pay.PayRefundHistoryList;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.trade.fragment.PayDetailFragment;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModel;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModelMapper;
import in.fenmevan.nearbymerchant.trade.view.RefundHistoryView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RefundHistoryPresenter extends BaseListPresenter<RefundHistoryView, List<RefundHistoryModel>> {
    public RefundHistoryView view;
    public PayDataRepository payRepository;
    public ExecutorTransformer executorTransformer;
    public RefundHistoryModelMapper modelMapper;

    /**
     * Set by initData and read by every request, so initData must run before the first refresh.
     */
    public String tradeCode;
    /**
     * Replaced on each refresh load. provideListDataSize reports its size.
     */
    public List<RefundHistoryModel> historyList;

    /**
     * 初始化
     */
    @Inject
    public RefundHistoryPresenter(Context context, PayDataRepository payRepository, ExecutorTransformer executorTransformer, RefundHistoryModelMapper modelMapper) {
        super(context);
        this.payRepository = payRepository;
        this.executorTransformer = executorTransformer;
        this.modelMapper = modelMapper;
        // Load-more is turned off because each request returns the full history, not one page of
        // it.
        super.enableLoadMore(false);
    }

    @Override
    public void setView(RefundHistoryView view) {
        this.view = view;
    }

    @Override
    public RefundHistoryView onGetLogicView() {
        return view;
    }

    @Override
    public void onRefreshLoad(List<RefundHistoryModel> newList) {
        historyList = newList;
        view.notifyListDataSetChanged(newList);
    }

    @Override
    public void onLoadMore(List<RefundHistoryModel> newList) {

    }

    public void initData(Bundle param) {
        // Reads the key "parameter_trade_code". The bundle must not be null, because it is read
        // without a check.
        tradeCode = param.getString("parameter_trade_code");
        view.startRefresh();
        refresh();
    }

    public void popFragment() {
        interaction.popFragment();
    }

    @Override
    public Observable<List<RefundHistoryModel>> generateRequestObservable(int start, int pageSize) {
        return payRepository
                    .getRefundHistory(tradeCode)
                    .map(this::transformHistory)
                    .compose(executorTransformer.transformer());
    }

    private List<RefundHistoryModel> transformHistory(PayRefundHistoryList historyEntity) {
        return modelMapper.transfer(historyEntity);
    }

    @Override
    public int provideListDataSize() {
        return historyList.size();
    }

    public void clickDetail(String orderId) {
        // Adds the payment detail of the chosen order, passing true as the flag to createFragment.
        interaction.addFragment(PayDetailFragment.createFragment(orderId, true), true);
    }
}
