/*
 * Drives the member-right guide screen. init starts loadRightDetail, which fetches the right
 * detail from the repository, passes it through the executor transformer, maps the entity to a
 * model and hands the model to DetailSubscriber. A non-null model replaces the guide with the
 * detail fragment, while a null one keeps the guide and renders its initial view. The button
 * handlers log a statistic and open the create screen for a result, open a help web page, or
 * cancel and finish. setView must run before init, since loading and its callbacks call the view.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightGuideActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightDetailFragment;
import in.fenmevan.nearbymerchant.view.member.MemberRightGuideView;

import javax.inject.Inject;

public class MemberRightGuidePresenter extends BasePresenter {
    public Context context;
    public MemberRightGuideView view;
    public MemberManagerDataRepo repo;
    public ExecutorTransformer transformer;
    public MemberModelMapper mapper;

    @Inject
    public MemberRightGuidePresenter(Context context, MemberManagerDataRepo repo,
                                     MemberModelMapper mapper,
                                     ExecutorTransformer transformer) {
        this.context = context;
        this.repo = repo;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    public void setView(MemberRightGuideView view) {
        this.view = view;
    }

    public void clickCreateNow() {
        NearStatistic.onSdkEvent(context,"MEMBER_PRIVILEGE_CREATE_COUNT");
        // The request code identifies this launch when the result returns to the host activity.
        interaction.startNearActivityForResult(MemberRightCreateActivity.getCallIntent(context), MemberRightGuideActivity.REQUEST_CODE_CREATE);
    }

    public void clickOtherCase() {
        interaction.startNearActivity(WebActivity.getIntent(context, "http://help.example/member-right-case", "", true));
    }

    /**
     * The bundle is not read, so initialising always starts a fresh detail load.
     */
    public void init(Bundle args) {
        loadRightDetail();
    }

    private MemberRightDetailModel toModel(MemberRightDetailEntity entity) {
        // The second mapper argument is passed as null, so the result is whatever the mapper
        // builds from the entity alone.
        return mapper.map(entity, null);
    }

    public void  handleBack(){
        // The result is set before the activity finishes.
        interaction.setActivityResult(Activity.RESULT_CANCELED, null);
        interaction.finishActivity();
    }

    public final void loadRightDetail() {
        // The loading indicator shown here is hidden in the subscriber's onFinally.
        view.showLoading();
        // The subscription is registered with the base presenter through addSubscription rather
        // than kept in a field here.
        addSubscription(repo.memberRightDetail()
                .compose(transformer.transformer())
                .map(this::toModel)
                .subscribe(new DetailSubscriber(context)));
    }

    public class DetailSubscriber extends DefaultSubscriber<MemberRightDetailModel> {

        public DetailSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberRightDetailModel model) {
            super.onNext(model);
            // A null model keeps the user on the guide screen and renders its initial state
            // instead of switching fragments.
            if (model != null) {
                interaction.changeFragment(MemberRightDetailFragment.newInstance(model));
            } else {
                view.renderInitView();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An error without a message shows no toast.
            if (e != null && !(e.getMessage() == null)) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }
}
