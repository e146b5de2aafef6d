/*
 * Loads a member's point-activity history page by page and keeps every loaded row in one list that
 * the view renders. generateRequestObservable asks the repository for a slice at the given offset
 * and count, and maps each response entity to a model. onRefreshLoad replaces the accumulated rows
 * with the new page, while onLoadMore appends later pages; both pass the whole list to the view.
 * setView must run before any load result arrives, because both callbacks call the view directly.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.member.MemberActListEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberActHistoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MemberActHistoryPresenter extends BaseListPresenter<MemberActHistoryView, MemberActListHistoryModel> {

    public MemberActHistoryView view;
    public MemberManagerDataRepo dataRepo;
    /**
     * Holds the rows from every page loaded since the last refresh; its size is what
     * provideListDataSize reports.
     */
    public List<MemberActListHistoryModel.MemberActHistoryModel> actHistoryModels = new ArrayList<>();
    public MemberActListHistoryModelMapper mapper;

    @Inject
    public MemberActHistoryPresenter(MemberManagerDataRepo dataRepo, MemberActListHistoryModelMapper mapper, Context context) {
        super(context);
        this.dataRepo = dataRepo;
        this.mapper = mapper;
    }

    private MemberActListHistoryModel toModel(MemberActListEntity memberActListEntity) {
        return mapper.map(memberActListEntity);
    }

    @Override
    public Observable<MemberActListHistoryModel> generateRequestObservable(int offset, int count) {
        // Offset and count pass through unchanged; the two leading zeros are fixed arguments of
        // setPointActs.
        return dataRepo.setPointActs(0, 0, offset, count).map(this::toModel);
    }

    @Override
    public int provideListDataSize() {
        return actHistoryModels.size();
    }

    @Override
    public MemberActHistoryView onGetLogicView() {
        return view;
    }


    @Override
    public void onLoadMore(MemberActListHistoryModel model) {
        actHistoryModels.addAll(model.getActHistoryModels());
        view.renderView(actHistoryModels);
    }

    @Override
    public void onRefreshLoad(MemberActListHistoryModel model) {
        actHistoryModels.clear();
        actHistoryModels.addAll(model.getActHistoryModels());
        view.renderView(actHistoryModels);
    }

    @Override
    public void setView(MemberActHistoryView view) {
        this.view = view;
    }
}
