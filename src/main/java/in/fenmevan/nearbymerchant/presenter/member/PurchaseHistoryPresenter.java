/*
 * Feeds a paged purchase-history list through BaseListPresenter's hooks. generateRequestObservable
 * builds one page request from an offset and a row count. onRefreshLoad starts a new list and
 * onLoadMore appends to it. provideListDataSize reports how many items are held, and the view and
 * interaction listener must be set before any of these hooks run.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.member.PurchaseHistoryEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModel;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.PurchaseHistoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PurchaseHistoryPresenter extends BaseListPresenter<PurchaseHistoryView, List<PurchaseHistoryModel>> {

    public PurchaseHistoryView                   view;
    public PurchaseHistoryView.InteractionListener listener;
    public List<PurchaseHistoryModel>            history;
    public MemberManagerDataRepo                 repo;
    public ExecutorTransformer                   transformer;
    public PurchaseHistoryModelMapper            mapper;

    @Inject public PurchaseHistoryPresenter(MemberManagerDataRepo repo, ExecutorTransformer transformer, PurchaseHistoryModelMapper mapper, Context context){
        super(context);
        this.repo = repo;
        this.transformer = transformer;
        this.mapper = mapper;
    }

    private List<PurchaseHistoryModel> toModels(PurchaseHistoryEntity entity){
        return mapper.transfer(entity);
    }

    public void handleBack(){
        listener.finishActivity();
    }

    @Override public void refresh(){
        // The view's refresh indicator starts before the base class reloads.
        view.startRefresh();
        super.refresh();
    }

    public void setInteractionListener(PurchaseHistoryView.InteractionListener interactionListener){
        listener = interactionListener;
    }

    @Override public void setView(PurchaseHistoryView view){
        this.view = view;
    }

    @Override public PurchaseHistoryView onGetLogicView() {
        return view;
    }

    @Override public Observable<List<PurchaseHistoryModel>> generateRequestObservable(int offset, int rows) {
        // offset and rows are sent as decimal strings, for example offset 20 and rows 10 become
        // "20" and "10"; the fixed "2" is passed unchanged, and mapping happens before the
        // transformer.
        return repo.purchaseHistory("2", offset+"", rows+"").map(purchaseHistoryEntity -> toModels(purchaseHistoryEntity))
                .compose(transformer.<List<PurchaseHistoryModel>>transformer());
    }

    @Override public int provideListDataSize() {
        // Reports 0 before the first refresh, while history is still null.
        return history != null ? history.size() : 0;
    }

    @Override public void onRefreshLoad(List<PurchaseHistoryModel> result) {
        // A new list is created rather than the old one being cleared, so the view receives a
        // fresh reference on each refresh.
        history = new ArrayList<>();
        history.addAll(result);
        view.initRenderList(history);
    }

    @Override public void onLoadMore(List<PurchaseHistoryModel> result) {
        // Appends to the same list the view got in initRenderList, so onRefreshLoad must have run
        // first, and a notify call is enough to update the view.
        history.addAll(result);
        view.notifyListDataChange();
    }

    /**
     * Numeric purchase pay states: 1 is not paid, 2 is success, 3 is failure.
     */
    public interface Status{
        int NOT_PAY         = 1;
        int PAY_SUCCESS     = 2;
        int PAY_FAILURE     = 3;
    }
}
