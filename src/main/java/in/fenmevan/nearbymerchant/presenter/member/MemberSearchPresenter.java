/*
 * Presenter for the member search screen, built on the base list presenter. Only setView stores
 * state, and clickSearchCancel pops the current fragment. The list hooks return null or zero and
 * the refresh and load-more callbacks do nothing, so this class produces no search request.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberSearchView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MemberSearchPresenter extends BaseListPresenter<MemberSearchView, List<MemberModel>> {

    public MemberSearchView view;
    @Inject
    public MemberSearchPresenter(Context context) {
        super(context);
    }
    @Override
    public void setView(MemberSearchView view) {
        this.view = view;
    }

    @Override
    public MemberSearchView onGetLogicView() {
        return null;
    }

    @Override
    public Observable<List<MemberModel>> generateRequestObservable(int limit, int offset) {
        return null;
    }

    @Override
    public int provideListDataSize() {
        // Returning zero reports an empty list to the base class.
        return 0;
    }

    @Override
    public void onRefreshLoad(List<MemberModel> memberModels) {

    }

    @Override
    public void onLoadMore(List<MemberModel> memberModels) {

    }

    public void clickSearchCancel() {
        interaction.popFragment();
    }
}
