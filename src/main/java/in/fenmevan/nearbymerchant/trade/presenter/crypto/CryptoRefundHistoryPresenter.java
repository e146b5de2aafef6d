/*
 * Loads the refund history of one crypto trade into a list view through BaseListPresenter.
 * initData reads the trade code from the arguments, marks the view as refreshing and calls
 * refresh. generateRequestObservable supplies the mapped history, and onRefreshLoad stores it and
 * redraws the list. Load-more is turned off, so the whole history comes from one request.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.pay.PayRefundHistoryList;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoTradeDetailFragment;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModel;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModelMapper;
import in.fenmevan.nearbymerchant.trade.view.RefundHistoryView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CryptoRefundHistoryPresenter extends BaseListPresenter<RefundHistoryView, List<RefundHistoryModel>> {

    public RefundHistoryView view;
    public List<RefundHistoryModel> historyList;
    public String tradeCode;
    public PayDataRepository repository;
    public ExecutorTransformer transformer;
    public RefundHistoryModelMapper mapper;

    @Inject
    public CryptoRefundHistoryPresenter(Context context,
                                        PayDataRepository repository, ExecutorTransformer transformer,
                                        RefundHistoryModelMapper mapper) {
        super(context);
        this.repository = repository;
        this.transformer = transformer;
        this.mapper = mapper;
        // Paging is disabled, which matches generateRequestObservable ignoring page and pageSize.
        super.enableLoadMore(false);
    }

    public void initData(Bundle arguments) {
        // arguments must be non-null; a missing key leaves tradeCode null, and that null is still
        // sent to the repository.
        tradeCode = arguments.getString("crypto_trade_code");
        view.startRefresh();
        refresh();
    }

    public void clickDetail(String tradecode) {
        interaction.addFragment(CryptoTradeDetailFragment.newInstance(tradecode, true), true);
    }

    public void popFragment() {
        interaction.popFragment();
    }

    @Override
    public void onRefreshLoad(List<RefundHistoryModel> data) {
        // Kept so that provideListDataSize can report the count; it stays null until the first
        // refresh result arrives.
        historyList = data;

        view.notifyListDataSetChanged(data);
    }

    @Override
    public void onLoadMore(List<RefundHistoryModel> data) {

    }

    @Override
    public void setView(RefundHistoryView view) {
        this.view = view;
    }

    @Override
    public int provideListDataSize() {
        return historyList.size();
    }

    @Override
    public RefundHistoryView onGetLogicView() {
        return view;
    }

    @Override
    public Observable<List<RefundHistoryModel>> generateRequestObservable(int page, int pageSize) {
        // Fetches the full history for tradeCode on every call, maps the entity list to models and
        // applies the shared transformer.
        return repository.getCryptoRefundHistory(tradeCode)
                .map(this::transferHistory)
                .compose(transformer.transformer());
    }

    private List<RefundHistoryModel> transferHistory(PayRefundHistoryList list) {
        return mapper.transfer(list);
    }


}
