/*
 * Presents a paged list of cashier operators and keeps the loaded rows in one list that the view
 * shares. Pages come from the repository through the base list presenter's refresh and load-more
 * flow, and each page is mapped to models before it reaches onRefreshLoad or onLoadMore. A refresh
 * replaces the list, or sends the user to the guide page when nothing comes back. A load-more
 * appends rows and reports the inserted range. Clicks and status toggles record a statistic event,
 * then go through the interaction callbacks or the repository. setView and setInteraction must run
 * before init or any click, because both fields are used without null checks.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class OpListPresenter extends BaseListPresenter<OpListView, List<OperatorModel>> {

    private OpListView view;
    private Context context;
    private OperatorDataRepo repo;
    private OpListView.OpListInteraction interaction;
    private OperatorModelMapper mapper;
    private ExecutorTransformer transformer;

    /**
     * Holds every row loaded so far across all pages; the same instance is handed to the view on
     * each notify.
     */
    private List<OperatorModel> operators;
    /**
     * Index of the last clicked row, or -1 before any click; notifyUpdateSuc replaces nothing
     * while it is -1.
     */
    private int selectedPosition = -1;

    @Inject
    public OpListPresenter(Context context, OperatorDataRepo repo,
                           OperatorModelMapper mapper, ExecutorTransformer transformer) {
        super(context);
        this.context = context;
        this.repo = repo;
        this.mapper = mapper;
        this.transformer = transformer;
        this.operators = new ArrayList<>();
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEvent(context, "MYPAGE_CASHIER");
    }

    @Override
    public void destroy() {
        super.destroy();

        // Once destroyed, clicks and an empty refresh must not arrive, because they call methods
        // on the now-null interaction.
        interaction = null;
    }

    @Override
    public void setView(OpListView opListView) {
        this.view = opListView;
    }

    /**
     * Shows the refresh indicator first, then starts the base refresh, which later ends in
     * onRefreshLoad.
     */
    public void init() {
        view.startRefresh();
        refresh();
    }

    private List<OperatorModel> toModels(OperatorList operatorList) {
        return mapper.transfer(operatorList.getOpusers());
    }

    public void setInteraction(OpListView.OpListInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public Observable<List<OperatorModel>> generateRequestObservable(int pageSize, int pageIndex) {
        // The repository takes the page index first, so the two arguments are passed in the
        // reverse order of this method's parameters.
        return repo.getOpList(pageIndex, pageSize).map(this::toModels);
    }

    @Override
    public int provideListDataSize() {
        return operators.size();
    }

    @Override
    public OpListView onGetLogicView() {
        return view;
    }

    @Override
    public void onRefreshLoad(List<OperatorModel> data) {
        view.stopRefresh();

        // An empty first page goes to the guide page and leaves any previously shown rows and the
        // list untouched.
        if (data.size() == 0) {
            interaction.gotoGuidePage();
        } else {
            // Clearing and refilling keeps the list instance the view already holds.
            operators.clear();
            operators.addAll(data);
            view.refreshList(operators);
        }
    }

    @Override
    public void onLoadMore(List<OperatorModel> data) {
        // The size is taken before appending, so the view gets the old end and the new end of the
        // range, e.g. 20 held plus 10 loaded gives 20 and 30.
        int size = operators.size();
        operators.addAll(data);
        view.notifyAddList(operators, size, operators.size());
    }

    public void clickListItem(int position) {
        // Positions outside the current list are ignored, so a stale click does nothing.
        if (position >= 0 && position < operators.size()) {
            NearStatistic.onSdkEvent(context, "CASHIER_INFORMATION");

            // Remembered so that a later notifyUpdateSuc knows which row to replace.
            selectedPosition = position;
            interaction.gotoOpDetail(operators.get(position));
        }
    }

    public void clickAddOp() {
        NearStatistic.onSdkEvent(context, "CASHIER_ADD");

        interaction.gotoAddOp();
    }

    public void changeOpStatus(int position, boolean enable) {
        if (position < 0 || position >= operators.size()) {
            return;
        }
        view.showLoading();
        OperatorModel operatorModel = operators.get(position);
        // Enable is sent as status 1 and disable as 0. The local model only changes in onNext, so
        // a failed request leaves the row as it was.
        addSubscription(repo.updateOperator(operatorModel.getId(), enable ? 1 : 0)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        operatorModel.setStatus(enable ? 1 : 0);
                        // The mapper rebuilds the status text from the new status before only that
                        // row is redrawn.
                        mapper.setStatusDesc(operatorModel);
                        view.notifyChangeOne(operators, position);
                    }
                }));
    }

    /**
     * The new model is only logged; the list is reloaded from the server instead of inserting the
     * row locally.
     */
    public void notifyCreateSuc(OperatorModel model) {
        Timber.d("add a new operator is %s", model.toString());
        view.startRefresh();
        refresh();
    }

    public void notifyUpdateSuc(OperatorModel model) {
        Timber.d("operator update info is %s, update position is %d.", model.toString(), selectedPosition);

        // Replaces the model at the last clicked row with the updated one and redraws just that
        // row.
        if (selectedPosition >= 0) {
            operators.set(selectedPosition, model);
            view.notifyChangeOne(operators, selectedPosition);
        }
    }
}
