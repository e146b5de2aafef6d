/*
 * Drives the preview-and-confirm step for a member right. initArgs reads the pending
 * MemberRightCreateEntity from the bundle and renders a preview with the shop logo, the shop name
 * and the content, whose line breaks become <br> tags. confirmCreate submits the entity, creating
 * a right when it has no id and modifying the existing one otherwise. On success either subscriber
 * shows a toast, opens the detail screen with the content, returns RESULT_OK and finishes. setView
 * and initArgs must run before confirmCreate, which reads both view and entity.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightDetailActivity;
import in.fenmevan.nearbymerchant.view.member.MemberRightPreView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class MemberRightPrePresenter extends BasePresenter {
    public Context context;
    public MemberRightPreView view;
    /**
     * Set only by initArgs, the entity supplies the id that chooses between create and modify, and
     * the content used for both the preview and the submission.
     */
    public MemberRightCreateEntity entity;
    public MemberManagerDataRepo repo;
    public ExecutorTransformer transformer;
    /**
     * The flag stays true from an accepted tap until a subscriber's onFinally runs, so a confirm
     * in between only shows an in-progress toast.
     */
    public boolean submitting = false;

    @Inject
    public MemberRightPrePresenter(Context context, MemberManagerDataRepo repo,
                                   ExecutorTransformer transformer) {
        this.context = context;
        this.repo = repo;
        this.transformer = transformer;
    }

    public void setView(MemberRightPreView view) {
        this.view = view;
    }

    public void initArgs(Bundle args) {
        // A null bundle leaves entity unset and renders nothing.
        if (args != null) {
            entity = args.getParcelable("act_data");
            if (entity == null) {
                view.showToast(context.getString(R.string.common_param_error_please_retry));
                interaction.finishActivity();
            } else {
                UserCache cache = UserCache.getInstance(context);
                String uri ;
                // A missing logo URI becomes an empty string, so the view always receives non-null
                // URI text.
                if (null != cache.getLogoUri()){
                    uri = cache.getLogoUri().toString();
                }else {
                    uri = "";
                }
                view.renderPreData(uri, cache.getShopName(), formatContent());
            }
        }
    }

    public void confirmCreate() {
        // The event is logged before the double-click and in-progress checks, so ignored taps are
        // counted too.
        NearStatistic.onSdkEvent(context,"MEMBER_PRIVILEGE_CONFIRM_COUNT");
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        if (submitting) {
            view.showToast(context.getString(R.string.outreach_create_ing));
            return;
        } else {
            submitting = true;
        }
        view.showLoading();
        // An empty or null id sends a create request with the content; a non-empty id sends a
        // modify request for that id.
        if (TextUtils.isEmpty(entity.getId())) {
            addSubscription(repo.memberRightCreate(entity.getContent())
                    .compose(transformer.transformer())
                    .subscribe(new CreateSubscriber(context)));
        } else {
            addSubscription(repo.memberRightModify(entity.getId(), String.valueOf(1), entity.getContent())
                    .compose(transformer.transformer())
                    .subscribe(new ModifySubscriber(context)));
        }
    }

    public final void openDetailAndFinish() {
        // The detail model is built locally with only the content set, not taken from the server
        // response.
        MemberRightDetailModel model = new MemberRightDetailModel();
        model.setRightContent(entity.getContent());
        interaction.startNearActivity(MemberRightDetailActivity.getCallingIntent(context, model));
        interaction.setActivityResult(Activity.RESULT_OK, null);
        interaction.finishActivity();
    }

    public class CreateSubscriber extends DefaultSubscriber {

        public CreateSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e != null && e.getMessage() != null) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
            // Clearing the flag here lets the user confirm again after a failed request.
            submitting = false;
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            view.showToast(context.getString(R.string.common_create_success));
            openDetailAndFinish();
        }

    }

    public class ModifySubscriber extends DefaultSubscriber {

        public ModifySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e != null && e.getMessage() != null) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
            submitting = false;
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            view.showToast(context.getString(R.string.privilege_edit_textview_success));
            openDetailAndFinish();
        }

    }

    /**
     * 将文本中的换行符常量替换成<br>标签
     */
    public final String formatContent() {
        String content = entity.getContent();
        // At each position the alternatives are tried left to right, so "a\r\nb" matches \r\n as
        // one break and becomes "a<br>b" with one tag rather than two.
        Pattern p = Pattern.compile("(\r\n|\r|\n|\n\r)");
        Matcher m = p.matcher(content);
        if (m.find()){
            //替换换行符
            content = m.replaceAll("<br>");
        }else {
            return content;
        }
        return content;
    }
}
