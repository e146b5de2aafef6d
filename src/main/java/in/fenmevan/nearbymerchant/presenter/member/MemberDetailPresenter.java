/*
 * Loads one member's details and renders them on a view. initData reads member_id from the Bundle,
 * or closes the screen when there is no bundle. It does not start loading, so refreshData must be
 * called afterwards. refreshData fetches the member through the repository, maps the entity to a
 * MemberModel and switches the loading indicator and the error page. clickErrorView loads again,
 * and clickRights opens a web page.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.member.MemberDetailView;

import javax.inject.Inject;

public class MemberDetailPresenter extends BasePresenter {

    public Context               context;
    public ExecutorTransformer transformer;
    public MemberManagerDataRepo repo;
    public MemberDetailView view;
    public MemberModelMapper mapper;

    public String memberId;

    @Inject
    public MemberDetailPresenter(Context context, ExecutorTransformer transformer, MemberManagerDataRepo repo, MemberModelMapper mapper) {
        this.context = context;
        this.transformer = transformer;
        this.repo = repo;
        this.mapper = mapper;
    }

    private MemberModel mapToModel(MemberDetailEntity memberDetailEntity) {
        return mapper.map(memberDetailEntity);
    }

    @Override
    public boolean clickErrorView() {
        // Retries the same load, using the memberId already stored. The true result is returned to
        // BasePresenter's caller.
        refreshData();
        return true;
    }

    public void clickRights(String rightsUrl) {
        // Opens the page through the interaction helper inherited from BasePresenter.
        interaction.startNearActivity(WebActivity.getIntent(context, rightsUrl, "", true));
    }


    public void initData(Bundle bundle) {
        if (null == bundle) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
            return;
        }
        // The default is an empty string, so a bundle without the key still leaves a non-null id,
        // and refreshData sends that empty id.
        memberId = bundle.getString("member_id", "");
    }


    /**
     * 加载会员详情
     */
    public void refreshData() {
        view.showLoading();
        addSubscription(repo.getMemberDetail(memberId)
                .map(memberDetailEntity -> mapToModel(memberDetailEntity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<MemberModel>(context) {
                    @Override
                    public void onNext(MemberModel memberModel) {
                        super.onNext(memberModel);
                        // The error page is hidden before rendering, so a successful retry clears
                        // the error state.
                        view.setErrorPageVisible(false);
                        view.renderView(memberModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // Shows the error page, which clickErrorView then uses to retry the load.
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Hides the loading indicator whenever DefaultSubscriber calls onFinally.
                        view.hideLoading();
                    }
                }));
    }

    public void setView(MemberDetailView view) {
        this.view = view;
    }
}
