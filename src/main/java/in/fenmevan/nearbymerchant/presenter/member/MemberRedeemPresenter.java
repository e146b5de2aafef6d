/*
 * Pages through member redeem records for one activity and keeps all loaded rows in a single list
 * for the view. generateRequestObservable builds the repository request for a page index and size
 * and maps each result through the injected mapper. onRefreshLoad replaces the kept rows with a
 * page, onLoadMore appends one, and both re-render the view.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.member.MemberRedeemListEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModel;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberRedeemView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MemberRedeemPresenter extends BaseListPresenter<MemberRedeemView, MemberRedeemListModel> {

    @Inject
    MemberRedeemListModelMapper mMapper;

    /**
     * The list is shared across pages; the view receives this same list object on every render,
     * not a copy.
     */
    private List<MemberRedeemModel> models = new ArrayList<>();

    /**
     * Empty until setActivityId is called. Each request reads it when its observable is built, so
     * set it before loading.
     */
    private String activityId = "";

    private MemberRedeemView view;

    @Inject
    MemberManagerDataRepo managerDataRepo;

    @Inject
    public MemberRedeemPresenter(MemberManagerDataRepo repository, Context context) {
        super(context);
        managerDataRepo = repository;
    }

    public void onListItemClick() {

    }

    private MemberRedeemListModel mapEntity(MemberRedeemListEntity entity) {
        return mMapper.transfer(entity);
    }

    @Override
    public Observable<MemberRedeemListModel> generateRequestObservable(int pageIndex, int pageSize) {
        // Both middle arguments are always empty strings here.
        return managerDataRepo.memberRedeemList(activityId, "", "", pageIndex, pageSize)
                .map(this::mapEntity);
    }

    @Override
    public int provideListDataSize() {
        return models.size();
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public MemberRedeemView onGetLogicView() {
        return view;
    }

    @Override
    public void onLoadMore(MemberRedeemListModel mode) {
        // A null page or a null row list leaves the current rows and the view untouched.
        if (mode == null) {
            return;
        }
        List<MemberRedeemModel> more = mode.getViewModels();
        if (more == null) {
            return;
        }
        // Appends after the rows already kept, so pages show in the order they arrive.
        models.addAll(more);
        view.renderList(models);
    }

    @Override
    public void onRefreshLoad(MemberRedeemListModel model) {
        if (model == null) {
            return;
        }
        List<MemberRedeemModel> more = model.getViewModels();
        if (more == null) {
            return;
        }
        // Clearing before adding makes a refresh drop earlier pages; for example, 40 rows from two
        // pages become the 20 rows of the new first page.
        models.clear();
        models.addAll(more);
        view.renderList(models);
    }

    @Override
    public void setView(MemberRedeemView view) {
        this.view = view;
    }
}
